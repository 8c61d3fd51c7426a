/*
 * Holds one party that a user records dealings with: contact number and country code, category, an
 * optional photo, the party's own address, and a nominee's details with a second address. Both
 * addresses are nested maps read into UserLocationModel. A mapper fills the object through the
 * empty constructor, and code then sets id and fDate for display.
 */
package com.mivitra.handbook.Model;

/**
 * A document of the "party" collection. Field names are the stored keys. id (the document id)
 * and fDate (the date header shown above the first party of a day) are set by code.
 */
public class PartyModel {
    private String id;
    private String fDate;
    /**
     * The owner's uid; MainActivityTest checks that a party of "someone-else" does not appear in
     * the list.
     */
    private String uId;
    private String name;
    /**
     * The country code is kept apart from number, without a "+", as "91" in the test data;
     * OTPActivity strips the "+" the same way for users.
     */
    private String cc;
    private String number;
    private String category;
    private long tStamp;
    /**
     * The key is "adt" in lower case, unlike the "aDt" of bills and chats, so mapping depends on
     * this exact spelling.
     */
    private String adt;
    private String photo;
    private String fatherName;
    /**
     * address and nomineesAddress are nested maps; when a document lacks one, the field is left
     * null.
     */
    private UserLocationModel address;
    private String email;
    private String nomineesName;
    private String nomineesFatherName;
    private UserLocationModel nomineesAddress;
    private String nomineesEmail;
    private String nomineesCC;
    private String nomineesPhone;

    public PartyModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getfDate() {
        return fDate;
    }

    public void setfDate(String fDate) {
        this.fDate = fDate;
    }

    public String getName() {
        return name;
    }

    public String getCc() {
        return cc;
    }

    public String getNumber() {
        return number;
    }

    public String getCategory() {
        return category;
    }

    public String getAdt() {
        return adt;
    }

    public String getPhoto() {
        return photo;
    }

    public String getFatherName() {
        return fatherName;
    }

    public UserLocationModel getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getNomineesName() {
        return nomineesName;
    }

    public String getNomineesFatherName() {
        return nomineesFatherName;
    }

    public UserLocationModel getNomineesAddress() {
        return nomineesAddress;
    }

    public String getNomineesEmail() {
        return nomineesEmail;
    }

    public String getNomineesCC() {
        return nomineesCC;
    }

    public String getNomineesPhone() {
        return nomineesPhone;
    }
}

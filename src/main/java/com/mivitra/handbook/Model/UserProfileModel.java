/*
 * Holds a user's profile as read from the users collection: name, email, account type, join-date
 * text, phone and country code, category, working level, photo references and a nested address.
 * Fields the document lacks stay null, which is the case for a profile just written by
 * OTPActivity. That profile sets only fullName, email, type, jdt, tStamp, phone and cc.
 */
package com.mivitra.handbook.Model;

/**
 * A "users" document, keyed by the user's uid. location is stored as a map. id is set by code.
 */
public class UserProfileModel {
    private String id;
    private String fullName;
    private String email;
    private String type;
    /**
     * jdt is text in the form dd-MM-yyyy hh:mm:ss aa, written once when the profile is created;
     * tStamp holds the same moment in milliseconds.
     */
    private String jdt;
    private long tStamp;
    private String bio;
    private String phone;
    private String cc;
    private String category;
    private String workingLevel;
    private String profilePhoto;
    private String coverPhoto;
    private UserLocationModel location;

    public UserProfileModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getType() {
        return type;
    }

    public String getJdt() {
        return jdt;
    }

    public String getBio() {
        return bio;
    }

    public String getPhone() {
        return phone;
    }

    public String getCc() {
        return cc;
    }

    public String getCategory() {
        return category;
    }

    public String getWorkingLevel() {
        return workingLevel;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public UserLocationModel getLocation() {
        return location;
    }
}

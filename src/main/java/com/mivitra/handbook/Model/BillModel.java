/*
 * Carries one bill record: the party and owner ids, title, date, total and paid amounts as text,
 * type, status and bill number, with a timestamp and a creation-time text. A mapper fills it
 * through the empty constructor, and code then sets id and fDate with the setters, since neither
 * comes from the stored fields.
 */
package com.mivitra.handbook.Model;

/**
 * A "chats" document with status "bill": a bill for a party (itemId), whose line items are
 * BillItemModel documents. id (the document id) and fDate (the date header shown above the first
 * entry of a day) are set by code.
 */
public class BillModel {
    private String id;
    private String fDate;
    private String itemId;
    private String uId;
    private String title;
    private String date;
    /**
     * total and paid are kept as strings, so a value such as "250.75" reaches readers unparsed;
     * MainActivityTest expects bills with such decimal amounts to add nothing to the totals.
     */
    private String total;
    private String paid;
    private String type;
    /**
     * Bills and plain entries share one collection, so readers must filter on status to tell them
     * apart.
     */
    private String status;
    private String billNo;
    private long tStamp;
    private String aDt;

    public BillModel() {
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

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getaDt() {
        return aDt;
    }
}

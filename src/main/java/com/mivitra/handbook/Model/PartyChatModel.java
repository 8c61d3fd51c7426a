package com.mivitra.handbook.Model;

/**
 * A "chats" document with status "chat": one money entry or note for a party (itemId). id (the
 * document id) and fDate (the date header shown above the first entry of a day) are set by code.
 */
public class PartyChatModel {
    private String id;
    private String fDate;
    private String itemId;
    private String uId;
    private String title;
    private String message;
    private String date;
    private String bill;
    private String billNo;
    private String type;
    private String status;
    private long timestamp;
    private String aDt;

    public PartyChatModel() {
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

    public String getuId() {
        return uId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getBill() {
        return bill;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getType() {
        return type;
    }

    public String getaDt() {
        return aDt;
    }
}

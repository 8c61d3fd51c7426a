package com.mivitra.handbook.Model;

/**
 * One phone contact read from the device. photo is a Base64 image or empty.
 */
public class ContactModel {
    private final String id;
    private final String photo;
    private final String name;
    private final String number;

    public ContactModel(String id, String photo, String name, String number) {
        this.id = id;
        this.photo = photo;
        this.name = name;
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}

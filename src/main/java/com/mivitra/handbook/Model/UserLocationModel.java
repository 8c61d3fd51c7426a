package com.mivitra.handbook.Model;

/**
 * A seven-part address, stored as a map inside a user's "location" or a party's "address" and
 * "nomineesAddress". The stored keys are the getter names: locality, subLocality, subAdmin,
 * postelCode, district, state, country.
 */
public class UserLocationModel {
    private String locality;
    private String subLocality;
    private String subAdmin;
    private String postelCode;
    private String district;
    private String state;
    private String country;

    public UserLocationModel() {
    }

    public UserLocationModel(String locality, String subLocality, String subAdmin, String postelCode, String district, String state, String country) {
        this.locality = locality;
        this.subLocality = subLocality;
        this.subAdmin = subAdmin;
        this.postelCode = postelCode;
        this.district = district;
        this.state = state;
        this.country = country;
    }

    public String getLocality() {
        return locality;
    }

    public String getSubLocality() {
        return subLocality;
    }

    public String getSubAdmin() {
        return subAdmin;
    }

    public String getPostelCode() {
        return postelCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }
}

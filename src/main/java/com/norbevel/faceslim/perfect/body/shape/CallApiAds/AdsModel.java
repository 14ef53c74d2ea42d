/*
 * Holds one ad unit entry that Gson reads from JSON. The @SerializedName keys map unit_order,
 * unit_name and unit_id onto the fields, so renaming a Java field leaves the JSON mapping
 * unchanged.
 */
package com.norbevel.faceslim.perfect.body.shape.CallApiAds;

import com.google.gson.annotations.SerializedName;

public class AdsModel {

    /**
     * Gson fills this from the unit_order key, so that key must hold a JSON number.
     */
    @SerializedName(value = "unit_order")
    int id;

    @SerializedName(value = "unit_name")
    String name;

    @SerializedName(value = "unit_id")
    String ads_id;

    public AdsModel(int id, String name, String ads_id) {
        this.id = id;
        this.name = name;
        this.ads_id = ads_id;
    }

    public String getAds_id() {
        return ads_id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAds_id(String ads_id) {
        this.ads_id = ads_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Gson model of a store entry with name, address, telephone and open, all kept as strings.
 */
package com.callemex.jab.jabretail.model;

import com.google.gson.annotations.SerializedName;

public class DeliveryStoreModel {

    @SerializedName("name")
    private String mName;
    @SerializedName("address")
    private String mAddress;
    @SerializedName("telephone")
    private String mTelephone;
    /**
     * open is stored as text exactly as sent, not as a boolean or parsed hours.
     */
    @SerializedName("open")
    private String mOpen;

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getTelephone() {
        return mTelephone;
    }

    public String getOpen() {
        return mOpen;
    }
}

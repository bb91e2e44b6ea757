/*
 * Gson model that reads only address_1 of an address and returns it through getAddressline1.
 */
package com.callemex.jab.jabretail.model;

import com.google.gson.annotations.SerializedName;

public class AddressModel {

    @SerializedName("address_1")
    private String mAddress1;

    public String getAddressline1() {
        return mAddress1;
    }
}

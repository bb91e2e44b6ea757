/*
 * Gson model of a login reply's data, holding only the customer object.
 */
package com.callemex.jab.jabretail.model.responseModel.loginRes;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("customer")
    private Customer mCustomer;

    public Customer getCustomer() {
        return mCustomer;
    }
}

/*
 * Gson model of the login reply. status tells success, data carries the customer and error holds
 * the messages; Error is this package's type, not java.lang.Error.
 */
package com.callemex.jab.jabretail.model.responseModel.loginRes;

import com.google.gson.annotations.SerializedName;

public class LoginApiResponse {

    @SerializedName("status")
    private boolean mStatus;
    @SerializedName("data")
    private Data mData;
    @SerializedName("error")
    private Error mError;

    public boolean getStatus() {
        return mStatus;
    }

    public Data getData() {
        return mData;
    }

    public Error getError() {
        return mError;
    }
}

/*
 * Holds the "success" value of a JSON object as a String, which Gson leaves null when the key is
 * absent.
 */
package com.callemex.jab.jabretail.model.responseModel.editCartRes;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("success")
    private String mSuccess;

    public String getSuccess() {
        return mSuccess;
    }

    public void setSuccess(String success) {
        mSuccess = success;
    }

}

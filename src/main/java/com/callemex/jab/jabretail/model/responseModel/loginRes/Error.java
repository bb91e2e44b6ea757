/*
 * Gson model of login error messages: one string each for username and password, plus a general
 * warning; absent keys stay null.
 */
package com.callemex.jab.jabretail.model.responseModel.loginRes;

import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName("username")
    private String mUsername;
    @SerializedName("password")
    private String mPassword;
    @SerializedName("warning")
    private String mWarning;

    public String getUsername() {
        return mUsername;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getWarning() {
        return mWarning;
    }
}

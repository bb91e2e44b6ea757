/*
 * Gson model that reads only the error object of an OTP verification reply.
 */
package com.callemex.jab.jabretail.model.responseModel.otpRes;

import com.google.gson.annotations.SerializedName;

public class OtpVerificationRes {

    @SerializedName("error")
    private Error mError;

    public Error getError() {
        return mError;
    }
}

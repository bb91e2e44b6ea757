/*
 * Holds the customer_id and otp values of a JSON error object as Strings, each left null when its
 * key is absent.
 */
package com.callemex.jab.jabretail.model.responseModel.otpRes;

import com.google.gson.annotations.SerializedName;

/**
 * Inside this package the simple name Error hides java.lang.Error, so code here must use the full
 * name to reach the throwable.
 */
@SuppressWarnings("unused")
public class Error {

    @SerializedName("customer_id")
    private String mCustomerId;
    @SerializedName("otp")
    private String mOtp;

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public String getOtp() {
        return mOtp;
    }

    public void setOtp(String otp) {
        mOtp = otp;
    }

}

package com.callemex.jab.jabretail.model;

import com.google.gson.annotations.SerializedName;

public class TransactionModel {

    @SerializedName("description")
    private String mDescription;
    @SerializedName("tx_date")
    private String mTxDate;
    @SerializedName("available_point")
    private String mAvailablePoint;

    public String getTranDescription() {
        return mDescription;
    }

    public String getTranDate() {
        return mTxDate;
    }

    public String getTranPoint() {
        return mAvailablePoint;
    }
}

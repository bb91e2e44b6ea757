/*
 * Holds one transaction entry: its available_point, description and tx_date, each kept as the raw
 * String from the JSON with no parsing or validation.
 */
package com.callemex.jab.jabretail.model.responseModel.transactionModel;

import com.google.gson.annotations.SerializedName;

public class TransactionList {

    /**
     * The points value stays text, so a JSON number such as 120 arrives as "120" and must be
     * parsed before it is summed or compared.
     */
    @SerializedName("available_point")
    private String mAvailablePoint;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("tx_date")
    private String mTxDate;

    public String getAvailablePoint() {
        return mAvailablePoint;
    }

    public void setAvailablePoint(String availablePoint) {
        mAvailablePoint = availablePoint;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * The date is kept as unparsed text in whatever format the JSON provides.
     */
    public String getTxDate() {
        return mTxDate;
    }

    public void setTxDate(String txDate) {
        mTxDate = txDate;
    }

}

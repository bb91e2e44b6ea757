/*
 * Wraps the JSON "transaction_list" array, which Gson turns into a List of TransactionList
 * objects. The list is null, not empty, when the key is missing.
 */
package com.callemex.jab.jabretail.model.responseModel.transactionModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("transaction_list")
    private List<TransactionList> mTransactionList;

    public List<TransactionList> getTransactionList() {
        return mTransactionList;
    }

    public void setTransactionList(List<TransactionList> transactionList) {
        mTransactionList = transactionList;
    }

}

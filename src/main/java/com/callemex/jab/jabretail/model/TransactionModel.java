package com.callemex.jab.jabretail.model;

import com.callemex.jab.jabretail.model.responseModel.transactionModel.TransactionList;

/**
 * A row of transaction_list, read under the names that the transaction list adapter uses.
 */
public class TransactionModel extends TransactionList {

    public String getTranDescription() {
        return getDescription();
    }

    public String getTranDate() {
        return getTxDate();
    }

    public String getTranPoint() {
        return getAvailablePoint();
    }
}

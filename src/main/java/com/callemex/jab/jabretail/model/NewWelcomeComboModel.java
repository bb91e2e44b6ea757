/*
 * Gson wrapper holding a status flag and a data object; Data here is this package's type, since
 * none is imported.
 */
package com.callemex.jab.jabretail.model;

import com.google.gson.annotations.SerializedName;

public class NewWelcomeComboModel {

    @SerializedName("status")
    private boolean mStatus;
    @SerializedName("data")
    private Data mData;

    public boolean getStatus() {
        return mStatus;
    }

    public Data getData() {
        return mData;
    }
}

/*
 * Gson wrapper exposing only the data object of an edit-cart reply; Data is this package's type.
 */
package com.callemex.jab.jabretail.model.responseModel.editCartRes;

import com.google.gson.annotations.SerializedName;

public class EditCartResponse {

    @SerializedName("data")
    private Data mData;

    public Data getData() {
        return mData;
    }
}

package com.callemex.jab.jabretail.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an item with a name, a version and an image, where the image field is read through
 * getImgUrl.
 */
public class DataModel {

    @SerializedName("name")
    private String mName;
    @SerializedName("version")
    private String mVersion;
    @SerializedName("image")
    private String mImage;

    public String getName() {
        return mName;
    }

    public String getVersion() {
        return mVersion;
    }

    public String getImgUrl() {
        return mImage;
    }
}

/*
 * Wraps the JSON "setting" object, which Gson maps into a Setting through the annotated field.
 */
package com.callemex.jab.jabretail.model;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("setting")
    private Setting mSetting;

    public Setting getSetting() {
        return mSetting;
    }

    public void setSetting(Setting setting) {
        mSetting = setting;
    }

}

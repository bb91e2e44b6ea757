/*
 * Gson model of a category product. Every field is kept as the JSON string, including price and
 * discount.
 */
package com.callemex.jab.jabretail.model;

import com.google.gson.annotations.SerializedName;

/**
 * A product of a category grid. special and discount_percentage are "" when there is none.
 */
public class CategoryItemModel {

    @SerializedName("product_id")
    private String mProductId;
    @SerializedName("name")
    private String mName;
    @SerializedName("thumb")
    private String mThumb;
    /**
     * price stays the server's text and is not parsed to a number here.
     */
    @SerializedName("price")
    private String mPrice;
    @SerializedName("special")
    private String mSpecial;
    /**
     * The percentage is text as well, so a numeric comparison needs a parse.
     */
    @SerializedName("discount_percentage")
    private String mDiscountPercentage;

    public String getProduct_id() {
        return mProductId;
    }

    public String getName() {
        return mName;
    }

    public String getThumb() {
        return mThumb;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getSpecial() {
        return mSpecial;
    }

    public String getDiscount_percentage() {
        return mDiscountPercentage;
    }
}

/*
 * Holds the fields of a JSON settings object, which Gson fills by matching each key to a field's
 * @SerializedName. The getters and setters only read and write those fields, with no checks. Every
 * value is a String except order_id, which is an int.
 */
package com.callemex.jab.jabretail.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson reads and writes the fields by reflection, so it needs none of the accessors, and the
 * annotation silences warnings about any accessor that is never called.
 */
@SuppressWarnings("unused")
public class Setting {

    @SerializedName("card_holder_name")
    private String mCardHolderName;
    @SerializedName("currency_code")
    private String mCurrencyCode;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("key_id")
    private String mKeyId;
    @SerializedName("lang")
    private String mLang;
    @SerializedName("merchant_order_id")
    private String mMerchantOrderId;
    @SerializedName("name")
    private String mName;
    /**
     * This is the only primitive field, so a missing "order_id" key leaves it at 0, while missing
     * String keys leave their fields null.
     */
    @SerializedName("order_id")
    private int mOrderId;
    @SerializedName("phone")
    private String mPhone;
    /**
     * The total is kept as text, so a JSON number such as 250 is read as "250" and must be parsed
     * before any arithmetic.
     */
    @SerializedName("total")
    private String mTotal;

    public String getCardHolderName() {
        return mCardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        mCardHolderName = cardHolderName;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        mCurrencyCode = currencyCode;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getKeyId() {
        return mKeyId;
    }

    public void setKeyId(String keyId) {
        mKeyId = keyId;
    }

    public String getLang() {
        return mLang;
    }

    public void setLang(String lang) {
        mLang = lang;
    }

    public String getMerchantOrderId() {
        return mMerchantOrderId;
    }

    public void setMerchantOrderId(String merchantOrderId) {
        mMerchantOrderId = merchantOrderId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getTotal() {
        return mTotal;
    }

    public void setTotal(String total) {
        mTotal = total;
    }

    public int getOrderId() {
        return mOrderId;
    }

    /**
     * The parameter has the same name as the field, so "this." is what makes the assignment reach
     * the field; without it the value would go only to the parameter.
     */
    public void setOrderId(int mOrderId) {
        this.mOrderId = mOrderId;
    }
}

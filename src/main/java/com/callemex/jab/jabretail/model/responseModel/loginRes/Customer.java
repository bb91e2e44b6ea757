/*
 * Mirrors a customer JSON object. Gson fills each private field from the key named in its
 * @SerializedName, and each getter and setter just returns or replaces one field, with no checks
 * or conversion. Almost every value, including ids, dates and amounts, is kept as a String. Only
 * cart and wishlist are typed Object, so their runtime shape depends on the JSON that arrives.
 */
package com.callemex.jab.jabretail.model.responseModel.loginRes;

import com.google.gson.annotations.SerializedName;

/**
 * Gson sets the fields by reflection and needs none of the accessors for parsing, so the
 * annotation keeps the compiler quiet about any that are never called.
 */
@SuppressWarnings("unused")
public class Customer {

    /**
     * Keys are matched exactly. A JSON key spelled differently from the annotation is ignored, and
     * the field stays null; the parse does not fail.
     */
    @SerializedName("address_id")
    private String mAddressId;
    @SerializedName("approved")
    private String mApproved;
    /**
     * Because the field is typed Object, Gson builds a generic value here: a JSON object becomes a
     * map, an array becomes a list, and a number becomes a Double. Callers must inspect the value
     * and cast it before use.
     */
    @SerializedName("cart")
    private Object mCart;
    @SerializedName("code")
    private String mCode;
    @SerializedName("company")
    private String mCompany;
    @SerializedName("custom_field")
    private String mCustomField;
    @SerializedName("customer_group_id")
    private String mCustomerGroupId;
    /**
     * This id is a String even when the JSON holds a number, because Gson reads the number's text,
     * so 42 arrives as "42". It must be parsed before it can be compared with an int.
     */
    @SerializedName("customer_id")
    private String mCustomerId;
    /**
     * The date is kept as unparsed text, so any date arithmetic must first parse it with a format
     * that matches what the JSON sends.
     */
    @SerializedName("date_added")
    private String mDateAdded;
    @SerializedName("email")
    private String mEmail;
    @SerializedName("fax")
    private String mFax;
    @SerializedName("firstname")
    private String mFirstname;
    @SerializedName("gst")
    private String mGst;
    @SerializedName("ip")
    private String mIp;
    @SerializedName("language_id")
    private String mLanguageId;
    @SerializedName("lastname")
    private String mLastname;
    @SerializedName("newsletter")
    private String mNewsletter;
    /**
     * The otp and otp_date values are two separate raw Strings, and this class never links them or
     * checks one against the other.
     */
    @SerializedName("otp")
    private String mOtp;
    @SerializedName("otp_date")
    private String mOtpDate;
    @SerializedName("parent_id")
    private String mParentId;
    /**
     * The password and salt are stored exactly as received, and nothing in this class combines or
     * transforms them.
     */
    @SerializedName("password")
    private String mPassword;
    @SerializedName("referral_code")
    private String mReferralCode;
    @SerializedName("safe")
    private String mSafe;
    @SerializedName("salt")
    private String mSalt;
    /**
     * Like the ids, the amount is kept as its JSON text, so 50 arrives as "50" and 12.5 as "12.5",
     * and it must be parsed before any calculation.
     */
    @SerializedName("signup_amount")
    private String mSignupAmount;
    @SerializedName("source")
    private String mSource;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("store_id")
    private String mStoreId;
    @SerializedName("telephone")
    private String mTelephone;
    /**
     * The token is null when the response lacks the "token" key, since Gson leaves unmatched
     * fields at their default value.
     */
    @SerializedName("token")
    private String mToken;
    @SerializedName("type")
    private String mType;
    @SerializedName("username")
    private String mUsername;
    /**
     * This field gets the same generic Object mapping as cart, and a JSON null or a missing key
     * leaves it null.
     */
    @SerializedName("wishlist")
    private Object mWishlist;

    public String getAddressId() {
        return mAddressId;
    }

    public void setAddressId(String addressId) {
        mAddressId = addressId;
    }

    public String getApproved() {
        return mApproved;
    }

    public void setApproved(String approved) {
        mApproved = approved;
    }

    public Object getCart() {
        return mCart;
    }

    /**
     * This setter accepts any object, so a value set here need not have the map or list shape that
     * Gson produces from JSON.
     */
    public void setCart(Object cart) {
        mCart = cart;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getCompany() {
        return mCompany;
    }

    public void setCompany(String company) {
        mCompany = company;
    }

    public String getCustomField() {
        return mCustomField;
    }

    public void setCustomField(String customField) {
        mCustomField = customField;
    }

    public String getCustomerGroupId() {
        return mCustomerGroupId;
    }

    public void setCustomerGroupId(String customerGroupId) {
        mCustomerGroupId = customerGroupId;
    }

    public String getCustomerId() {
        return mCustomerId;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public String getDateAdded() {
        return mDateAdded;
    }

    public void setDateAdded(String dateAdded) {
        mDateAdded = dateAdded;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getFax() {
        return mFax;
    }

    public void setFax(String fax) {
        mFax = fax;
    }

    public String getFirstname() {
        return mFirstname;
    }

    public void setFirstname(String firstname) {
        mFirstname = firstname;
    }

    public String getGst() {
        return mGst;
    }

    public void setGst(String gst) {
        mGst = gst;
    }

    public String getIp() {
        return mIp;
    }

    public void setIp(String ip) {
        mIp = ip;
    }

    public String getLanguageId() {
        return mLanguageId;
    }

    public void setLanguageId(String languageId) {
        mLanguageId = languageId;
    }

    public String getLastname() {
        return mLastname;
    }

    public void setLastname(String lastname) {
        mLastname = lastname;
    }

    public String getNewsletter() {
        return mNewsletter;
    }

    public void setNewsletter(String newsletter) {
        mNewsletter = newsletter;
    }

    public String getOtp() {
        return mOtp;
    }

    public void setOtp(String otp) {
        mOtp = otp;
    }

    public String getOtpDate() {
        return mOtpDate;
    }

    public void setOtpDate(String otpDate) {
        mOtpDate = otpDate;
    }

    public String getParentId() {
        return mParentId;
    }

    public void setParentId(String parentId) {
        mParentId = parentId;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getReferralCode() {
        return mReferralCode;
    }

    public void setReferralCode(String referralCode) {
        mReferralCode = referralCode;
    }

    public String getSafe() {
        return mSafe;
    }

    public void setSafe(String safe) {
        mSafe = safe;
    }

    public String getSalt() {
        return mSalt;
    }

    public void setSalt(String salt) {
        mSalt = salt;
    }

    public String getSignupAmount() {
        return mSignupAmount;
    }

    public void setSignupAmount(String signupAmount) {
        mSignupAmount = signupAmount;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getStoreId() {
        return mStoreId;
    }

    public void setStoreId(String storeId) {
        mStoreId = storeId;
    }

    public String getTelephone() {
        return mTelephone;
    }

    public void setTelephone(String telephone) {
        mTelephone = telephone;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    /**
     * The getter returns the stored reference itself, so changes made to a returned map or list
     * are visible through later calls.
     */
    public Object getWishlist() {
        return mWishlist;
    }

    public void setWishlist(Object wishlist) {
        mWishlist = wishlist;
    }

}

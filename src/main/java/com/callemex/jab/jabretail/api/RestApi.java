/*
 * Declares the shop's HTTP endpoints as a Retrofit service interface. An implementation comes from
 * calling create on a Retrofit instance such as those built by ApiClient, and each method returns
 * a Call that runs the request and parses the JSON into the named response type. Methods marked
 * @FormUrlEncoded send each parameter as a form field named by its @Field, while GET methods put
 * values in the query string. The cart and checkout calls identify the cart by session_id, and
 * most of them also send customer_id.
 */
package com.callemex.jab.jabretail.api;

import com.callemex.jab.jabretail.model.AddToCartResponse;
import com.callemex.jab.jabretail.model.CartListProductResponse;
import com.callemex.jab.jabretail.model.CategoryItemResponse;
import com.callemex.jab.jabretail.model.CustomerUpdateWithLoginResponse;
import com.callemex.jab.jabretail.model.DeliveryMethodResponse;
import com.callemex.jab.jabretail.model.HomeDataResponse;
import com.callemex.jab.jabretail.model.NewWelcomeComboModel;
import com.callemex.jab.jabretail.model.PlaceOrderResponse;
import com.callemex.jab.jabretail.model.ProductCountResponse;
import com.callemex.jab.jabretail.model.ProductDetailResponse;
import com.callemex.jab.jabretail.model.ProductSearchResponse;
import com.callemex.jab.jabretail.model.RegisterResponse;
import com.callemex.jab.jabretail.model.RemoveProductResponse;
import com.callemex.jab.jabretail.model.StateListResponse;
import com.callemex.jab.jabretail.model.UpdateShippingResponse;
import com.callemex.jab.jabretail.model.responseModel.editCartRes.EditCartResponse;
import com.callemex.jab.jabretail.model.responseModel.loginRes.LoginApiResponse;
import com.callemex.jab.jabretail.model.responseModel.otpRes.OtpVerificationRes;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RestApi {

    /**
     * No parameters are declared, so this POST has an empty body.
     */
    @POST(ApiClient.HOME_DATA)
    Call<HomeDataResponse> homeData();

    /**
     * This method and getProductDetail call the same route. They differ only in the query
     * parameter they send (path or product_id) and in the type the reply is parsed into.
     */
    @GET("index.php?route=api/customer/productInfo")
    Call<CategoryItemResponse> getProductByCategory(@Query("path") String category_id);

    @GET("index.php?route=api/customer/productInfo")
    Call<ProductDetailResponse> getProductDetail(@Query("product_id") String product_id);

    @FormUrlEncoded
    @POST(ApiClient.PRODUCT_SEARCH)
    Call<ProductSearchResponse> productSearch(@Field("search") String search);

    @FormUrlEncoded
    @POST(ApiClient.GET_PRODUCT_COUNT)
    Call<ProductCountResponse> getCount(@Field("session_id") String sessionId, @Field("customer_id") String customerId);

    /**
     * Retrofit sends the boolean as the text "true" or "false". cartlist1 calls the same route
     * without the is_checkout field.
     */
    @FormUrlEncoded
    @POST(ApiClient.CART_LIST_PRODUCT)
    Call<CartListProductResponse> cartlist(@Field("session_id") String sessionId, @Field("customer_id") String customerId,@Field("is_checkout") boolean is_checkout);

    @FormUrlEncoded
    @POST(ApiClient.CART_LIST_PRODUCT)
    Call<CartListProductResponse> cartlist1(@Field("session_id") String sessionId, @Field("customer_id") String customerId);

    /**
     * Unlike the other cart calls, this one sends no customer_id. All four values go as strings,
     * including quantity and the option string.
     */
    @FormUrlEncoded
    @POST(ApiClient.ADD_TO_CART)
    Call<AddToCartResponse> addToCart(@Field("session_id")String session_id, @Field("product_id")String product_id, @Field("quantity")String quantity, @Field("option")String option);

    /**
     * The cartId argument is sent under the field name "key", the same name updateCart uses.
     */
    @FormUrlEncoded
    @POST(ApiClient.REMOVE_FROM_CART)
    Call<RemoveProductResponse> removeProduct(@Field("session_id") String sessionId, @Field("key") String cartId, @Field("customer_id") String customerId);

    /**
     * The key names a cart line, and the new quantity is sent as text.
     */
    @FormUrlEncoded
    @POST(ApiClient.UPDATE_CART_QTY)
    Call<EditCartResponse> updateCart(@Field("session_id")String sessionId, @Field("key")String key, @Field("quantity")String quantity);

    @FormUrlEncoded
    @POST(ApiClient.UPDATE_CART_WITH_LOGIN)
    Call<CustomerUpdateWithLoginResponse> updateCartWithLogin(@Field("session_id")String sessionId, @Field("customer_id")String customerId);

    @GET(ApiClient.STATE_DATA)
    Call<StateListResponse> getStateData();

    /**
     * The username and password travel as form fields in the POST body.
     */
    @FormUrlEncoded
    @POST(ApiClient.LOGIN)
    Call<LoginApiResponse> loginData(@Field("username") String username,@Field("password") String password);

    @FormUrlEncoded
    @POST(ApiClient.WELCOME_COMBO)
    Call<NewWelcomeComboModel> getWelcomeComboData(@Field("customer_id")String customerId,@Field("product_id")String productId);

    /**
     * The entered code is sent together with customer_id in one form body.
     */
    @FormUrlEncoded
    @POST(ApiClient.OTP_VERIFY)
    Call<OtpVerificationRes> getVerify(@Field("otp")String otp, @Field("customer_id")String customer_id);

    /**
     * Both registration methods post to the same route with matching fields and order. This one
     * sends firstname and lastname where getRegisterWithOrganization sends company and gst. The
     * confirm field is sent next to password, and a null address_2 is left out of the body.
     */
    @FormUrlEncoded
    @POST(ApiClient.REGISTER_USER)
    Call<RegisterResponse> getRegisterWithIndividual(@Field("username")String username, @Field("type")String type,
                                                     @Field("firstname")String firstname, @Field("lastname")String lastname,
                                                     @Field("email")String email, @Field("telephone")String telephone,
                                                     @Field("referral_code")String referral_code, @Field("address_1")String address1,
                                                     @Field("address_2")String address2, @Field("city")String city,
                                                     @Field("postcode")String postcode, @Field("zone_id")String zoneId,
                                                     @Field("signup_amount")String signup_amount, @Field("password")String password,
                                                     @Field("confirm")String confirm);

    @FormUrlEncoded
    @POST(ApiClient.REGISTER_USER)
    Call<RegisterResponse> getRegisterWithOrganization(@Field("username")String username, @Field("type")String type,
                                                       @Field("company")String company, @Field("gst")String gst,
                                                       @Field("email")String email, @Field("telephone")String telephone,
                                                       @Field("referral_code")String referral_code, @Field("address_1")String address1,
                                                       @Field("address_2")String address2, @Field("city")String city,
                                                       @Field("postcode")String postcode, @Field("zone_id")String zoneId,
                                                       @Field("signup_amount")String signup_amount, @Field("password")String password,
                                                       @Field("confirm")String confirm);

    /**
     * These three checkout calls take customer_id before session_id, the reverse of the cart
     * methods. Arguments must therefore follow each signature's order, or the two ids will be
     * swapped.
     */
    @FormUrlEncoded
    @POST(ApiClient.GET_DELIVERY_METHOD)
    Call<DeliveryMethodResponse> getDeliveryMethod(@Field("customer_id")String customerId, @Field("session_id")String sessionId);

    /**
     * shipping_method and shipping_method_location are sent as two separate string fields.
     */
    @FormUrlEncoded
    @POST(ApiClient.UPDATE_SHIPPING_METHOD)
    Call<UpdateShippingResponse> updateShipping(@Field("customer_id")String customerId, @Field("session_id")String sessionId,
                                                @Field("shipping_method")String shippingMethod, @Field("shipping_method_location")String shippingMethodLocation);

    @FormUrlEncoded
    @POST(ApiClient.PLACE_ORDER)
    Call<PlaceOrderResponse> placeOrder(@Field("customer_id")String customerId, @Field("session_id")String sessionId);
}

/*
 * Holds the shop's base URL and the relative route paths that RestApi's annotations use, plus
 * three ways to get a Retrofit instance. getClient and getRetrofitInstance1 share the static
 * retrofit field, so whichever of them runs first builds the instance, and both return that same
 * instance afterward. getRetrofitInstance is not cached and builds a new instance on every call.
 */
package com.callemex.jab.jabretail.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static final String BASE_URL = "https://shop.example/";

    /**
     * This field is filled on first use by either getClient or getRetrofitInstance1, and both
     * methods then return it unchanged.
     */
    private static Retrofit retrofit = null;

    /**
     * These must stay compile-time constants because RestApi uses them in annotations. Retrofit
     * resolves each path against BASE_URL, and because each already holds "?route=", any extra
     * query parameters are appended with "&".
     */
    public static final String HOME_DATA = "index.php?route=api/customer/home";
    public static final String GET_PRODUCT_COUNT = "index.php?route=api/cart/countProducts";
    public static final String CART_LIST_PRODUCT = "index.php?route=api/cart/products";
    public static final String PRODUCT_SEARCH = "index.php?route=api/customer/search";
    public static final String ADD_TO_CART = "index.php?route=api/cart/add";
    public static final String REMOVE_FROM_CART = "index.php?route=api/cart/remove";
    public static final String UPDATE_CART_QTY = "index.php?route=api/cart/edit";
    public static final String UPDATE_CART_WITH_LOGIN = "index.php?route=api/cart/updatecustomer";
    public static final String STATE_DATA = "index.php?route=api/customer/states";
    public static final String LOGIN = "index.php?route=api/customer/login";
    public static final String WELCOME_COMBO = "index.php?route=api/customer/register_selwelcome";
    public static final String OTP_VERIFY = "index.php?route=api/customer/register_otp";
    public static final String REGISTER_USER = "index.php?route=api/customer/register";
    public static final String GET_DELIVERY_METHOD = "index.php?route=api/cart/deliveryMethod";
    public static final String UPDATE_SHIPPING_METHOD = "index.php?route=api/cart/updateShipping";
    public static final String PLACE_ORDER = "index.php?route=api/cart/placeOrder";


    /**
     * On the first call this builds an instance with Retrofit's default HTTP client and a default
     * Gson converter. Later calls return the cached instance.
     */
    public static Retrofit getClient() {
        if (retrofit==null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getRetrofitInstance1() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okclient = new OkHttpClient();

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();


        // A lenient Gson accepts some malformed JSON that strict parsing would reject.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();

        OkHttpClient client = null;

        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okclient.newBuilder().connectTimeout(1, TimeUnit.MINUTES)
                            .readTimeout(1, TimeUnit.MINUTES)
                            .writeTimeout(1, TimeUnit.MINUTES)
                            .addInterceptor(logging)
                            .build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

            client = httpClient.build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

        }
        return retrofit;
    }

    /**
     * Each call builds a fresh client and Retrofit instance, so the shared cached instance is
     * neither used nor changed.
     */
    public static Retrofit getRetrofitInstance() {
        // custom OkhttpClient for increased timeout

        OkHttpClient httpClient = new OkHttpClient();

        // newBuilder starts from the default client's settings, and only the three timeouts are
        // changed to 60 seconds each.
        httpClient = httpClient.newBuilder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

}

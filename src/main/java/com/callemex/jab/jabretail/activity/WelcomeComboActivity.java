/*
 * Shows the products of every category passed in as JSON in the intent as one horizontal list,
 * then, when Continue is tapped, sends the customer id and the chosen product id to the server and
 * opens HomeActivity with the payment settings from the reply. getProductId records the choice in
 * the shared static Const.productId, which both the Continue check and the request read. The
 * Retrofit path is used by Continue. The inner AsyncTask posts the same pair as form data over a
 * plain URLConnection and parses the raw JSON itself before launching the same screen. Both paths
 * finish this activity once HomeActivity has been started.
 */
package com.callemex.jab.jabretail.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.adapter.WelcomeComboAdapter;
import com.callemex.jab.jabretail.adapter.WelcomeComboAdapter1;
import com.callemex.jab.jabretail.adapter.WelcomeComboAdapterDemo;
import com.callemex.jab.jabretail.api.RestApi;
import com.callemex.jab.jabretail.base.BaseActivity;
import com.callemex.jab.jabretail.global.Const;
import com.callemex.jab.jabretail.global.Functions;
import com.callemex.jab.jabretail.model.DataModel;
import com.callemex.jab.jabretail.model.NewWelcomeComboModel;
import com.callemex.jab.jabretail.model.VerificationResponse1;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * initUI runs after super.onCreate, so the views it looks up must already be in the window by then
 * or findViewById returns null.
 */
public class WelcomeComboActivity extends BaseActivity {

    public static View.OnClickListener myOnClickListener;
    private static RecyclerView.Adapter adapter;
    private static ArrayList<DataModel> data;
    /**
     * Holds the categories decoded from the "categoryObj" extra in onCreate, and is only read
     * there to build productsBeanList.
     */
    private List<VerificationResponse1.DataBean.CategoriesBean> verificationResponse;
    public int mSelectedItem = -1;
    Button btnContinue;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Snackbar snackbar;
    String productId, customerId;
    /**
     * SelectCombo.onPostExecute fills all of these except return_url, which has no assignment
     * besides this initializer in the shown class, so both launch paths forward its initial value.
     */
    String key_id = "", currency_code = "", total = "", merchant_order_id = "", card_holder_name = "", email = "", phone = "", name = "", lang = "", return_url = "";
    private RecyclerView.LayoutManager layoutManager;
    private WelcomeComboAdapter1 welcomeComboAdapter;
    WelcomeComboAdapterDemo adapterDemo;
    private RecyclerView recyclerView;
    /**
     * Flattened products of all categories, in category order and then product order within each
     * category.
     */
    private List<VerificationResponse1.DataBean.CategoriesBean.ProductsBean> productsBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Absent extras give null here; the value is sent with the request and passed on to
        // HomeActivity.
        customerId = getIntent().getStringExtra("cust_id");
        Log.d("custId", "" + customerId);
        // Must run before the list is filled, because recyclerView is assigned in initUI and used
        // to attach the adapter at the end of onCreate.
        initUI();


        verificationResponse = new ArrayList<>();
        productsBeanList = new ArrayList();
        // The anonymous TypeToken subclass keeps the element type, which a class literal cannot
        // carry, so Gson builds CategoriesBean objects rather than generic maps.
        Type listType = new TypeToken<List<VerificationResponse1.DataBean.CategoriesBean>>() {
        }.getType();
        verificationResponse = new Gson().fromJson(getIntent().getStringExtra("categoryObj"), listType);
        for (int i=0; i < verificationResponse.size(); i++){
            Log.d("name", ""+verificationResponse.get(i).getName());
            // Example: categories with 3, 0 and 2 products give a list of 5 beans, the middle
            // category adding nothing.
            if (verificationResponse.get(i).getProducts().size() != 0){
                for (int j=0; j<verificationResponse.get(i).getProducts().size(); j++){
                    // Only id, name and thumb are copied into the new bean; its other fields keep
                    // their defaults.
                    VerificationResponse1.DataBean.CategoriesBean.ProductsBean productsBean = new VerificationResponse1.DataBean.CategoriesBean.ProductsBean();
                    productsBean.setProduct_id(verificationResponse.get(i).getProducts().get(j).getProduct_id());
                    productsBean.setName(verificationResponse.get(i).getProducts().get(j).getName());
                    productsBean.setThumb(verificationResponse.get(i).getProducts().get(j).getThumb());
                    productsBeanList.add(productsBean);
                }
            }
        }

        // This local shadows the welcomeComboAdapter field, which has a different type, so the
        // field is not set here.
        WelcomeComboAdapter welcomeComboAdapter = new WelcomeComboAdapter(this, productsBeanList);
        // Horizontal and not reversed, so the first product is at the left edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(welcomeComboAdapter);
    }

    private void initUI() {
        btnContinue = (Button) findViewById(R.id.btnContinue);
        recyclerView = (RecyclerView) findViewById(R.id.welComboList);


        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before the selection, so offline users see the retry
                // message even with nothing selected.
                if (Functions.getConnectivityStatus(WelcomeComboActivity.this)) {
                    // An empty id means no selection yet: a short, actionless snackbar appears and
                    // no request is made.
                    if (!Const.productId.equals("")) {
                        getWelcomeCombo();
                    } else {
                        snackbar = Snackbar
                                .make(findViewById(android.R.id.content), "Select welcome combo to continue", Snackbar.LENGTH_LONG)
                                .setActionTextColor(getResources().getColor(R.color.colorAccent));
                        View sbView = snackbar.getView();
                        sbView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        // snackbar_text is the message view inside the design library's Snackbar
                        // layout; it is recolored to the accent color.
                        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                        textView.setTextColor(getResources().getColor(R.color.colorAccent));
                        snackbar.show();
                    }
                } else {
                    // Indefinite, so the message stays until the user acts. Retry taps Continue
                    // again, so connectivity and Const.productId are both checked again.
                    snackbar = Snackbar
                            .make(findViewById(android.R.id.content), getResources().getString(R.string.noInternet), Snackbar.LENGTH_INDEFINITE)
                            .setActionTextColor(getResources().getColor(R.color.colorAccent))
                            .setAction(getString(R.string.retry), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    btnContinue.performClick();
                                }
                            });
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                    snackbar.show();
                }

            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_welcome_combo;
    }

    /**
     * A fresh Gson, OkHttp client and Retrofit instance are built on every call. The connectivity
     * check is repeated here because the retry action below calls this method directly, not
     * through Continue.
     */
    private void getWelcomeCombo() {
        if (Functions.getConnectivityStatus(this)) {
            // Dismissed in both onResponse and onFailure, so the dialog never outlives the
            // request.
            final ProgressDialog Dialog = new ProgressDialog(this);
            Dialog.setMessage("Please wait..");
            Dialog.show();

            // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names,
            // instead of failing the call.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            // BODY level logs full request and response bodies, including the customer and payment
            // fields.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://shop.example/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
            RestApi service = retrofit.create(RestApi.class);
            // Const.productId is read when the call is built, so a selection changed after this
            // point does not affect the request.
            Call<NewWelcomeComboModel> call = service.getWelcomeComboData(customerId, Const.productId);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, so they may touch views and start activities.
            call.enqueue(new retrofit2.Callback<NewWelcomeComboModel>() {
                @Override
                public void onResponse(@NonNull Call<NewWelcomeComboModel> call, @NonNull Response<NewWelcomeComboModel> response) {
                    Dialog.dismiss();
                    Log.d("onResponse", "onResponse: " + String.valueOf(response.body()));
                    // When the body is null or its status is false, only the dialog is dismissed
                    // and the user stays on this screen.
                    NewWelcomeComboModel list = response.body();
                    // body is null for unsuccessful HTTP responses
                    if (list != null && list.getStatus()) {
                        Intent intent = new Intent(WelcomeComboActivity.this, HomeActivity.class);
                        intent.putExtra("flag_for_payment", 1);
                        intent.putExtra("key_id", list.getData().getSetting().getKeyId());
                        // The string concatenation stores this extra as a String whatever type
                        // getOrderId returns.
                        intent.putExtra("order_id", ""+list.getData().getSetting().getOrderId());
                        intent.putExtra("currency_code", list.getData().getSetting().getCurrencyCode());
                        intent.putExtra("total", list.getData().getSetting().getTotal());
                        intent.putExtra("merchant_order_id", list.getData().getSetting().getMerchantOrderId());
                        intent.putExtra("card_holder_name", list.getData().getSetting().getCardHolderName());
                        intent.putExtra("email", list.getData().getSetting().getEmail());
                        intent.putExtra("phone", list.getData().getSetting().getPhone());
                        intent.putExtra("name", list.getData().getSetting().getName());
                        intent.putExtra("lang", list.getData().getSetting().getLang());
                        intent.putExtra("cust_id", customerId);
                        intent.putExtra("return_url", return_url);
                        // CLEAR_TOP closes any activities above an existing HomeActivity in the
                        // task; together with finish this screen is removed from the back stack.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        // Called after startActivity and finish so the custom enter and exit
                        // animations replace the default transition.
                        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_left);
                    }
                }

                @Override
                public void onFailure(Call<NewWelcomeComboModel> call, Throwable t) {
                    // onFailure covers network errors and exceptions such as a failed parse, not
                    // HTTP error codes; after the toast the user can tap Continue again.
                    Dialog.dismiss();
                    Toast.makeText(WelcomeComboActivity.this, "Could not reach the server, please try again", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            snackbar = Snackbar
                    .make(findViewById(android.R.id.content), getResources().getString(R.string.noInternet), Snackbar.LENGTH_INDEFINITE)
                    .setActionTextColor(getResources().getColor(R.color.colorAccent))
                    .setAction(getString(R.string.retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Re-entering getWelcomeCombo checks connectivity again and, if still
                            // offline, shows a new indefinite snackbar.
                            getWelcomeCombo();
                        }
                    });
            View sbView = snackbar.getView();
            sbView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.colorAccent));
            snackbar.show();
        }
    }

    private void selectedCombo() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Stores the chosen id in Const.productId, which the continue check and the request read.
     */
    public void getProductId(String pId) {
        Const.productId = productId = pId;
        Log.d("pId", ""+productId);
    }

    /**
     * Posts the form body to the URL given as the first execute argument. Its state lives in
     * per-instance fields, and an AsyncTask instance can run only once, so each request needs a
     * new SelectCombo.
     */
    private class SelectCombo extends AsyncTask<String, Void, Void> {

        private final HttpClient Client = new DefaultHttpClient();
        /**
         * This String shadows the outer static data list inside the task.
         */
        String data = "";
        private String Content;
        private String Error = null;
        private ProgressDialog Dialog = new ProgressDialog(WelcomeComboActivity.this);

        @Override
        protected void onPreExecute() {
            try {
                // Only the keys are URL-encoded; the values are appended as they are. Example:
                // customerId "42" and product id "7" give "&customer_id=42&product_id=7".
                data += "&" + URLEncoder.encode("customer_id", "UTF-8") + "=" + customerId;
                data += "&" + URLEncoder.encode("product_id", "UTF-8") + "=" + Const.productId;

                Log.d("Data", "Debug Data on Content data :" + data);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(String... params) {
            BufferedReader reader = null;
            try {
                URL url = new URL(params[0]);
                Log.d("Data", "Debug Data on Content url  :" + url);
                URLConnection conn = url.openConnection();
                // For HTTP URLs, enabling output makes the connection send a POST with the body
                // written below.
                conn.setDoOutput(true);
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data);
                // The body is flushed before getInputStream, which sends the request and waits for
                // the reply.
                wr.flush();
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    // Each line gets a trailing space, so "a" and "b" on two lines become "a b ";
                    // the space is harmless to the JSON parser.
                    sb.append(line + " ");
                }
                Content = sb.toString();
            } catch (Exception ex) {
                // Any failure, including a bad URL or I/O error, is stored as its message for
                // onPostExecute to check.
                Error = ex.getMessage();
            } finally {
                try {
                    reader.close();
                } catch (Exception ex) {
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            Log.d("Data", "Debug Data on Content :" + Content);

            Dialog.dismiss();

            if (Error != null) {
                Log.d("Data", "Debug Data on Error :" + Error);
            } else {
                Log.d("Data", "Debug Data on Content :" + Content);
                try {
                    //get jsonObject from response.
                    JSONObject jobj = new JSONObject(Content);
                    // getString throws JSONException when the key is missing, which jumps to the
                    // catch below; status is compared by its text form.
                    String status = jobj.getString("status");
                    // The value is discarded; the call only requires the key to exist, otherwise
                    // parsing stops with a JSONException.
                    jobj.getString("response");
                    if(status.equals("false")){
                        // The nested "data" value is read as JSON text and parsed again into an
                        // object; on a false status its error object is only logged.
                        String data = jobj.getString("data");
                        JSONObject obj = new JSONObject(data);
                        JSONObject obj1 = obj.getJSONObject("error");
                        Log.d("Data", "Debug Data on error check :" + obj1);

                    }else {
                        String data = jobj.getString("data");
                        JSONObject obj = new JSONObject(data);
                        Log.d("Data", "Debug Data on error check data :" + data);

                        // The payment settings are expected under data.response; any missing key
                        // among those read below throws and no screen is opened.
                        JSONObject responData = obj.getJSONObject("response");
                        Log.d("Data", "Debug Data on error check responData :" + responData);

                        key_id = responData.getString("key_id");
                        currency_code = responData.getString("currency_code");
                        total = responData.getString("total");
                        merchant_order_id = responData.getString("merchant_order_id");
                        card_holder_name = responData.getString("card_holder_name");
                        email = responData.getString("email");
                        phone = responData.getString("phone");
                        name = responData.getString("name");
                        lang = responData.getString("lang");

                        Log.d("Data", "Debug Data on json Response key id  :" + key_id);
                        Log.d("Data", "Debug Data on json Response 1 :" + customerId);
                        Log.d("Data", "Debug Data on json Response 2 :" + obj);


                        //open payment screen
                        Intent paymentactivity = new Intent(WelcomeComboActivity.this, HomeActivity.class);
                        paymentactivity.putExtra("flag_for_payment", 1);
                        paymentactivity.putExtra("key_id", key_id);
                        // This path sends the selected product id as order_id, while the Retrofit
                        // path sends the order id from the server's settings.
                        paymentactivity.putExtra("order_id", Const.productId);
                        paymentactivity.putExtra("currency_code", currency_code);
                        paymentactivity.putExtra("total", total);
                        paymentactivity.putExtra("merchant_order_id", merchant_order_id);
                        paymentactivity.putExtra("card_holder_name", card_holder_name);
                        paymentactivity.putExtra("email", email);
                        paymentactivity.putExtra("phone", phone);
                        paymentactivity.putExtra("name", name);
                        paymentactivity.putExtra("lang", lang);
                        // Unlike the Retrofit path, no cust_id extra is added here.
                        paymentactivity.putExtra("return_url", return_url);
                        paymentactivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(paymentactivity);
                        finish();
                        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_left);
                        Log.d("Data", "Debug Data on Content firstName :");
                    }

                }catch (JSONException e){
                    // Parse errors are only logged, so the user stays on this screen with no
                    // message.
                    e.printStackTrace();
                    Log.d("Data", "Debug Data on Content e error :" + e.getMessage());

                }

            }
        }
    }
}

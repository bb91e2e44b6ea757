/*
 * Sends one add-to-cart request in three AsyncTask phases that share the instance fields.
 * onPreExecute builds the form body on the main thread, doInBackground posts it and buffers the
 * reply text, and onPostExecute parses that text as JSON and shows a toast. Callers must set the
 * context, product id and flags before execute(), because onPreExecute reads them. data is
 * appended to and never reset, so an instance serves a single execution, which AsyncTask also
 * enforces.
 */
package com.callemex.jab.CB_Call;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.callemex.jab.jabretail.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds one of a product to the cart: posts product_id, quantity 1 and, when flagSession is 1, the
 * stored session_id to the URL it is given. The session id of the reply is kept in preference
 * session_id, so the next add goes to the same cart.
 */
public class CB_Add_To_Cart extends AsyncTask<String, Void, Void> {

    private String url;
    private Context appContext;
    private String productId = "";
    private int flagSession = 0;
    private int flagAdapter = 0;
    private String Content;
    /**
     * Stays null unless doInBackground caught an exception; onPostExecute checks it before it
     * reads Content.
     */
    private String Error = null;
    private SharedPreferences pref;
    /**
     * Form body built by onPreExecute. Every pair starts with '&', so the body opens with one,
     * e.g. "&product_id=42&quantity=1" when flagSession is 0.
     */
    String data = "";

    public CB_Add_To_Cart(String url) {
        this.url = url;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setFlagSession(int flagSession) {
        this.flagSession = flagSession;
    }

    public void setFlagAdapter(int flagAdapter) {
        this.flagAdapter = flagAdapter;
    }

    @Override
    protected void onPreExecute() {
        // Loaded here on the main thread and reused by onPostExecute to store the new session id;
        // appContext must already be set or this throws NullPointerException.
        pref = appContext.getSharedPreferences(appContext.getString(R.string.share_pref), Context.MODE_PRIVATE);
        try {
            if (flagSession == 1) {
                // When no session id is stored yet, the pair is still sent, with an empty value.
                data += "&" + URLEncoder.encode("session_id", "UTF-8") + "=" + URLEncoder.encode(pref.getString("session_id", ""), "UTF-8");
            }
            data += "&" + URLEncoder.encode("product_id", "UTF-8") + "=" + URLEncoder.encode(productId, "UTF-8");
            data += "&" + URLEncoder.encode("quantity", "UTF-8") + "=1";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Void doInBackground(String... params) {
        BufferedReader reader = null;
        try {
            URLConnection conn = new URL(url).openConnection();
            conn.setDoOutput(true);
            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
            wr.write(data);
            wr.flush();
            reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line breaks, so lines are joined with a space; the JSON parser
                // ignores that extra whitespace.
                sb.append(line).append(" ");
            }
            Content = sb.toString();
        } catch (Exception ex) {
            Error = ex.getMessage();
        } finally {
            try {
                // If the failure came before reader was created, reader is null and the
                // NullPointerException here is swallowed, leaving Error as set above.
                reader.close();
            } catch (Exception ex) {
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void unused) {
        if (Error != null) {
            Log.d("Data", "Debug Data on Error :" + Error);
            return;
        }
        try {
            JSONObject jsonResponse = new JSONObject(Content);
            // A missing status, data, session_id, success or error key throws JSONException, which
            // is only logged, so no toast appears.
            if (jsonResponse.getBoolean("status")) {
                JSONObject reply = jsonResponse.getJSONObject("data");
                // On every successful reply the server's session id overwrites the stored one,
                // even when one was sent.
                pref.edit().putString("session_id", reply.getString("session_id")).apply();
                Toast.makeText(appContext, reply.getString("success"), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(appContext, jsonResponse.getString("error"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Log.d("Data", "Debug Data on Content e error :" + e.getMessage());
        }
    }
}

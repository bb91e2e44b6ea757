/*
 * Shows a login screen and, when the login button is pressed and both fields are non-empty after
 * trimming, sends the trimmed username and password to the server through an asynchronous Retrofit
 * call. When the reply's status is true, the customer's display name, email and numeric id are
 * written to private shared preferences and also passed as extras to HomeActivity, and this
 * activity finishes. When the status is false, a toast shows the first non-empty error field.
 * Without connectivity, an indefinite snackbar offers a retry that runs the same login method
 * again. The register and forgot-password links open their own screens, and the inner AsyncTask
 * holds a second form-post path that parses raw JSON into the same preference keys.
 */
package com.callemex.jab.jabretail.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.api.ApiClient;
import com.callemex.jab.jabretail.api.RestApi;
import com.callemex.jab.jabretail.base.BaseActivity;
import com.callemex.jab.jabretail.global.Functions;
import com.callemex.jab.jabretail.global.Validation;
import com.callemex.jab.jabretail.model.responseModel.loginRes.LoginApiResponse;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener for the login button and both text links, and onClick
 * picks the action by view id.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {


    TextInputLayout tilUserName, tilPassword;
    Button loginBtn;
    TextView registerTxt, forgotTxt;
    Snackbar snackbar;
    EditText etUserName, etPassword;
    /**
     * pref and editor are assigned only in the Retrofit success branch, and
     * LongOperation.onPostExecute writes through the same editor field.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Most of these strings are filled by LongOperation's JSON parsing; sessionId is read from
     * preferences in the Retrofit path and logged by LongOperation.
     */
    String sessionId = "" ,customerId="",firstname="",lastname="",company="",type="",email="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
        // set for the color to take effect, so older devices keep the default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        initUI();

    }
    /**
     * This is Used to initialize the views
     */
    private void initUI()
    {
        loginBtn = (Button)findViewById(R.id.login_button);
        registerTxt = (TextView)findViewById(R.id.register_now);
        forgotTxt = (TextView)findViewById(R.id.forgot_pass);
        etUserName = (EditText)findViewById(R.id.userName);
        etPassword = (EditText)findViewById(R.id.password);
        tilUserName = (TextInputLayout)findViewById(R.id.tilUserName);
        tilPassword = (TextInputLayout)findViewById(R.id.tilPassword);
        // One listener, this activity, serves all three clickable views.
        loginBtn.setOnClickListener(LoginActivity.this);
        registerTxt.setOnClickListener(LoginActivity.this);
        forgotTxt.setOnClickListener(LoginActivity.this);
        etUserName.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER) {
                    // Enter moves focus on to the password field
                    etUserName.clearFocus();
                    etPassword.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });

        // This listener returns false for every key, so Enter in the password field goes on to the
        // default handling.
        etPassword.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_ENTER) {
                }
                return handled;
            }
        });
    }

    /**
     * @return Return Layout Id
     */

    @Override
    protected int getLayoutResourceId() {
        // Supplies the layout id that BaseActivity asks subclasses for through this override.
        return R.layout.activity_login;
    }

    /**
     * @return Return true if username/password is valid otherwise false
     */
    private boolean isValid() {
        // Only emptiness after trimming is checked, so "   " counts as empty. Both branches show
        // the same long snackbar text, so the message does not say which field was empty.
        if (!Validation.Check_Not_Empty(etUserName.getText().toString().trim())) {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), " Warning: No match for Username and/or Password.\n", Snackbar.LENGTH_LONG);
            snackbar.show();

            return false;
        } else if (!Validation.Check_Not_Empty(etPassword.getText().toString().trim())) {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), " Warning: No match for Username and/or Password.\n", Snackbar.LENGTH_LONG);
            snackbar.show();

            return false;
        } else {
            return true;
        }
    }

    /**
     * This performs operation to be perform on clicking the view
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.login_button:

               // The network call starts only when isValid returns true, and a false result has
               // already shown its snackbar.
               if (isValid()) userLogin();
                break;

            case R.id.register_now:

                intent = new Intent(LoginActivity.this,RegisterActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, any activities above an existing RegisterActivity
                // in the task are cleared. This screen is not finished, so back returns here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_left);
                break;

            case R.id.forgot_pass:

                intent = new Intent(LoginActivity.this,ForgotPasswordActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_left);
                break;

        }

    }

   private void userLogin(){

       // Connectivity is checked before any request is built, and the offline branch below shows a
       // retry snackbar instead.
       if (Functions.getConnectivityStatus(LoginActivity.this)) {
           // The dialog is final so the anonymous callback can reach it, and both onResponse and
           // onFailure dismiss it before doing anything else.
           final ProgressDialog Dialog = new ProgressDialog(this);
           Dialog.setMessage("Please wait..");
           Dialog.show();
           RestApi apiInterface = ApiClient.getRetrofitInstance().create(RestApi.class);
           // Both values are trimmed the same way isValid trims them, so the text that passed
           // validation is the text sent.
           Call<LoginApiResponse> call = apiInterface.loginData(etUserName.getText().toString().trim(),etPassword.getText().toString().trim());
           // enqueue returns at once. Retrofit delivers the callbacks on the Android main thread,
           // which lets them touch views, toasts and start activities.
           call.enqueue(new Callback<LoginApiResponse>() {
               @Override
               public void onResponse(Call<LoginApiResponse> call, Response<LoginApiResponse> response) {
                   Dialog.dismiss();
                   // Responses that are not HTTP success codes close the dialog and show a short
                   // message.
                   if (response.isSuccessful()) {
                       LoginApiResponse result = response.body();
                       if (result.getStatus()){
                           // Creating shared preferences
                           Resources res = getResources();
                           // The keys written below (is_logged_in, username, email, cust_id) hold
                           // the logged-in state in this file.
                           pref = getApplicationContext().getSharedPreferences(res.getString(R.string.share_pref), Context.MODE_PRIVATE);

                           // Creating editor to store values to shared preferences
                           editor = pref.edit();
                           sessionId = pref.getString("session_id", "");

                           editor.putInt("is_logged_in", 1);
                           // The display name is the company when type is "organisation". For any
                           // other type it is first name, a space, and last name, so "A" and "B"
                           // give "A B". The same rule is applied again for the HomeActivity
                           // extras below.
                           if (result.getData().getCustomer().getType().equals("organisation")) {
                               editor.putString("username", result.getData().getCustomer().getCompany());

                           } else {
                               editor.putString("username", result.getData().getCustomer().getFirstname() + " " + result.getData().getCustomer().getLastname());
                           }

                           editor.putString("email", result.getData().getCustomer().getEmail());
                           // The id arrives as a string and is stored as an int. A non-numeric id
                           // makes parseInt throw before commit, so none of these edits are saved.
                           editor.putInt("cust_id", Integer.parseInt(result.getData().getCustomer().getCustomerId()));

                           // commit changes
                           editor.commit();
                           editor.apply();
                           // HomeActivity gets the same name and email as extras. Its cust_id
                           // extra is the original string, while preferences hold the parsed int,
                           // and come_from_login_flag is set to 1.
                           Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                           if (result.getData().getCustomer().getType().equals("organisation")) {
                               intent.putExtra("username", result.getData().getCustomer().getCompany());
                           } else {
                               intent.putExtra("username", result.getData().getCustomer().getFirstname() + " " + result.getData().getCustomer().getLastname());
                           }
                           intent.putExtra("email", result.getData().getCustomer().getEmail());
                           intent.putExtra("cust_id", result.getData().getCustomer().getCustomerId());
                           intent.putExtra("come_from_login_flag", 1);
                           startActivity(intent);
                           // Finishing removes the login screen from the back stack, so back from
                           // HomeActivity does not return to it.
                           finish();
                           overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_left);
                       }else{

                           // Error texts are checked in order: username, then password, then
                           // warning. Only the first non-empty one is shown, so an empty username
                           // message with a password message "x" shows "x".
                           if (!result.getError().getUsername().isEmpty())
                               Toast.makeText(LoginActivity.this, result.getError().getUsername(), Toast.LENGTH_SHORT).show();
                           else if (!result.getError().getPassword().isEmpty())
                               Toast.makeText(LoginActivity.this, result.getError().getPassword(), Toast.LENGTH_SHORT).show();
                           else
                               Toast.makeText(LoginActivity.this, result.getError().getWarning(), Toast.LENGTH_SHORT).show();



                       }
                   } else {
                       Toast.makeText(LoginActivity.this, "Login failed, please try again", Toast.LENGTH_SHORT).show();
                   }

               }

               @Override
               public void onFailure(Call<LoginApiResponse> call, Throwable t) {
                   // A transport failure closes the dialog and shows a short message.
                   Dialog.dismiss();
                   Toast.makeText(LoginActivity.this, "Login failed, please try again", Toast.LENGTH_SHORT).show();
               }
           });

       } else {
           // LENGTH_INDEFINITE keeps the snackbar up until it is acted on. Retry calls userLogin
           // again, which re-checks connectivity and shows a new snackbar if the device is still
           // offline.
           snackbar = Snackbar
                   .make(findViewById(android.R.id.content), getResources().getString(R.string.noInternet), Snackbar.LENGTH_INDEFINITE)
                   .setActionTextColor(getResources().getColor(R.color.colorAccent))
                   .setAction(getString(R.string.retry), new View.OnClickListener() {
                       @Override
                       public void onClick(View view) {
                           userLogin();
                       }
                   });

           // Changing background and message text color
           View sbView = snackbar.getView();
           sbView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
           // snackbar_text is the support library's id for the snackbar message view, and it is
           // recolored here to match the action text.
           TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
           textView.setTextColor(getResources().getColor(R.color.colorAccent));
           snackbar.show();
       }
   }

    /**
     * This class is used to post the login data to the server using a URLConnection.
     */

    private class LongOperation extends AsyncTask<String, Void, Void> {
        private final HttpClient Client = new DefaultHttpClient();
        private String Content;
        private String Error = null;
        /**
         * The dialog is created with the activity as context when the task is constructed. It is
         * shown in onPreExecute and dismissed in onPostExecute.
         */
        private ProgressDialog Dialog = new ProgressDialog(LoginActivity.this);
        /**
         * The form body is built in onPreExecute on the UI thread, so the EditText contents are
         * read there rather than in doInBackground.
         */
        String data = "";

        @Override
        protected void onPreExecute() {
            Dialog.setMessage("Please wait..");
            Dialog.show();

            // Only the keys are URL-encoded and the values are appended as typed, so user "u1" and
            // password "p1" give "&username=u1&password=p1".
            try {
                // Set Request parameter
                data += "&" + URLEncoder.encode("username", "UTF-8") + "=" + etUserName.getText();
                data += "&" + URLEncoder.encode("password", "UTF-8") + "=" + etPassword.getText();

                Log.d("Data", "Debug Data on Content data prepared");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(String... urls) {

            /************ Make Post Call To Web Server ***********/
            BufferedReader reader = null;

            // Send data
            try {

                // Defined URL  where to send data
                URL url = new URL(urls[0]);
                Log.d("Data", "Debug Data on Content url :" + url);
                // Send POST data request

                URLConnection conn = url.openConnection();
                // setDoOutput(true) opens the request body for writing, which makes an HTTP
                // connection send a POST.
                conn.setDoOutput(true);
                OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());
                wr.write(data);
                wr.flush();

                // Get the server response

                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // Response lines are joined with a single space in place of their line breaks, and
                // JSONObject ignores the extra whitespace when parsing.
                StringBuilder sb = new StringBuilder();
                String line = null;

                // Read Server Response
                while ((line = reader.readLine()) != null) {
                    // Append the content to a string buffer.
                    sb.append(line).append(" ");
                }

                // Append the result to the string .
                Content = sb.toString();
            } catch (Exception ex) {
                // Keeping the exception message in Error tells onPostExecute to skip parsing.
                Error = ex.getMessage();
            } finally {
                try {

                    // reader is still null if the failure happened before the response stream was
                    // opened. The empty catch absorbs that as well as any close error.
                    reader.close();
                } catch (Exception ex) {
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {

            // Close progress dialog
            Log.d("Data", "Debug Data on Content :" + Content);
            Dialog.dismiss();

            // A request error is only logged, and no message is shown to the user.
            if (Error != null) {

                Log.d("Data", "Debug Data on Error :" + Error);


            } else {

                /****************** Start Parse Response JSON Data *************/

                String status = "";
                String response = "";
                String data = "";
                JSONObject jsonResponse;
                String cutomerGroupId = "";
                String telephone = "";

                try {

                    jsonResponse = new JSONObject(Content);

                    status = jsonResponse.getString("status");
                    response = jsonResponse.getString("response");
                    // The status is compared as the text "false", and any other value takes the
                    // success branch.
                    if (status.equals("false")) {

                        Toast.makeText(LoginActivity.this, "Warning: No match for Username and\\/or Password.", Toast.LENGTH_LONG).show();
                    } else {
                        // getString on a nested object returns its JSON text, so it is parsed
                        // again into jsonResponse1 to reach "customer".
                        data = jsonResponse.getString("data");
                        JSONObject jsonResponse1 = new JSONObject(data);
                        Log.d("Data", "Debug Data on json Response 1 :" + data);
                        Log.d("Data", "Debug Data on json Response 2 :" + jsonResponse1);
                        JSONObject jsonMainNode = jsonResponse1.optJSONObject("customer");

                        // Storing each json item in variable
                        customerId = jsonMainNode.optString("customer_id");
                        cutomerGroupId = jsonMainNode.optString("customer_group_id");
                        firstname = jsonMainNode.optString("firstname");
                        lastname = jsonMainNode.optString("lastname");
                        email = jsonMainNode.optString("email");
                        telephone = jsonMainNode.optString("telephone");
                        company = jsonMainNode.optString("company");
                        type = jsonMainNode.optString("type");

                        editor.putInt("is_logged_in", 1);
                        if (type.equals("organisation")) {

                            editor.putString("username", company);
                            Toast.makeText(LoginActivity.this, "Login Successfully as " + company, Toast.LENGTH_LONG).show();

                        } else {
                            editor.putString("username", firstname + " " + lastname);
                            Toast.makeText(LoginActivity.this, "Login Successfully as " + firstname + " " + lastname, Toast.LENGTH_LONG).show();
                        }

                        editor.putString("email", email);
                        // A non-numeric customer_id makes parseInt throw NumberFormatException,
                        // which is not a JSONException and is not caught below.
                        editor.putInt("cust_id", Integer.parseInt(customerId));

                        // commit changes
                        editor.commit();
                        editor.apply();

                        Log.d("Data", "Debug Data on session id :" + sessionId);
                        Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
                        if (type.equals("organisation")) {
                            intent.putExtra("username", company);
                        } else {
                            intent.putExtra("username", firstname + " " + lastname);
                        }
                        intent.putExtra("email", email);
                        intent.putExtra("cust_id", customerId);
                        intent.putExtra("come_from_login_flag", 1);
                        finish();
                        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_left);
                        Log.d("Data", "Debug Data on Content firstName :" + firstname);
                    }


                } catch (JSONException e) {

                    // A malformed reply is only logged, and the user sees no message.
                    e.printStackTrace();
                    Log.d("Data", "Debug Data on Content e error :" + e.getMessage());
                }
            }

        }
    }

    /**
     * Keeps the soft keyboard hidden when the activity resumes
     */
    @Override
    public void onResume()
    {
        super.onResume();
        // This runs on every resume, so the keyboard is hidden again when returning from the
        // register or forgot-password screens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     *used to handle back press
     *opens the device home screen
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // After the superclass handling, an ACTION_MAIN intent with CATEGORY_HOME brings the
        // device launcher to the front.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);


    }
}

/*
 * Robolectric tests of the login screen against the local shop server. Each test starts the server
 * through ShopStub, builds a fresh LoginActivity, fills in both fields through login and clicks
 * the button. Network results arrive on the main looper, so tests wait with ShopStub.waitFor or
 * idle the looper before they read toasts, snackbars, preferences or started intents. The expected
 * names, emails and customer id are whatever the server returns for the test accounts.
 */
package com.callemex.jab.jabretail.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.ShopStub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Recreated before each test, so started intents, focus and field text do not carry over
     * between tests.
     */
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server must be listening before a login can reach it; start does nothing when it
        // already is.
        ShopStub.start();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    /**
     * Only types and clicks and does not wait, so each caller picks how to await the result.
     */
    private void login(String username, String password) {
        ((EditText) activity.findViewById(R.id.userName)).setText(username);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
    }

    /**
     * Idles first so the snackbar posted by the click is attached before its text view is looked
     * up; with no snackbar the lookup gives null and the test fails with NullPointerException.
     */
    private String snackbarText() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void loginScreenHoldsFieldsButtonAndLinks() {
        assertTrue(activity.findViewById(R.id.tilUserName) instanceof TextInputLayout);
        assertTrue(activity.findViewById(R.id.tilPassword) instanceof TextInputLayout);
        assertTrue(activity.findViewById(R.id.userName) instanceof EditText);
        assertTrue(activity.findViewById(R.id.password) instanceof EditText);
        assertEquals("Login", ((Button) activity.findViewById(R.id.login_button)).getText().toString());
        assertEquals("Register now", ((TextView) activity.findViewById(R.id.register_now)).getText().toString());
        assertEquals("Forgot password?", ((TextView) activity.findViewById(R.id.forgot_pass)).getText().toString());
    }

    @Test
    public void customerSignsInAndHomeOpens() throws Exception {
        login("ann", "secret1");
        // A successful login finishes the activity, so the wait ends once isFinishing turns true.
        ShopStub.waitFor(() -> activity.isFinishing());
        SharedPreferences pref = activity.getSharedPreferences(activity.getString(R.string.share_pref), Context.MODE_PRIVATE);
        assertEquals(1, pref.getInt("is_logged_in", 0));
        assertEquals("Ann Lee", pref.getString("username", ""));
        assertEquals("ann.lee@mail.example", pref.getString("email", ""));
        // cust_id is kept as an int in preferences but passed to HomeActivity as the string extra
        // "7".
        assertEquals(7, pref.getInt("cust_id", 0));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("Ann Lee", home.getStringExtra("username"));
        assertEquals("ann.lee@mail.example", home.getStringExtra("email"));
        assertEquals("7", home.getStringExtra("cust_id"));
        // The flag value 1 tells HomeActivity the user came straight from login.
        assertEquals(1, home.getIntExtra("come_from_login_flag", 0));
    }

    @Test
    public void organisationIsNamedByItsCompany() throws Exception {
        // For this account the server's reply names a company, and the company name is stored and
        // passed in place of a person's name.
        login("acme", "secret2");
        ShopStub.waitFor(() -> activity.isFinishing());
        SharedPreferences pref = activity.getSharedPreferences(activity.getString(R.string.share_pref), Context.MODE_PRIVATE);
        assertEquals("Acme Traders", pref.getString("username", ""));
        assertEquals("Acme Traders", shadowOf(activity).getNextStartedActivity().getStringExtra("username"));
    }

    @Test
    public void wrongPasswordShowsTheServersWarning() throws Exception {
        login("ann", "wrong");
        // The wait ends when any toast has been shown; ShadowToast keeps the latest one for the
        // test.
        ShopStub.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Warning: No match for Username and/or Password.", ShadowToast.getTextOfLatestToast());
        // A failed login starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldShowsSnackbarAndSendsNothing() {
        // A password of only spaces counts as empty, so the check treats blank input like missing
        // input; the snackbar text keeps its leading space and trailing newline as asserted.
        login("ann", "  ");
        assertEquals(" Warning: No match for Username and/or Password.\n", snackbarText());
        // No dialog was shown, which the test takes as no request having started.
        assertNull(ShadowDialog.getLatestDialog());
        login("", "secret1");
        assertEquals(" Warning: No match for Username and/or Password.\n", snackbarText());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void offlineShowsNoInternetWithRetry() {
        // With no active network the connectivity check reports offline, so the click shows the
        // no-internet snackbar before any request.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login("ann", "secret1");
        assertEquals(activity.getString(R.string.noInternet), snackbarText());
        assertEquals("Retry", ((TextView) activity.findViewById(R.id.snackbar_action)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void linksEnterAndBack() {
        // Each click is checked right away, since getNextStartedActivity pops the started intents
        // in order.
        activity.findViewById(R.id.register_now).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.forgot_pass).performClick();
        assertEquals(ForgotPasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        EditText userName = activity.findViewById(R.id.userName);
        userName.requestFocus();
        // Enter on the user name field moves focus to the password field.
        userName.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(activity.findViewById(R.id.password).isFocused());

        // Back from login leaves to the launcher through a CATEGORY_HOME intent rather than
        // returning to an earlier screen.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}

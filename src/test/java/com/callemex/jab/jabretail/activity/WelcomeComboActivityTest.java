/*
 * Robolectric tests of the welcome combo screen. The activity gets a customer id and a JSON array
 * of categories as extras and lists every product in one RecyclerView, with a radio button on each
 * row. The chosen product id is kept in the static Const.productId, which setUp clears because
 * statics outlive each activity. Continue posts to the local shop server and, on success, opens
 * HomeActivity with payment details; the image tap and OrderStatusActivity's home link are checked
 * here too.
 */
package com.callemex.jab.jabretail.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.ShopStub;
import com.callemex.jab.jabretail.global.Const;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeComboActivityTest {

    /**
     * Image base URL shared by the category JSON and by the expected image extra.
     */
    static final String THUMB = "https://shop.example/image/";
    /**
     * Two categories holding two products and one product, which the screen flattens into three
     * rows at positions 0, 1 and 2.
     */
    static final String CATEGORIES = "[{\"name\":\"Home Combo\",\"products\":["
            + "{\"product_id\":\"50\",\"name\":\"JBL Pulse 3\",\"thumb\":\"" + THUMB + "jblpulse3.png\"},"
            + "{\"product_id\":\"51\",\"name\":\"WD 1 Tb\",\"thumb\":\"" + THUMB + "wd1tb.png\"}]},"
            + "{\"name\":\"Office Combo\",\"products\":["
            + "{\"product_id\":\"52\",\"name\":\"PSC Qi\",\"thumb\":\"" + THUMB + "pscqi.png\"}]}]";

    private WelcomeComboActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        ShopStub.start();
        // Const.productId is static, so a value left by an earlier test would otherwise count as a
        // choice.
        Const.productId = "";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WelcomeComboActivity.class)
                .putExtra("cust_id", "7").putExtra("categoryObj", CATEGORIES);
        activity = Robolectric.buildActivity(WelcomeComboActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.welComboList);
    }

    private RecyclerView.ViewHolder row(int position) {
        // Scrolling and idling let the RecyclerView lay out and bind the row;
        // findViewHolderForAdapterPosition returns null for a row that is not attached.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void everyProductShowsInCategoryOrder() {
        // 3 = 2 products of the first category + 1 of the second; category names do not take rows.
        assertEquals(3, list.getAdapter().getItemCount());
        String[] names = {"JBL Pulse 3", "WD 1 Tb", "PSC Qi"};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) row(i).itemView.findViewById(R.id.productName)).getText().toString());
        }
    }

    @Test
    public void oneRadioAtATime() {
        RadioButton first = row(0).itemView.findViewById(R.id.cbProduct);
        RadioButton second = row(1).itemView.findViewById(R.id.cbProduct);
        // Clicking a second radio unchecks the first, and the stored id follows the last click,
        // giving product 51.
        first.performClick();
        second.performClick();
        assertFalse(first.isChecked());
        assertTrue(second.isChecked());
        assertEquals("51", Const.productId);
    }

    @Test
    public void aNewComboScreenCarriesNoChoiceOver() {
        // Choosing product 52 here must not leave a checked row in a new screen; the new screen's
        // only row checks and stores 53.
        row(2).itemView.findViewById(R.id.cbProduct).performClick();
        Intent intent = new Intent(activity, WelcomeComboActivity.class).putExtra("cust_id", "7")
                .putExtra("categoryObj", "[{\"name\":\"Gift Combo\",\"products\":[{\"product_id\":\"53\",\"name\":\"JBL Go\"}]}]");
        RecyclerView other = Robolectric.buildActivity(WelcomeComboActivity.class, intent).setup().get().findViewById(R.id.welComboList);
        shadowOf(Looper.getMainLooper()).idle();
        RadioButton only = other.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbProduct);
        only.performClick();
        assertTrue(only.isChecked());
        assertEquals("53", Const.productId);
    }

    @Test
    public void continueWithoutChoiceAsksForOne() {
        // Const.productId is empty after setUp, so Continue shows the snackbar and no dialog.
        activity.findViewById(R.id.btnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Select welcome combo to continue", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void continueWithProductOpensHomeWithTheOrder() throws Exception {
        row(1).itemView.findViewById(R.id.cbProduct).performClick();
        activity.findViewById(R.id.btnContinue).performClick();
        // Success finishes the activity; the wait pumps the looper until the server's reply has
        // been handled.
        ShopStub.waitFor(() -> activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("flag_for_payment", 0));
        // order_id must be digits, and merchant_order_id is that id with JAB- in front, e.g. 123
        // gives JAB-123.
        assertTrue(home.getStringExtra("order_id").matches("\\d+"));
        assertEquals("JAB-" + home.getStringExtra("order_id"), home.getStringExtra("merchant_order_id"));
        // The total, card holder name and customer id are the values the test expects from the
        // server for this order.
        assertEquals("4299", home.getStringExtra("total"));
        assertEquals("Ann Lee", home.getStringExtra("card_holder_name"));
        assertEquals("7", home.getStringExtra("cust_id"));
    }

    @Test
    public void productImageOpensFullSize() throws Exception {
        // rrImage is the row's image tap target; its click opens ShowImageActivity with the
        // product's thumb URL.
        row(2).itemView.findViewById(R.id.rrImage).performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowImageActivity.class.getName(), show.getComponent().getClassName());
        assertEquals(THUMB + "pscqi.png", show.getStringExtra("image"));
        ImageView image = Robolectric.buildActivity(ShowImageActivity.class, show).setup().get().findViewById(R.id.imageView);
        // The drawable is set only after Glide has loaded the URL, so the test pumps the looper
        // until it appears.
        ShopStub.waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void orderStatusGoesHome() {
        // Tapping go-to-home opens HomeActivity and finishes the status screen.
        OrderStatusActivity status = Robolectric.setupActivity(OrderStatusActivity.class);
        status.findViewById(R.id.tv_goTo_home).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(status).getNextStartedActivity().getComponent().getClassName());
        assertTrue(status.isFinishing());
    }
}

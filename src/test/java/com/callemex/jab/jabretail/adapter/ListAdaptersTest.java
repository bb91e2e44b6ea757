package com.callemex.jab.jabretail.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.ShopStub;
import com.callemex.jab.jabretail.activity.ProductDetailsActivity;
import com.callemex.jab.jabretail.global.Const;
import com.callemex.jab.jabretail.model.AddressModel;
import com.callemex.jab.jabretail.model.CartListProductResponse;
import com.callemex.jab.jabretail.model.DataModel;
import com.callemex.jab.jabretail.model.DeliveryStoreModel;
import com.callemex.jab.jabretail.model.TransactionModel;
import com.callemex.jab.jabretail.model.VerificationResponse1;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.callemex.jab.jabretail.adapter.OnScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart, confirm-order, single-choice, transaction and category combo lists, each in a
 * RecyclerView on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /** The second product has no image at all (null). */
    static final String CART = "[{\"cart_id\":\"c1\",\"product_id\":\"60\",\"name\":\"MOTO Z2 PLAY\",\"model\":\"XT1710\","
            + "\"image\":\"\",\"quantity\":\"2\",\"price\":\"17920\",\"stock\":true},"
            + "{\"cart_id\":\"c2\",\"product_id\":\"61\",\"name\":\"iphone\",\"model\":\"A2097\","
            + "\"quantity\":\"1\",\"price\":\"101\",\"stock\":false}]";

    private OnScreen screen;
    private final List<Object> told = new ArrayList<>();

    @Before
    public void setUp() {
        screen = new OnScreen();
    }

    private static <T> T parse(String json, TypeToken<T> type) {
        return new Gson().fromJson(json, type.getType());
    }

    private void prefs(int loggedIn) {
        screen.activity.getSharedPreferences(screen.activity.getString(R.string.share_pref), Context.MODE_PRIVATE).edit()
                .putInt("is_logged_in", loggedIn).putString("session_id", "s1").commit();
    }

    private CartListAdapter cartAdapter(List<CartListProductResponse.DataBean.CartBean.ProductsBean> products) {
        return new CartListAdapter(products, screen.activity, 7, null, null,
                (v, cartId, customerId, sessionId, position) -> told.add(cartId + " " + customerId + " " + sessionId + " " + position),
                (position, v, qty, cartId, sessionId) -> told.add(position + " " + v.getId() + " " + qty + " " + cartId + " " + sessionId));
    }

    @Test
    public void cartRowsShowAndHandTheirRowToTheListeners() {
        prefs(1);
        List<CartListProductResponse.DataBean.CartBean.ProductsBean> products =
                parse(CART, new TypeToken<List<CartListProductResponse.DataBean.CartBean.ProductsBean>>() {});
        CartListAdapter adapter = cartAdapter(products);
        screen.show(adapter);
        View first = screen.row(0), second = screen.row(1);
        assertEquals("MOTO Z2 PLAY", text(first, R.id.tvProductName));
        assertEquals("17920", text(first, R.id.tvPoints));
        assertEquals("Qty 2", text(first, R.id.tvModelname));
        assertEquals("2", text(first, R.id.quantityProductPage));
        assertEquals(View.GONE, first.findViewById(R.id.tvStatus).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tvStatus).getVisibility());
        assertEquals("Not in stock!", text(second, R.id.tvStatus));

        second.findViewById(R.id.tvRemove).performClick();
        second.findViewById(R.id.incrementQuantity).performClick();
        second.findViewById(R.id.decrementQuantity).performClick();
        assertEquals("c2 7 s1 1", told.get(0));
        assertEquals("1 " + R.id.incrementQuantity + " 1 c2 s1", told.get(1));
        assertEquals("1 " + R.id.decrementQuantity + " 1 c2 s1", told.get(2));
        // An emptied quantity field counts from the cart's quantity.
        ((TextView) second.findViewById(R.id.quantityProductPage)).setText("");
        second.findViewById(R.id.incrementQuantity).performClick();
        assertEquals("1 " + R.id.incrementQuantity + " 1 c2 s1", told.get(3));

        first.findViewById(R.id.card_view).performClick();
        Intent details = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("60", details.getStringExtra("product_id"));
        assertEquals(2, details.getIntExtra("quantity", 0));
        assertTrue(screen.activity.isFinishing());

        adapter.removeAt(0);
        assertEquals(1, adapter.getItemCount());
        assertEquals("iphone", text(screen.row(0), R.id.tvProductName));
    }

    @Test
    public void guestSeesNoStockNote() {
        prefs(0);
        screen.show(cartAdapter(parse(CART, new TypeToken<List<CartListProductResponse.DataBean.CartBean.ProductsBean>>() {})));
        assertEquals(View.GONE, screen.row(1).findViewById(R.id.tvStatus).getVisibility());
    }

    @Test
    public void confirmOrderRowsAndQuantityCount() {
        OrderListAdapter adapter = new OrderListAdapter(
                parse(CART, new TypeToken<List<CartListProductResponse.DataBean.CartBean.ProductsBean>>() {}), screen.activity);
        screen.show(adapter);
        View first = screen.row(0);
        assertEquals("XT1710", text(first, R.id.tvModelname));
        assertEquals("MOTO Z2 PLAY", text(first, R.id.tvProductName));
        assertEquals("You Pay 17920", text(first, R.id.tvPoints));
        assertEquals("Qty 2", text(first, R.id.tvQty));
        assertEquals("Qty 1", text(screen.row(1), R.id.tvQty));
        assertEquals(3, adapter.getQtyCount());
    }

    /** Taps the second row, then the first: one radio is checked at a time. */
    private void assertSingleChoice() {
        screen.row(1).findViewById(R.id.cbProduct).performClick();
        assertTrue(((RadioButton) screen.row(1).findViewById(R.id.cbProduct)).isChecked());
        screen.row(0).performClick();
        assertTrue(((RadioButton) screen.row(0).findViewById(R.id.cbProduct)).isChecked());
        assertFalse(((RadioButton) screen.row(1).findViewById(R.id.cbProduct)).isChecked());
        assertEquals(2, told.size());
        assertEquals(1, told.get(0));
        assertEquals(0, told.get(1));
    }

    @Test
    public void comboDemoRowsChooseOne() {
        WelcomeComboAdapterDemo adapter = new WelcomeComboAdapterDemo(screen.activity, parse(
                "[{\"name\":\"JBL Pulse 3\",\"version\":\"Home Combo(1)\",\"image\":\"\"},"
                        + "{\"name\":\"WD 1 Tb\",\"version\":\"Office Combo(1)\",\"image\":\"\"}]",
                new TypeToken<List<DataModel>>() {}));
        adapter.setOnItemClickListener((position, v) -> told.add(position));
        screen.show(adapter);
        assertEquals("WD 1 Tb", text(screen.row(1), R.id.productName));
        assertEquals("Office Combo(1)", text(screen.row(1), R.id.comboHeader));
        assertSingleChoice();
    }

    @Test
    public void comboDemoRowShowsOnlyItsOwnImage() throws Exception {
        ShopStub.start();
        WelcomeComboAdapterDemo adapter = new WelcomeComboAdapterDemo(screen.activity, parse(
                "[{\"name\":\"JBL Pulse 3\",\"image\":\"https://shop.example/image/jblpulse3.png\"},{\"name\":\"WD 1 Tb\",\"image\":\"\"}]",
                new TypeToken<List<DataModel>>() {}));
        RadioAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(screen.activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // The row is reused for an item without an image before the first image has come.
        adapter.onBindViewHolder(holder, 1);
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(holder.imageViewIcon.getDrawable());
    }

    @Test
    public void addressRowsRenderHtmlAndChooseOne() {
        AddressListCartAdapter adapter = new AddressListCartAdapter(screen.activity, parse(
                "[{\"address_1\":\"<b>12 Main Road</b>, Pune\"},{\"address_1\":\"4 Hill &amp; Park Street\"}]",
                new TypeToken<List<AddressModel>>() {}));
        adapter.setOnItemClickListener((position, v) -> told.add(position));
        screen.show(adapter);
        assertEquals("12 Main Road, Pune", text(screen.row(0), R.id.tvAddressArea));
        assertEquals("4 Hill & Park Street", text(screen.row(1), R.id.tvAddressArea));
        assertSingleChoice();
    }

    @Test
    public void storeRowsRenderHtmlAndChooseOne() {
        DeliveryStoreAddressAdapter adapter = new DeliveryStoreAddressAdapter(screen.activity, parse(
                "[{\"name\":\"<b>JAB Store</b>\",\"address\":\"1 Mall Road<br>Pune\",\"telephone\":\"020 555\",\"open\":\"10:00 &ndash; 20:00\"},"
                        + "{\"name\":\"JAB Depot\",\"address\":\"2 Ring Road\",\"telephone\":\"020 556\",\"open\":\"9:00\"}]",
                new TypeToken<List<DeliveryStoreModel>>() {}));
        adapter.setOnItemClickListener((position, v) -> told.add(position));
        screen.show(adapter);
        View first = screen.row(0);
        assertEquals("JAB Store", text(first, R.id.tvName));
        assertEquals("1 Mall Road\nPune", text(first, R.id.tvAddressArea));
        assertEquals("020 555", text(first, R.id.tvTelephone));
        assertEquals("10:00 \u2013 20:00", text(first, R.id.tvTime));
        assertSingleChoice();
    }

    @Test
    public void transactionRowsConvertTheDate() {
        screen.show(new YourTransactionAdapter(parse(
                "[{\"description\":\"<b>Order</b> #1001\",\"tx_date\":\"2019-03-05 14:20:00\",\"available_point\":\"25\"},"
                        + "{\"description\":\"Bonus\",\"tx_date\":\"soon\",\"available_point\":\"5\"}]",
                new TypeToken<ArrayList<TransactionModel>>() {})));
        View first = screen.row(0);
        assertEquals("Order #1001", text(first, R.id.txtDescription));
        assertEquals("05 Mar 2019", text(first, R.id.txtDate));
        assertEquals("25 Points", text(first, R.id.txtPoints));
        assertEquals("soon", text(screen.row(1), R.id.txtDate));
    }

    @Test
    public void categoryComboRowsShowTheirProduct() {
        Const.productId = "";
        screen.show(new WelcomeComboAdapter1(screen.activity, parse(
                "[{\"name\":\"Home Combo\",\"products\":[{\"product_id\":\"50\",\"name\":\"JBL Pulse 3\"}]},"
                        + "{\"name\":\"Office Combo\",\"products\":[{\"product_id\":\"52\",\"name\":\"PSC Qi\"}]},"
                        + "{\"name\":\"Gift Combo\",\"products\":[]}]",
                new TypeToken<List<VerificationResponse1.DataBean.CategoriesBean>>() {})));
        assertEquals("JBL Pulse 3", text(screen.row(0), R.id.productName));
        assertEquals("PSC Qi", text(screen.row(1), R.id.productName));
        screen.row(1).findViewById(R.id.cbProduct).performClick();
        assertEquals("52", Const.productId);
        screen.row(2).findViewById(R.id.cbProduct).performClick();
        assertEquals("52", Const.productId);
    }
}

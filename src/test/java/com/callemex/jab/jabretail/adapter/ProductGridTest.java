package com.callemex.jab.jabretail.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.ShopStub;
import com.callemex.jab.jabretail.activity.HomeActivity;
import com.callemex.jab.jabretail.activity.ProductDetailsActivity;
import com.callemex.jab.jabretail.model.CategoryItemModel;
import com.callemex.jab.jabretail.model.ProductSearchResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static com.callemex.jab.jabretail.adapter.OnScreen.text;
import static org.robolectric.Shadows.shadowOf;

/**
 * The product grids (CustomAdapter, ProductCategoryItemAdapter), each in a RecyclerView on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductGridTest {

    /** The second product has no thumb at all (null). */
    static final String PRODUCTS = "[{\"product_id\":\"60\",\"name\":\"MOTO Z2 PLAY(Fine Gold 64GB)\",\"thumb\":\"\","
            + "\"price\":\"17920\",\"special\":\"15999\",\"discount_percentage\":\"10\"},"
            + "{\"product_id\":\"61\",\"name\":\"iphone\",\"price\":\"101\",\"special\":\"\",\"discount_percentage\":\"\"}]";

    private OnScreen screen;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        ShopStub.start();
        screen = new OnScreen();
        activity = screen.activity;
    }

    private void assertPrices(RecyclerView.Adapter adapter, String sale) {
        screen.show(adapter);
        View special = screen.row(0);
        assertEquals("MOTO Z2 PLAY(Fine Gold 64GB)", text(special, R.id.textViewName));
        assertEquals("17920", text(special, R.id.points));
        assertEquals("15999", text(special, R.id.special));
        assertEquals(View.VISIBLE, special.findViewById(R.id.special).getVisibility());
        assertTrue((((TextView) special.findViewById(R.id.points)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(sale, text(special, R.id.sale));
        assertEquals(View.VISIBLE, special.findViewById(R.id.sale).getVisibility());

        View plain = screen.row(1);
        assertEquals("101", text(plain, R.id.points));
        assertEquals(View.INVISIBLE, plain.findViewById(R.id.special).getVisibility());
        assertEquals(0, ((TextView) plain.findViewById(R.id.points)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(View.GONE, plain.findViewById(R.id.sale).getVisibility());
    }

    /** Adds both products through the cart buttons; the second add goes to the cart of the first. */
    private void assertAddsToOneCart(RecyclerView.Adapter adapter) throws Exception {
        screen.show(adapter);
        screen.row(0).findViewById(R.id.ivAddToCart).performClick();
        ShopStub.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Success: You have added MOTO Z2 PLAY(Fine Gold 64GB) to your shopping cart!", ShadowToast.getTextOfLatestToast());
        String sessionId = activity.getSharedPreferences(activity.getString(R.string.share_pref), Context.MODE_PRIVATE).getString("session_id", "");
        assertNotEquals("", sessionId);

        ShadowToast.reset();
        screen.row(1).findViewById(R.id.ivAddToCart).performClick();
        ShopStub.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Success: You have added iphone to your shopping cart!", ShadowToast.getTextOfLatestToast());
        assertEquals(sessionId, activity.getSharedPreferences(activity.getString(R.string.share_pref), Context.MODE_PRIVATE).getString("session_id", ""));
        // One more item, put in by hand, makes three: the cart held both of the grid's.
        URLConnection conn = new URL(activity.getString(R.string.base_url) + activity.getString(R.string.url_for_add_to_cart)).openConnection();
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(("session_id=" + sessionId + "&product_id=62&quantity=1").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = conn.getInputStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("\"total\":3"));
        }
    }

    private void assertCardOpensDetails(RecyclerView.Adapter adapter) {
        screen.show(adapter);
        screen.row(1).findViewById(R.id.card_view).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("61", details.getStringExtra("product_id"));
        assertEquals("iphone", details.getStringExtra("product_name"));
        assertEquals("iphone", Robolectric.buildActivity(ProductDetailsActivity.class, details).setup().get().getTitle().toString());
    }

    private CustomAdapter customAdapter() {
        List<ProductSearchResponse.DataBean.ProductsBean> products = new Gson().fromJson(PRODUCTS,
                new TypeToken<List<ProductSearchResponse.DataBean.ProductsBean>>() {}.getType());
        return new CustomAdapter(activity, products);
    }

    private ProductCategoryItemAdapter categoryAdapter() {
        ArrayList<CategoryItemModel> products = new Gson().fromJson(PRODUCTS, new TypeToken<ArrayList<CategoryItemModel>>() {}.getType());
        return new ProductCategoryItemAdapter(activity, products);
    }

    @Test
    public void searchGridShowsPricesAndSale() {
        assertPrices(customAdapter(), "Sale: -10%");
    }

    @Test
    public void searchGridAddsToOneCart() throws Exception {
        assertAddsToOneCart(customAdapter());
    }

    @Test
    public void unknownProductShowsTheServersError() throws Exception {
        List<ProductSearchResponse.DataBean.ProductsBean> products = new Gson().fromJson(PRODUCTS.replace("\"60\"", "\"999\""),
                new TypeToken<List<ProductSearchResponse.DataBean.ProductsBean>>() {}.getType());
        screen.show(new CustomAdapter(activity, products));
        screen.row(0).findViewById(R.id.ivAddToCart).performClick();
        ShopStub.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Warning: Product not found!", ShadowToast.getTextOfLatestToast());
        assertEquals("", activity.getSharedPreferences(activity.getString(R.string.share_pref), Context.MODE_PRIVATE).getString("session_id", ""));
    }

    @Test
    public void searchGridCardOpensDetails() {
        assertCardOpensDetails(customAdapter());
    }

    @Test
    public void categoryGridShowsPricesAndSale() {
        assertPrices(categoryAdapter(), "SALE: -10%");
    }

    @Test
    public void categoryGridAddsToOneCart() throws Exception {
        assertAddsToOneCart(categoryAdapter());
    }

    @Test
    public void categoryGridCardOpensDetails() {
        assertCardOpensDetails(categoryAdapter());
    }
}

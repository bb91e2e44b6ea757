package com.callemex.jab.jabretail.api;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;

/**
 * The requests that RestApi's product and cart calls make.
 */
@RunWith(RobolectricTestRunner.class)
public class RestApiTest {

    private final RestApi api = ApiClient.getRetrofitInstance().create(RestApi.class);

    @Test
    public void productCallsPutTheirIdInTheQuery() {
        Request byCategory = api.getProductByCategory("20").request();
        assertEquals("api/customer/productInfo", byCategory.url().queryParameter("route"));
        assertEquals("20", byCategory.url().queryParameter("path"));
        assertEquals("50", api.getProductDetail("50").request().url().queryParameter("product_id"));
    }

    @Test
    public void addToCartSendsTheOptionUnderItsOwnName() {
        FormBody form = (FormBody) api.addToCart("s1", "50", "2", "red").request().body();
        StringBuilder fields = new StringBuilder();
        for (int i = 0; i < form.size(); i++) {
            fields.append(form.name(i)).append('=').append(form.value(i)).append(' ');
        }
        assertEquals("session_id=s1 product_id=50 quantity=2 option=red ", fields.toString());
    }
}

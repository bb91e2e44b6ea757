/*
 * Gson model for a cart listing. Of the nested types DataBean, CartBean and ProductsBean, only the
 * innermost declares fields, one set per product in the cart.
 */
package com.callemex.jab.jabretail.model;

import com.google.gson.annotations.SerializedName;

public class CartListProductResponse {

    public static class DataBean {

        public static class CartBean {

            public static class ProductsBean {

                /**
                 * cart_id is kept apart from product_id, so one product can be told apart from its
                 * place in the cart.
                 */
                @SerializedName("cart_id")
                private String mCartId;
                @SerializedName("product_id")
                private String mProductId;
                @SerializedName("name")
                private String mName;
                @SerializedName("model")
                private String mModel;
                @SerializedName("image")
                private String mImage;
                /**
                 * quantity and price arrive as strings and are kept unparsed; any arithmetic on
                 * them needs a conversion first.
                 */
                @SerializedName("quantity")
                private String mQuantity;
                @SerializedName("price")
                private String mPrice;
                /**
                 * stock is the only boolean field; its getter follows the isX naming used for
                 * booleans.
                 */
                @SerializedName("stock")
                private boolean mStock;

                public String getCart_id() {
                    return mCartId;
                }

                public String getProduct_id() {
                    return mProductId;
                }

                public String getName() {
                    return mName;
                }

                public String getModel() {
                    return mModel;
                }

                public String getImage() {
                    return mImage;
                }

                public String getQuantity() {
                    return mQuantity;
                }

                public String getPrice() {
                    return mPrice;
                }

                public boolean isStock() {
                    return mStock;
                }
            }
        }
    }
}

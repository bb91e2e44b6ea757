/*
 * Gson model of combo categories. Each CategoriesBean has a name and a list of ProductsBean, whose
 * product fields come from JSON while the selection flag lives only in memory.
 */
package com.callemex.jab.jabretail.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VerificationResponse1 {

    public static class DataBean {

        public static class CategoriesBean {

            @SerializedName("name")
            private String mName;
            /**
             * Gson leaves this null when the reply has no products key, so callers should check
             * before iterating.
             */
            @SerializedName("products")
            private List<ProductsBean> mProducts;

            public String getName() {
                return mName;
            }

            public List<ProductsBean> getProducts() {
                return mProducts;
            }

            /**
             * A combo product; selected is the adapter's single-choice flag, not a server field.
             */
            public static class ProductsBean {

                @SerializedName("product_id")
                private String mProductId;
                @SerializedName("name")
                private String mName;
                @SerializedName("thumb")
                private String mThumb;
                /**
                 * Has no SerializedName; it starts false on every freshly parsed bean and is
                 * changed only through setSelected.
                 */
                private boolean mSelected;

                public String getProduct_id() {
                    return mProductId;
                }

                /**
                 * The setters let code build or edit beans outside Gson parsing.
                 */
                public void setProduct_id(String product_id) {
                    mProductId = product_id;
                }

                public String getName() {
                    return mName;
                }

                public void setName(String name) {
                    mName = name;
                }

                public String getThumb() {
                    return mThumb;
                }

                public void setThumb(String thumb) {
                    mThumb = thumb;
                }

                public boolean isSelected() {
                    return mSelected;
                }

                public void setSelected(boolean selected) {
                    mSelected = selected;
                }
            }
        }
    }
}

package com.callemex.jab.jabretail.model;


public class ProductSearchResponse {

    public static class DataBean {

        /**
         * A searched product has the same fields as a product of a category.
         */
        public static class ProductsBean extends CategoryItemModel {
        }
    }
}

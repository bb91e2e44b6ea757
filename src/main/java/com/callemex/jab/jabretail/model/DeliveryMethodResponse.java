/*
 * Shell of nested types for a delivery-method reply; no level declares fields, so Gson maps
 * nothing into them.
 */
package com.callemex.jab.jabretail.model;


public class DeliveryMethodResponse {

    public static class DataBean {

        public static class ShippingMethodsBean {

            public static class PickupBeanX {

                public static class LocationsBean {
                }
            }
        }
    }
}

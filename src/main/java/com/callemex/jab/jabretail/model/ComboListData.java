/*
 * Keeps four package-private static arrays that run in parallel: entries at the same index give
 * one product's name, combo label, drawable resource id and string id. The class has no methods.
 */
package com.callemex.jab.jabretail.model;

import com.callemex.jab.jabretail.R;

public class ComboListData {

    static String[] nameArray = {"JBL Pulse 3 Wireless Bluetooth IPX7 Waterproof Speaker",
            "WD 1 Tb External Hard Disk",
            "PSC Qi Wireless Charger Power Bank 10000mAH",
            "Sony PlayStation 4 1TB Slim Console PS4 1TB Slim"};
    static String[] versionArray = {
            "Home Combo(1)",
            "Office Combo(1)",
            "Business Combo(1)",
            "Other(1)"
    };
    static Integer[] drawableArray = {
            R.drawable.jblpulse3,
            R.drawable.wd1tb,
            R.drawable.pscqi,
            R.drawable.sonyplay4
    };
    /**
     * These ids are Strings, unlike the Integer ids in MyData, and each equals its index, so "0"
     * marks the first product.
     */
    static String[] id_ = {
            "0",
            "1",
            "2",
            "3"
    };


}

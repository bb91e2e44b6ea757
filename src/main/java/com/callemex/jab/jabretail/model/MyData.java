/*
 * Supplies nine-entry public static arrays that are read in parallel by index, so position i in
 * each array describes one item. The same three items repeat three times in every array.
 */
package com.callemex.jab.jabretail.model;

import com.callemex.jab.jabretail.R;

public class MyData {

    public static String[] nameArray = {"MOTO Z2 PLAY(Fine Gold 64GB)",
            "iphone",
            "Apple Mac Pro",
            "MOTO Z2 PLAY(Fine Gold 64GB)",
            "iphone",
            "Apple Mac Pro",
            "MOTO Z2 PLAY(Fine Gold 64GB)",
            "iphone",
            "Apple Mac Pro",
    };
    /**
     * These are numeric strings that follow the same three-step cycle as nameArray, so index 3
     * repeats index 0's value "17920".
     */
    public static String[] versionArray = {
            "17920",
            "101",
            "199900",
            "17920",
            "101",
            "199900",
            "17920",
            "101",
            "199900"
    };
    /**
     * Follows the cycle of nameArray, so index 4 pairs "iphone" with R.drawable.iphonexs.
     */
    public static Integer[] drawableArray = {
            R.drawable.motoz2play,
            R.drawable.iphonexs,
            R.drawable.macpro,
            R.drawable.motoz2play,
            R.drawable.iphonexs,
            R.drawable.macpro,
            R.drawable.motoz2play,
            R.drawable.iphonexs,
            R.drawable.macpro
    };
    /**
     * Each id equals its own index, 0 through 8, so all four arrays must keep the same length of
     * nine for index lookups to line up.
     */
    public static Integer[] id_ = {
            0,
            1,
            2,
            3,
            4,
            5,
            6,
            7,
            8
    };


}

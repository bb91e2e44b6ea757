/*
 * Holds a product id that any class can change, kept in a static field that starts empty.
 */
package com.callemex.jab.jabretail.global;

public class Const {
    public static String productId = "";
}

package com.callemex.jab.jabretail.global;

public class Validation {

    /**
     * @return true when the value holds at least one character
     */
    public static boolean Check_Not_Empty(String value) {
        return value != null && value.length() > 0;
    }
}

/*
 * Callback interface whose single method passes a true-or-false result to its implementer.
 */
package com.callemex.jab.jabretail.global;

public interface WSCallerVersionListener {
    public void onGetResponse(boolean value);
}

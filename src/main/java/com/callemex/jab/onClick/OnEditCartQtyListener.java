/*
 * Callback for a quantity change, given the position, view, quantity, cart id and session id.
 */
package com.callemex.jab.onClick;

import android.view.View;

public interface OnEditCartQtyListener {
    void onItemClick(int position, View v, int qty, String cartId, String sessionId);
}

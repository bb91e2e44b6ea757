/*
 * Callback for removing a cart line, given the clicked view, cart and customer ids, session id and
 * position.
 */
package com.callemex.jab.onClick;

import android.view.View;

public interface CartItemRemoveListener {
    void onItemClick(View v, String cartId, int customerId, String sessionId, int position);
}

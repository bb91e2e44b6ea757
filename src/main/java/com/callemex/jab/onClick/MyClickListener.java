/*
 * Callback for a list item click, given the position first and then the view.
 */
package com.callemex.jab.onClick;

import android.view.View;

public interface MyClickListener {
    void onItemClick(int position, View v);
}

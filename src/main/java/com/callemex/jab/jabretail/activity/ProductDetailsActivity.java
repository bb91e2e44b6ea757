/*
 * Screen that inflates the plain layout and sets its title from an intent extra.
 */
package com.callemex.jab.jabretail.activity;

import android.os.Bundle;

import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.base.BaseActivity;

/**
 * Product page, titled with the "product_name" extra.
 */
public class ProductDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so that BaseActivity has set the layout before the title is
        // changed.
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("product_name"));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_plain;
    }
}

/*
 * Image viewer: Glide loads the URL passed as an extra into the layout's imageView.
 */
package com.callemex.jab.jabretail.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.base.BaseActivity;

/**
 * Shows the image at the "image" extra full size.
 */
public class ShowImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first: it sets activity_show_image as the content view, without
        // which findViewById returns null.
        super.onCreate(savedInstanceState);
        Glide.with(this).load(getIntent().getStringExtra("image")).into((ImageView) findViewById(R.id.imageView));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_show_image;
    }
}

package com.callemex.jab.jabretail.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Every screen extends this class and names its layout in getLayoutResourceId().
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());
    }

    protected abstract int getLayoutResourceId();
}

/*
 * Screen that only inflates the plain layout through BaseActivity's onCreate.
 */
package com.callemex.jab.jabretail.activity;

import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.base.BaseActivity;

public class RegisterActivity extends BaseActivity {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_plain;
    }
}

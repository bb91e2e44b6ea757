/*
 * Screen that shows the plain layout through BaseActivity and offers a static click listener slot
 * for other code to set.
 */
package com.callemex.jab.jabretail.activity;

import android.view.View;

import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.base.BaseActivity;

public class AddressBookActivity extends BaseActivity {

    public static View.OnClickListener myOnClickListener;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_plain;
    }
}

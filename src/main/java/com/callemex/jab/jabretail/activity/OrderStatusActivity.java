/*
 * Shows the order status layout. Its one tappable text starts HomeActivity and finishes this
 * screen.
 */
package com.callemex.jab.jabretail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.base.BaseActivity;

public class OrderStatusActivity extends BaseActivity {

    private TextView tv_goTo_home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tv_goTo_home = (TextView) findViewById(R.id.tv_goTo_home);
        tv_goTo_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goToHome = new Intent(OrderStatusActivity.this, HomeActivity.class);
                startActivity(goToHome);
                // Finishing here means back from HomeActivity does not return to the order status
                // screen.
                finish();

            }
        });


    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.order_status_layout;
    }
}

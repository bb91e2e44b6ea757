package com.callemex.jab.jabretail.adapter;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callemex.jab.jabretail.activity.HomeActivity;

import org.robolectric.Robolectric;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: a RecyclerView on the screen of a started activity, as a list screen shows an
 * adapter.
 */
class OnScreen {

    final HomeActivity activity = Robolectric.setupActivity(HomeActivity.class);
    private final RecyclerView list = new RecyclerView(activity);

    OnScreen() {
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    void show(RecyclerView.Adapter adapter) {
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
    }

    View row(int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

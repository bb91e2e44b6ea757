package com.callemex.jab.jabretail.adapter;

import android.content.Context;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.callemex.jab.jabretail.model.DataModel;

import java.util.List;

/**
 * Combo list backed by DataModel items. It reuses RadioAdapter's layout and single-choice
 * handling.
 */
public class WelcomeComboAdapterDemo extends RadioAdapter<DataModel> {

    public WelcomeComboAdapterDemo(Context context, List<DataModel> elements) {
        super(context, elements);

    }

    @Override
    public void onBindViewHolder(final RadioAdapter.ViewHolder holder, final int position) {
        // The superclass call sets the radio's checked state before the texts and image are
        // filled.
        super.onBindViewHolder(holder, position);

        Log.d("Data","Debug Data on adapter data :"+mItems.size());
        Log.d("Data","Debug Data on adapter data name  :"+mItems.get(position).getName());
        Log.d("Data","Debug Data on adapter data name url  :"+mItems.get(position).getImgUrl());

        holder.mText.setText(mItems.get(position).getName());
        // The header row shows the item's version string.
        holder.mTextHeader.setText(mItems.get(position).getVersion());

        // Glide is tied to the view's context, so the load follows that context's lifecycle.
        // Loading into the view itself cancels the load of the row's previous item.
        Context context = holder.imageViewIcon.getContext();
        Glide.with(context)
                .asBitmap()
                .load(mItems.get(position).getImgUrl())
                .into(holder.imageViewIcon);
    }
}

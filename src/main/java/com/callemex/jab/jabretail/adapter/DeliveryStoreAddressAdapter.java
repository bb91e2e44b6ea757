/*
 * Fills each row of RadioAdapterStoreDelivery with a DeliveryStoreModel's address, name, telephone
 * and opening time.
 */
package com.callemex.jab.jabretail.adapter;

import android.content.Context;
import android.text.Html;

import com.callemex.jab.jabretail.model.DeliveryStoreModel;

import java.util.List;

public class DeliveryStoreAddressAdapter extends RadioAdapterStoreDelivery<DeliveryStoreModel> {

    public DeliveryStoreAddressAdapter(Context context, List<DeliveryStoreModel> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(RadioAdapterStoreDelivery.ViewHolder viewHolder, int position) {
        // The base bind runs first; then each of the four texts goes through Html.fromHtml, so
        // markup in the model strings is rendered rather than shown as tags.
        super.onBindViewHolder(viewHolder, position);
        viewHolder.mTextAddress.setText(Html.fromHtml(mItems.get(position).getAddress()));
        viewHolder.mTextName.setText(Html.fromHtml(mItems.get(position).getName()));
        viewHolder.mTextTelephone.setText(Html.fromHtml(mItems.get(position).getTelephone()));
        viewHolder.mTextOpenTime.setText(Html.fromHtml(mItems.get(position).getOpen()));
    }


}

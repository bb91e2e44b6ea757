package com.callemex.jab.jabretail.adapter;

import android.content.Context;
import android.text.Html;

import com.callemex.jab.jabretail.model.AddressModel;

import java.util.List;

/**
 * Radio-selectable list of saved addresses, shown on the cart screen.
 */
public class AddressListCartAdapter extends RadioAdapterAddresses<AddressModel> {

    public AddressListCartAdapter(Context context, List<AddressModel> items) {
        super(context, items);
    }

    /**
     * The base class binds the row first, then the address text is replaced with addressline1
     * rendered from HTML.
     */
    @Override
    public void onBindViewHolder(RadioAdapterAddresses.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        viewHolder.mTextAddress.setText(Html.fromHtml(mItems.get(position).getAddressline1()));
    }


}

/*
 * Inflates delivery_store_select_row rows and, through ViewHolder, finds each row's address, name,
 * telephone and opening-time text views and its radio button. The adapter is built from a single
 * LocationsBean taken from the delivery-method response, which it keeps in a field.
 */
package com.callemex.jab.jabretail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.model.DeliveryMethodResponse;

public class JabStoreListAdapter extends RecyclerView.Adapter<JabStoreListAdapter.ViewHolder> {

    /**
     * The last created holder and view are kept in these fields and replaced on every
     * onCreateViewHolder call.
     */
    private ViewHolder viewHolder;
    private Context context;
    private View view;

    DeliveryMethodResponse.DataBean.ShippingMethodsBean.PickupBeanX.LocationsBean locations;

    public JabStoreListAdapter(Context context, DeliveryMethodResponse.DataBean.ShippingMethodsBean.PickupBeanX.LocationsBean locations) {
        this.context = context;
        this.locations = locations;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, and passes false so
        // the row is not attached here; RecyclerView attaches it itself.
        view = LayoutInflater.from(context).inflate(R.layout.delivery_store_select_row, parent, false);
        viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; its view fields
     * are public.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextAddress;
        public TextView mTextName;
        public TextView mTextTelephone;
        public TextView mTextOpenTime;
        public RadioButton mRadio;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextAddress = (TextView) itemView.findViewById(R.id.tvAddressArea);
            mTextName = (TextView) itemView.findViewById(R.id.tvName);
            mTextTelephone = (TextView) itemView.findViewById(R.id.tvTelephone);
            mTextOpenTime = (TextView) itemView.findViewById(R.id.tvTime);
            mRadio = (RadioButton) itemView.findViewById(R.id.cbProduct);

        }

    }
}

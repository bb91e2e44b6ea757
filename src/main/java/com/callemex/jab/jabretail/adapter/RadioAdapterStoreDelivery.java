/*
 * Single-choice adapter for store rows that show an address, name, telephone and opening time.
 * Subclasses bind the content and this class binds the radio state. Tapping a row or its radio
 * sets mSelectedItem to that row's adapter position and refreshes every row so only that radio
 * shows checked. It then passes the layout position on to the static click listener.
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

import java.util.List;

public abstract class RadioAdapterStoreDelivery<T> extends RecyclerView.Adapter<RadioAdapterStoreDelivery.ViewHolder> {
    /**
     * Stays -1 until a store is tapped; onBindViewHolder compares it against each position.
     */
    public int mSelectedItem = -1;
    public List<T> mItems;
    private Context mContext;
    /**
     * One listener serves all instances and is replaced by every setOnItemClickListener call; it
     * must be set before the first click.
     */
    private static MyClickListener myClickListener;

    public RadioAdapterStoreDelivery(Context context, List<T> elements) {
        mContext = context;
        mItems = elements;
    }

    @Override
    public void onBindViewHolder(RadioAdapterStoreDelivery.ViewHolder holder, int position) {
        holder.mRadio.setChecked(position == mSelectedItem);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.delivery_store_select_row, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTextAddress, mTextName, mTextTelephone, mTextOpenTime;
        public RadioButton mRadio;
        public ViewHolder(View itemView) {
            super(itemView);
            mTextAddress = (TextView) itemView.findViewById(R.id.tvAddressArea);
            mTextName = (TextView) itemView.findViewById(R.id.tvName);
            mTextTelephone = (TextView) itemView.findViewById(R.id.tvTelephone);
            mTextOpenTime = (TextView) itemView.findViewById(R.id.tvTime);
            mRadio = (RadioButton) itemView.findViewById(R.id.cbProduct);


            // Both the whole row and the radio itself route to onClick, so either one selects the
            // store.
            itemView.setOnClickListener(this);
            mRadio.setOnClickListener(this);
                   }

        @Override
        public void onClick(View v) {
            mSelectedItem = getAdapterPosition();
            // Refreshing the full range is what unchecks the previously selected store.
            notifyItemRangeChanged(0, mItems.size());
            myClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
    public void setOnItemClickListener(RadioAdapterStoreDelivery.MyClickListener myClickListener){
        this.myClickListener=myClickListener;
    }
    public interface MyClickListener
    {
        public void onItemClick(int position, View v);
    }
}

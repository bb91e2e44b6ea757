/*
 * Single-choice adapter for address rows. It inflates the address row layout, keeps the chosen
 * index in mSelectedItem and leaves filling the address text to subclasses, which should call
 * super to keep the radio state. Row and radio clicks share one handler that stores the selection,
 * rebinds all rows, then notifies the static listener.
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

public abstract class RadioAdapterAddresses<T> extends RecyclerView.Adapter<RadioAdapterAddresses.ViewHolder> {
    /**
     * Starts at -1, meaning no address is chosen yet.
     */
    public int mSelectedItem = -1;
    public List<T> mItems;
    private Context mContext;
    /**
     * Shared by every instance of this class. onClick calls it without a null check, so set it
     * before any row is clicked.
     */
    private static MyClickListener myClickListener;

    public RadioAdapterAddresses(Context context, List<T> elements) {
        mContext = context;
        mItems = elements;
    }

    @Override
    public void onBindViewHolder(RadioAdapterAddresses.ViewHolder holder, int position) {
        holder.mRadio.setChecked(position == mSelectedItem);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.address_cart_select_layout_row, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mTextAddress;
        public RadioButton mRadio;
        public ViewHolder(View itemView) {
            super(itemView);
            mTextAddress = (TextView) itemView.findViewById(R.id.tvAddressArea);
            mRadio = (RadioButton) itemView.findViewById(R.id.cbProduct);


            itemView.setOnClickListener(this);
            mRadio.setOnClickListener(this);
                   }

        @Override
        public void onClick(View v) {
            mSelectedItem = getAdapterPosition();
            // Redraws every row so the radio of the former choice is cleared.
            notifyItemRangeChanged(0, mItems.size());
            myClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
    public void setOnItemClickListener(RadioAdapterAddresses.MyClickListener myClickListener){
        this.myClickListener=myClickListener;
    }
    public interface MyClickListener
    {
        public void onItemClick(int position, View v);
    }
}

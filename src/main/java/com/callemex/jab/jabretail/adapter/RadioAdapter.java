/*
 * Base for single-choice lists in which each card row carries a radio button. Subclasses bind the
 * row content and call super so the radio reflects mSelectedItem. A click on either the row or its
 * radio records the adapter position as selected and rebinds every row so only that one stays
 * checked. It then reports the layout position to the shared click listener.
 */
package com.callemex.jab.jabretail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.callemex.jab.jabretail.R;

import java.util.List;

public abstract class RadioAdapter<T> extends RecyclerView.Adapter<RadioAdapter.ViewHolder> {
    /**
     * -1 means nothing is selected, so every radio starts unchecked.
     */
    public int mSelectedItem = -1;
    public List<T> mItems;
    private Context mContext;
    /**
     * Static: the listener set through any instance is used by all instances, and it must be set
     * before a row is clicked.
     */
    private static MyClickListener myClickListener;

    public RadioAdapter(Context context, List<T> elements) {
        mContext = context;
        mItems = elements;
    }

    @Override
    public void onBindViewHolder(RadioAdapter.ViewHolder holder, int position) {
        holder.mRadio.setChecked(position == mSelectedItem);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cards_cardview_layout, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView mText, mTextHeader;
        public RadioButton mRadio;
        public ImageView imageViewIcon;
        public ViewHolder(View itemView) {
            super(itemView);
            mText = (TextView) itemView.findViewById(R.id.productName);
            mRadio = (RadioButton) itemView.findViewById(R.id.cbProduct);
            mTextHeader = (TextView)itemView.findViewById(R.id.comboHeader);
            imageViewIcon = (ImageView) itemView.findViewById(R.id.imageView);

            itemView.setOnClickListener(this);
            mRadio.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            mSelectedItem = getAdapterPosition();
            // Rebinding all rows unchecks the previously chosen one. With row 0 checked and row 3
            // tapped, rows 0 to size-1 rebind and only row 3 ends up checked.
            notifyItemRangeChanged(0, mItems.size());
            myClickListener.onItemClick(getLayoutPosition(), v);
        }
    }
    public void setOnItemClickListener(RadioAdapter.MyClickListener myClickListener){
        this.myClickListener=myClickListener;
    }
    public interface MyClickListener
    {
        public void onItemClick(int position, View v);
    }
}

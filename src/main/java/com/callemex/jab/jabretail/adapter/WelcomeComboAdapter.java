/*
 * Lists products as cards with a name, a thumbnail and a radio button, allowing one checked
 * product at a time. Selection is kept both in each product's selected flag and in lastChecked and
 * lastCheckedPos, which the radio click handler uses to uncheck the previous button. Every radio
 * click also writes that row's product id to Const.productId. Tapping the image area opens
 * ShowImageActivity with the thumbnail URL.
 */
package com.callemex.jab.jabretail.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.activity.ShowImageActivity;
import com.callemex.jab.jabretail.global.Const;
import com.callemex.jab.jabretail.model.VerificationResponse1;

import java.util.List;

public class WelcomeComboAdapter extends RecyclerView.Adapter<WelcomeComboAdapter.ViewHolder> {
    /**
     * Index of the product whose radio was last checked; it is used to clear that product's
     * selected flag when another is chosen.
     */
    private int lastCheckedPos = 0;
    /**
     * Null until a radio is checked or row 0 is bound already selected, and reset to null when the
     * current radio is unchecked.
     */
    private RadioButton lastChecked = null;
    private View view;
    private Context context;
    private ViewHolder viewHolder;
    List<VerificationResponse1.DataBean.CategoriesBean.ProductsBean> verificationResponse;

    public WelcomeComboAdapter(Context context, List<VerificationResponse1.DataBean.CategoriesBean.ProductsBean> verificationResponse) {
        this.context = context;
        this.verificationResponse = verificationResponse;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).
                inflate(R.layout.cards_cardview_layout, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Concatenating with "" turns a null name into the text null instead of passing null.
        holder.productName.setText("" + verificationResponse.get(position).getName());

        // Loading into the view itself cancels the load of the row's previous item.
        Glide.with(context)
                .asBitmap()
                .load(verificationResponse.get(position).getThumb())
                .into(holder.imageViewIcon);

        holder.mRadio.setChecked(verificationResponse.get(position).isSelected());

        // The tag carries the row index into the shared click handler.
        holder.mRadio.setTag(position);

        // Only row 0 can seed lastChecked during binding, so a preselected first product is
        // unchecked when another is picked.
        if (position == 0 && verificationResponse.get(0).isSelected() && holder.mRadio.isChecked()) {
            lastChecked = holder.mRadio;
            lastCheckedPos = 0;
        }
        holder.mRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                RadioButton cb = (RadioButton) view;
                int clickedPos = (Integer) cb.getTag();

                // Checking a new button first unchecks the previous one and clears its model flag,
                // so at most one product stays selected.
                if (cb.isChecked()) {
                    if (lastChecked != null) {
                        lastChecked.setChecked(false);
                        verificationResponse.get(lastCheckedPos).setSelected(false);
                    }

                    lastChecked = cb;
                    lastCheckedPos = clickedPos;
                } else
                    lastChecked = null;

                verificationResponse.get(clickedPos).setSelected(cb.isChecked());

                // Runs on every click, whether the radio ends up checked or unchecked.
                Const.productId = verificationResponse.get(position).getProduct_id();

            }
        });

        holder.rrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShowImageActivity.class);
                // A null thumbnail is passed as the text null.
                intent.putExtra("image", verificationResponse.get(position).getThumb() + "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return verificationResponse.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView productName;
        public RadioButton mRadio;
        ImageView imageViewIcon;
        private RelativeLayout rrImage;

        public ViewHolder(View itemView) {
            super(itemView);

            this.productName = (TextView) itemView.findViewById(R.id.productName);
            this.mRadio = (RadioButton) itemView.findViewById(R.id.cbProduct);

            this.imageViewIcon = (ImageView) itemView.findViewById(R.id.imageView);
            this.rrImage = (RelativeLayout) itemView.findViewById(R.id.rrImage);
        }
    }
}

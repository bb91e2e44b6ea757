/*
 * Lists cart products in style_confirm_order_item rows, showing model, name, a "You Pay" price,
 * quantity and image for each; the bind sets no click handlers. getQtyCount walks the same list to
 * total the quantities, using getItemCount as its bound, so a null list yields 0. Session id and
 * login flag are read from shared preferences whenever a holder is created.
 */
package com.callemex.jab.jabretail.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.model.CartListProductResponse;
import com.callemex.jab.onClick.CartItemRemoveListener;
import com.callemex.jab.onClick.MyClickListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MyViewHolder> {

    private static MyClickListener myClickListener;
    LottieAnimationView emptycart;
    MyClickListener onItemClickListener;
    SharedPreferences pref;
    String cartId = "";
    String sessionId = "";
    int customerId;
    SharedPreferences.Editor editor;
    LinearLayout activitycartlist;
    int is_Logged;
    CartItemRemoveListener cartItemRemoveListener;

    /**
     * The caller's list itself, stored without copying.
     */
    List<CartListProductResponse.DataBean.CartBean.ProductsBean> products;
    Context context;
    /**
     * Running total for getQtyCount, reset to 0 at the start of each call so repeated calls don't
     * add up.
     */
    int qty_count = 0;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvQty;
        TextView tvProductName;
        TextView tvModelname;
        TextView tvStatus;
        TextView points;
        ImageView imageViewIcon;
        CardView card_view;
        ImageView ivAddToCart;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvQty = (TextView) itemView.findViewById(R.id.tvQty);
            tvProductName = (TextView) itemView.findViewById(R.id.tvProductName);
            tvModelname = (TextView) itemView.findViewById(R.id.tvModelname);
            points = (TextView) itemView.findViewById(R.id.tvPoints);
            imageViewIcon = (ImageView) itemView.findViewById(R.id.imageView);
            card_view = (CardView) itemView.findViewById(R.id.card_view);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
        }
    }

    public OrderListAdapter(List<CartListProductResponse.DataBean.CartBean.ProductsBean> products, Context context) {
        this.context = context;
        this.products = products;
    }

    /**
     * Reads session_id and is_logged_in into adapter-wide fields each time a holder is created.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.style_confirm_order_item, parent, false);
        Resources res = context.getResources();
        pref = context.getSharedPreferences(res.getString(R.string.share_pref), Context.MODE_PRIVATE);
        editor = pref.edit();

        sessionId = pref.getString("session_id", "");
        is_Logged = pref.getInt("is_logged_in", 0);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {

        TextView modelname = holder.tvModelname;
        modelname.setText(products.get(listPosition).getModel());

        TextView productName = holder.tvProductName;
        productName.setText(products.get(listPosition).getName());

        TextView points = holder.points;
        // The price string follows "You Pay ", so "10.00" shows as "You Pay 10.00".
        points.setText("You Pay " + products.get(listPosition).getPrice());

        ImageView imageViewIcon = holder.imageViewIcon;

        TextView qty = holder.tvQty;
        // A quantity of "2" shows as "Qty 2".
        qty.setText("Qty " + products.get(listPosition).getQuantity());

        // A null or empty image string skips loading and leaves the image view unchanged.
        if (products.get(listPosition).getImage() != null && !products.get(listPosition).getImage().equals("")) {
            Picasso.with(context).load(products.get(listPosition).getImage()).into(imageViewIcon);
        }

    }

    /**
     * Sum of the quantities of the current list, so rows of 2 and 3 give 5.
     */
    public int getQtyCount() {
        qty_count = 0;
        for (int i = 0; i < getItemCount(); i++) {
            // The quantity must be a plain integer or parseInt throws.
            qty_count = qty_count + Integer.parseInt(products.get(i).getQuantity());
        }
        return qty_count;
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports 0, which also keeps getQtyCount's loop from reading a null
        // list.
        return ((products == null || products.size() <= 0) ? 0 : products.size());
    }


}

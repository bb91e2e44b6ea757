/*
 * Binds the cart's product rows, showing name, price, quantity, image and, for a logged-in user, a
 * stock warning. Remove and quantity-button clicks go to the CartItemRemoveListener and
 * OnEditCartQtyListener given to the constructor, together with the cart id and the session id.
 * Session id and login state are read from shared preferences whenever a holder is created, and
 * every later bind uses those stored values. A tap on the card opens ProductDetailsActivity for
 * that product and finishes the host activity. removeAt deletes a row from the product list and
 * asks RecyclerView to rebind the rows after it.
 */
package com.callemex.jab.jabretail.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.activity.ProductDetailsActivity;
import com.callemex.jab.jabretail.model.CartListProductResponse;
import com.callemex.jab.onClick.CartItemRemoveListener;
import com.callemex.jab.onClick.MyClickListener;
import com.callemex.jab.onClick.OnEditCartQtyListener;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.MyViewHolder> {

    /**
     * Static, so every CartListAdapter shares one row-click listener, and the latest
     * setOnItemClickListener call replaces it for all of them.
     */
    private static MyClickListener myClickListener;
    LottieAnimationView emptycart;
    MyClickListener onItemClickListener;
    Context mContext;
    SharedPreferences pref;
    String cartId = "";
    /**
     * Filled from shared preferences in onCreateViewHolder and passed on with each remove and
     * quantity click.
     */
    String sessionId = "";
    int customerId;
    SharedPreferences.Editor editor;
    LinearLayout activitycartlist;
    /**
     * Login flag from the same preferences; 0 hides the stock status line in every row.
     */
    int is_Logged;
    CartItemRemoveListener cartItemRemoveListener;
    OnEditCartQtyListener onEditCartQtyListener;
    /**
     * This is the list passed to the constructor, not a copy, so removeAt also changes the
     * caller's list.
     */
    List<CartListProductResponse.DataBean.CartBean.ProductsBean> products;

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvRemove;
        TextView tvProductName;
        TextView tvModelname;
        TextView tvStatus;
        TextView points;
        ImageView imageViewIcon;
        CardView card_view;
        Button decrementQuantity;
        Button incrementQuantity;
        EditText quantityProductPage;
        ImageView ivAddToCart;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvRemove = (TextView) itemView.findViewById(R.id.tvRemove);
            tvProductName = (TextView) itemView.findViewById(R.id.tvProductName);
            tvModelname = (TextView) itemView.findViewById(R.id.tvModelname);
            points = (TextView) itemView.findViewById(R.id.tvPoints);
            imageViewIcon = (ImageView) itemView.findViewById(R.id.imageView);
            card_view = (CardView) itemView.findViewById(R.id.card_view);
            tvStatus = (TextView) itemView.findViewById(R.id.tvStatus);
            decrementQuantity = (Button) itemView.findViewById(R.id.decrementQuantity);
            quantityProductPage = (EditText) itemView.findViewById(R.id.quantityProductPage);
            incrementQuantity = (Button) itemView.findViewById(R.id.incrementQuantity);
            // A tap anywhere on the row goes to the static myClickListener, along with the row's
            // layout position.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            myClickListener.onItemClick(getLayoutPosition(), v);
        }
    }

    /**
     * customerId is stored so it can be forwarded with every remove click.
     */
    public CartListAdapter(List<CartListProductResponse.DataBean.CartBean.ProductsBean> products, Context ctx, int customerId, LinearLayout activitycartlist, LottieAnimationView emptycart, CartItemRemoveListener cartItemRemoveListener, OnEditCartQtyListener onEditCartQtyListener) {
        this.products = products;
        this.mContext = ctx;
        this.customerId = customerId;
        this.activitycartlist = activitycartlist;
        this.emptycart = emptycart;
        this.cartItemRemoveListener = cartItemRemoveListener;
        this.onEditCartQtyListener = onEditCartQtyListener;
    }

    /**
     * The preference values land in adapter-wide fields, so each bind uses whatever the most
     * recent holder creation read.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cart_row_layout, parent, false);

        Resources res = mContext.getResources();
        pref = mContext.getSharedPreferences(res.getString(R.string.share_pref), Context.MODE_PRIVATE);
        editor = pref.edit();

        sessionId = pref.getString("session_id", "");
        is_Logged = pref.getInt("is_logged_in", 0);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {

        TextView remove = holder.tvRemove;
        TextView modelname = holder.tvModelname;
        TextView productName = holder.tvProductName;
        TextView points = holder.points;
        ImageView imageViewIcon = holder.imageViewIcon;


        Log.d("size", "" + products.get(listPosition).getQuantity());
        Log.d("carttt", cartId);

        // listPosition is captured when the row is bound; removeAt's range rebind refreshes it for
        // rows that shift up.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cartItemRemoveListener.onItemClick(v, products.get(listPosition).getCart_id(), customerId, sessionId, listPosition);
            }
        });

        // Logged-out users never see the status line; logged-in users see "Not in stock!" only
        // when isStock is false.
        if (is_Logged == 0) {
            holder.tvStatus.setVisibility(View.GONE);
        } else {
            if (!products.get(listPosition).isStock()) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("Not in stock!");
            } else {
                holder.tvStatus.setVisibility(View.GONE);
            }
        }

        // The quantity is sent as an int, so "2" becomes 2 and a non-numeric string throws
        // NumberFormatException. mContext must be an Activity, because it is cast in order to
        // finish the current screen after the details screen starts.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, ProductDetailsActivity.class);
                i.putExtra("product_id", products.get(listPosition).getProduct_id());
                i.putExtra("product_name", products.get(listPosition).getName());
                i.putExtra("quantity", Integer.parseInt(products.get(listPosition).getQuantity()));
                Log.d("qty", "" + products.get(listPosition).getQuantity());
                mContext.startActivity(i);
                ((Activity) mContext).finish();
            }
        });

        // A null or empty image string cancels any pending Picasso load and clears the drawable,
        // so a recycled row does not keep another product's picture.
        if (products.get(listPosition).getImage() != null && !products.get(listPosition).getImage().equals("")) {
            Picasso.with(mContext).load(products.get(listPosition).getImage()).into(imageViewIcon);
        } else {
            Picasso.with(mContext).cancelRequest(imageViewIcon);
            imageViewIcon.setImageDrawable(null);
        }

        // The label and the editable field both reset to the cart quantity on every bind, which
        // drops any text typed into a recycled field.
        modelname.setText("Qty " + products.get(listPosition).getQuantity());

        holder.quantityProductPage.setText(products.get(listPosition).getQuantity());


        // Both buttons send the same field quantity; the listener gets the clicked view v so it
        // can tell increment from decrement.
        holder.incrementQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = fieldQuantity(holder, listPosition);
                onEditCartQtyListener.onItemClick(listPosition, v, qty, products.get(listPosition).getCart_id(), sessionId);
            }
        });

        holder.decrementQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = fieldQuantity(holder, listPosition);
                onEditCartQtyListener.onItemClick(listPosition, v, qty, products.get(listPosition).getCart_id(), sessionId);
            }
        });

        productName.setText(products.get(listPosition).getName());
        points.setText(products.get(listPosition).getPrice());
    }

    /**
     * The quantity in the row's field; an emptied field counts from the cart's quantity.
     */
    private int fieldQuantity(MyViewHolder holder, int listPosition) {
        String text = holder.quantityProductPage.getText().toString().trim();
        // Trace: an empty field with cart quantity "3" gives 3, a field of " 5 " is trimmed to 5,
        // and text that is not an integer throws NumberFormatException.
        return Integer.parseInt(text.isEmpty() ? products.get(listPosition).getQuantity() : text);
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        CartListAdapter.myClickListener = myClickListener;
    }

    /**
     * position must be a valid index into products, or List.remove throws.
     */
    public void removeAt(int position) {
        products.remove(position);
        notifyItemRemoved(position);
        // Rebinds from position onward so later rows' click listeners capture their new positions;
        // removing row 1 of 4 leaves size 3 and rebinds starting at 1.
        notifyItemRangeChanged(position, products.size());
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports 0 rows.
        return ((products != null && products.size() > 0) ? products.size() : 0);
    }

}

/*
 * Shows product search results as cards with name, price, an optional special price, a sale badge
 * and a thumbnail. When the device is online, the add-to-cart label on a card sends that product
 * to the add-to-cart endpoint through CB_Add_To_Cart, with a session flag chosen by whether a
 * session id is stored. A card tap opens ProductDetailsActivity with the product id and name. The
 * preferences and editor used by the add-to-cart click are taken in onCreateViewHolder, which
 * RecyclerView calls before it binds any holder.
 */
package com.callemex.jab.jabretail.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.callemex.jab.CB_Call.CB_Add_To_Cart;
import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.activity.ProductDetailsActivity;
import com.callemex.jab.jabretail.global.Functions;
import com.callemex.jab.jabretail.model.DataModel;
import com.callemex.jab.jabretail.model.ProductSearchResponse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.MyViewHolder> {

    /**
     * Static: each setOnItemClickListener call replaces the listener for every CustomAdapter
     * instance.
     */
    private static MyClickListener myClickListener;
    private ArrayList<DataModel> dataSet;
    int flagAdapter = 0;
    /**
     * Set on each add-to-cart click: 1 when a session id is stored, 0 when it is empty.
     */
    int flagSession = 0;
    String sessionId = "";
    SharedPreferences pref;
    /**
     * Holds the product id of the most recent add-to-cart click.
     */
    String productId = "";
    Context mContext;
    SharedPreferences.Editor editor;
    List<ProductSearchResponse.DataBean.ProductsBean> products;
    int is_Logged;
    EditText etQuantity;

    public static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewName;
        TextView points;
        TextView ivAddToCart;
        ImageView imageViewIcon;
        CardView card_view;
        TextView special;
        TextView sale;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewName = (TextView) itemView.findViewById(R.id.textViewName);
            points = (TextView) itemView.findViewById(R.id.points);
            special = (TextView) itemView.findViewById(R.id.special);
            sale = (TextView) itemView.findViewById(R.id.sale);
            imageViewIcon = (ImageView) itemView.findViewById(R.id.imageView);
            ivAddToCart = (TextView) itemView.findViewById(R.id.ivAddToCart);
            card_view = (CardView) itemView.findViewById(R.id.card_view);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public CustomAdapter(Context context, List<ProductSearchResponse.DataBean.ProductsBean> products) {
        this.mContext = context;
        this.products = products;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.style_view_item, parent, false);

        Resources res = mContext.getResources();
        pref = mContext.getSharedPreferences(res.getString(R.string.share_pref), Context.MODE_PRIVATE);
        editor = pref.edit();

        CustomAdapter.MyViewHolder myViewHolder = new CustomAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final CustomAdapter.MyViewHolder holder, final int listPosition) {

        TextView textViewName = holder.textViewName;
        TextView points = holder.points;
        ImageView imageView = holder.imageViewIcon;
        final TextView ivCart = holder.ivAddToCart;


        ivCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session id is re-read on each click, so a session stored after binding is
                // still picked up.
                sessionId = pref.getString("session_id", "");

                editor.apply();

                productId = products.get(listPosition).getProduct_id();

                // An offline click sends no request and shows nothing.
                if (Functions.getConnectivityStatus(mContext)) {

                    if (sessionId.equals("")) {
                        flagSession = 0;
                    } else {
                        flagSession = 1;
                    }

                    // The request URL is the base_url string resource followed by
                    // url_for_add_to_cart, and this adapter always passes flagAdapter 1.
                    CB_Add_To_Cart cb_add_to_cart = new CB_Add_To_Cart(mContext.getString(R.string.base_url) + mContext.getString(R.string.url_for_add_to_cart));

                    cb_add_to_cart.setAppContext(mContext);
                    cb_add_to_cart.setProductId(productId);
                    cb_add_to_cart.setFlagSession(flagSession);
                    cb_add_to_cart.setFlagAdapter(1);
                    cb_add_to_cart.execute();
                }
            }
        });


        // A null or empty thumbnail skips the Picasso load.
        if (products.get(listPosition).getThumb() != null && !products.get(listPosition).getThumb().equals("")) {
            Picasso.with(mContext).load(products.get(listPosition).getThumb()).into(imageView);
        }

        Log.d("onBindViewHolder", "onBindViewHolder: " + products.get(listPosition).getName());

        textViewName.setText(products.get(listPosition).getName());
        points.setText(products.get(listPosition).getPrice());

        // getSpecial and getDiscount_percentage are compared with equals, so both must be
        // non-null. A non-empty special is shown, and the regular price is struck through and
        // recoloured.
        if (!products.get(listPosition).getSpecial().equals("")) {
            holder.special.setVisibility(View.VISIBLE);
            holder.special.setText(products.get(listPosition).getSpecial());

            points.setPaintFlags(points.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.points.setTextColor(Color.parseColor("#66ffcc05"));

        } else {
            // Both branches set visibility, colour and paint flags, so a recycled holder never
            // keeps another product's strike-through; setPaintFlags(0) clears every paint flag,
            // not only strike-through.
            holder.special.setText("");

            holder.points.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            holder.special.setVisibility(View.INVISIBLE);

            points.setPaintFlags(0);
        }

        // A discount of "15" shows as "Sale: -15%". An empty value hides the badge with GONE,
        // which frees its space, while an empty special uses INVISIBLE and keeps its space.
        if (!products.get(listPosition).getDiscount_percentage().equals("")) {
            holder.sale.setVisibility(View.VISIBLE);
            holder.sale.setText("Sale: -"+products.get(listPosition).getDiscount_percentage() + "%");
        } else {
            holder.sale.setVisibility(View.GONE);
        }


        // The details screen is started from the card's own context, and the current screen stays
        // open.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductSearchResponse.DataBean.ProductsBean productsBean = products.get(listPosition);

                String productId = productsBean.getProduct_id();
                String proName = productsBean.getName();

                Intent i = new Intent(holder.card_view.getContext(), ProductDetailsActivity.class);
                i.putExtra("product_id", productId);
                i.putExtra("product_name", proName);
                holder.card_view.getContext().startActivity(i);
            }
        });

    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        CustomAdapter.myClickListener = myClickListener;

    }

    /**
     * Returning the position makes each position its own view type, so RecyclerView reuses a
     * holder only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return (products == null || products.size() <= 0 ? 0 : products.size());
    }

    /**
     * The callback type that setOnItemClickListener stores in the static field.
     */
    public interface MyClickListener {
        public void onItemClick(int position, View v);
    }
}

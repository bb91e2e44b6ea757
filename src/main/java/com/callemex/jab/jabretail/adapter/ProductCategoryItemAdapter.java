/*
 * Shows category products as cards, each with a thumbnail, name, price, an optional special price
 * and a sale badge. Tapping the add-to-cart label posts the product to the cart endpoint through
 * CB_Add_To_Cart, using the stored session id to choose the session flag. Tapping the card opens
 * ProductDetailsActivity for that product. The shared preferences that the cart click reads are
 * opened in onCreateViewHolder, so they exist before any listener set in onBindViewHolder can
 * fire.
 */
package com.callemex.jab.jabretail.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callemex.jab.CB_Call.CB_Add_To_Cart;
import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.activity.ProductDetailsActivity;
import com.callemex.jab.jabretail.global.Functions;
import com.callemex.jab.jabretail.model.CategoryItemModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductCategoryItemAdapter extends RecyclerView.Adapter<ProductCategoryItemAdapter.ViewHolder> {
    private View view;
    private Context context;
    ArrayList<CategoryItemModel> CategoryList;
    private ViewHolder viewHolder;
    /**
     * Set to 1 when a session id is stored and 0 when not; it is recomputed on each add-to-cart
     * click and shared by all rows.
     */
    int flagSession = 0;
    String sessionId = "", productId = "";
	/**
	 * Opened again on each onCreateViewHolder call; only the add-to-cart click reads it.
	 */
	SharedPreferences pref;
	SharedPreferences.Editor editor;

    public ProductCategoryItemAdapter(Context context, ArrayList<CategoryItemModel> CategoryList) {
        this.context = context;
        this.CategoryList = CategoryList;
    }

    @Override
    @NonNull
    public ProductCategoryItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).
                inflate(R.layout.style_view_item, parent, false);
		Resources res = context.getResources();
		pref = context.getSharedPreferences(res.getString(R.string.share_pref), Context.MODE_PRIVATE);
		editor = pref.edit();
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {


		holder.ivAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty session id, which is the default when none is saved, yields flagSession
                // 0.
                sessionId = pref.getString("session_id", "");
				editor.apply();
                productId = CategoryList.get(position).getProduct_id();
                // While offline nothing is sent and the click has no effect.
                if (Functions.getConnectivityStatus(context)) {
                    if (sessionId.equals(""))
                        flagSession = 0;
                    else
                        flagSession = 1;

                    // The request URL is the base_url string followed by the add-to-cart path
                    // string.
                    CB_Add_To_Cart cb_add_to_cart = new CB_Add_To_Cart(context.getString(R.string.base_url)+context.getString(R.string.url_for_add_to_cart));
                    cb_add_to_cart.setAppContext(context);

                    cb_add_to_cart.setProductId(productId);
                    cb_add_to_cart.setFlagSession(flagSession);
                    cb_add_to_cart.setFlagAdapter(1);
                    cb_add_to_cart.execute();
                }
            }
        });

        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CategoryItemModel bean = CategoryList.get(position);
                String productId = bean.getProduct_id();
                String proName = bean.getName();
                // The product id and name travel as the product_id and product_name extras.
                Intent i = new Intent(holder.card_view.getContext(), ProductDetailsActivity.class);
                i.putExtra("product_id", productId);
                i.putExtra("product_name", proName);
                holder.card_view.getContext().startActivity(i);
            }
        });

        // A missing or empty thumb skips the image load entirely.
        if (CategoryList.get(position).getThumb() != null)
            if (!CategoryList.get(position).getThumb().equals("") && !CategoryList.get(position).getThumb().equals(null)) {
            Picasso.with(context).load(CategoryList.get(position).getThumb()).into(holder.imageViewIcon);
            }

        holder.textViewName.setText(CategoryList.get(position).getName());
        holder.points.setText(CategoryList.get(position).getPrice());
        // getSpecial must not be null here, or equals throws. With a special price, the regular
        // price is struck through and drawn in #66ffcc05, whose 66 alpha byte makes it about 40
        // percent opaque.
        if (!CategoryList.get(position).getSpecial().equals("")){
            holder.special.setVisibility(View.VISIBLE);
            holder.special.setText(CategoryList.get(position).getSpecial());
            holder.points.setPaintFlags(holder.points.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            int color = Color.parseColor("#66ffcc05");
            holder.points.setTextColor(color);
        }else {
            holder.special.setText("");
            holder.points.setTextColor(context.getResources().getColor(R.color.colorAccent));
            // INVISIBLE keeps the special label's space in the layout, unlike the sale label
            // below, which is set to GONE.
            holder.special.setVisibility(View.INVISIBLE);
            holder.points.setPaintFlags(0);
        }

        if (!CategoryList.get(position).getDiscount_percentage().equals("")){
            holder.sale.setVisibility(View.VISIBLE);
            // A discount of "15" shows as SALE: -15%.
            holder.sale.setText("SALE: -" + CategoryList.get(position).getDiscount_percentage() + "%");
        }else {
            holder.sale.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Every position gets its own view type, so a holder is only reused for the same position.
		return position;
	}

	@Override
	public int getItemCount() {
		return CategoryList.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		TextView textViewName, points, special, sale;
		ImageView imageViewIcon;
        /**
         * The add-to-cart control is a TextView, not an ImageView.
         */
        TextView ivAddToCart;
        CardView card_view;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textViewName = (TextView) itemView.findViewById(R.id.textViewName);
            this.points = (TextView) itemView.findViewById(R.id.points);
            this.special = (TextView) itemView.findViewById(R.id.special);
            this.sale = (TextView) itemView.findViewById(R.id.sale);
            this.imageViewIcon = (ImageView) itemView.findViewById(R.id.imageView);
            this.ivAddToCart = (TextView) itemView.findViewById(R.id.ivAddToCart);
            this.card_view = (CardView)itemView.findViewById(R.id.card_view);
        }
    }
}

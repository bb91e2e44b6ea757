/*
 * Lists combo categories, one card per category, and labels each card with the name of its first
 * product. Rows with an empty product list get no name and ignore radio clicks. Otherwise a radio
 * click passes the first product's id to getProductId on a newly constructed WelcomeComboActivity.
 * Only the first product of each category is read; later products are never shown.
 */
package com.callemex.jab.jabretail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.activity.HomeActivity;
import com.callemex.jab.jabretail.activity.WelcomeComboActivity;
import com.callemex.jab.jabretail.model.VerificationResponse1;

import java.util.List;

public class WelcomeComboAdapter1 extends RecyclerView.Adapter<WelcomeComboAdapter1.MyViewHolder>{
    /**
     * Each entry is one category, and its products list may be empty.
     */
    public List<VerificationResponse1.DataBean.CategoriesBean> verificationResponse;
    Context context;
    public int mSelectedItem = -1;
    private static MyClickListener myClickListener;

    public WelcomeComboAdapter1(Context context, List<VerificationResponse1.DataBean.CategoriesBean> verificationResponse) {
        this.context = context;
        this.verificationResponse  = verificationResponse;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cards_cardview_layout, parent,false);

        view.setOnClickListener(HomeActivity.myOnClickListener);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {


        TextView textViewName = holder.tvProductName;
        ImageView imageViewIcon = holder.imageViewIcon;

        // The size check guards get(0), which would throw on a category with no products.
        if (verificationResponse.get(listPosition).getProducts().size()!=0){
            Log.d("pName", ""+ verificationResponse.get(listPosition).getProducts().get(0).getName());
            textViewName.setText(verificationResponse.get(listPosition).getProducts().get(0).getName());
        }

        holder.mRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same guard as in binding: a category without products has no id to pass on.
                if (verificationResponse.get(listPosition).getProducts().size() == 0) return;
                WelcomeComboActivity welcomeComboActivity = new WelcomeComboActivity();
                welcomeComboActivity.getProductId(verificationResponse.get(listPosition).getProducts().get(0).getProduct_id());
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per category, however many products each one holds.
        return verificationResponse.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView tvProductName,tvHeader;
        public RadioButton mRadio;
        ImageView imageViewIcon;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.tvProductName = (TextView) itemView.findViewById(R.id.productName);
            this.mRadio = (RadioButton) itemView.findViewById(R.id.cbProduct);
            this.tvHeader = (TextView)itemView.findViewById(R.id.comboHeader);
            this.imageViewIcon = (ImageView) itemView.findViewById(R.id.imageView);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {


        }


    }
    public void setOnItemClickListener(WelcomeComboAdapter1.MyClickListener myClickListener){
    }
    public interface MyClickListener {


        public void onItemClick(int position, View v);

    }
}

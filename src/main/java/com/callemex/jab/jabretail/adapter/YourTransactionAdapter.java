/*
 * Shows a list of TransactionModel records as RecyclerView rows inflated from
 * transaction_history_row, each with a date, a description and a point value. onCreateViewHolder
 * inflates a row and wraps it in MyViewHolder, which finds the three TextViews once per row.
 * onBindViewHolder then fills those views from the list entry at the given position. Every row
 * gets the click listener held in a static field of AddressBookActivity.
 */
package com.callemex.jab.jabretail.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callemex.jab.jabretail.R;
import com.callemex.jab.jabretail.activity.AddressBookActivity;
import com.callemex.jab.jabretail.global.Functions;
import com.callemex.jab.jabretail.model.TransactionModel;

import java.util.ArrayList;

public class YourTransactionAdapter extends RecyclerView.Adapter<YourTransactionAdapter.MyViewHolder> {

    /**
     * This is the constructor's list itself, not a copy, so changes to it must be followed by a
     * notify call on the adapter before rows update.
     */
    private ArrayList<TransactionModel> dataSet;

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate,tvPoint,tvDescription;

        /**
         * The views are looked up once here, so binding a recycled row does not need to search the
         * view tree again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            this.tvDate = (TextView) itemView.findViewById(R.id.txtDate);
            this.tvDescription = (TextView) itemView.findViewById(R.id.txtDescription);
            this.tvPoint = (TextView) itemView.findViewById(R.id.txtPoints);

        }
    }

    public YourTransactionAdapter(ArrayList<TransactionModel> data) {
        this.dataSet = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_history_row, parent, false);

        // The static listener is read when each row is created, so rows keep whatever value the
        // field held at that moment.
        view.setOnClickListener(AddressBookActivity.myOnClickListener);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {

        TextView tvDescription = holder.tvDescription;
        TextView tvDate = holder.tvDate;
        TextView tvPoint = holder.tvPoint;

        // The description is parsed as HTML, so any markup in it is shown as styled text rather
        // than as raw tags.
        tvDescription.setText(Html.fromHtml(dataSet.get(listPosition).getTranDescription()));
        tvDate.setText(Functions.convertDate(dataSet.get(listPosition).getTranDate()));
        // A point value of 25 is shown as "25 Points".
        tvPoint.setText(dataSet.get(listPosition).getTranPoint()+" Points");
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }
}

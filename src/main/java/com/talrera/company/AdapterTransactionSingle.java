/*
 * Binds a list of wallet transactions into rows that show remark, time and amount, with an icon
 * picked by the transaction type. Tapping a row's add_button image opens a dialog with the date,
 * amount, type and remark, read from the record's raw JSON object. The constructor keeps the
 * caller's list by reference, so the row count follows that list.
 */
package com.talrera.company;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;

class AdapterTransactionSingle extends RecyclerView.Adapter<AdapterTransactionSingle.ViewHolder> {
    /**
     * Replaced by the caller's list in the constructor, so this empty list is never bound.
     */
    ArrayList<TransactionHistoryModel> models = new ArrayList<>();
    Context context;

    public AdapterTransactionSingle(Context context, ArrayList<TransactionHistoryModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_history_single, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Underscores in the remark become spaces, so "A_B" shows as "A B".
        holder.remark.setText(models.get(position).getRemark().replace("_", " "));
        holder.time.setText(models.get(position).getTime());
        // Unlike the popup, the row puts the rupee sign before the amount.
        holder.amount.setText("₹ " + models.get(position).getAmount());
        // The detail dialog opens from the add_button image only, not from the card.
        holder.add_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                // Inflated with a null parent because the dialog supplies its own container.
                View v2 = LayoutInflater.from(context).inflate(R.layout.transaction_popup, null);
                TextView date, amount, type, remark;
                date = v2.findViewById(R.id.date_time);
                amount = v2.findViewById(R.id.amount);
                type = v2.findViewById(R.id.type);
                remark = v2.findViewById(R.id.remark);
                try {
                    // created_at is taken as seconds and multiplied by 1000 into milliseconds, so
                    // "120" becomes 120000 ms after the epoch.
                    Date timeD = new Date(Long.parseLong(models.get(position).jsonObject.getString("created_at")) * 1000);
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa dd-MM-yyyy");
                    date.setText(sdf.format(timeD));
                    amount.setText(models.get(position).jsonObject.getString("amount") + "₹");
                    remark.setText(models.get(position).jsonObject.getString("remark"));
                    // Type "0" shows as Debit, and every other value, "1" included, shows as
                    // Credit.
                    if (models.get(position).getType().equals("0")) {
                        type.setText("Debit");
                    } else {
                        type.setText("Credit");
                    }

                } catch (JSONException e) {
                    // A missing key stops the filling at that point; the remaining fields keep
                    // their layout text, and the dialog still opens.
                    e.printStackTrace();
                }
                builder1.setView(v2);
                builder1.setCancelable(true);

                AlertDialog alert11 = builder1.create();
                // A transparent window background lets the popup layout's own shape show in place
                // of the default dialog frame.
                alert11.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                alert11.show();
            }
        });

        // "1" loads the add icon and "0" the minus icon; any other type loads nothing, so a
        // recycled holder keeps its previous image.
        switch (models.get(position).getType()) {
            case "1":
                Glide.with(context).load(R.drawable.rupee_add)
                        .into(holder.icon);
                break;
            case "0":
                Glide.with(context).load(R.drawable.rupee_minus)
                        .into(holder.icon);
                break;

        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initialisers run after super(itemView), so itemView is already set when the
         * lookups happen.
         */
        TextView time = itemView.findViewById(R.id.time);
        TextView remark = itemView.findViewById(R.id.remark);
        CardView card = itemView.findViewById(R.id.card);
        ImageView icon = itemView.findViewById(R.id.icon);
        TextView amount = itemView.findViewById(R.id.amount);
        ImageView add_button = itemView.findViewById(R.id.add_button);

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}

/*
 * Binds a list of bet records into rows that show time, market, number, amount and status. Tapping
 * a row's card opens a dialog with more fields, read from the record's raw JSON object. The
 * constructor keeps the caller's list by reference, so the row count and each bind read whatever
 * that list holds at the time. In both the row and the dialog, the status strings "Win", "Lose"
 * and "Pending" set a green, red or orange text colour.
 */
package com.talrera.company;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;

class AdapterBetSingle extends RecyclerView.Adapter<AdapterBetSingle.ViewHolder> {
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, so this
     * initial list is never bound.
     */
    ArrayList<BetHistoryModel> models = new ArrayList<>();
    /**
     * Supplies the resources for the status colours and is the base for the popup's builder and
     * inflater.
     */
    Context context;

    public AdapterBetSingle(Context context, ArrayList<BetHistoryModel> models) {
        this.context = context;
        this.models = models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so that the RecyclerView attaches the row itself, while
        // passing parent still lets the layout's own parameters apply.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bet_history_single, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.time.setText(models.get(position).getTime());
        // Underscores in the market name become spaces, so "A_B" shows as "A B".
        holder.market.setText(models.get(position).getMarket().replace("_", " "));
        holder.number.setText(models.get(position).getBet());
        holder.amount.setText(models.get(position).getAmount());
        holder.status.setText(models.get(position).getStatus());

        // Only these three exact strings set a colour; any other status keeps whatever colour the
        // view already had.
        switch (models.get(position).getStatus()) {
            case "Win":
                holder.status.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
                break;
            case "Lose":
                holder.status.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
                break;
            case "Pending":
                holder.status.setTextColor(context.getResources().getColor(android.R.color.holo_orange_light));
                break;
        }
        holder.card.setOnClickListener(new View.OnClickListener() {
            // These belong to this row's listener and are looked up again in each new popup view
            // every time onClick runs.
            private latobold dateTime,amount,market,game,number,status;
            private void initViews(View view) {
                dateTime = view.findViewById(R.id.date_time);
                amount = view.findViewById(R.id.amount);
                market = view.findViewById(R.id.market);
                game = view.findViewById(R.id.game);
                number = view.findViewById(R.id.number);
                status = view.findViewById(R.id.status);

            }
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                // Inflated with a null parent because the dialog supplies its own container;
                // initViews must run on it before any text is set.
                View v2 = LayoutInflater.from(context).inflate(R.layout.betting_popup, null);
                initViews(v2);
                try {
                    // created_at is read as a count of seconds, and multiplying by 1000 gives
                    // milliseconds, so "120" becomes 120000 ms after the epoch.
                    Date timeD = new Date(Long.parseLong(models.get(position).jsonObject.getString("created_at")) * 1000);

                    // The pattern gives a 12-hour clock with an AM/PM marker, then day-month-year.
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa dd-MM-yyyy");
                    dateTime.setText(sdf.format(timeD));
                    // The rupee sign follows the amount here, while the row shows the amount
                    // without it.
                    amount.setText(models.get(position).jsonObject.getString("amount") + "₹");
                    number.setText(models.get(position).jsonObject.getString("number"));
                    status.setText(models.get(position).getStatus());
                    game.setText(models.get(position).jsonObject.getString("game"));
                    market.setText(models.get(position).jsonObject.getString("bazar").replace("_"," "));

                    switch (models.get(position).getStatus()) {
                        case "Win":
                            status.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
                            break;
                        case "Lose":
                            status.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
                            break;
                        case "Pending":
                            status.setTextColor(context.getResources().getColor(android.R.color.holo_orange_light));
                            break;
                    }
                } catch (JSONException e) {
                    // A missing key stops the filling at that point; fields not yet set keep their
                    // layout text, and the dialog is still shown.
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
    }



    @Override
    public int getItemCount() {
        return models.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initialisers run after super(itemView) in the constructor, so itemView is already
         * set when these lookups happen.
         */
        latobold time = itemView.findViewById(R.id.time);
        latonormal market = itemView.findViewById(R.id.market);
        latonormal number = itemView.findViewById(R.id.number);
        latonormal amount = itemView.findViewById(R.id.amount);
        latonormal status = itemView.findViewById(R.id.status);
        CardView card = itemView.findViewById(R.id.card);
        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}

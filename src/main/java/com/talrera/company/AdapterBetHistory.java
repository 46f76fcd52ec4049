/*
 * Feeds a RecyclerView from two parallel lists. Each item inflates bet_history_date, writes
 * dates.get(position) into its heading, and fills its inner RecyclerView with an AdapterBetSingle
 * over betsByDate.get(position). The item count comes from dates alone, so betsByDate must hold at
 * least as many groups as dates; otherwise binding throws IndexOutOfBoundsException.
 */
package com.talrera.company;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows one row per date: the date as a heading over that day's bets, which AdapterBetSingle shows.
 * betsByDate.get(i) holds the bets under dates.get(i).
 */
class AdapterBetHistory extends RecyclerView.Adapter<AdapterBetHistory.ViewHolder> {
    ArrayList<ArrayList<BetHistoryModel>> betsByDate;
    ArrayList<String> dates;
    Context context;

    public AdapterBetHistory(Context context, ArrayList<ArrayList<BetHistoryModel>> betsByDate, ArrayList<String> dates) {
        this.context = context;
        this.betsByDate = betsByDate;
        this.dates = dates;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bet_history_date, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.date.setText(dates.get(position));
        // A new layout manager and adapter are set on every bind. A recycled row therefore drops
        // the previous date's bets instead of showing them under the new heading.
        holder.bets.setLayoutManager(new LinearLayoutManager(context));
        holder.bets.setAdapter(new AdapterBetSingle(context, betsByDate.get(position)));
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Java runs field initializers after super(itemView) has stored itemView, so these lookups
         * find views in the inflated row.
         */
        latobold date = itemView.findViewById(R.id.date);
        RecyclerView bets = itemView.findViewById(R.id.bets);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

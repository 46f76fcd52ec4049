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
 * dates.get(i) holds the bets under date.get(i).
 */
class AdapterBetHistory extends RecyclerView.Adapter<AdapterBetHistory.ViewHolder> {
    ArrayList<ArrayList<BetHistoryModel>> dates;
    ArrayList<String> date;
    Context context;

    public AdapterBetHistory(Context context, ArrayList<ArrayList<BetHistoryModel>> dates, ArrayList<String> date) {
        this.context = context;
        this.dates = dates;
        this.date = date;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bet_history_date, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.date.setText(date.get(position));
        holder.bets.setLayoutManager(new LinearLayoutManager(context));
        holder.bets.setAdapter(new AdapterBetSingle(context, dates.get(position)));
    }

    @Override
    public int getItemCount() {
        return date.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        latobold date = itemView.findViewById(R.id.date);
        RecyclerView bets = itemView.findViewById(R.id.bets);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

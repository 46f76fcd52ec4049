/*
 * Holds one bet's display strings, filled through setters, together with the JSON entry they were
 * read from.
 */
package com.talrera.company;

import org.json.JSONObject;

/**
 * One bet as a row shows it. The whole JSON entry is kept for the detail popup.
 */
public class BetHistoryModel {
    private String market, amount, bet, status, time;
    /**
     * This field is package-private and has no getter, so only code in this package can read it.
     * It stays null until setJsonObject is called.
     */
    JSONObject jsonObject;

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBet() {
        return bet;
    }

    public void setBet(String bet) {
        this.bet = bet;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}

package com.talrera.company;

/**
 * One entry of the market spinner. The "Select Market" entry leaves every field null.
 */
public class MarketListModel {
    /**
     * All three stay null unless set, which the "Select Market" entry relies on, so readers must
     * allow null.
     */
    private String market_name, market_type, timing;

    public String getMarket_name() {
        return market_name;
    }

    public void setMarket_name(String market_name) {
        this.market_name = market_name;
    }

    public String getMarket_type() {
        return market_type;
    }

    public void setMarket_type(String market_type) {
        this.market_type = market_type;
    }

    public String getTiming() {
        return timing;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }
}

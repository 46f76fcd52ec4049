package com.talrera.company;

import org.json.JSONObject;

/**
 * One wallet transaction as a row shows it. The whole JSON entry is kept for the detail popup.
 */
public class TransactionHistoryModel {
    /**
     * Every value is kept as received text, amount included, and each stays null until its setter
     * runs.
     */
    private String remark, time, amount, type;
    /**
     * Package-private with no getter, so the popup code in this package reads it directly.
     */
    JSONObject jsonObject;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}

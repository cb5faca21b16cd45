/*
 * Maps one balance record of amount, bank order id, date and state from JSON via @SerializedName.
 * All four fields are boxed or String, so missing keys read as null.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

public class TongBaoBalanceItemInfo {
    /**
     * amt : 1000.0
     * bankOrderId : 201909184448
     * platTime : 2019-09-18
     * state : 2
     */
    @SerializedName("amt")
    private Double amt;
    /**
     * Kept as a String, so digit-only ids such as 201909184448 keep their exact text.
     */
    @SerializedName("bankOrderId")
    private String bankOrderId;
    @SerializedName("platTime")
    private String platTime;
    /**
     * Boxed Integer, so an absent key leaves null rather than 0; check for null before unboxing.
     */
    @SerializedName("state")
    private Integer state;

    public String getPlatTime() {
        return platTime;
    }

    public void setPlatTime(String platTime) {
        this.platTime = platTime;
    }

    public Double getAmt() {
        return amt;
    }

    public void setAmt(Double amt) {
        this.amt = amt;
    }

    public String getBankOrderId() {
        return bankOrderId;
    }

    public void setBankOrderId(String bankOrderId) {
        this.bankOrderId = bankOrderId;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}

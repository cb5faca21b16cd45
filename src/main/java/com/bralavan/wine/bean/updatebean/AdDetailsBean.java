/*
 * Carries three month counters that Gson parses as boxed Integers; the getters turn a missing or
 * null value into 0, so callers can display or add them without checks.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdDetailsBean implements Serializable {

    /**
     * currentMonthCount : 1
     * lastMonthCount : 1
     * lastMonthVValue : 4600
     */

    @SerializedName("currentMonthCount")
    private Integer currentMonthCount;
    @SerializedName("lastMonthCount")
    private Integer lastMonthCount;
    @SerializedName("lastMonthVValue")
    private Integer lastMonthVValue;

    public Integer getCurrentMonthCount() {
        return currentMonthCount == null ? 0 : currentMonthCount;
    }

    public void setCurrentMonthCount(Integer currentMonthCount) {
        this.currentMonthCount = currentMonthCount;
    }

    /**
     * Example: a response without lastMonthCount leaves the field null and this returns 0; after
     * setting 5 it returns 5.
     */
    public Integer getLastMonthCount() {
        return lastMonthCount == null ? 0 : lastMonthCount;
    }

    public void setLastMonthCount(Integer lastMonthCount) {
        this.lastMonthCount = lastMonthCount;
    }

    /**
     * Follows the same null-to-0 rule.
     */
    public Integer getLastMonthVValue() {
        return lastMonthVValue == null ? 0 : lastMonthVValue;
    }

    public void setLastMonthVValue(Integer lastMonthVValue) {
        this.lastMonthVValue = lastMonthVValue;
    }
}

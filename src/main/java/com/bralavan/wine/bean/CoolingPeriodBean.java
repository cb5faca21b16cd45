package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * An order still in its cooling period. Price and V stay null when the server leaves them out.
 */
public class CoolingPeriodBean implements Serializable {

    private String ProjectName;
    private String ProjectDate;
    private String OrderMixId;
    private Double Price;
    private Double V;
    /** whether skipping the cooling period may be applied for */
    private boolean CanApply;

    public String getProjectName() {
        return ProjectName;
    }

    public String getProjectDate() {
        return ProjectDate;
    }

    public String getOrderMixId() {
        return OrderMixId;
    }

    public Double getPrice() {
        return Price;
    }

    public Double getV() {
        return V;
    }

    public boolean getCanApply() {
        return CanApply;
    }
}

/*
 * Project order confirmation totals held in private fields with getters only; the Double values
 * may be null, so unbox them with care.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//项目定单确认
public class ProjectShoppingCartBean implements Serializable {

    private String ProjectName;
    private Double TotalPrice;
    private Double TotalPv;

    public String getProjectName() {
        return ProjectName;
    }

    public Double getTotalPrice() {
        return TotalPrice;
    }

    public Double getTotalPv() {
        return TotalPv;
    }
}

/*
 * Project order whose private fields are exposed through getters only; nothing in the class sets
 * them.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//项目订单
public class ProjectOrderBean implements Serializable {

    private String OrderId;
    private String ProjectName;
    private String CreatedOn;
    /** 1/-1 unpaid, 5 paid */
    private Integer OrderStatusTypeId;
    private String OrderStatusTypeName;
    /**
     * These fields are boxed Double and Integer, so getters may return null, and unboxing such a
     * result throws NullPointerException.
     */
    private Double TotalPrice;
    private Double PayPrice;

    public String getOrderId() {
        return OrderId;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    /**
     * Returns an Integer; comparing it with == compares references, which is reliable only within
     * the small cached range.
     */
    public Integer getOrderStatusTypeId() {
        return OrderStatusTypeId;
    }

    public String getOrderStatusTypeName() {
        return OrderStatusTypeName;
    }

    public Double getTotalPrice() {
        return TotalPrice;
    }

    public Double getPayPrice() {
        return PayPrice;
    }
}

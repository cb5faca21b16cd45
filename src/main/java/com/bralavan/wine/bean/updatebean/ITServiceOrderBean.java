package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * One monthly technical service order; OrderStatusTypeId 5 means paid.
 */
public class ITServiceOrderBean implements Serializable {

    private int OrderStatusTypeId;

    public int getOrderStatusTypeId() {
        return OrderStatusTypeId;
    }
}

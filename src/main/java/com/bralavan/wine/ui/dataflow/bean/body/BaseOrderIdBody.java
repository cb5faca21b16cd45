/*
 * Carries a single order id string as a serializable request body.
 */
package com.bralavan.wine.ui.dataflow.bean.body;

import java.io.Serializable;

public class BaseOrderIdBody implements Serializable {
    public String orderId;
}

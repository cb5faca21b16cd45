/*
 * Request body carrying a single order id string, null until assigned.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class BaseOrderIdBody implements Serializable {

    public String orderId;
}

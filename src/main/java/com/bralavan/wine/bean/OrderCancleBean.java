package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * A reason for cancelling an order; ShopCartDialog only holds a list of them.
 */
public class OrderCancleBean implements Serializable {
}

/*
 * Holds one public orderId string; Serializable for Java object serialization.
 */
package com.bralavan.wine.bean.body;

import java.io.Serializable;

public class BaseOrderIdBody implements Serializable {
    public String orderId;
}

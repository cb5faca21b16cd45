/*
 * Result holding a payment id and an error string, either of which may be null.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class BuyStep2Bean implements Serializable {

    public String payId;
    public String error;
}

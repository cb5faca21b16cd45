/*
 * Carries a payment outcome and a money string; both boolean flags start true.
 */
package com.bralavan.wine.bean.eventbus;

import java.io.Serializable;

public class PayResultEventBusBean implements Serializable {
    public boolean isOnLinePay = true;
    public boolean isSuccess = true;
    public String money;
}

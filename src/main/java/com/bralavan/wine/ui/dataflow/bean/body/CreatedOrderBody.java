/*
 * Groups an order id, a bank id and a password into one serializable body.
 */
package com.bralavan.wine.ui.dataflow.bean.body;

import java.io.Serializable;

public class CreatedOrderBody implements Serializable {
    public String OrderId;
    public String BankId;
    public String PassWord;
}

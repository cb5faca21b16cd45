/*
 * Request body giving an order amount and a project id.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayModeByUniAPPBody implements Serializable {

    public BigDecimal OrderAmount;
    public int ProjectId;
}

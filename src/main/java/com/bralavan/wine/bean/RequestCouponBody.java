/*
 * Request body naming one coupon template by its id.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class RequestCouponBody implements Serializable {

    public int templateId;
}

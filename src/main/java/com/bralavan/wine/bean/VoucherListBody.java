/*
 * Request body pairing a voucherExpiredState string with an int page number.
 */
package com.bralavan.wine.bean;

public class VoucherListBody {

    /**
     * voucherExpiredState : 1
     */

    public String voucherExpiredState;//是否过期
    public int page;
}

/*
 * Carries the member id and token sent to request a token exchange.
 */
package com.bralavan.wine.bean;

public class ExchargeTokenRequestBody {

    /**
     * Kept as a String here, while the returned token record stores memberId as an int.
     */
    public String memberId;
    public String token;
}

/*
 * Serializable request carrying the money amount and payPwd, both as strings.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class WithDrawRequest implements Serializable
{

    /**
     * money : 0.01
     * payPwd :
     */

    public String money;
    public String payPwd;


}

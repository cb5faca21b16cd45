/*
 * Request body that carries a single pay password string.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class TongBaoPwdRequest implements Serializable {

    public String payPwd;
}

/*
 * Request body that pairs an activation code with a pay password.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class TongBaoActivation implements Serializable {

    public String code;
    public String payPassword;
}

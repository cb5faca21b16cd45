/*
 * Request body carrying a single password string.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class PayOrderIn implements Serializable {

    public String password;
}

/*
 * Holds one public password string, null until a caller assigns it.
 */
package com.bralavan.wine.bean.body;

public class OMYOBalancePayRequestBody {
    public String password;
}

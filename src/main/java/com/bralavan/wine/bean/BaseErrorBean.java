/*
 * Carries a single error string, null unless the response sets it.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class BaseErrorBean implements Serializable {
    public String error;
}

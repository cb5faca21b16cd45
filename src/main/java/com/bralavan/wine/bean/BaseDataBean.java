/*
 * Adds a string success field to the inherited error field.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class BaseDataBean extends BaseErrorBean implements Serializable {

    public String success;

}

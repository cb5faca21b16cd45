/*
 * The result of a change: a success flag and a text message.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class ChangeLianJieRenResultBean implements Serializable {

    public boolean success;
    public String msg;
}

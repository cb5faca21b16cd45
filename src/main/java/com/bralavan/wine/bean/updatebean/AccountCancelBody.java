/*
 * Holds a reason plus two image strings that start as "" rather than null.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

public class AccountCancelBody implements Serializable {
    public String reason;
    public String img1 = "";
    public String img2= "";
}

package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Body of the vshop SMS send: the phone and the purpose code (e.g. 5 bind, 11 unbind).
 */
public class SendCodeBody implements Serializable {

    public String Mobile;
    public int Type;
}

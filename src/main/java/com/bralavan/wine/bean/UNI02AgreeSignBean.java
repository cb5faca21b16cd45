/*
 * Only the request's outcome code and message are read.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//同意签署担保协议的结果
public class UNI02AgreeSignBean implements Serializable {

    public int code;
    public String msg;
}

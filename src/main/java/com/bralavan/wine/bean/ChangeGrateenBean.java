/*
 * A numeric result code and a text message; nothing else is mapped.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//修改担保人
public class ChangeGrateenBean implements Serializable {

    /** 200 on success */
    public int code;
    public String msg;
}

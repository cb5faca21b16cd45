/*
 * Keeps only the submission's outcome code and the server's message text.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//提交店铺认证审核的结果
public class UpLoadReviewBean implements Serializable {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

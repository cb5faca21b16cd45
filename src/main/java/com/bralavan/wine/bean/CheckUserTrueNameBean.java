package com.bralavan.wine.bean;

import java.io.Serializable;

//数字店认证; msg contains "通过" once it passed
public class CheckUserTrueNameBean implements Serializable {

    private String msg;

    public String getMsg() {
        return msg;
    }
}

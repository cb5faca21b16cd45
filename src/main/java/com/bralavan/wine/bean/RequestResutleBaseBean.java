package com.bralavan.wine.bean;

import java.io.Serializable;

//无数据的操作结果: code 200 为成功, msg 为提示
public class RequestResutleBaseBean implements Serializable {

    public int code;
    public String msg;
}

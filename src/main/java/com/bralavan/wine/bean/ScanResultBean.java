/*
 * Holds an inviter's id and name, both as text.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//扫码/链接得到的邀请人: 编号和名字
public class ScanResultBean implements Serializable {

    public String id;
    public String name;
}

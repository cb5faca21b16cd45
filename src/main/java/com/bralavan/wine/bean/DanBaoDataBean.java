/*
 * Holds a result code and a list of entries, each giving only a member's name.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//担保列表
public class DanBaoDataBean implements Serializable {

    /** 200 on success */
    public int code;
    public List<BodyBean> body;

    public static class BodyBean implements Serializable {
        public String memberName;
    }
}

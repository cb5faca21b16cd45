/*
 * code and msg wrap a body whose single success flag carries the yes-or-no result.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//是否已设置入驻密码
public class UNI02CheckPasswordResultBean implements Serializable {

    public int code;
    public String msg;
    public BodyBean body;

    public static class BodyBean implements Serializable {
        public boolean success;
    }
}

/*
 * Response whose body holds an inviteId together with a vName and a vMobile.
 */
package com.bralavan.wine.bean;

public class UNI02GuaranteerInfoBean {

    public BodyBean body;
    public int code;
    public String msg;
    public boolean success;

    public static class BodyBean {

        public int inviteId;
        public String vName;
        public String vMobile;
    }
}

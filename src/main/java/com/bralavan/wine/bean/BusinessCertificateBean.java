/*
 * Response envelope whose body is a plain string and whose msg is an untyped Object.
 */
package com.bralavan.wine.bean;

public class BusinessCertificateBean {

    public String body;
    public int code;
    public Object msg;
    public boolean success;

}

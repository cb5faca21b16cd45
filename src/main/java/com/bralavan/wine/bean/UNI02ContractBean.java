/*
 * Response envelope whose body is a single String rather than a nested object.
 */
package com.bralavan.wine.bean;

public class UNI02ContractBean {

    public int code;
    public String msg;
    public boolean success;
    public String body;
}

/*
 * Holds two strings, transaction and system, as plain public fields.
 */
package com.bralavan.wine.bean.request;

public class MsgNumResponse {

    public String transaction;
    public String system;

}

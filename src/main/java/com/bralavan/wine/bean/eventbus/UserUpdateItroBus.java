/*
 * Holds one intro string in a public field that callers set directly.
 */
package com.bralavan.wine.bean.eventbus;

public class UserUpdateItroBus {
    public String intro;
}

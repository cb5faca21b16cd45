/*
 * Holds one notice string in a public field with no other members.
 */
package com.bralavan.wine.bean.request;

public class ShopAdEditBean {
    public String notice;
}

/*
 * Holds one name string in a public field with no other members.
 */
package com.bralavan.wine.bean.request;

public class MemberStoreLabelAddRequest {

    public String name;
}

/*
 * Request that pairs a goods commonId with an int isCommend value.
 */
package com.bralavan.wine.bean;

public class UNI02GoodsCommentRequestBean {

    public int isCommend;
    public int commonId;
}

/*
 * Request that pairs an evaluateId with the explainContent text for it.
 */
package com.bralavan.wine.bean;

public class UNI02ReplyCommentRequestBody {

    public int evaluateId;
    public String explainContent;
}

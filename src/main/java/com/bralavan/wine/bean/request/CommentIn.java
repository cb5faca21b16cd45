/*
 * Holds two int ids, momentsId and beCommentId, plus the comment content text.
 */
package com.bralavan.wine.bean.request;

public class CommentIn {
    public int momentsId;
    public int beCommentId;
    public String content;

}

/*
 * Pairs an id string with a CommentType value in one public holder.
 */
package com.bralavan.wine.bean.eventbus;

import com.bralavan.wine.bean.CommentType;

public class CommentBus {
    public String id;
    public CommentType commentType;
}

package com.bralavan.wine.bean;

/**
 * The kind of item a comment belongs to; nothing in the app names a value yet.
 */
public enum CommentType {
}

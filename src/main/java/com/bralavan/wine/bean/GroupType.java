package com.bralavan.wine.bean;

/**
 * name() returns these Chinese identifiers as written. ordinal() follows declaration order, so
 * reordering changes it.
 */
public enum GroupType {
    //商群 粉丝 关注
    商群, 粉丝, 关注
}

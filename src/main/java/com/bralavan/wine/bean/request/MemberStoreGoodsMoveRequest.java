/*
 * Pairs an int labelId with an int goodsCommonId in public fields.
 */
package com.bralavan.wine.bean.request;

public class MemberStoreGoodsMoveRequest {
    public int labelId;
    public int goodsCommonId;
}

/*
 * Shipping request for one order: courier code and number, a note, receiver address and contact,
 * area ids and a pzUrl.
 */
package com.bralavan.wine.bean;

public class UNI02SendGoodsRequestBody {

    public long ordersId;
    public String shipCode;
    public String shipSn;
    public String shipNote;
    /**
     * areaId4 starts at 0 and isExpressage at 1, so a request built without setting them still
     * carries those values.
     */
    public int areaId4 = 0;
    public String areaInfo;
    public String receiverAddress;
    public String receiverName;
    public int isExpressage = 1;
    public String receiverPhone;
    public int areaId1;
    public int areaId2;
    public int areaId3;
    public String pzUrl;
}

/*
 * Reads the store's pending counts. code is the answer's status and body holds the counts: the
 * first two are strings and the last two are ints.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//店铺待处理数: 退款、退货、云仓订单和担保通知
public class StatStoreOrdersNumBean implements Serializable {

    public Integer code;
    public BodyBean body;

    public static class BodyBean implements Serializable {

        public String refundNum;
        public String returnNum;
        public int storeOrdersNum;
        public int ensureNoticeNum;
    }
}

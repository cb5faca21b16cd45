/*
 * Order-submission body: top-level payment, address and flag fields, plus a list of stores that
 * each carry their own goods list. Int fields are 0 when unset and the lists and strings stay null
 * until assigned, so callers must fill every part they need before sending.
 */
package com.bralavan.wine.bean;

import java.util.ArrayList;

public class BuyDataRequestBean {
    public ArrayList<String> couponIdList;  //*购物券列表
    public int goId;                        //* 是否代购
    public int addressId;           //地址id
    public int bargainOpenId;              //特价登陆人砍价编号
    public String gold;
    public String idCard;
    /**
     * Goods are grouped per store, each StoreListEntity holding its own goodsList.
     */
    public ArrayList<StoreListEntity> storeList;
    public int isCart;                      //是否购物车提交
    public int isExistBundling;             //是否存在组合
    public int isExistTrys;                 //是否存在试用
    public int isGroup;
    public String paymentTypeCode;
    public int groupId;
    public ArrayList<String> voucherIdList;//*自在券列表

    /**
     * Static, so it can be created without a BuyDataRequestBean; its invoice and message strings
     * stay null when unset.
     */
    public static class StoreListEntity {
        public ArrayList<GoodsListEntity> goodsList;
        /**
         * conformId and voucherId are primitive ints, so both are 0 when not set.
         */
        public int conformId;
        public String invoiceAccount;           //发票账号
        public String invoiceAddress;           //发票地址
        public String invoiceBank;              //银行信息
        public String invoiceCode;              //账单代码
        public String invoiceContent;           //账单内容,'明细' or '类别'
        public String invoicePhone;             //电话号码
        public String invoiceReceiverAddress;   //电子发票接收地址
        public String invoiceReceiverAddressId; //电子发票邮寄地址id
        public String invoiceReceiverName;      //电子发票接收人名称
        public String invoiceReceiverPhone;     //电子发票接收人电话
        public String invoiceTitle;             //发票抬头
        public String invoiceType;              //发票类型,1:普通发票2:增值税发票
        public String receiverMessage;          //买家留言
        public String shipTimeType;             //配送时间
        public int storeId;
        public int voucherId;
    }

    /**
     * Used by StoreListEntity.goodsList, yet declared directly in BuyDataRequestBean rather than
     * inside StoreListEntity.
     */
    public static class GoodsListEntity {
        public int buyNum;      //购买数量
        public int cartId;      //为0为立即购买，否则为购物车编号
        public int goodsId;     //商品编号
        /**
         * shareUserid is a string and stays null when unset.
         */
        public String shareUserid;
    }
}

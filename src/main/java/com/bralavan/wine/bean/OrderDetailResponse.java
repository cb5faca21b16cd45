/*
 * Holds checkout data: the delivery address and, per store, its goods lines, its offer and its
 * usable coupons. The store entries also carry the buyer's coupon price and message beside the
 * server's amounts, so one object holds both server data and buyer input.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//确认订单 (buyStep1): 收货地址和按店铺分组的商品、店铺券
public class OrderDetailResponse extends BaseErrorBean implements Serializable {

    public AddressListBean.AddressListEntity address;
    /**
     * Goods from several stores arrive as separate entries, each with its own freight, totals and
     * coupon list.
     */
    public List<BuyStoreVoListBean> buyStoreVoList;

    public static class BuyStoreVoListBean implements Serializable {

        public int storeId;
        public String storeName;
        /** 1: the store's goods can't be bought */
        public int inValid;
        public double freightAmount;
        public double vnum;
        public double buyStoreExcludejoinBigSaleAmount;
        public double totalSupplyAmount;
        public double buyItemAmount;
        public ConformBean conform;
        public List<BuyGoodsItemVoListBean> buyGoodsItemVoList;
        public List<VoucherBean> voucherVoList;
        /** set on the screen: the chosen coupon's price and the buyer's message */
        public double selectedCouponPrice;
        public String receiverMessage;

        public static class ConformBean implements Serializable {
            public int conformId;
        }

        public static class BuyGoodsItemVoListBean implements Serializable {

            public int goodsId;
            public int commonId;
            public int cartId;
            public int buyNum;
            public String shareUserid;
            public String goodsName;
            public String goodsFullSpecs;
            public String imageSrc;
            /**
             * vnum is text on a goods line but a double on the store, so convert it before adding
             * the two.
             */
            public String vnum;
            public double goodsPrice;
            public double originalPrice;
            public boolean secondHand;
            /** 1 discount, 6 seckill */
            public int promotionType;
            public String promotionTypeText;
            public String seckillEndTime;
            public DiscountBean discount;

            public static class DiscountBean implements Serializable {
                public String endTime;
            }
        }
    }

    /**
     * VoucherBean is declared at the top level rather than inside the store bean, yet each store's
     * voucherVoList holds its own list of them.
     */
    public static class VoucherBean implements Serializable {

        public int voucherId;
        public double price;
        public double limitAmount;
        public String limitText;
        public String startTime;
        public String endTime;
        /** 1 usable, 2 chosen */
        public int useEnable;
    }
}

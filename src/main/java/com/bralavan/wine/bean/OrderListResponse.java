/*
 * Holds one page of orders grouped by payment: each OrdersPayVoListEntity wraps the orders paid
 * together, and each order lists its goods lines. pageEntity.hasMore tells whether a further page
 * exists.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//我的订单列表: 按支付单分组的订单 (分页)
public class OrderListResponse extends BaseErrorBean implements Serializable {

    public PageEntity pageEntity;
    public List<OrdersPayVoListEntity> ordersPayVoList;

    /**
     * This PageEntity is a separate class from the one in the after-sale list bean, even though
     * both hold only hasMore.
     */
    public static class PageEntity implements Serializable {
        public boolean hasMore;
    }

    public static class OrdersPayVoListEntity implements Serializable {

        public List<OrdersVoListEntity> ordersVoList;

        public static class OrdersVoListEntity implements Serializable {

            public int ordersId;
            public String ordersSn;
            public int ordersType;
            public String payId;
            public int storeId;
            public String storeName;
            public int ordersState;
            public int evaluationState;
            public int refundState;
            public double ordersAmount;
            public String shipSn;
            public String shipCode;
            /** yyyy-MM-dd HH:mm:ss */
            public String autoReceiveTime;
            public List<OrdersGoodsVoListEntity> ordersGoodsVoList;

            /**
             * This goods line has goodsId, whereas the detail bean's line has commonId and
             * ordersId, so the two line types are not interchangeable.
             */
            public static class OrdersGoodsVoListEntity implements Serializable {

                public int ordersGoodsId;
                public int goodsId;
                public String goodsName;
                public String goodsFullSpecs;
                public String imageSrc;
                public double vnum;
                public int buyNum;
                /** filled in by the review screen */
                public String goodsComment;
                public int goodsScore;
                /**
                 * Like goodsComment and goodsScore, this image list holds review input next to the
                 * server data, and it is null until something assigns it.
                 */
                public ArrayList<String> imagUploadListShow;
            }
        }
    }
}

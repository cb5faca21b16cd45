package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//批量退款: 可选的订单商品和退款原因
public class OrderBatchRefundBean extends BaseErrorBean implements Serializable {

    public OrdersVoBean ordersVo;
    public List<OrdersVoBean.OrdersGoodsVoListBeanX> ordersGoodsVoList;
    public List<OrderGoodsRefundBean.RefundReasonListBean> refundReasonList;

    public static class OrdersVoBean implements Serializable {

        public String storeName;

        public static class OrdersGoodsVoListBeanX implements Serializable {

            public int ordersGoodsId;
            public String goodsName;
            public String goodsFullSpecs;
            public String imageSrc;
            public String unitName;
            public double basePrice;
            public double goodsPayAmount;
            public int buyNum;
            /** the screen's choice, not sent by the server */
            public boolean isSelect;
            /** set for a single line, whose row shows no checkbox */
            public boolean isNoSelect;
        }
    }
}

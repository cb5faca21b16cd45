/*
 * Lists the shipments of an order, each a shipSn number paired with a shipCode.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//订单的物流单
public class OrdersSubscribeBean extends BaseErrorBean implements Serializable {

    public List<OrdersSubscribeItemVoListBean> ordersSubscribeItemVoList;

    public static class OrdersSubscribeItemVoListBean implements Serializable {
        public String shipSn;
        public String shipCode;
    }
}

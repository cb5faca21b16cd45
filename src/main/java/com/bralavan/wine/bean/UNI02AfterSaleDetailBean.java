package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//云仓店铺的售后详情
public class UNI02AfterSaleDetailBean implements Serializable {

    public int code;
    public String msg;
    public BodyBean body;

    public static class BodyBean implements Serializable {

        public OrdersVoBean ordersVo;

        public static class OrdersVoBean implements Serializable {

            public List<OrdersGoodsVoListBean> ordersGoodsVoList;

            public static class OrdersGoodsVoListBean implements Serializable {

                public String goodsName;
                public String imageSrc;
                public double goodsPrice;
                public int buyNum;
            }
        }
    }
}

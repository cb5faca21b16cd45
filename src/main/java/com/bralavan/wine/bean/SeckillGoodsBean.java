/*
 * Lists the goods of one seckill session, each with a price, a sold count, a state code and a
 * sales percentage.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

//秒杀场次的商品 (每页 10 件)
public class SeckillGoodsBean implements Serializable {

    public List<ContentBean> content;

    public static class ContentBean implements Serializable {

        public int commonId;
        public String goodsName;
        public String imageUrl;
        public double vnum;
        /**
         * The price is a double, so round or format it before display to hide binary fractions.
         */
        public double seckillGoodsPrice;
        public int goodsSaleNum;
        /** 0 not started, 1 selling, 2 sold out */
        public int scheduleState;
        /** 0..100 */
        public int salesPercentage;
    }
}

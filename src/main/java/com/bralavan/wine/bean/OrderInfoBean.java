package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Order for the H5 order page: the same order as OrderDetailOuterBean, handed to the page whole
 * as JSON.
 */
public class OrderInfoBean extends BaseErrorBean implements Serializable {

    public OrdersVoEntity ordersVo;

    public static class OrdersVoEntity extends OrderDetailOuterBean.OrderDetailBean {
    }
}

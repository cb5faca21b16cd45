package com.bralavan.wine.bean;

import java.util.List;

/**
 * The goods of one refund application; NumberUtils.getRefundPrice sums them.
 */
public class RefundApplyBean {
    public List<OrderListBean.ListBean.ItemListBean> listBeans;
}

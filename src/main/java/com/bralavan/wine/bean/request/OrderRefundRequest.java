/*
 * Collects an order id, an amount, reason and description text, and picture lists for a refund
 * submission.
 */
package com.bralavan.wine.bean.request;

import java.util.List;

public class OrderRefundRequest {
    public String ordersId;
    public String reason;//退款原因
    public double amount;//金额
    public String desc;//退款说明
    public List<String> pic;//图片
    public List<Integer> orderGoodsIdList;//订单商品id列表（部分退款多个id）
}

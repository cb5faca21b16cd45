package com.bralavan.wine.ui.order.bean;

/**
 * Declaration order fixes each constant's ordinal() and the order values() returns.
 */
public enum OrdersState {
    QuanBu,//全部
    DaiFuKuan,//待付款
    DaiFaHuo,//待发货
    DaiShouHuo,//待收货
    DaiPinJia,//待评价
    YiWanCheng,//已完成
    YiQuXiao,//已取消
    JIAOYIGUANBI,//交易关闭
    SHOU_HOU_ZHONG;//售后中
}

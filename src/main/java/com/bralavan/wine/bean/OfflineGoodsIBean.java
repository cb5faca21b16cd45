package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.HashMap;

//未登录时本地保存的购物车 (DkSPUtils "OFFLINE_GOODID")
public class OfflineGoodsIBean implements Serializable {

    /** cartId (the goods id) -> buyNum, both as text */
    public HashMap<String, String> mapGoods;
}

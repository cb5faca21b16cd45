package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * Answer of ApiService.getOrdersGoodsByShare. No screen of the app calls it yet, so it holds no
 * fields.
 */
public class OrderShareListBean implements Serializable {
}

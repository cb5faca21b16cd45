package com.bralavan.wine.ui.order;

import com.google.gson.reflect.TypeToken;
import com.bralavan.wine.bean.PlaceOrder1RequestBean;

import java.util.List;

/**
 * Captures List<PlaceOrder1RequestBean> as a runtime type for Gson. owner holds the adapter.
 */
class OrderListAdapter$3 extends TypeToken<List<PlaceOrder1RequestBean>> {
    final OrderListAdapter owner;

    OrderListAdapter$3(final OrderListAdapter owner) {
        super();
        this.owner = owner;
    }
}

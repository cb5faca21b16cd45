/*
 * Holds the string keys that screens use to pass data to each other, plus a lazily created single
 * instance. Its isLogin decides login state from a stored token. startLoginActivity takes a
 * context but its body does nothing.
 */
package com.bralavan.wine.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 业务Utils
 */
public class BusinessUtils {
  /**
   * WebFragment.buy reads the order payload from the page JSON under this key.
   */
  public static final String STEP_ONE_DATA = "buyData";
  public static final String ORDER_DETAILS = "OrderDetails_OrderId";
  public static final String ORDER_DETAILS_PAYID = "OrderDetails_PayId";
  public static final String IS_BATCH = "is_batch";
  public static final String SHIP_SN = "shipSn";
  public static final String SHIP_NAME = "shipName";
  public static final String SHIP_CODE = "shipCode";
  public static final String GOODS_TYPE = "goodsType";
  public static final String STORE_ID = "storeid";
  public static final String ORDERS_SN = "ordersSn";
  public static final String ORDERS_GOODS_ID = "ordersGoodsId";
  public static final String ORDERS_ID = "ordersId";
  public static final String REFUND_ID = "refundid";
  public static final String IS_REFOUND_GOODS = "is_refound_goods";
  public static final String IS_SUBSCRIPTION = "isSubscription";
  public static final String IS_FROM_CART = "is_from_cart";
  private static BusinessUtils businessUtils;

  private BusinessUtils() {}

  /**
   * Checks again inside the class lock, so callers racing on the first access still create one
   * instance.
   */
  public static BusinessUtils getInstance() {
    if (businessUtils == null) {
      synchronized (BusinessUtils.class) {
        if (businessUtils == null) {
          businessUtils = new BusinessUtils();
        }
      }
    }
    return businessUtils;
  }

  public boolean isLogin() {
    // A missing token defaults to an empty string, so both an absent and an empty token count as
    // logged out.
    String token = DkSPUtils.getString("token", "");
    return !TextUtils.isEmpty(token);
  }

  public static void startLoginActivity(Context context) {}
}

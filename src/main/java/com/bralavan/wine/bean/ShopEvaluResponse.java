package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.getEvaluList, myShopEvaluList. No screen of the app calls it yet, so it
 * holds no fields.
 */
public class ShopEvaluResponse implements Serializable {
}

package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.getMyFavCommodityList. No screen of the app calls it yet, so it holds no
 * fields.
 */
public class MyFavoriteCommodityResponse implements Serializable {
}

package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.getShopList. No screen of the app calls it yet, so it holds no fields.
 */
public class OyShopBean implements Serializable {
}

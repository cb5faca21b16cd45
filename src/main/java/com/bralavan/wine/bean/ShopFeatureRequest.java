package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Body of ApiService.myShopFeature. No screen of the app calls it yet, so it holds no fields.
 */
public class ShopFeatureRequest implements Serializable {
}

package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.getStoreHomeV1. No screen of the app calls it yet, so it holds no fields.
 */
public class MerchantStoreBean implements Serializable {
}

package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.merchantDetail. No screen of the app calls it yet, so it holds no fields.
 */
public class MerchantDeatil implements Serializable {
}

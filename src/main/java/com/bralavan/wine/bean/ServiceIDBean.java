package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.getStoreServiceId (a store's customer service). The consult screen asks for
 * it but reads no field, so it holds none.
 */
public class ServiceIDBean extends BaseErrorBean implements Serializable {
}

package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Body of ApiService.omyoPayStep1. No screen of the app calls it yet, so it holds no fields.
 */
public class Step1RequestBean implements Serializable {
}

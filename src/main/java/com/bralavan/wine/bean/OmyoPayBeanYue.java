package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.omyoPayyue. No screen of the app calls it yet, so it holds no fields.
 */
public class OmyoPayBeanYue implements Serializable {
}

package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Body of ApiService.omyoPay, omyoPayyue. No screen of the app calls it yet, so it holds no
 * fields.
 */
public class OmyoStep2PayRequestBean implements Serializable {
}

package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.omyoPayStep1. No screen of the app calls it yet, so it holds no fields.
 */
public class OmyoPayStep1Response implements Serializable {
}

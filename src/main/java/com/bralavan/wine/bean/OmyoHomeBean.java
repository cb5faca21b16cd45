package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.httpOmyoHome. No screen of the app calls it yet, so it holds no fields.
 */
public class OmyoHomeBean implements Serializable {
}

package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.getWxUser; body of ApiService.postBindWxUser. No screen of the app calls it
 * yet, so it holds no fields.
 */
public class WechatUserInfo implements Serializable {
}

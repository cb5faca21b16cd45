package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * Answer of ApiService.storeLabelList. No screen of the app calls it yet, so it holds no fields.
 */
public class MemberStoreLabelBean implements Serializable {
}

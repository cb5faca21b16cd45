package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * List envelope of T rows; nothing in the app reads a member of it yet.
 */
public class BaseListBodyBean<T> implements Serializable {
}

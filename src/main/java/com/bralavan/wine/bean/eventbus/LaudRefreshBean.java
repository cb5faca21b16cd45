/*
 * Empty class with no state; an instance carries nothing but its type.
 */
package com.bralavan.wine.bean.eventbus;

public class LaudRefreshBean {
}

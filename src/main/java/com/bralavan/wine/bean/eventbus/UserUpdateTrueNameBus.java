/*
 * Holds one trueName string in a public field that callers set directly.
 */
package com.bralavan.wine.bean.eventbus;

public class UserUpdateTrueNameBus {
    public String trueName;
}

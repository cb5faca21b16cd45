/*
 * Holds one avatar string in a public field that callers set directly.
 */
package com.bralavan.wine.bean.eventbus;

public class UserUpdateAvatarBus {
    public  String avatar;
}

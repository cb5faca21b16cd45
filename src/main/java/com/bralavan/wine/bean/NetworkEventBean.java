package com.bralavan.wine.bean;

/**
 * Posted on EventBus when the network is back after the network error screen; the type is the
 * whole message.
 */
public class NetworkEventBean {
}

/*
 * An empty class with no fields; only its type distinguishes it.
 */
package com.bralavan.wine.bean.eventbus;

public class PublishCircleSuccessRefreshBean {
}

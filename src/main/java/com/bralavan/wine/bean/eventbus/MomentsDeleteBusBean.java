/*
 * Declares a fieldless class whose only information is its own type.
 */
package com.bralavan.wine.bean.eventbus;

public class MomentsDeleteBusBean {
}

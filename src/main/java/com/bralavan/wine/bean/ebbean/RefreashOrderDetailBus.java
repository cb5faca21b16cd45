/*
 * Has no fields; an instance signals meaning only by its type.
 */
package com.bralavan.wine.bean.ebbean;

public class RefreashOrderDetailBus {
}

/*
 * Has no fields; an instance is meaningful only through its type.
 */
package com.bralavan.wine.bean.ebbean;

public class RefreashOrderListBus {
}

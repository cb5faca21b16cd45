/*
 * Has no fields, so an instance carries meaning through its type alone.
 */
package com.bralavan.wine.bean.ebbean;

public class AddressListRefreashBus {
}

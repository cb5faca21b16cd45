/*
 * Has no fields, so an instance conveys meaning only by its type.
 */
package com.bralavan.wine.bean.ebbean;

public class VshopLabelRefreshBean {
}

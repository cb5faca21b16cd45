/*
 * Declares an empty class with no fields, so only its type carries meaning.
 */
package com.bralavan.wine.bean.eventbus;

public class EBRefreshRefund {

}

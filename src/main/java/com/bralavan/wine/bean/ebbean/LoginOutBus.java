/*
 * Has no fields; only the type of an instance carries meaning.
 */
package com.bralavan.wine.bean.ebbean;

public class LoginOutBus {
}

/*
 * Has no fields, so only its type tells receivers anything.
 */
package com.bralavan.wine.bean;

public class LoginSuccessRefreshBean {
}

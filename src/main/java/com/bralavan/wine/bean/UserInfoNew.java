/*
 * Two public strings, stored as read and not checked here.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//当前用户: 手机号和用户编号
public class UserInfoNew implements Serializable {

    public String phone;
    public String userid;
}

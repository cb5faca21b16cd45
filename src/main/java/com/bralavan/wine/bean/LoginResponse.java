/*
 * Holds a login result: token, member id and name, error and success text, and enterprise state.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class LoginResponse implements Serializable {

    public String token;
    public int memberId;
    public String error;

    public String success;
    public String memberName;
    public String enterpriseSate;

}

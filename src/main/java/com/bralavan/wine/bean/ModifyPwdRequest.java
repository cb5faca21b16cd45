/*
 * Three strings sent together: a code, the password and a mobile code.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class ModifyPwdRequest implements Serializable {

    public String code;
    public String password;
    public String mobileCode;
}

/*
 * Request body that carries the old password and the new password as strings.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class TongBaoChangePwd implements Serializable {

    public String oldPwd;
    public String newPWd;
}

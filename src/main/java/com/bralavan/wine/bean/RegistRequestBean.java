/*
 * Registration body: a mobile number, two codes, a password, and the inviter's id and name.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class RegistRequestBean implements Serializable {

    public String mobile;
    public String code;
    public String mobileCode;
    public String password;
    public String inviteId;
    public String inviteName;
}

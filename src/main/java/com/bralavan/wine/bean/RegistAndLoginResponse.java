/*
 * Result of registration or login: a token plus member and invite ids.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class RegistAndLoginResponse implements Serializable {

    public String token;
    public String memberId;
    public String memberName;
    public String inviteId;
}

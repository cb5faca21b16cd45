/*
 * Request body with a username and password for password login.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class PwdLoginRequest implements Serializable {

    public String username;
    public String password;
}

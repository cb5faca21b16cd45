/*
 * Carries the token sent with a logout request.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class LogoutBody implements Serializable {
    /**
     * Package-private and set only by the constructor.
     */
    String token;

    public LogoutBody(String token) {
        this.token = token;
    }
}

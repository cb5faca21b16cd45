/*
 * Serializable request body that carries only the logout token.
 */
package com.bralavan.wine.bean.updatebean.body;

import java.io.Serializable;

public class LogoutBody implements Serializable {
    String token;

    public LogoutBody(String token) {
        this.token = token;
    }
}

package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * The server's reading of a scanned code: body is the link the app then routes.
 */
public class DecodeECBForNetBean implements Serializable {

    private String body;

    public String getBody() {
        return body;
    }
}

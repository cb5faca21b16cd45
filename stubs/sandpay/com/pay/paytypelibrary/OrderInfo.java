// Plain stand-in for the Sand cashier's OrderInfo (com.pay.paytypelibrary): what the cashier hands back
// to start WeChat mini-program payment. This stand-in never hands one back.
package com.pay.paytypelibrary;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    private String tokenId;
    private String wxAppId;
    private String ghOriId;
    private String pathUrl;

    public String getTokenId() {
        return tokenId;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }
}

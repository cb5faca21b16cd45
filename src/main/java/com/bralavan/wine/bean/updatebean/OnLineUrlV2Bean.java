/*
 * Read-only pair of strings; no code here assigns them, so each stays null until a deserializer
 * fills it.
 */
package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

//网店经营者营业执照信息公示: 证照图片地址和网店地址
public class OnLineUrlV2Bean implements Serializable {

    private String onlineUrl;
    private String domainUrl;

    public String getOnlineUrl() {
        return onlineUrl;
    }

    public String getDomainUrl() {
        return domainUrl;
    }
}

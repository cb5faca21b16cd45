/*
 * Nests a code, then body, then chainMerchant.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * A chain merchant's guarantee request, as ChainThingDetailActivity shows it.
 */
public class ChainThingGuarateeDetailBean implements Serializable {
    public int code;
    public BodyBean body;

    public static class BodyBean implements Serializable {
        public ChainMerchantBean chainMerchant;

        public static class ChainMerchantBean implements Serializable {
            /**
             * Every merchant field is a string, the coordinates and rate included, so any numeric
             * use has to parse them first.
             */
            public String ensureStatus, name, createdDate, linkPhone, province, city, area, address,
                    longitude, latitude, rate, logo, logoUrl;
        }
    }
}

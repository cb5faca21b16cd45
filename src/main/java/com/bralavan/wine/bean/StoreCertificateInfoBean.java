/*
 * Keeps the store's licence details as plain strings read from the server. There are getters only,
 * so deserialization alone sets the fields, and any field missing from the answer stays null.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//店铺的营业执照信息
public class StoreCertificateInfoBean implements Serializable {

    private String companyName;
    private String businessLicenceNumber;
    private String legalName;
    private String businessLicenceImage;

    public String getCompanyName() {
        return companyName;
    }

    public String getBusinessLicenceNumber() {
        return businessLicenceNumber;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getBusinessLicenceImage() {
        return businessLicenceImage;
    }
}

/*
 * Payload combining store join-in data (name and vNumRate), certificate data (company, contacts,
 * address, licence, legal name, bank and authorization files), a list of bound categories and a
 * memberName. The outer class and both nested classes are Serializable, so the whole object can be
 * written at once. Writing also requires the bindCategory list and its elements to be
 * serializable.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;
import java.util.List;

public class UNI02RequestBodyBean implements Serializable {

    public StoreJoininBean storeJoinin;
    public StoreCertificateBean storeCertificate;
    public List<UNI02TypeCallBackBean> bindCategory;
    public String memberName;

    public static class StoreJoininBean  implements Serializable{

        public String storeName;
        /**
         * double, so a rate such as 0.1 is stored as the nearest binary value rather than exactly.
         */
        public double vNumRate;
    }

    public static class StoreCertificateBean implements Serializable {

        public int bankAddressId;
        public String companyName;
        public String companyPhone;
        public String contactsName;
        public String contactsPhone;
        public String addressDetail;
        public String businessLicenceImage;
        public String businessLicenceNumber;
        public String businessSphere;
        public String legalName;
        public String bankAddress;
        public String authorizationFiles;

    }


}

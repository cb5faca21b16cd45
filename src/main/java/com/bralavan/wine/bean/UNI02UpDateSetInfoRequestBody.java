/*
 * Request body of five strings: contacts name and phone, company phone, business licence number
 * and business licence image.
 */
package com.bralavan.wine.bean;

public class UNI02UpDateSetInfoRequestBody
{
    /**
     * contactsPhone :
     * companyPhone :
     * businessLicenceNumber :
     * businessLicenceImage :
     * contactsName :
     */

    public String contactsPhone;
    public String companyPhone;
    public String businessLicenceNumber;
    public String businessLicenceImage;
    public String contactsName;
}

package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * The member's company (企业升级): read from the server, edited on the upgrade form and posted back.
 * companyDate 2200-01-01 stands for a licence without end date.
 */
public class CompanyDataBean implements Serializable {

    public String companyName;
    public String companyCode;
    public String companyDate;
    public String companyPicUrl;
    public String realName;
    public String identityCard;
    /** front and back of the legal person's ID card */
    public String identityCardPicUrl1;
    public String identityCardPicUrl2;
    public String auditContent;
}

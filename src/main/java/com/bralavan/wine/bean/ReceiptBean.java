/*
 * Contract or receipt entry held in private fields with getters only; Pdfurl gives the document
 * address as text, and ContractTypeId may be null.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

//电子合同/收据
public class ReceiptBean implements Serializable {

    private String OrderId;
    private String ContractName;
    private Integer ContractTypeId;
    private String CreatedOn;
    private String Pdfurl;

    public String getOrderId() {
        return OrderId;
    }

    public String getContractName() {
        return ContractName;
    }

    public Integer getContractTypeId() {
        return ContractTypeId;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getPdfurl() {
        return Pdfurl;
    }
}

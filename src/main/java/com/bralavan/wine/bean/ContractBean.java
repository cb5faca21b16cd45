/*
 * Holds one contract: its id, name, creation time, order id, status and PDF address. The fields
 * are private and have only getters, so values are set only when the answer is deserialized.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

/**
 * One contract of the data-flow orders. ContractStatusTypeId 100 is signed (view only), 10 waits
 * for signing.
 */
public class ContractBean implements Serializable {

    private int Id;
    private String ContractName;
    /**
     * The creation time stays an unparsed string.
     */
    private String CreatedOn;
    /**
     * The order id is a string, while the contract's own Id is an int.
     */
    private String OrderId;
    private int ContractStatusTypeId;
    private String Pdfurl;

    public int getId() {
        return Id;
    }

    public String getContractName() {
        return ContractName;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getOrderId() {
        return OrderId;
    }

    public int getContractStatusTypeId() {
        return ContractStatusTypeId;
    }

    public String getPdfurl() {
        return Pdfurl;
    }
}

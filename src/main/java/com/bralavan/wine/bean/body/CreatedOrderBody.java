/*
 * Holds OrderId, BankId and PassWord strings; Serializable for Java object serialization.
 */
package com.bralavan.wine.bean.body;

import java.io.Serializable;

public class CreatedOrderBody implements Serializable {
    public String OrderId;
    public String BankId;
    public String PassWord;




}

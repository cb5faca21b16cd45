/*
 * Holds one public id string, null until a caller assigns it.
 */
package com.bralavan.wine.bean.body;

public class ContractSignBody {
    public String id;
}

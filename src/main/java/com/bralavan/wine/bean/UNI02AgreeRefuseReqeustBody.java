/*
 * Request body that names a refund, the seller's chosen state and a message.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class UNI02AgreeRefuseReqeustBody implements Serializable {

    public int refundId;
    public int sellerState;
    public String sellerMessage;
}

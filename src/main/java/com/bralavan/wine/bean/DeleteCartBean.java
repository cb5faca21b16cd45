/*
 * Holds the outcome of a cart deletion, with success kept as text.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class DeleteCartBean implements Serializable {

    public String success;
    public String cartData;
    public String error;


}

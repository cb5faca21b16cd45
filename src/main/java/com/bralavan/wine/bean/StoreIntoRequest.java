/*
 * Request body whose only field is one password string.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class StoreIntoRequest implements Serializable {

    public String password;
}

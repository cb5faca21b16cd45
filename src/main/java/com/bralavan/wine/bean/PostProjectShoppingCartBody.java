/*
 * Request body carrying a single numeric Id.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class PostProjectShoppingCartBody implements Serializable {

    public int Id;
}

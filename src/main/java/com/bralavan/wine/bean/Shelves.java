/*
 * Request body pairing a goods common id with a label id.
 */
package com.bralavan.wine.bean;

import java.io.Serializable;

public class Shelves implements Serializable {

    public int goodsCommonId;
    public int labelId;
}

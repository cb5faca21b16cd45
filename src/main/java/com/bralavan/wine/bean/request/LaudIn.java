/*
 * Holds a single int momentsId in a public field and nothing else.
 */
package com.bralavan.wine.bean.request;

public class LaudIn {
    public int momentsId;

}

/*
 * Request that carries only a complainId.
 */
package com.bralavan.wine.bean;

public class UNI02PostArbitrationReqeustBody {

    public int complainId;
}

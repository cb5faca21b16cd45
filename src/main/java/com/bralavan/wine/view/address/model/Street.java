/*
 * Holds a street's area id and name. Street is the last level, so its id starts no further
 * request.
 */
package com.bralavan.wine.view.address.model;

/**
 * 地区选择中的一级: 街道
 */
public class Street {
    public int id;
    public String name;
}

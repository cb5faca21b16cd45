/*
 * Holds a city's area id, which is sent as the parent id for districts, and its name.
 */
package com.bralavan.wine.view.address.model;

/**
 * 地区选择中的一级: 市
 */
public class City {
    public int id;
    public String name;
}

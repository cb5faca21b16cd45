/*
 * Holds a province's area id, which is sent as the parent id for cities, and its name.
 */
package com.bralavan.wine.view.address.model;

/**
 * 地区选择中的一级: 省
 */
public class Province {
    public int id;
    public String name;
}

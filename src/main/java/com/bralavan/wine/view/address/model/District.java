/*
 * Holds a district's area id, which is sent as the parent id for streets, and its name.
 */
package com.bralavan.wine.view.address.model;

/**
 * 地区选择中的一级: 区/县
 */
public class District {
    public int id;
    public String name;
}

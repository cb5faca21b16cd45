package com.bralavan.wine.bean;

/**
 * Three category levels, where each id pairs with the name of the same number.
 */
public class UNI02TypeCallBackBean
{


    /**
     * categoryId1 : 517
     * categoryName1 : 白酒
     * categoryId2 : 629
     * categoryName2 : 四川
     * categoryId3 : 771
     * categoryName3 : 浓香型
     */
    public int categoryId1;
    public String categoryName1;
    public int categoryId2;
    public String categoryName2;
    public int categoryId3;
    public String categoryName3;
}

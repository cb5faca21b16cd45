/*
 * Holds one category tab's images, id, name, sort order, depth, parent id, shipType and the
 * allowRetail, allowWholesale and allowSubscribe ints as public fields; an unset int stays 0.
 */
package com.bralavan.wine.bean.updatebean;

public class HomeCategoryTabBean {

    /**
     * appImage : /data/images/category/16ea50e0-985f-4e59-a644-8aeb26faff9d.png
     * appImageUrl : http://192.168.2.166:8083/data/images/category/16ea50e0-985f-4e59-a644-8aeb26faff9d.png
     * categoryId : 22
     * categoryName : 精品集萃
     * categorySort : 0
     * deep : 2
     * homeDisplayFlag : null
     * parentId : 0
     * shipType : 1
     * specialImageUrl : http://192.168.2.166:8083/data/images/special/c426ee09-8588-4a00-abf7-e3ec7b55b87c.png
     */

    public String appImage;
    public String appImageUrl;
    public int categoryId;
    public String categoryName;
    public int categorySort;
    public int deep;
    /**
     * Typed as Object, so its runtime type follows whatever JSON value arrives, and it is null
     * when that value is null.
     */
    public Object homeDisplayFlag;
    public int parentId;
    public int shipType;
    public int allowRetail;
    public int allowWholesale;
    public int allowSubscribe;
    public String specialImageUrl;
}

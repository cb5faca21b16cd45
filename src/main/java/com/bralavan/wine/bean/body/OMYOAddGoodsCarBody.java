/*
 * Holds cart fields; each int defaults to 0, so an unset memberId, cartId or foodsMerchantId reads
 * as 0, not null.
 */
package com.bralavan.wine.bean.body;

//{"goodsProperties":[{"property":"大小","propertyId":3,"propertyName":"大小","propertyValueId":15,"propertyValueName":"小"},
// {"property":"颜色","propertyId":1,"propertyName":"颜色","propertyValueId":6,"propertyValueName":"白"},
// {"property":"容量","propertyId":2,"propertyName":"容量","propertyValueId":11,"propertyValueName":"100ML"}],
// "foodsMerchantGoodsId":"1","memberId":"","buyNum":"1"}
//goodsProperties  POST 格式[{"property":"容量","propertyId":1,"propertyName":"容量","propertyValueId":1,"propertyValueName":"200ml"}]
public class OMYOAddGoodsCarBody {
    /**
     * This is a String, not a list, so the JSON array shown above has to be turned into text
     * before it is assigned here.
     */
    public String goodsProperties;
    public int foodsMerchantGoodsId;
    public int memberId;
    public int buyNum;
    public int cartId; // 编辑购物车的时候
    public int foodsMerchantId; //  多门店 -- 选择业务员
}

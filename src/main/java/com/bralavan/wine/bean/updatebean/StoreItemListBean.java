/*
 * Converts the server's text module type into the integer view type that BaseQuickAdapter's
 * multi-item support uses to pick a row layout. getItemType is the only logic here. It is a switch
 * on the string, and both null and any text not listed fall back to the AD code. A module type the
 * app doesn't know still gets a layout instead of failing.
 */
package com.bralavan.wine.bean.updatebean;

import com.bralavan.wine.net.NetConstant;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One module of a special (专题) page. itemData is the module's content as a JSON string, parsed by
 * the screen according to itemType; the list layout is the code NetConstant gives that type.
 */
public class StoreItemListBean implements MultiItemEntity, Serializable {

    /**
     * Boxed, so it stays null when the JSON lacks it.
     */
    public Integer storeId;
    /** one of NetConstant.SpecialStr */
    public String itemType;
    public String itemTypeText;
    public String itemData;

    @Override
    public int getItemType() {
        // A switch on a null String throws NullPointerException, so null is caught first and
        // handled like an unknown type.
        if (itemType == null) {
            return NetConstant.SpecialCode.AD;
        }
        // A String switch compares with equals, so a match must be exact and case-sensitive. Every
        // case label has to be a compile-time constant from NetConstant.SpecialStr.
        switch (itemType) {
            case NetConstant.SpecialStr.HOME1:
                return NetConstant.SpecialCode.HOME1;
            case NetConstant.SpecialStr.HOME2:
                return NetConstant.SpecialCode.HOME2;
            case NetConstant.SpecialStr.HOME3:
                return NetConstant.SpecialCode.HOME3;
            case NetConstant.SpecialStr.HOME4:
                return NetConstant.SpecialCode.HOME4;
            case NetConstant.SpecialStr.HOME5:
                return NetConstant.SpecialCode.HOME5;
            case NetConstant.SpecialStr.HOME6:
                return NetConstant.SpecialCode.HOME6;
            case NetConstant.SpecialStr.HOME7:
                return NetConstant.SpecialCode.HOME7;
            case NetConstant.SpecialStr.HOME8:
                return NetConstant.SpecialCode.HOME8;
            case NetConstant.SpecialStr.HOME9:
                return NetConstant.SpecialCode.HOME9;
            case NetConstant.SpecialStr.HOME10:
                return NetConstant.SpecialCode.HOME10;
            case NetConstant.SpecialStr.TEXT:
                return NetConstant.SpecialCode.TEXT;
            case NetConstant.SpecialStr.POPUP_AD:
                return NetConstant.SpecialCode.POPUP_AD;
            case NetConstant.SpecialStr.NAV:
                return NetConstant.SpecialCode.NAV;
            case NetConstant.SpecialStr.GOODS:
                return NetConstant.SpecialCode.GOODS;
            case NetConstant.SpecialStr.GOODS1:
                return NetConstant.SpecialCode.GOODS1;
            case NetConstant.SpecialStr.SECKILL:
                return NetConstant.SpecialCode.SECKILL;
            case NetConstant.SpecialStr.GUESS:
                return NetConstant.SpecialCode.GUESS;
            // Any text not matched above ends here and gets the AD layout, exactly as null does.
            default:
                return NetConstant.SpecialCode.AD;
        }
    }
}

/*
 * Holds a list of ToolsBean entries and a cart count that Gson parses through @SerializedName; the
 * accessors pass values through, so either can be null when its key is missing.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Home3DataBean implements Serializable {

    /**
     * userToolList : [{"toolsId":1,"toolsName":"我的订单","toolsIco":"...","toolsUrl":"order","toolsType":1},{"toolsId":2,"toolsName":"我的发票","toolsIco":"...","toolsUrl":"billAccount","toolsType":1},{"toolsId":3,"toolsName":"我的收藏","toolsIco":"...","toolsUrl":"shopCollection","toolsType":1},{"toolsId":4,"toolsName":"我的次卡","toolsIco":"...","toolsUrl":"myCustomizeList","toolsType":1},{"toolsId":5,"toolsName":"我的足迹","toolsIco":"...","toolsUrl":"browseProduct","toolsType":1}]
     * cartCount : 0
     */

    @SerializedName("userToolList")
    private List<ToolsBean> userToolList;
    @SerializedName("cartCount")
    private Integer cartCount;


    /**
     * Returns the list as stored, with no copy and no empty default.
     */
    public List<ToolsBean> getUserToolList() {
        return userToolList;
    }

    public void setUserToolList(List<ToolsBean> userToolList) {
        this.userToolList = userToolList;
    }

    /**
     * Returns a boxed Integer that is null when cartCount is absent; unboxing it then throws
     * NullPointerException.
     */
    public Integer getCartCount() {
        return cartCount;
    }

    public void setCartCount(Integer cartCount) {
        this.cartCount = cartCount;
    }
}

/*
 * Maps a tool management response of two ToolsBean lists plus a userToolMap value, read by Gson
 * through @SerializedName keys. Each list stays null when its key is missing.
 */
package com.bralavan.wine.bean.updatebean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ToolManageBean implements Serializable {

    /**
     * toolList : [{"windowStyleId":"NXq2","showType":"2","imageSize":"320X100","isAuth":"2"}]
     * userToolList : [{"windowStyleId":"DWya","showType":"2","imageSize":"320X100","isAuth":"1"}]
     * userToolMap : null
     */

    @SerializedName("toolList")
    private List<ToolsBean> toolList;
    /**
     * Uses the same ToolsBean element type as toolList, so the same code can handle both lists.
     */
    @SerializedName("userToolList")
    private List<ToolsBean> userToolList;
    /**
     * Typed as String; in the sample it is null, which Gson leaves as null.
     */
    @SerializedName("userToolMap")
    private String userToolMap;

    public List<ToolsBean> getToolList() {
        return toolList;
    }

    public void setToolList(List<ToolsBean> toolList) {
        this.toolList = toolList;
    }

    public List<ToolsBean> getUserToolList() {
        return userToolList;
    }

    public void setUserToolList(List<ToolsBean> userToolList) {
        this.userToolList = userToolList;
    }

    public String getUserToolMap() {
        return userToolMap;
    }

    public void setUserToolMap(String userToolMap) {
        this.userToolMap = userToolMap;
    }

}

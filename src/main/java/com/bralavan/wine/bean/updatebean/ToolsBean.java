package com.bralavan.wine.bean.updatebean;

import java.io.Serializable;

/**
 * A tool of the home page, in the shape ToolManageBean's sample shows: all values arrive as
 * strings.
 */
public class ToolsBean implements Serializable {

    public String windowStyleId;
    public String showType;
    public String imageSize;
    public String isAuth;
}

package com.bralavan.wine.view.AAChartCoreLib.AAChartEnum;

/**
 * Stand-in for the chart library's vertical alignment names of a title.
 */
public interface AAChartVerticalAlignType {
    String AAChartVerticalAlignTypeTop = "top";
    String AAChartVerticalAlignTypeMiddle = "middle";
    String AAChartVerticalAlignTypeBottom = "bottom";
}

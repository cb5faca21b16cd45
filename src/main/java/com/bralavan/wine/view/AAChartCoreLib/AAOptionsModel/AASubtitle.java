package com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel;

/**
 * Stand-in for the chart library's option model (only the members this app sets); read by the
 * plain AAChartView stand-in, which draws the series itself.
 */
public class AASubtitle {
    public String text;
    public String verticalAlign;
    public AAStyle style;

    public AASubtitle style(AAStyle style) {
        this.style = style;
        return this;
    }
}

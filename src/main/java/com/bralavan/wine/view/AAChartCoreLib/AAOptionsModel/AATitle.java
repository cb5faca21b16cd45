package com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel;

/**
 * Stand-in for the chart library's option model (only the members this app sets); read by the
 * plain AAChartView stand-in, which draws the series itself.
 */
public class AATitle {
    public String text;
    public String verticalAlign;
    public Float y;
    public AAStyle style;

    public AATitle text(String text) {
        this.text = text;
        return this;
    }

    public AATitle style(AAStyle style) {
        this.style = style;
        return this;
    }
}

package com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel;

/**
 * Stand-in for the chart library's option model (only the members this app sets); read by the
 * plain AAChartView stand-in, which draws the series itself.
 */
public class AAXAxis {
    public Float lineWidth;
    public String lineColor;
    public String[] categories;

    public AAXAxis lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AAXAxis lineColor(String lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public AAXAxis categories(String[] categories) {
        this.categories = categories;
        return this;
    }
}

package com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel;

/**
 * Stand-in for the chart library's option model (only the members this app sets); read by the
 * plain AAChartView stand-in, which draws the series itself.
 */
public class AAYAxis {
    public Float gridLineWidth;
    public Float lineWidth;
    public String lineColor;
    public AATitle title;

    public AAYAxis gridLineWidth(Float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
        return this;
    }

    public AAYAxis lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AAYAxis lineColor(String lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public AAYAxis title(AATitle title) {
        this.title = title;
        return this;
    }
}

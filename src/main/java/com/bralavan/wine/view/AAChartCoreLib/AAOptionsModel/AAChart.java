package com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel;

/**
 * Stand-in for the chart library's option model (only the members this app sets); read by the
 * plain AAChartView stand-in, which draws the series itself.
 */
public class AAChart {
    public String type;

    public AAChart type(String type) {
        this.type = type;
        return this;
    }
}

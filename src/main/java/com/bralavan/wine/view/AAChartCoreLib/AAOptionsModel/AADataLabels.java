package com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel;

/**
 * Stand-in for the chart library's option model (only the members this app sets); read by the
 * plain AAChartView stand-in, which draws the series itself.
 */
public class AADataLabels {
    public Boolean enabled;
    public Float distance;
    public String format;

    public AADataLabels enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public AADataLabels distance(Float distance) {
        this.distance = distance;
        return this;
    }

    public AADataLabels format(String format) {
        this.format = format;
        return this;
    }
}

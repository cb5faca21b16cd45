package com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel;

/**
 * Stand-in for the chart library's option model (only the members this app sets); read by the
 * plain AAChartView stand-in, which draws the series itself.
 */
public class AATooltip {
    public Boolean enabled;

    public AATooltip enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}

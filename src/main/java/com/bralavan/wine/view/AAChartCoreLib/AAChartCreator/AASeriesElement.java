/*
 * Option holder for one chart series. Its chainable setters each assign one public field and
 * return this. AAChartView draws from data, and in pie mode also reads size, innerSize and
 * showInLegend.
 */
package com.bralavan.wine.view.AAChartCoreLib.AAChartCreator;

import com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel.AADataLabels;

/**
 * Stand-in for the chart library's option model (only the members this app sets); read by the
 * plain AAChartView stand-in, which draws the series itself.
 */
public class AASeriesElement {
    public String name;
    /**
     * Each point is either a number-like value or an array with the name first and the value last.
     * Values are parsed from their text, and anything that is not a number counts as 0.
     */
    public Object[] data;
    public AADataLabels dataLabels;
    /**
     * size and innerSize are percentage strings such as "90%" or "60%", turned into fractions of
     * the pie's diameter and radius.
     */
    public String size;
    public String innerSize;
    public Boolean showInLegend;
    public Boolean allowPointSelect;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }

    public AASeriesElement dataLabels(AADataLabels dataLabels) {
        this.dataLabels = dataLabels;
        return this;
    }

    public AASeriesElement size(String size) {
        this.size = size;
        return this;
    }

    public AASeriesElement innerSize(String innerSize) {
        this.innerSize = innerSize;
        return this;
    }

    public AASeriesElement showInLegend(Boolean showInLegend) {
        this.showInLegend = showInLegend;
        return this;
    }

    public AASeriesElement allowPointSelect(Boolean allowPointSelect) {
        this.allowPointSelect = allowPointSelect;
        return this;
    }
}

/*
 * Root of the chart option model: one public field per section, each with a chainable setter that
 * assigns it and returns this. A whole chart can be described in one expression and passed to
 * AAChartView.aa_drawChartWithChartOptions. Any section may stay null; the view then uses its
 * defaults, and it draws nothing without a first series that has data.
 */
package com.bralavan.wine.view.AAChartCoreLib.AAOptionsModel;

import com.bralavan.wine.view.AAChartCoreLib.AAChartCreator.AASeriesElement;

/**
 * Stand-in for the chart library's option model (only the members this app sets); read by the
 * plain AAChartView stand-in, which draws the series itself.
 */
public class AAOptions {
    public AAChart chart;
    public AATitle title;
    public AASubtitle subtitle;
    /**
     * Entries are turned into text and parsed as colour strings such as "#RRGGBB", then cycled by
     * point index.
     */
    public Object[] colors;
    public AALegend legend;
    public AATooltip tooltip;
    public AAPlotOptions plotOptions;
    public AAXAxis xAxis;
    public AAYAxis yAxis;
    /**
     * Only series[0] is drawn, whatever the chart type.
     */
    public AASeriesElement[] series;

    public AAOptions chart(AAChart chart) {
        this.chart = chart;
        return this;
    }

    public AAOptions title(AATitle title) {
        this.title = title;
        return this;
    }

    public AAOptions subtitle(AASubtitle subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAOptions colors(Object[] colors) {
        this.colors = colors;
        return this;
    }

    public AAOptions legend(AALegend legend) {
        this.legend = legend;
        return this;
    }

    public AAOptions tooltip(AATooltip tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public AAOptions plotOptions(AAPlotOptions plotOptions) {
        this.plotOptions = plotOptions;
        return this;
    }

    public AAOptions xAxis(AAXAxis xAxis) {
        this.xAxis = xAxis;
        return this;
    }

    public AAOptions yAxis(AAYAxis yAxis) {
        this.yAxis = yAxis;
        return this;
    }

    public AAOptions series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }
}

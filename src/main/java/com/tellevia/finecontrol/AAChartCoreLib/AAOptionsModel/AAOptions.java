/*
 * Top-level container whose fields mirror the chart configuration's top-level keys. Each chainable
 * setter replaces one branch and returns the same object. AAOptionsConstructor sets every branch
 * except tooltip, which a caller assigns afterwards if it wants one.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

/**
 * The whole chart configuration, serialised (nulls left out) into the JSON the chart page draws.
 * Field order is the JSON key order.
 */
public class AAOptions {

    public AAChart chart;
    public AATitle title;
    public AASubtitle subtitle;
    /** 颜色主题: colour n goes to series n, or to point n with colorByPoint */
    public Object[] colors;
    public AAXAxis xAxis;
    public AAYAxis yAxis;
    public AALegend legend;
    /**
     * Never set by AAOptionsConstructor; it stays null, and absent from the JSON, unless assigned.
     */
    public AATooltip tooltip;
    /**
     * Always non-null when built by AAOptionsConstructor, so plotOptions.series can be reached
     * without checks.
     */
    public AAPlotOptions plotOptions;
    /** AASeriesElement[] */
    public Object[] series;

    public AAOptions chart(AAChart prop) {
        chart = prop;
        return this;
    }

    public AAOptions title(AATitle prop) {
        title = prop;
        return this;
    }

    public AAOptions subtitle(AASubtitle prop) {
        subtitle = prop;
        return this;
    }

    /**
     * Keeps the array itself, so later changes to its elements show up in the next serialisation.
     */
    public AAOptions colors(Object[] prop) {
        colors = prop;
        return this;
    }

    public AAOptions xAxis(AAXAxis prop) {
        xAxis = prop;
        return this;
    }

    public AAOptions yAxis(AAYAxis prop) {
        yAxis = prop;
        return this;
    }

    public AAOptions legend(AALegend prop) {
        legend = prop;
        return this;
    }

    public AAOptions tooltip(AATooltip prop) {
        tooltip = prop;
        return this;
    }

    public AAOptions plotOptions(AAPlotOptions prop) {
        plotOptions = prop;
        return this;
    }

    public AAOptions series(Object[] prop) {
        series = prop;
        return this;
    }
}

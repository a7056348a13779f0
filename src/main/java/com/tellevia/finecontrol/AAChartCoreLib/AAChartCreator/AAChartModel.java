/*
 * Holds a flat set of chart settings that callers fill through chainable setters, each of which
 * stores one value and returns the same model so that calls can be strung together.
 * AAOptionsConstructor.configureChartOptions reads each field once and copies it into its place in
 * the nested options. Nothing here validates or defaults a value, so an unset field stays null.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator;

/**
 * Flat, simplified chart description. AAOptionsConstructor.configureChartOptions turns it into
 * the nested AAOptions. A null field means "not set" and is left out of the options.
 */
public class AAChartModel {

    /**
     * Also picks which plotOptions entry gets data labels and border radius. Only "column",
     * "line", "spline", "area", "areaspline" and "arearange" get an entry; any other value, or
     * null, gets none.
     */
    public String chartType;
    public String title;
    public String subtitle;
    /**
     * Object, so it can hold a colour string or a gradient object; it is passed unchanged into
     * chart.backgroundColor.
     */
    public Object backgroundColor;
    /**
     * Becomes plotOptions.<chartType>.dataLabels.enabled. A null value leaves out the whole
     * dataLabels object.
     */
    public Boolean dataLabelsEnabled;
    /**
     * Goes with markerSymbol into plotOptions.series.marker, so it applies to every series.
     */
    public Float markerRadius;
    /** 柱状图圆角 (column charts only) */
    public Float borderRadius;
    public String yAxisTitle;
    public Float yAxisGridLineWidth;
    public String markerSymbol;
    public Boolean legendEnabled;
    public Boolean xAxisVisible;
    public Boolean xAxisReversed;
    public Float xAxisGridLineWidth;
    public Boolean yAxisVisible;
    /** 两条坐标轴的文字颜色 */
    public String axesTextColor;
    public String zoomType;
    /**
     * Passed by reference into AAOptions.colors, so later edits to this array show up in the next
     * serialisation.
     */
    public Object[] colorsTheme;
    /** AASeriesElement[] */
    public Object[] series;

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel title(String prop) {
        title = prop;
        return this;
    }

    public AAChartModel subtitle(String prop) {
        subtitle = prop;
        return this;
    }

    public AAChartModel backgroundColor(Object prop) {
        backgroundColor = prop;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean prop) {
        dataLabelsEnabled = prop;
        return this;
    }

    public AAChartModel markerRadius(Float prop) {
        markerRadius = prop;
        return this;
    }

    public AAChartModel borderRadius(Float prop) {
        borderRadius = prop;
        return this;
    }

    public AAChartModel yAxisTitle(String prop) {
        yAxisTitle = prop;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float prop) {
        yAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel markerSymbol(String prop) {
        markerSymbol = prop;
        return this;
    }

    public AAChartModel legendEnabled(Boolean prop) {
        legendEnabled = prop;
        return this;
    }

    public AAChartModel xAxisVisible(Boolean prop) {
        xAxisVisible = prop;
        return this;
    }

    public AAChartModel xAxisReversed(Boolean prop) {
        xAxisReversed = prop;
        return this;
    }

    public AAChartModel xAxisGridLineWidth(Float prop) {
        xAxisGridLineWidth = prop;
        return this;
    }

    public AAChartModel yAxisVisible(Boolean prop) {
        yAxisVisible = prop;
        return this;
    }

    public AAChartModel axesTextColor(String prop) {
        axesTextColor = prop;
        return this;
    }

    public AAChartModel zoomType(String prop) {
        zoomType = prop;
        return this;
    }

    public AAChartModel colorsTheme(Object[] prop) {
        colorsTheme = prop;
        return this;
    }

    public AAChartModel series(Object[] prop) {
        series = prop;
        return this;
    }
}

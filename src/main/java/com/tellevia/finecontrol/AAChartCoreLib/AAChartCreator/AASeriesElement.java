/*
 * Describes one series through chainable setters, each storing a value and returning the element.
 * Elements go into AAChartModel.series and are passed by reference into AAOptions.series, where
 * each non-null field is written out.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator;

/**
 * One data series. Serialised as an element of AAOptions.series.
 */
public class AASeriesElement {

    public String name;
    /** 线宽 (line-type charts) */
    public Float lineWidth;
    /** 系列颜色 (a colour string, or a gradient object) */
    public Object color;
    /** 数据: Float values, null for a missing point */
    public Object[] data;
    /** true: point n takes colour n of AAOptions.colors */
    public Boolean colorByPoint;

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement lineWidth(Float prop) {
        lineWidth = prop;
        return this;
    }

    public AASeriesElement color(Object prop) {
        color = prop;
        return this;
    }

    /**
     * The array is kept as given, not copied.
     */
    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }

    public AASeriesElement colorByPoint(Boolean prop) {
        colorByPoint = prop;
        return this;
    }
}

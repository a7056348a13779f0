/*
 * Holds plotOptions with one chainable setter per field. It only stores what it is given; the rule
 * that just one type entry is filled comes from AAOptionsConstructor.configurePlotOptions.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

/**
 * plotOptions: series holds the settings for all series; the type-named fields hold the
 * settings of that chart type only (only the one for the chart's type is filled).
 */
public class AAPlotOptions {

    /**
     * Settings here apply to every series; AAOptionsConstructor always sets this field.
     */
    public AASeries series;
    /**
     * These six fields match the six chart-type strings that the constructor's switch recognises.
     * Fields for other types stay null and are omitted.
     */
    public AAColumn column;
    public AALine line;
    public AASpline spline;
    public AAArea area;
    public AAAreaspline areaspline;
    public AAArearange arearange;

    public AAPlotOptions series(AASeries prop) {
        series = prop;
        return this;
    }

    public AAPlotOptions column(AAColumn prop) {
        column = prop;
        return this;
    }

    public AAPlotOptions line(AALine prop) {
        line = prop;
        return this;
    }

    public AAPlotOptions spline(AASpline prop) {
        spline = prop;
        return this;
    }

    public AAPlotOptions area(AAArea prop) {
        area = prop;
        return this;
    }

    public AAPlotOptions areaspline(AAAreaspline prop) {
        areaspline = prop;
        return this;
    }

    public AAPlotOptions arearange(AAArearange prop) {
        arearange = prop;
        return this;
    }
}

/*
 * Holds the top-level chart settings, serialised as the options' chart object.
 * AAOptionsConstructor fills all three from the model, so any of them may be null and then left
 * out.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AAChart {

    /** 图表类型, e.g. "column", "spline" */
    public String type;
    /** 图表背景色 (a colour string, or a gradient object) */
    public Object backgroundColor;
    /** 缩放类型, see AAChartZoomType */
    public String zoomType;

    public AAChart type(String prop) {
        type = prop;
        return this;
    }

    public AAChart backgroundColor(Object prop) {
        backgroundColor = prop;
        return this;
    }

    public AAChart zoomType(String prop) {
        zoomType = prop;
        return this;
    }
}

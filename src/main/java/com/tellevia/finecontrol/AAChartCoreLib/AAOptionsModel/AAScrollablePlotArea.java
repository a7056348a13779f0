/*
 * Holds the minimum plot area width for a scrollable chart, set through a chainable setter.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AAScrollablePlotArea {

    /** 绘图区最小宽度(像素), below which the plot area scrolls */
    public Integer minWidth;

    public AAScrollablePlotArea minWidth(Integer prop) {
        minWidth = prop;
        return this;
    }
}

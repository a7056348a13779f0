/*
 * Holds data label options for spline charts, set by a setter returning this.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AASpline {

    /**
     * 设置样条线图的数据标签 Options.
     */
    public AADataLabels dataLabels;

    public AASpline dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }
}

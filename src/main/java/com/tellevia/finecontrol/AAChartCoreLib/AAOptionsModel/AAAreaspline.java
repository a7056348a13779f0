/*
 * Holds data label options for area spline charts, set by a chaining setter.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AAAreaspline {
    /**
     *  设置面积样条线图表的数据标签 Options.
     */
    public AADataLabels dataLabels;

    public AAAreaspline dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }
}

package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AAArea {

    /**
     * 设置区域面积折线图的数据标签 Options.
     * 是否显示折线图的数据标签内容
     * 默认值为: null 默认是不显示
     */
    public AADataLabels dataLabels;

    /**
     * Returns this so setters can be chained. prop is stored by reference, so later changes to it
     * show through, and null restores the no-labels default.
     */
    public AAArea dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }
}

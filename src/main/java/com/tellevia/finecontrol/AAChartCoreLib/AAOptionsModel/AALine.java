package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AALine {

    /**
     * 设置折线图的数据标签 Options.
     * 是否显示折线图的数据标签内容
     * 默认值为: null 默认是不显示
     */
    public AADataLabels dataLabels;

    /**
     * Returns this for chaining. Passing null restores the documented default of hidden labels.
     */
    public AALine dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }
}

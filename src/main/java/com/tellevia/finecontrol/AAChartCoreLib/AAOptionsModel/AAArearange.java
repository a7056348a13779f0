/*
 * Carries optional data label settings for area range charts through a setter that returns this.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AAArearange {

    /**
     * 设置面积区域图的数据标签 Options.
     * 是否显示面积区域图的数据标签内容
     * 默认值为: null 默认是不显示
     */
    public AADataLabels dataLabels;

    public AAArearange dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }
}

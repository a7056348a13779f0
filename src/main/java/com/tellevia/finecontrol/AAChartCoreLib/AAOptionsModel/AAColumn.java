/*
 * Settings for column charts only, placed at plotOptions.column. AAOptionsConstructor fills it
 * only when the chart type is exactly "column".
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AAColumn {

    /** 柱子圆角半径 */
    public Float borderRadius;
    public AADataLabels dataLabels;

    public AAColumn borderRadius(Float prop) {
        borderRadius = prop;
        return this;
    }

    public AAColumn dataLabels(AADataLabels prop) {
        dataLabels = prop;
        return this;
    }
}

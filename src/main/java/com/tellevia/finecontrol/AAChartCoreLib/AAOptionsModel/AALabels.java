/*
 * Axis label settings; AAOptionsConstructor gives the same instance to both axes.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AALabels {

    /** 坐标轴文字样式 */
    public AAStyle style;

    public AALabels style(AAStyle prop) {
        style = prop;
        return this;
    }
}

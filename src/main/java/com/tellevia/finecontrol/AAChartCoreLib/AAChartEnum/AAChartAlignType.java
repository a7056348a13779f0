/*
 * Holds the string values for a chart's own horizontal alignment.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAChartEnum;

/**
 * 图表自身的水平对齐方式配置数值类型
 */

public interface AAChartAlignType {

    String Center = "center";
    String Left = "left";
    String Right = "right";

}

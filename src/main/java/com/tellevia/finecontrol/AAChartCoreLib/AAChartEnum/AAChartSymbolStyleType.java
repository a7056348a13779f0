/*
 * Holds the three string values that pick how a line's connection points are drawn.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAChartEnum;

/**
 * 折线连接点的样式枚举值
 */

public interface AAChartSymbolStyleType {

    String Normal = "normal"; //默认填充色点
    String InnerBlank = "innerBlank"; //点内部空心,颜色为基准颜色
    String BorderBlank = "borderBlank"; //点内部以及边框均为空心,边框颜色为基准颜色,内部为绘图区域下的背景色

}

package com.tellevia.finecontrol.AAChartCoreLib.AAChartEnum;

/**
 * 折线连接点的样式图形枚举值
 */

public interface AAChartSymbolType {
    String Circle = "circle";//圆形
    String Square = "square";//正方形
    String Diamond = "diamond";//菱形
    String Triangle = "triangle";//三角形
    /**
     * The constant name uses an underscore, but its value uses a hyphen: "triangle-down".
     */
    String Triangle_down = "triangle-down";//倒三角形

}

/*
 * Gives the two string values for laying out legend items.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAChartEnum;

/**
 * 图例项目垂直或水平布局方式的配置类型
 */

public interface AAChartLayoutType {

    String Horizontal = "horizontal";
    String Vertical = "vertical";

}

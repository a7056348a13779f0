package com.tellevia.finecontrol.AAChartCoreLib.AAChartEnum;

/**
 * 图表的缩放类型
 */

public interface AAChartZoomType {
    /**
     * 不开启缩放
     */
    String None = "none";

    /**
     * X轴开启缩放
     */
    String X = "x";

    /**
     * Y轴开启缩放
     */
    String Y = "y";

    /**
     * XY轴开启缩放
     */
    String XY = "xy";

}

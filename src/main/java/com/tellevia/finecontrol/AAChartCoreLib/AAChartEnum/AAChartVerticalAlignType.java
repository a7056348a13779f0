package com.tellevia.finecontrol.AAChartCoreLib.AAChartEnum;

/**
 * 对齐方式的配置数值类型
 */

public interface AAChartVerticalAlignType {

    /**
     * 顶部
     */
    String Top = "top";

    /**
     * 侧边位于中部
     */
    String Middle = "middle";

    /**
     * 底部
     */
    String Bottom = "bottom";
}

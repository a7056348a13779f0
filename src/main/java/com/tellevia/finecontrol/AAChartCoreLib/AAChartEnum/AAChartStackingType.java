package com.tellevia.finecontrol.AAChartCoreLib.AAChartEnum;

/**
 * Series 对象堆叠函数设置的配置值枚举
 */

public interface AAChartStackingType {

    /**
     * 关闭图形堆叠效果
     * 用法注意:和StackingTypeNormal 及 StackingTypePercent 是一个级别的
     * 是对每条 Series 数据内部 data 数组数据起作用的
     */
    String False = "";
    /**
     * 启用图形堆叠效果,会侵入度量图形的数据高度
     * 用法注意:和StackingTypeFalse 及 StackingTypePercent 是一个级别的
     * 是对每条 Series 数据内部 data 数组数据起作用的
     */
    String Normal = "normal";
    /**
     * 百分比堆叠模式,会侵入度量图形的数据高度
     * 用法注意:和StackingTypeFalse 以及 StackingTypeNormal 是一个级别的
     * 是对每条 Series 数据内部 data 数组数据起作用的百分比的堆叠效果
     */
    String Percent = "percent";
}

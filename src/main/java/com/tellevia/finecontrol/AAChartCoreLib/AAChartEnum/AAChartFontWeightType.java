/*
 * Lists the string values a font weight setting can take.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAChartEnum;

/**
 * 字体粗细的配置枚举值
 */

public interface AAChartFontWeightType {
    String Thin = "thin";
    String Regular = "regular";
    String Bold = "bold";
}

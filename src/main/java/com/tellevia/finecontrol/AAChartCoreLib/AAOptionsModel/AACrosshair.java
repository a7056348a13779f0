package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

/**
 * 准星线. Callers assign the public fields directly.
 */
public class AACrosshair {

    /** 准星线宽度 */
    public Float width;
    /** 准星线颜色 */
    public String color;
}

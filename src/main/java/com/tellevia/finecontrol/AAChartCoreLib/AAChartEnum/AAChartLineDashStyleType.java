/*
 * Collects the dash style names a line can be drawn with, as string constants. Unlike the other
 * constant sets here, these values are capitalized words such as "ShortDash".
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAChartEnum;

/**
 * 折线线条风格
 */
public interface AAChartLineDashStyleType {
    String Solid = "Solid";
    String ShortDash = "ShortDash";
    String ShortDot = "ShortDot";
    String ShortDashDot = "ShortDashDot";
    String ShortDashDotDot = "ShortDashDotDot";
    String Dot = "Dot";
    String Dash = "Dash";
    String LongDash = "LongDash";
    String DashDot = "DashDot";
    String LongDashDot = "LongDashDot";
    String LongDashDotDot = "LongDashDotDot";
}

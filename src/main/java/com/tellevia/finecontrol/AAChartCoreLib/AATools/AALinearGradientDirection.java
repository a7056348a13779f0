package com.tellevia.finecontrol.AAChartCoreLib.AATools;

/**
 * 渐变色的方向角度枚举
 */

public enum AALinearGradientDirection {
    /**
     * 由下往上
     */
    ToTop,
    /**
     * 由上往下
     */
    ToBottom,
    /**
     * 由右往左
     */
    ToLeft,
    /**
     * 由左往右
     */
    ToRight,
    /**
     * 由右下往左上
     */
    ToTopLeft,
    /**
     * 由左下往右上
     */
    ToTopRight,
    /**
     * 由右上往左下
     */
    ToBottomLeft,
    /**
     * 由左上往右下
     */
    ToBottomRight
}

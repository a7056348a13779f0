/*
 * X axis settings with a chainable setter per field. AAOptionsConstructor sets visible, reversed,
 * gridLineWidth and labels; categories and crosshair are left for callers to add.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AAXAxis {

    /** X 轴分类文字 */
    public String[] categories;
    /** 是否反转 X 轴 (true: first category at the right edge) */
    public Boolean reversed;
    /**
     * Can be the same object as the y axis labels, so changing its style changes both axes.
     */
    public AALabels labels;
    public AACrosshair crosshair;
    public Boolean visible;
    public Float gridLineWidth;

    public AAXAxis categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAXAxis reversed(Boolean prop) {
        reversed = prop;
        return this;
    }

    public AAXAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }

    public AAXAxis crosshair(AACrosshair prop) {
        crosshair = prop;
        return this;
    }

    public AAXAxis visible(Boolean prop) {
        visible = prop;
        return this;
    }

    public AAXAxis gridLineWidth(Float prop) {
        gridLineWidth = prop;
        return this;
    }
}

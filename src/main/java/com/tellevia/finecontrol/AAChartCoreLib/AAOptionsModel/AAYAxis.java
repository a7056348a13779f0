/*
 * Y axis settings with chainable setters. AAOptionsConstructor always creates the title object and
 * shares labels with the x axis.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AAYAxis {

    public AATitle title;
    public Float gridLineWidth;
    public Boolean visible;
    /**
     * Shared with xAxis.labels when built by AAOptionsConstructor.
     */
    public AALabels labels;

    public AAYAxis title(AATitle prop) {
        title = prop;
        return this;
    }

    public AAYAxis gridLineWidth(Float prop) {
        gridLineWidth = prop;
        return this;
    }

    public AAYAxis visible(Boolean prop) {
        visible = prop;
        return this;
    }

    public AAYAxis labels(AALabels prop) {
        labels = prop;
        return this;
    }
}

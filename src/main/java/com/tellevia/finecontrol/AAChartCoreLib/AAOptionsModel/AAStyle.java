/*
 * Text style holding only a colour, used inside axis labels.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AAStyle {

    /** 文字颜色, e.g. "#000000" */
    public String color;

    public AAStyle color(String prop) {
        color = prop;
        return this;
    }
}

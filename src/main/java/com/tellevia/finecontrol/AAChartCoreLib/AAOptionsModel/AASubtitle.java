/*
 * Subtitle text; with a null text, Gson writes an empty object.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AASubtitle {

    public String text;

    public AASubtitle text(String prop) {
        text = prop;
        return this;
    }
}

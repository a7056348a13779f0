/*
 * Holds one text with a chainable setter; with a null text, Gson writes an empty object.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

/**
 * 图表标题, also used as an axis title (yAxis.title).
 */
public class AATitle {

    public String text;

    public AATitle text(String prop) {
        text = prop;
        return this;
    }
}

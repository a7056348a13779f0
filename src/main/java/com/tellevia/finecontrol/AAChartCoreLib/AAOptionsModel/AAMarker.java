/*
 * Data-point marker settings. Placed under plotOptions.series, so radius and symbol apply to all
 * series.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AAMarker {

    /** 数据点半径 */
    public Float radius;
    /** 数据点形状, see AAChartSymbolType */
    public String symbol;

    public AAMarker radius(Float prop) {
        radius = prop;
        return this;
    }

    public AAMarker symbol(String prop) {
        symbol = prop;
        return this;
    }
}

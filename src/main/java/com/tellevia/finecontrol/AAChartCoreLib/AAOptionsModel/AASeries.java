/*
 * Holds the settings applied to every series. connectNulls and marker have chainable setters;
 * events has no setter and is assigned directly.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

import java.util.Map;

/**
 * plotOptions.series: settings shared by every series of the chart.
 */
public class AASeries {

    /** 是否连接空值点. false leaves a gap at null data. */
    public Boolean connectNulls;
    /** 事件回调 (callers assign an empty HashMap) */
    public Map<String, Object> events;
    /**
     * Filled by AAOptionsConstructor from the model's marker fields.
     */
    public AAMarker marker;

    public AASeries connectNulls(Boolean prop) {
        connectNulls = prop;
        return this;
    }

    public AASeries marker(AAMarker prop) {
        marker = prop;
        return this;
    }
}

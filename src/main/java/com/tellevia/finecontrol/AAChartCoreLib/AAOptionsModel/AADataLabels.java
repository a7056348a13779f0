/*
 * Wraps the single data-label switch that a per-type plotOptions entry carries as dataLabels.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AADataLabels {

    /**
     * 是否显示数据标签. null leaves it out of the JSON (Highcharts default: hidden).
     */
    public Boolean enabled;

    public AADataLabels enabled(Boolean prop) {
        enabled = prop;
        return this;
    }
}

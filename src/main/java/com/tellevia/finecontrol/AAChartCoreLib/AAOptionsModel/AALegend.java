/*
 * Legend settings, serialised as the options' legend, holding only the on/off switch.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AALegend {

    /** 是否显示图例 */
    public Boolean enabled;

    public AALegend enabled(Boolean prop) {
        enabled = prop;
        return this;
    }
}

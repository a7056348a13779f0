/*
 * Wraps a marker's hover state, set by a setter returning this.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AAMarkerStates {

    /**
     *   配置当前点被悬停时的状态
     */
    public AAMarkerHover hover;

    public AAMarkerStates hover(AAMarkerHover prop) {
        hover = prop;
        return this;
    }
}

package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

/**
 * 数据点悬停状态 (marker.states.hover). The project sets no member of it; it exists so that
 * AAMarkerStates compiles, and serialises as an empty object.
 */
public class AAMarkerHover {
}

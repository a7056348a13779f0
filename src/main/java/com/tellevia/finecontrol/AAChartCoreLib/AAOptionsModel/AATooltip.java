/*
 * Tooltip settings; AAOptionsConstructor never creates one, so callers attach it to AAOptions
 * themselves.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel;

public class AATooltip {

    /** 是否以 HTML 渲染提示框内容 */
    public Boolean useHTML;
    /** 提示框头部格式, e.g. "<big><b>{point.key}</b></big><br>" */
    public String headerFormat;

    public AATooltip useHTML(Boolean prop) {
        useHTML = prop;
        return this;
    }

    /**
     * HTML escaping is off in AAChartView's Gson, so the markup reaches the page unchanged.
     */
    public AATooltip headerFormat(String prop) {
        headerFormat = prop;
        return this;
    }
}

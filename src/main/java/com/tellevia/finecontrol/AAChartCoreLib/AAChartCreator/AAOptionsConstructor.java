/*
 * Converts the flat AAChartModel into the nested AAOptions tree in one pass. The axis,
 * series-marker and plot-option objects are built first, then assembled into a new options object.
 * Most nested objects are created even when every model field feeding them is null, so they
 * serialise as empty objects rather than disappearing. Only the axis labels and the data-labels
 * object are skipped when their source is null. The result can be edited further before it is
 * passed to AAChartView.aa_drawChartWithChartOptions.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator;

import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAArea;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAArearange;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAAreaspline;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAChart;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAColumn;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AALabels;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AALegend;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AALine;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAPlotOptions;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AASeries;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AASpline;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AASubtitle;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AATitle;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAXAxis;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAYAxis;

public class AAOptionsConstructor {

    /**
     * There are only static members; the private constructor keeps the class from being
     * instantiated.
     */
    private AAOptionsConstructor() {
    }

    /**
     * Builds a fresh AAOptions from the model. plotOptions and plotOptions.series are always
     * non-null, so callers can go on with aaOptions.plotOptions.series.xxx. Arrays (colors,
     * series, data) are shared with the model, not copied.
     */
    public static AAOptions configureChartOptions(AAChartModel model) {
        // One labels object is shared by both axes, so the same colour applies to x and y. When
        // axesTextColor is null, labels is left out of both axes.
        AALabels axesLabels = model.axesTextColor == null
                ? null
                : new AALabels().style(new AAStyle().color(model.axesTextColor));

        AAXAxis xAxis = new AAXAxis()
                .visible(model.xAxisVisible)
                .reversed(model.xAxisReversed)
                .gridLineWidth(model.xAxisGridLineWidth)
                .labels(axesLabels);

        // The title object is always created. With a null yAxisTitle it serialises as an empty
        // title object, not as a missing key.
        AAYAxis yAxis = new AAYAxis()
                .title(new AATitle().text(model.yAxisTitle))
                .gridLineWidth(model.yAxisGridLineWidth)
                .visible(model.yAxisVisible)
                .labels(axesLabels);

        // The marker goes into plotOptions.series, so its radius and symbol apply to every series
        // whatever the chart type.
        AASeries series = new AASeries()
                .marker(new AAMarker()
                        .radius(model.markerRadius)
                        .symbol(model.markerSymbol));

        // series is the model's own array, so editing an AASeriesElement afterwards changes what a
        // later draw sends.
        return new AAOptions()
                .chart(new AAChart()
                        .type(model.chartType)
                        .backgroundColor(model.backgroundColor)
                        .zoomType(model.zoomType))
                .title(new AATitle().text(model.title))
                .subtitle(new AASubtitle().text(model.subtitle))
                .colors(model.colorsTheme)
                .xAxis(xAxis)
                .yAxis(yAxis)
                .legend(new AALegend().enabled(model.legendEnabled))
                .plotOptions(configurePlotOptions(model, series))
                .series(model.series);
    }

    /**
     * plotOptions.series gets the marker; the entry named after the chart type gets the data
     * labels switch (and, for columns, the border radius). Other chart types get no entry.
     */
    private static AAPlotOptions configurePlotOptions(AAChartModel model, AASeries series) {
        // plotOptions.series is set before the early return below, which keeps it non-null for
        // every chart type.
        AAPlotOptions plotOptions = new AAPlotOptions().series(series);
        // Built once and handed to whichever type entry the switch fills. It stays null when
        // dataLabelsEnabled is null, so no dataLabels key appears.
        AADataLabels dataLabels = model.dataLabelsEnabled == null
                ? null
                : new AADataLabels().enabled(model.dataLabelsEnabled);
        // Needed because switching on a null String throws NullPointerException.
        if (model.chartType == null) {
            return plotOptions;
        }
        // Matching is exact and case-sensitive. For example, "Column" falls to default, so neither
        // border radius nor data labels are applied.
        switch (model.chartType) {
            case "column":
                plotOptions.column(new AAColumn()
                        .borderRadius(model.borderRadius)
                        .dataLabels(dataLabels));
                break;
            case "line":
                plotOptions.line(new AALine().dataLabels(dataLabels));
                break;
            case "spline":
                plotOptions.spline(new AASpline().dataLabels(dataLabels));
                break;
            case "area":
                plotOptions.area(new AAArea().dataLabels(dataLabels));
                break;
            case "areaspline":
                plotOptions.areaspline(new AAAreaspline().dataLabels(dataLabels));
                break;
            case "arearange":
                plotOptions.arearange(new AAArearange().dataLabels(dataLabels));
                break;
            default:
                break;
        }
        return plotOptions;
    }
}

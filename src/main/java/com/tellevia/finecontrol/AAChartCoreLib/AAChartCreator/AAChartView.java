/*
 * Turns an AAOptions into JSON and hands it to the page's drawChart function. It keeps both the
 * last options and the last JSON for reading back. Both constructors enable JavaScript, which the
 * evaluateJavascript call needs in order to run. Each draw overwrites both fields, so the last
 * draw wins.
 */
package com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAOptions;

/*
 * This view RENDERS NOTHING here. Drawing the chart is the job of a web page (an HTML file plus
 * the Highcharts JavaScript in the app's assets) that this WebView would load, and no such page
 * or JS asset ships with this project (and Robolectric renders no web content anyway). So the
 * view only turns the options into the JSON the page would receive, hands it over as the
 * JavaScript call drawChart(json) (a no-op while no page is loaded), and keeps the options and
 * the JSON so that what would be drawn can be read back: getOptions(), getOptionsJson().
 */
public class AAChartView extends WebView {

    /** Null fields are left out; "<", ">" etc. are kept as-is (the JSON goes into JS, not HTML). */
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * Both fields are set together by the draw call and stay null until then.
     */
    private AAOptions options;
    private String optionsJson;

    public AAChartView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    /**
     * Serialises options (at call time; later changes to the object are not re-sent) and passes
     * them to the page as drawChart(json). Each call replaces the previous chart.
     */
    public void aa_drawChartWithChartOptions(AAOptions options) {
        this.options = options;
        // Serialising before the call fixes the JSON at this moment. Because GSON drops nulls,
        // unset model fields never reach the page.
        this.optionsJson = GSON.toJson(options);
        // The JSON is pasted in as a JavaScript object literal. The null callback discards any
        // value the page returns.
        evaluateJavascript("drawChart(" + optionsJson + ")", null);
    }

    /** The options of the last draw call, or null before the first one. */
    public AAOptions getOptions() {
        return options;
    }

    /** The JSON sent by the last draw call, or null before the first one. */
    public String getOptionsJson() {
        return optionsJson;
    }
}

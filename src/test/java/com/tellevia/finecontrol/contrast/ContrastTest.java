/*
 * Drives the region comparison screen and its region picker end to end against the replacement
 * server. Each test reaches ContrastActivity through a rank screen and asks the server for the
 * same comparison with contrastData. It then checks the chart's series by parsing the options JSON
 * of AAChartView. Picker tests start SelectCityActivity with startNext and tap chips in its grids.
 * The picker's result is passed back with receiveResult, because the shadow does not deliver
 * activity results on its own. Expected labels and codes always come from direct data() calls, so
 * the checks follow whatever the server returns.
 */
package com.tellevia.finecontrol.contrast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.hawk.Hawk;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartView;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.ui.rank.contrast.ContrastActivity;
import com.tellevia.finecontrol.ui.rank.contrast.SelectCityActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Comparing three regions (ContrastActivity) and replacing one (SelectCityActivity). */
public class ContrastTest extends ContrastTestBase {

    @Test
    public void comparesThreeCitiesByHourThenDayAndPollutant() {
        ContrastActivity contrast = openContrast("城市排名");
        assertEquals("城市对比", text(contrast, R.id.toolbar_title));
        // These are the default three cities; assertSeries pairs each code with a header name by
        // index.
        List<String> codes = Arrays.asList("140100", "140200", "140800");
        JsonObject hour = contrastData(codes, "hour");
        assertSeries(contrast, hour, codes, "indexnum", "太原市", "大同市", "运城市");
        // the list: one row per time point, a cell per region
        RecyclerView list = contrast.findViewById(R.id.recycler_bottom);
        // Hour mode lists 24 rows, one per hourly time point, while the day tab gives 30.
        assertEquals(24, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        // The second cell of row 0 holds the second region's first value, so the cells follow the
        // order of the codes.
        assertEquals(hour.getAsJsonArray("140200").get(0).getAsJsonObject().get("indexnum").getAsString(),
                ((TextView) row.findViewById(R.id.tv_second)).getText().toString());

        tab(contrast, "日");
        // On the day tab the ozone radio is relabelled O3_8h.
        assertEquals("O3_8h", ((RadioButton) contrast.findViewById(R.id.radio_o3)).getText().toString());
        JsonObject day = contrastData(codes, "day");
        assertSeries(contrast, day, codes, "indexnum", "太原市", "大同市", "运城市");
        assertEquals(30, list.getAdapter().getItemCount());

        contrast.findViewById(R.id.radio_pm25).performClick();
        assertSeries(contrast, day, codes, "pm25", "太原市", "大同市", "运城市");
        // the pinned copy of the radios follows the choice
        assertTrue(((RadioButton) contrast.findViewById(R.id.radio_pm25_hide)).isChecked());
    }

    @Test
    public void replacingACountyDrillsDownFromCityAndIsKept() {
        // Entering from the county ranking makes the comparison work on counties, as its title
        // shows.
        Activity rank = openRank("区县排名");
        ContrastActivity contrast = contrastFrom(rank);
        assertEquals("区县对比", text(contrast, R.id.toolbar_title));
        contrast.findViewById(R.id.tv_city_three).performClick();
        // The start request is only peeked, so startNext can still start the picker, and the same
        // Intent later carries the result back.
        Intent request = shadowOf(contrast).peekNextStartedActivityForResult().intent;
        SelectCityActivity select = startNext(contrast);
        // In county mode the province grid is hidden, and the city grid lists the children of
        // parent code 14.
        assertEquals(View.GONE, select.findViewById(R.id.recycler_province).getVisibility());
        JsonArray cities = data("GET", "api/sys/regionInfo/findListByParentCode?parentCode=14", null).getAsJsonArray();
        RecyclerView cityGrid = select.findViewById(R.id.recycler_city);
        assertEquals(labels(cities), chipTexts(cityGrid));
        // the first city is preselected and its counties shown; a tap on another city drills into it
        String cityCode = cities.get(1).getAsJsonObject().get("value").getAsString();
        tap(cityGrid, 1);
        // The selected chip is marked through the isSelected state of its tv_city view.
        assertTrue(cityGrid.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_city).isSelected());
        JsonArray counties = data("GET", "api/sys/regionInfo/findListByParentCode?parentCode=" + cityCode, null).getAsJsonArray();
        RecyclerView countyGrid = select.findViewById(R.id.recycler_county);
        assertEquals(labels(counties), chipTexts(countyGrid));

        tap(countyGrid, 0);
        // A county tap sets the result and finishes the picker at once.
        assertTrue(select.isFinishing());
        shadowOf(contrast).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
        JsonObject county = counties.get(0).getAsJsonObject();
        String name = county.get("label").getAsString();
        assertEquals(name, text(contrast, R.id.tv_city_three));
        assertEquals(name, text(contrast, R.id.tv_third));
        // The first two codes are the default counties; only the third, matching the tapped
        // header, is replaced.
        List<String> codes = Arrays.asList("140121", "140725", county.get("value").getAsString());
        assertSeries(contrast, contrastData(codes, "hour"), codes, "indexnum", "清徐县", "寿阳县", name);
        // The new trio is stored in Hawk under CONTRAST_COUNTY_CODE, and that stored list is what
        // a later comparison starts from.
        assertEquals(codes, Hawk.get(Constant.CONTRAST_COUNTY_CODE));

        // a tap within 500 ms of the picker's start opens nothing, and a later one opens it again
        contrast.findViewById(R.id.tv_city_one).performClick();
        idle();
        assertNull(shadowOf(contrast).getNextStartedActivity());
        // Advancing the main looper's clock by one second passes the 500 ms guard without waiting
        // in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        contrast.findViewById(R.id.tv_city_two).performClick();
        assertNotNull(shadowOf(contrast).getNextStartedActivity());

        // a new comparison starts from the kept choice
        contrast.finish();
        // Reopening from the same rank screen shows that the header comes from storage, not from
        // the finished activity.
        assertEquals(name, text(contrastFrom(rank), R.id.tv_city_three));
    }

    @Test
    public void stationKindsFromSiteRankCompareStationsByFiveMinutes() {
        Activity siteRank = openRank("全部站点排名");
        // Choosing radio_country on the site ranking before opening the comparison puts the
        // comparison in station mode.
        siteRank.findViewById(R.id.radio_country).performClick();
        idle();
        ContrastActivity contrast = contrastFrom(siteRank);
        assertEquals("站点对比", text(contrast, R.id.toolbar_title));
        TabLayout tabs = contrast.findViewById(R.id.tab_top);
        assertEquals(3, tabs.getTabCount());
        assertEquals("5分钟", tabs.getTabAt(0).getText().toString());
        // Station mode hides the AQI radio and starts on PM2.5, so the series are checked with
        // pm25 and type "minute".
        assertEquals(View.GONE, contrast.findViewById(R.id.radio_aqi).getVisibility());
        assertTrue(((RadioButton) contrast.findViewById(R.id.radio_pm25)).isChecked());
        List<String> codes = Arrays.asList("1201A", "1167A", "1048A");
        assertSeries(contrast, contrastData(codes, "minute"), codes, "pm25", "邮政局", "国泰矿业", "市环保局");

        // the picker offers what it offers for type 9: the districts, the first one's stations below
        contrast.findViewById(R.id.tv_city_one).performClick();
        Intent request = shadowOf(contrast).peekNextStartedActivityForResult().intent;
        SelectCityActivity select = startNext(contrast);
        JsonArray counties = data("GET", "api/sys/regionInfo/findRegion?parentCode=0&level=3", null).getAsJsonArray();
        assertEquals(labels(counties), chipTexts(select.findViewById(R.id.recycler_city)));
        // The station list is a POST whose JSON body carries countyCode. The picker preselects the
        // first county, so that county's stations fill the lower grid.
        JsonObject body = new JsonObject();
        body.addProperty("countyCode", counties.get(0).getAsJsonObject().get("value").getAsString());
        JsonObject station = data("POST", "api/sys/station/findStationByType", body.toString()).getAsJsonArray().get(0).getAsJsonObject();
        RecyclerView stationGrid = select.findViewById(R.id.recycler_county);
        assertEquals(station.get("label").getAsString(), chipTexts(stationGrid).get(0));
        tap(stationGrid, 0);
        shadowOf(contrast).receiveResult(request, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        idle();
        assertEquals(station.get("label").getAsString(), text(contrast, R.id.tv_city_one));
        // Replacing the first header leaves the other two stations in place.
        codes = Arrays.asList(station.get("value").getAsString(), "1167A", "1048A");
        assertSeries(contrast, contrastData(codes, "minute"), codes, "pm25", station.get("label").getAsString(), "国泰矿业", "市环保局");
    }

    @Test
    public void stationPickDrillsFromCountyToStation() {
        ContrastActivity contrast = openContrast("站点排名");
        contrast.findViewById(R.id.tv_city_one).performClick();
        SelectCityActivity select = startNext(contrast);
        assertEquals("站点", text(select, R.id.tip_county));
        JsonArray counties = data("GET", "api/sys/regionInfo/findRegion?parentCode=0&level=3", null).getAsJsonArray();
        RecyclerView countyGrid = select.findViewById(R.id.recycler_city);
        assertEquals(labels(counties), chipTexts(countyGrid));
        // Tapping the third county reloads the lower grid with that county's stations.
        tap(countyGrid, 2);
        JsonObject body = new JsonObject();
        body.addProperty("countyCode", counties.get(2).getAsJsonObject().get("value").getAsString());
        JsonArray stations = data("POST", "api/sys/station/findStationByType", body.toString()).getAsJsonArray();
        RecyclerView stationGrid = select.findViewById(R.id.recycler_county);
        assertEquals(labels(stations), chipTexts(stationGrid));
        tap(stationGrid, 0);
        // The picker returns a HotCityBean in the "hotCity" extra, and its value is the station
        // code.
        assertEquals(stations.get(0).getAsJsonObject().get("value").getAsString(),
                ((com.tellevia.finecontrol.bean.HotCityBean) shadowOf(select).getResultIntent()
                        .getSerializableExtra("hotCity")).getValue());
    }

    @Test
    public void provincePickShowsShortListExpandsAndReturnsTheProvince() {
        ContrastActivity contrast = openContrast("全省排名");
        contrast.findViewById(R.id.tv_city_two).performClick();
        SelectCityActivity select = startNext(contrast);
        // In province mode only the province grid is shown.
        assertEquals(View.GONE, select.findViewById(R.id.recycler_city).getVisibility());
        RecyclerView grid = select.findViewById(R.id.recycler_province);
        List<String> all = labels(data("GET", "api/sys/regionInfo/findListByParentCode?parentCode=0", null).getAsJsonArray());
        List<String> shown = chipTexts(grid);
        assertEquals("山西", shown.get(0));
        assertTrue(grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_city).isSelected());
        // The short list ends with a 更多 chip that expands the list.
        assertEquals("更多", shown.get(shown.size() - 1));
        tap(grid, shown.size() - 1);
        List<String> expanded = chipTexts(grid);
        // The expanded grid holds every province plus a trailing 收起 chip, hence all.size() + 1.
        assertEquals(all.size() + 1, expanded.size());
        assertTrue(expanded.containsAll(all));
        assertEquals("收起", expanded.get(expanded.size() - 1));
        tap(grid, expanded.size() - 1);
        // Collapsing restores exactly the short list, in the same order.
        assertEquals(shown, chipTexts(grid));
        tap(grid, 1);
        // Tapping a province returns it, checked here by its label.
        assertEquals(shown.get(1), ((com.tellevia.finecontrol.bean.HotCityBean) shadowOf(select).getResultIntent()
                .getSerializableExtra("hotCity")).getLabel());
    }

    // ---- helpers ----

    private JsonObject contrastData(List<String> codes, String type) {
        // The body is {"regionCodes": [...], "type": type}, where the types used are hour, day and
        // minute.
        JsonObject body = new JsonObject();
        JsonArray list = new JsonArray();
        for (String c : codes) {
            list.add(c);
        }
        body.add("regionCodes", list);
        body.addProperty("type", type);
        return data("POST", "api/app/contrast/getContrast", body.toString()).getAsJsonObject();
    }

    /** The chart holds one series per region, named as the headers, with the server's values. */
    private void assertSeries(ContrastActivity contrast, JsonObject data, List<String> codes, String field, String... names) {
        JsonArray series = chart(contrast).getAsJsonArray("series");
        // There are exactly three series, in header order.
        assertEquals(3, series.size());
        for (int i = 0; i < 3; i++) {
            JsonObject s = series.get(i).getAsJsonObject();
            assertEquals(names[i], s.get("name").getAsString());
            List<Float> expected = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray(codes.get(i))) {
                String v = e.getAsJsonObject().get(field).getAsString();
                // The server's "—" and "0" become gaps, expected as null points; for example "12",
                // "0", "—" gives 12.0, null, null.
                expected.add(v.equals("—") || v.equals("0") ? null : Float.valueOf(v));
            }
            List<Float> drawn = new ArrayList<>();
            for (JsonElement e : s.getAsJsonArray("data")) {
                // The chart JSON holds a gap as JSON null, and any other point is read as a float.
                drawn.add(e.isJsonNull() ? null : e.getAsFloat());
            }
            assertEquals(expected, drawn);
        }
    }

    private JsonObject chart(ContrastActivity contrast) {
        // The parsed options are those the chart was last given, so they reflect its latest
        // redraw.
        String json = ((AAChartView) contrast.findViewById(R.id.AAChartView)).getOptionsJson();
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject();
    }

    private void tab(ContrastActivity contrast, String name) {
        TabLayout tabs = contrast.findViewById(R.id.tab_top);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Every tab whose text matches is selected. With no match nothing changes, but the
            // looper still idles.
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        idle();
    }

    private static List<String> labels(JsonArray beans) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : beans) {
            // Every element must carry a label, or get(...) returns null and getAsString fails.
            out.add(e.getAsJsonObject().get("label").getAsString());
        }
        return out;
    }
}

/*
 * Robolectric tests that start MainActivity logged in, find the home tab's fragment inside the nav
 * host, and compare its labels, grids, ranking, station list and chart with answers fetched
 * directly from the same server through ApiService. Each test drives the screen with clicks, a
 * pull-to-refresh or the item chooser, and idles between steps before it reads the views. Expected
 * chart series come from values(), which turns a server list into floats the way the screens do.
 * assertChart() reads the first series back out of the chart's options JSON. The server clock is
 * pinned before every test so that time points do not drift.
 */
package com.tellevia.finecontrol.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartView;
import com.tellevia.finecontrol.AppTestBase;
import com.tellevia.finecontrol.MainActivity;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.DayHourInfoBean;
import com.tellevia.finecontrol.bean.HomeRankBean;
import com.tellevia.finecontrol.bean.HomeStationInfoBean;
import com.tellevia.finecontrol.bean.MapListBean;
import com.tellevia.finecontrol.bean.SiteTopInfoBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.network.interf.ApiService;
import com.tellevia.finecontrol.ui.home.fragment.HomePageFragment;
import com.tellevia.finecontrol.ui.home.fragment.MapFragment;
import com.tellevia.finecontrol.ui.map.activity.MapStationDetailActivity;
import com.tellevia.finecontrol.widget.ChangeItemDialog;

import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;


/**
 * The home tab (HomePageFragment) and the station detail it opens, from the app's start, logged
 * in, against the replacement server. Expected values are read from the same server through the
 * app's ApiService (the session of the login).
 */
public class HomeTabTest extends AppTestBase {
    /**
     * Fixed instant that the server reports as current; pull-to-refresh moves it two hours on so
     * that the hourly time point has to change.
     */
    private static final LocalDateTime NOW = LocalDateTime.of(2026, 12, 15, 20, 30);

    @Before
    public void fixClock() {
        // Runs before every test, so a clock moved by an earlier test never leaks into the next
        // one.
        server().setNow(NOW);
    }

    @Test
    public void homeShowsTheItemRegionFromTheServer() {
        View home = home(startLoggedIn());
        // Region code of the currently chosen item, kept in SPUtils after login; every expected
        // value in this test is asked for this code.
        String code = SPUtils.getInstance().getString(Constant.LOCATION_CODE);
        // The one-argument getSiteInfo gives the top block with separate hour and day info, which
        // feed the labels and the two grids.
        SiteTopInfoBean top = api().getSiteInfo(code).blockingFirst().getData();

        assertEquals("小店区", text(home, R.id.tv_location));
        assertEquals("更新时间：" + top.getHourInfo().getTimePoint(), text(home, R.id.tv_time));
        assertTrue(text(home, R.id.tv_aqi_level).contains(top.getDayInfo().getIndexnum()));
        // Grid cells follow a fixed pollutant order: cell 0 of the hourly grid holds PM2.5 and
        // cell 5 of the daily grid holds O3.
        assertEquals(top.getHourInfo().getPm25(), cell(home, R.id.recycler_hour, 0));
        assertEquals(top.getDayInfo().getO3(), cell(home, R.id.recycler_day, 5));
        // the first chart is the hourly AQI, as the checked radios say
        assertChart(home, "AQI", values(api().getSiteInfo(code, 1).blockingFirst().getData(), "AQI"));

        // For this first item the first rank tab reads the all-county ranks; hour and year are
        // checked before any tab switch.
        HomeRankBean rank = api().getHomeRank().blockingFirst().getData();
        assertEquals(rank.getAllCounty().getHourRank(), text(home, R.id.tv_hour_rank));
        assertEquals(rank.getAllCounty().getYearRank(), text(home, R.id.tv_year_rank));
        // The second rank tab switches the day and month labels to the city-level ranks.
        home.findViewById(R.id.radio_two).performClick();
        assertEquals(rank.getThisCityRank().getDayRank(), text(home, R.id.tv_day_rank));
        assertEquals(rank.getThisCityRank().getMonthRank(), text(home, R.id.tv_month_rank));

        List<HomeStationInfoBean> stations = api().getHomeStation().blockingFirst().getData();
        RecyclerView list = home.findViewById(R.id.recycler_station);
        // Only the number of rows is compared, not their contents.
        assertEquals(stations.size(), list.getAdapter().getItemCount());
        assertWeather(home);
    }

    @Test
    public void pullToRefreshReloadsTheRegion() {
        View home = home(startLoggedIn());
        home.findViewById(R.id.radio_two).performClick();
        // Records the time text; the next two statements blank the temperature and drop the
        // weather adapter, so the weather checks below can only pass if the refresh reloads them.
        String before = text(home, R.id.tv_time);
        ((TextView) home.findViewById(R.id.tv_temperature)).setText("");
        ((RecyclerView) home.findViewById(R.id.recycler_weather)).setAdapter(null);
        // Two hours later the server's latest hourly time point differs from the one already
        // shown.
        server().setNow(NOW.plusHours(2));
        SmartRefreshLayout smart = home.findViewById(R.id.smart_home);
        // Starts the refresh as a pull gesture would, without simulating the touch.
        smart.autoRefresh();
        // At most 20 rounds of 500 ms on the main looper, about 10 s of simulated time, stopping
        // once the refresh has ended and the time label has changed.
        for (int i = 0; i < 20 && (smart.isRefreshing() || text(home, R.id.tv_time).equals(before)); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            idle();
        }
        String code = SPUtils.getInstance().getString(Constant.LOCATION_CODE);
        assertNotEquals(before, text(home, R.id.tv_time));
        assertEquals("更新时间：" + api().getSiteInfo(code).blockingFirst().getData().getHourInfo().getTimePoint(),
                text(home, R.id.tv_time));
        // The refresh indicator must be finished, not just the data replaced.
        assertFalse(smart.isRefreshing());
        assertWeather(home);
        // the ranking reloaded is the checked tab's
        assertEquals(api().getHomeRank().blockingFirst().getData().getThisCityRank().getDayRank(), text(home, R.id.tv_day_rank));
    }

    @Test
    public void periodAndPollutantRadiosRedrawTheChart() throws InterruptedException {
        View home = home(startLoggedIn());
        String code = SPUtils.getInstance().getString(Constant.LOCATION_CODE);
        // Level 2 is the daily series; level 1 is hourly and level 0 is the 5-minute series, as
        // the other tests ask for them.
        List<DayHourInfoBean> days = api().getSiteInfo(code, 2).blockingFirst().getData();

        // Switching to days keeps the checked pollutant, AQI.
        home.findViewById(R.id.radio_day).performClick();
        idle();
        assertChart(home, "AQI", values(days, "AQI"));
        // daily O3 is the 8-hour value: the button reads O3_8h and names the series
        home.findViewById(R.id.radio_o3).performClick();
        idle();
        assertChart(home, "O3_8h", values(days, "O3"));
        // the period switch checks AQI again: whichever answer lands last, the chart is hourly
        answeredInReverse(() -> home.findViewById(R.id.radio_hour).performClick());
        // The hourly AQI series is what must be drawn, even though the request made for the
        // previous pollutant was answered after the AQI one.
        assertChart(home, "AQI", values(api().getSiteInfo(code, 1).blockingFirst().getData(), "AQI"));
        // A pollutant radio after the period switch redraws the hourly series for that pollutant.
        home.findViewById(R.id.radio_pm10).performClick();
        idle();
        assertChart(home, "PM10", values(api().getSiteInfo(code, 1).blockingFirst().getData(), "PM10"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void choosingAnotherItemReloadsTheTabForItsRegion() throws Exception {
        MainActivity main = startLoggedIn();
        View home = home(main);
        // the map tab, once shown, follows the switch too
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // Visiting the map tab once creates its fragment, so it exists to be checked after the
        // item switch.
        tabs.setSelectedItemId(R.id.menu_map);
        idle();
        tabs.setSelectedItemId(R.id.menu_home);
        idle();
        // Tapping the location label opens ChangeItemDialog; this account has two items to choose
        // from.
        home.findViewById(R.id.tv_location).performClick();
        idle();
        RecyclerView items = dialogItems(main);
        // The weather views are blanked next, so assertWeather after the switch proves they were
        // reloaded for the new item.
        assertEquals(2, items.getAdapter().getItemCount());
        ((TextView) home.findViewById(R.id.tv_temperature)).setText("");
        ((RecyclerView) home.findViewById(R.id.recycler_weather)).setAdapter(null);
        // The second item is the city; choosing it stores its name and region code in SPUtils as
        // well as relabelling the tab.
        items.getChildAt(1).performClick();
        idle();
        assertWeather(home);

        assertEquals("太原市", text(home, R.id.tv_location));
        assertEquals("太原市", SPUtils.getInstance().getString(Constant.LOCATION));
        String code = SPUtils.getInstance().getString(Constant.LOCATION_CODE);
        assertEquals("140100", code);
        assertEquals("更新时间：" + api().getSiteInfo(code).blockingFirst().getData().getHourInfo().getTimePoint(),
                text(home, R.id.tv_time));
        assertChart(home, "AQI", values(api().getSiteInfo(code, 1).blockingFirst().getData(), "AQI"));
        // a city item is ranked among the cities: one rank tab
        assertEquals("11地市排名", text(home, R.id.radio_one));
        // With a single rank tab the second radio is hidden rather than left empty.
        assertEquals(View.GONE, home.findViewById(R.id.radio_two).getVisibility());
        HomeRankBean rank = api().getHomeRank().blockingFirst().getData();
        assertEquals(rank.getElevenCityRank().getHourRank(), text(home, R.id.tv_hour_rank));

        // MapFragment keeps its shown list in a private field with no accessor, so reflection
        // reads it.
        Field mapData = MapFragment.class.getDeclaredField("currentData");
        mapData.setAccessible(true);
        List<MapListBean> shown = (List<MapListBean>) mapData.get(tab(main, MapFragment.class));
        // Asked with the same map query whose answer the map tab shows at its default zoom.
        List<MapListBean> served = api().getMapList(1, "0", 3).blockingFirst().getData();
        assertEquals(served.size(), shown.size());
        assertEquals(served.get(0).getRegionCode(), shown.get(0).getRegionCode());
    }

    @Test
    public void aSingleItemCannotBeSwitched() {
        // Logs in with an account that holds a single item; its location label is not clickable,
        // so the chooser can never open.
        View home = home(startLoggedIn("test", "test123"));
        assertEquals("运城市", text(home, R.id.tv_location));
        assertFalse(home.findViewById(R.id.tv_location).isClickable());
    }

    @Test
    public void aStationOpensItsDetailWithItsOwnChart() {
        MainActivity main = startLoggedIn();
        View home = home(main);
        HomeStationInfoBean station = api().getHomeStation().blockingFirst().getData().get(0);
        RecyclerView list = home.findViewById(R.id.recycler_station);
        // An un-laid-out RecyclerView has no child views, so the list is measured and laid out
        // before the first row is clicked.
        laidOut(list).getChildAt(0).performClick();
        MapStationDetailActivity detail = startNext(main);
        View root = detail.getWindow().getDecorView();

        // The detail is loaded for the station's own region code, not for the tab's item.
        SiteTopInfoBean top = api().getSiteInfo(station.getRegionCode()).blockingFirst().getData();
        assertEquals(top.getHourInfo().getRegionName(), text(root, R.id.toolbar_title));
        assertEquals(top.getHourInfo().getIndexnum(), text(root, R.id.tv_aqi_value));
        assertEquals(top.getDayInfo().getPm10(), cell(root, R.id.recycler_day, 1));
        // a station opens on its 5-minute PM2.5
        assertChart(root, "PM2.5", values(api().getSiteInfo(station.getRegionCode(), 0).blockingFirst().getData(), "PM2.5"));

        // The day period replaces the 5-minute PM2.5 with the daily series, starting at AQI.
        root.findViewById(R.id.radio_day).performClick();
        idle();
        List<DayHourInfoBean> days = api().getSiteInfo(station.getRegionCode(), 2).blockingFirst().getData();
        assertChart(root, "AQI", values(days, "AQI"));
        root.findViewById(R.id.radio_so2).performClick();
        assertChart(root, "SO2", values(days, "SO2"));
    }

    @Test
    public void anHourlyDetailOpensOnTheAqiItChecks() {
        MainActivity main = startLoggedIn();
        String code = SPUtils.getInstance().getString(Constant.LOCATION_CODE);
        // Opens the detail directly with a level of 2 and the item's code, bypassing the station
        // list.
        android.content.Intent intent = new android.content.Intent(main, MapStationDetailActivity.class)
                .putExtra("code", code).putExtra("level", 2);
        View root = launch(MapStationDetailActivity.class, intent).getWindow().getDecorView();
        // At this level the minute period is hidden, and AQI is checked on open with the hourly
        // series drawn.
        assertEquals(View.GONE, root.findViewById(R.id.radio_minute).getVisibility());
        assertTrue(((android.widget.RadioButton) root.findViewById(R.id.radio_aqi)).isChecked());
        assertChart(root, "AQI", values(api().getSiteInfo(code, 1).blockingFirst().getData(), "AQI"));
    }

    /** The region's live weather (AMap's search) and the server's days. */
    private static void assertWeather(View home) {
        // Temperature reads a description, two spaces, an optional minus and digits and ℃; wind
        // reads a direction ending in 风, three spaces and a force ending in 级; humidity is digits
        // and a percent sign.
        assertTrue(text(home, R.id.tv_temperature), text(home, R.id.tv_temperature).matches(".+  -?\\d+℃"));
        assertTrue(text(home, R.id.tv_wind), text(home, R.id.tv_wind).matches(".+风   .+级"));
        assertTrue(text(home, R.id.tv_humidity), text(home, R.id.tv_humidity).matches("\\d+%"));
        RecyclerView days = home.findViewById(R.id.recycler_weather);
        // The weather response nests its day list one level down, hence the double getData().
        assertEquals(api().getWeather().blockingFirst().getData().getData().size(), days.getAdapter().getItemCount());
    }

    /** Does the action with its requests answered last-sent first, so the first one sent lands last. */
    private void answeredInReverse(Runnable action) throws InterruptedException {
        // Collects, in sending order, the tasks that would otherwise run on RxJava's io scheduler.
        List<Runnable> sent = new ArrayList<>();
        // Keeps the current handler so it can be put back exactly.
        Function<? super Scheduler, ? extends Scheduler> io = RxJavaPlugins.getIoSchedulerHandler();
        // While the action runs, every io scheduler request gets one backed by an executor that
        // only queues the task in the list, so nothing is sent yet.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(sent::add));
        action.run();
        // Restored before replaying, so later requests run normally.
        RxJavaPlugins.setIoSchedulerHandler(io);
        // Runs the queued tasks from last to first, each on its own thread and joined before the
        // next starts; with A sent before B, B finishes completely before A begins, so A's answer
        // lands last.
        for (int i = sent.size() - 1; i >= 0; i--) {
            Thread request = new Thread(sent.get(i));
            request.start();
            request.join();
        }
        // Delivers the answers, which were posted back to the main thread, to the screen.
        idle();
    }

    private static ApiService api() {
        return RetrofitUtils.getInstance().getApiService();
    }

    /** The home tab's view: the start destination of MainActivity's nav host. */
    private View home(MainActivity main) {
        // Throws an AssertionError from tab() if the home fragment is not among the nav host's
        // children.
        return tab(main, HomePageFragment.class).getView();
    }

    private static Fragment tab(MainActivity main, Class<? extends Fragment> type) {
        // Tabs are children of the nav host's child manager; only tabs currently added there are
        // found, so a tab never visited fails here.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private RecyclerView dialogItems(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The item dialog is a child fragment of a tab, so each tab's own child manager is
        // searched.
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            for (Fragment d : f.getChildFragmentManager().getFragments()) {
                if (d instanceof ChangeItemDialog) {
                    return laidOut(((ChangeItemDialog) d).getDialog().findViewById(R.id.recycler_item));
                }
            }
        }
        throw new AssertionError("no item dialog");
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // 1080 px wide exactly and up to 4000 px tall, enough for the short lists these tests use;
        // layout then places it at its measured height so child views exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of cell i of a six-pollutant grid. */
    private static String cell(View root, int gridId, int i) {
        // Uses the grid's child view at position i and reads its tv_content label, so the grid is
        // laid out first.
        return text(laidOut(root.findViewById(gridId)).getChildAt(i), R.id.tv_content);
    }

    /** The values the chart should show for flag, as the screens read them (missing = 0). */
    private static List<Float> values(List<DayHourInfoBean> data, String flag) {
        List<Float> out = new ArrayList<>();
        for (DayHourInfoBean d : data) {
            String v;
            // Only AQI, PM2.5, PM10 and SO2 have their own branch; any other flag, such as O3,
            // reads the O3 value.
            switch (flag) {
                case "AQI": v = d.getIndexnum(); break;
                case "PM2.5": v = d.getPm25(); break;
                case "PM10": v = d.getPm10(); break;
                case "SO2": v = d.getSo2(); break;
                default: v = d.getO3(); break;
            }
            // Null, empty, "--" and "—" count as 0, matching how the screens draw missing points;
            // "35" becomes 35.0f.
            out.add(v == null || v.isEmpty() || v.equals("--") || v.equals("—") ? 0f : Float.parseFloat(v));
        }
        return out;
    }

    private static void assertChart(View root, String name, List<Float> expected) {
        String json = ((AAChartView) root.findViewById(R.id.aa_chart)).getOptionsJson();
        // Only the first series of the drawn options is checked.
        JsonObject series = JsonParser.parseString(json).getAsJsonObject()
                .getAsJsonArray("series").get(0).getAsJsonObject();
        assertEquals(name, series.get("name").getAsString());
        JsonArray data = series.getAsJsonArray("data");
        List<Float> drawn = new ArrayList<>();
        data.forEach(e -> drawn.add(e.getAsFloat()));
        // An empty expected list would let an empty chart pass, so it fails here instead.
        assertFalse(expected.isEmpty());
        assertEquals(expected, drawn);
    }
}

/*
 * Robolectric tests of the map tab: each opens it from the bottom navigation, then drives
 * spinners, taps, camera changes and marker clicks, reading the fragment's private state (markers,
 * boundary lines, level, overlay) by reflection and comparing it with server answers asked for
 * directly. settle() waits for main-thread work and for a task on ThreadUtil's worker, because the
 * boundary lines are drawn there. Marker icons are checked by inflating the same marker layout and
 * comparing bitmaps, which needs native graphics. The search, around and detail pages are followed
 * through Robolectric's record of started activities and returned results.
 */
package com.tellevia.finecontrol.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import org.robolectric.shadows.ShadowLooper;
import com.tellevia.finecontrol.bean.MapImageBean;
import com.amap.api.maps.model.Circle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.blankj.utilcode.util.ConvertUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AAChartView;
import com.tellevia.finecontrol.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.tellevia.finecontrol.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.tellevia.finecontrol.AppTestBase;
import com.tellevia.finecontrol.MainActivity;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.MapListBean;
import com.tellevia.finecontrol.network.http.RetrofitUtils;
import com.tellevia.finecontrol.ui.home.fragment.MapFragment;
import com.tellevia.finecontrol.ui.map.activity.MapStationDetailActivity;
import com.tellevia.finecontrol.ui.map.activity.SearchStationActivity;
import com.tellevia.finecontrol.ui.map.activity.SiteAroundActivity;
import com.tellevia.finecontrol.utils.MapListUtils;
import com.tellevia.finecontrol.utils.ThreadUtil;
import com.tellevia.finecontrol.widget.MapMarkerDialog;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The map tab from the app's start, logged in as admin (first item 小店区): markers, regions,
 * parameters, zoom, the marker sheet, station search, sources around a station, situation map and
 * wind page. Map gestures are driven through the fragment's own AMap listener methods, as the
 * renderer would call them. Native graphics, so marker icons can be compared by their pixels.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTabTest extends AppTestBase {
    /**
     * Set by openMap(), which every test calls first.
     */
    private MainActivity main;
    private MapFragment map;

    /** idle() plus the boundary lines, which the fragment draws on ThreadUtil's worker. */
    private void settle() throws InterruptedException {
        idle();
        // Submits a no-op behind the drawing work already handed to the worker and waits up to 10
        // seconds for it; a timeout fails the test.
        CountDownLatch done = new CountDownLatch(1);
        ThreadUtil.getInstance().execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Idles again so results the worker posted back to the main thread are applied.
        idle();
    }

    private void openMap() throws InterruptedException {
        main = startLoggedIn();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.menu_map);
        idle();
        // The nav host's primary navigation fragment is the tab just selected, which is the map
        // tab here.
        map = (MapFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        settle();
    }

    @SuppressWarnings("unchecked")
    private <T> T field(Object owner, String name) {
        try {
            // Looks only at fields declared on the runtime class itself, not inherited ones; any
            // lookup or access failure becomes an AssertionError.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private <T extends View> T view(int id) {
        // Searches only inside the map fragment's own view.
        return map.getView().findViewById(id);
    }

    /**
     * Clicks a view as a person does. Radio buttons must be tapped, not set with RadioGroup.check():
     * check(new) also reports the old id to the group's listener (old, new, new), so the screens
     * would send a request for the previous tab or radius as well, and whichever answer came last
     * would be shown.
     */
    private void tap(View v) {
        v.performClick();
        idle();
    }

    private void choose(int spinnerId, int position) throws InterruptedException {
        ((Spinner) view(spinnerId)).setSelection(position);
        settle();
    }

    private void zoomTo(float zoom) throws InterruptedException {
        // Calls the fragment's camera-finished listener directly, as the map would after a
        // gesture; the centre, tilt and bearing are fixed and only the zoom varies.
        map.onCameraChangeFinish(new CameraPosition(new LatLng(37.8, 112.5), zoom, 0, 0));
        settle();
    }

    /** What the server holds for a map query, asked directly. */
    private static List<MapListBean> served(int type, String regionType, int level) {
        // In these tests type 1 is hourly and 0 is minute data, and level 3 means stations, 2
        // counties and 1 cities.
        return RetrofitUtils.getInstance().getApiService().getMapList(type, regionType, level).blockingFirst().getData();
    }

    private List<Marker> markers() {
        return field(map, "allMarkers");
    }

    /** One marker per station, in place, showing the parameter's icon and value. */
    private void assertMarkers(List<MapListBean> stations, String flag) {
        List<Marker> markers = markers();
        assertFalse(stations.isEmpty());
        // Markers must come in the same order as the server's stations, since they are paired by
        // index.
        assertEquals(stations.size(), markers.size());
        for (int i = 0; i < stations.size(); i++) {
            MapListBean s = stations.get(i);
            Marker m = markers.get(i);
            assertEquals(new LatLng(Double.parseDouble(s.getLatitude()), Double.parseDouble(s.getLongitude())), m.getPosition());
            // Only AQI and PM10 are supported; any other flag reads the PM10 value.
            String value = flag.equals("AQI") ? s.getIndexnum() : s.getPm10();
            // Builds the icon the fragment should have drawn from the same layout, icon choice and
            // value text, then compares the rendered pixels with the marker's bitmap.
            View icon = View.inflate(main, R.layout.item_marker, null);
            ((ImageView) icon.findViewById(R.id.iv)).setImageResource(MapListUtils.getMipmap(s.getStationType(), flag, value));
            ((TextView) icon.findViewById(R.id.tv)).setText(value);
            assertTrue(s.getRegionName(), ConvertUtils.view2Bitmap(icon).sameAs(m.getOptions().getIcon().getBitmap()));
        }
    }

    @Test
    public void mapTabShowsOneMarkerPerStationAndTheRegionOutline() throws Exception {
        openMap();
        assertMarkers(served(1, "0", 3), "AQI");
        List<Polyline> lines = field(map, "polylines");
        assertFalse(lines.isEmpty());
        List<LatLng> ring = lines.get(0).getPoints();
        // The outline must be a closed ring: more than three points, with the first point repeated
        // at the end.
        assertTrue(ring.size() > 3);
        assertEquals(ring.get(0), ring.get(ring.size() - 1));
    }

    @Test
    public void choosingARegionShowsItsMarkersButtonsAndOutline() throws Exception {
        openMap();
        // Spinner position 1 is the province, shown on the left label and served with region type
        // "-1" at level 1.
        choose(R.id.spinner, 1);
        assertEquals("山西省", ((TextView) view(R.id.tv_left)).getText().toString());
        assertMarkers(served(1, "-1", 1), "AQI");
        // At province level the hour/minute toggle is invisible while the situation-map switch
        // stays visible.
        assertEquals(View.INVISIBLE, view(R.id.iv_hour_minute).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.iv_switch).getVisibility());
        assertFalse(((List<?>) field(map, "polylines")).isEmpty());
        // Position 3 is served with region type "4"; for it the wind button is gone.
        choose(R.id.spinner, 3);
        assertMarkers(served(1, "4", 1), "AQI");
        assertEquals(View.GONE, view(R.id.iv_wind).getVisibility());
    }

    @Test
    public void choosingAParameterRedrawsTheMarkersWithItsValues() throws Exception {
        openMap();
        // Parameter position 2 is PM10, shown on the right label and used for the marker icons.
        choose(R.id.spinner_item, 2);
        assertEquals("PM10", ((TextView) view(R.id.tv_right)).getText().toString());
        assertMarkers(served(1, "0", 3), "PM10");
    }

    @Test
    public void minuteDataLoadsWithoutAqiInTheParameters() throws Exception {
        openMap();
        // Switching to minute data drops AQI from the parameters, leaving 6 with PM2.5 first, and
        // sets isHour to 0.
        tap(view(R.id.iv_hour_minute));
        settle();
        Spinner params = view(R.id.spinner_item);
        assertEquals(6, params.getAdapter().getCount());
        assertEquals("PM2.5", params.getAdapter().getItem(0));
        assertEquals(0, (int) field(map, "isHour"));
        assertEquals(served(0, "0", 3).size(), markers().size());
        // Switching back to hourly restores the 7 parameters.
        tap(view(R.id.iv_hour_minute));
        assertEquals(7, params.getAdapter().getCount());
    }

    @Test
    public void satelliteButtonSwitchesTheMapType() throws Exception {
        openMap();
        AMap aMap = field(map, "aMap");
        // Each tap flips between the satellite and normal map types.
        tap(view(R.id.iv_satellite));
        assertEquals(AMap.MAP_TYPE_SATELLITE, aMap.getMapType());
        tap(view(R.id.iv_satellite));
        assertEquals(AMap.MAP_TYPE_NORMAL, aMap.getMapType());
    }

    @Test
    public void zoomingSwitchesBetweenStationsCountiesAndCities() throws Exception {
        openMap();
        List<Marker> before = markers();
        // Zoom 10.3 stays at station level, so the very same marker list is kept with no reload.
        zoomTo(10.3f);
        assertSame(before, markers());
        zoomTo(8.5f);
        assertMarkers(served(1, "0", 2), "AQI");
        zoomTo(6f);
        assertMarkers(served(1, "0", 1), "AQI");
        // Zoom 8 is still county level, checked through the level field.
        zoomTo(8f);
        assertEquals(2, (int) field(map, "level"));
        zoomTo(11f);
        assertMarkers(served(1, "0", 3), "AQI");
    }

    @Test
    public void refreshGoesBackToTheRegionsLevel() throws Exception {
        openMap();
        zoomTo(6f);
        assertEquals(1, (int) field(map, "level"));
        // From city level, refresh returns to the station markers.
        tap(view(R.id.iv_refresh));
        settle();
        assertMarkers(served(1, "0", 3), "AQI");
    }

    @Test
    public void aMarkerOpensItsSheetWhoseTabsLoadTheirSeries() throws Exception {
        openMap();
        MapListBean station = served(1, "0", 3).get(0);
        // a time tab tapped before the sheet's first series has come
        map.onMarkerClick(markers().get(0));
        // The hour tab is tapped while the first sheet is still loading, then the sheet is closed,
        // so the reopened sheet must not show that stale answer.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.radio_hour));
        ShadowDialog.getLatestDialog().dismiss();
        map.onMarkerClick(markers().get(0));
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(station.getRegionName(), ((TextView) sheet.findViewById(R.id.tv_city_name)).getText().toString());
        // The AQI label holds the name and the value on two lines.
        assertEquals("AQI\n" + station.getIndexnum(), ((TextView) sheet.findViewById(R.id.tv_aqi)).getText().toString());
        assertEquals(6, ((RecyclerView) sheet.findViewById(R.id.recycler_six)).getAdapter().getItemCount());
        assertEquals(7, ((RecyclerView) sheet.findViewById(R.id.recycler_sheet_bottom)).getAdapter().getItemCount());
        AAChartView chart = sheet.findViewById(R.id.aa_chart);
        AAOptions minutes = chart.getOptions();
        assertNotNull(minutes);

        tap(sheet.findViewById(R.id.radio_hour));
        AAOptions hours = chart.getOptions();
        // Each period tab replaces the chart's options object instead of editing it in place.
        assertNotSame(minutes, hours);
        // Hourly categories look like 08:00; daily ones like 12.15, two digits, a dot and two
        // digits.
        assertTrue(hours.xAxis.categories[0].matches("\\d\\d:\\d\\d"));

        tap(sheet.findViewById(R.id.radio_day));
        AAOptions days = chart.getOptions();
        assertTrue(days.xAxis.categories[0].matches("\\d\\d\\.\\d\\d"));
        // daily values take the daily colour scale
        Object[] values = ((AASeriesElement) days.series[0]).data;
        for (int i = 0; i < values.length; i++) {
            // Each daily point's colour is the AQI colour for its own value, at the same index.
            assertEquals(MapListUtils.getIndexColor("AQI", String.valueOf(values[i])), days.colors[i]);
        }

        // the next station's sheet draws the PM2.5 that it checks, not this sheet's AQI
        sheet.dismiss();
        map.onMarkerClick(markers().get(1));
        idle();
        AAChartView next = ShadowDialog.getLatestDialog().findViewById(R.id.aa_chart);
        assertEquals("PM2.5", ((AASeriesElement) next.getOptions().series[0]).name);
    }

    /** Searches for part of a station's name and picks the first result, as a person would. */
    private MapMarkerDialog pickStation(String part) {
        tap(view(R.id.iv_search));
        // The request is peeked before starting the search activity, so the result can later be
        // handed back against it.
        Intent request = shadowOf(main).peekNextStartedActivity();
        SearchStationActivity search = startNext(main);
        ((EditText) search.findViewById(R.id.et_search)).setText(part);
        idle();
        RecyclerView results = search.findViewById(R.id.recycler_result);
        assertTrue(results.getAdapter().getItemCount() > 0);
        // Choosing the first result finishes the search with RESULT_OK.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // Robolectric does not deliver activity results by itself, so the search's result intent
        // is passed back to MainActivity here.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        idle();
        // The station dialog is added as a child of the map fragment.
        for (Fragment f : map.getChildFragmentManager().getFragments()) {
            if (f instanceof MapMarkerDialog) {
                return (MapMarkerDialog) f;
            }
        }
        throw new AssertionError("no station dialog");
    }

    @Test
    public void searchFindsAStationAndItsDialogOpensTheDetail() throws Exception {
        openMap();
        MapListBean station = served(1, "0", 3).get(0);
        String name = station.getRegionName();
        // Drops the name's last character, so the search must match part of a name.
        MapMarkerDialog dialog = pickStation(name.substring(0, name.length() - 1));
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(name, ((TextView) dialog.getView().findViewById(R.id.tv_city_name)).getText().toString());
        tap(dialog.getView().findViewById(R.id.tv_detail));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(MapStationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(station.getRegionCode(), detail.getStringExtra("code"));
        // Opening the detail also removes the dialog.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aroundShowsTheSourcesWithinEachRadius() throws Exception {
        openMap();
        MapMarkerDialog dialog = pickStation(served(1, "0", 3).get(0).getRegionName());
        MapListBean station = (MapListBean) dialog.getArguments().getSerializable("data");
        tap(dialog.getView().findViewById(R.id.tv_around));
        SiteAroundActivity around = startNext(main);
        RecyclerView list = around.findViewById(R.id.recycler);
        // Radii in metres, paired by index with the radio that selects each.
        int[] radii = {3000, 5000, 10000};
        int[] radios = {R.id.radio_three, R.id.radio_five, R.id.radio_ten};
        for (int i = 0; i < radii.length; i++) {
            tap(around.findViewById(radios[i]));
            int sources = RetrofitUtils.getInstance().getApiService()
                    .getAround(station.getLatitude(), station.getLongitude(), radii[i]).blockingFirst().getData().size();
            assertEquals(radii[i] + " m", sources, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
            // The circle drawn on the map must have exactly the chosen radius.
            assertEquals(radii[i], ((Circle) field(around, "circle")).getRadius(), 0);
        }
        assertTrue(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);

        // 3 km holds none: the message shows in the collapsed sheet, above the window's bottom
        tap(around.findViewById(R.id.radio_three));
        View window = around.getWindow().getDecorView();
        ArrayList<View> message = new ArrayList<>();
        window.findViewsWithText(message, "暂无污染源数据", View.FIND_VIEWS_WITH_TEXT);
        int[] at = new int[2];
        message.get(0).getLocationInWindow(at);
        // The message's bottom edge, its top in window coordinates plus its height, must not fall
        // below the window's height.
        assertTrue(at[1] + " px", at[1] + message.get(0).getHeight() <= window.getHeight());
    }

    @Test
    public void situationMapShowsItsFramesAndPlaysThem() throws Exception {
        openMap();
        // The switch shows the situation map with its bottom time bar.
        tap(view(R.id.iv_switch));
        assertEquals(View.VISIBLE, view(R.id.layout_bottom).getVisibility());
        List<MapImageBean> frames = RetrofitUtils.getInstance().getApiService().getSituationMap("indexnum", 1)
                .blockingFirst().getData();
        // The first frame's time point is shown before playback starts.
        assertEquals(frames.get(0).getTimePoint(), ((TextView) view(R.id.tv_current_time)).getText().toString());
        assertTrue(((RecyclerView) view(R.id.recycler_time)).getAdapter().getItemCount() >= 2);
        // The overlay image arrives asynchronously, so the test polls with idle() for up to 10
        // real seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (field(map, "groundOverlay") == null && System.currentTimeMillis() < end) {
            idle();
        }
        assertNotNull(field(map, "groundOverlay"));
        // The situation map replaces the station markers with the overlay.
        assertTrue(markers().isEmpty());

        tap(view(R.id.iv_play));
        // Playback steps one frame every 2 s starting from the last frame: with 5 frames, 2 s
        // shows frame 5 and 4 s shows frame 4.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(frames.get(frames.size() - 1).getTimePoint(), ((TextView) view(R.id.tv_current_time)).getText().toString());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(frames.get(frames.size() - 2).getTimePoint(), ((TextView) view(R.id.tv_current_time)).getText().toString());
        // played to its end, one tap plays again from the first frame
        ShadowLooper.idleMainLooper(2L * frames.size(), TimeUnit.SECONDS);
        tap(view(R.id.iv_play));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(frames.get(frames.size() - 1).getTimePoint(), ((TextView) view(R.id.tv_current_time)).getText().toString());
        // left while playing and entered again, one tap plays
        tap(view(R.id.iv_switch));
        tap(view(R.id.iv_switch));
        idle();
        tap(view(R.id.iv_play));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(frames.get(frames.size() - 1).getTimePoint(), ((TextView) view(R.id.tv_current_time)).getText().toString());
    }

    @Test
    public void windButtonLoadsTheWindPage() throws Exception {
        openMap();
        tap(view(R.id.iv_wind));
        // The wind page hides the map and shows the web view instead.
        assertEquals(View.GONE, view(R.id.map_view).getVisibility());
        com.tencent.smtt.sdk.WebView web = view(R.id.web_view);
        assertEquals(View.VISIBLE, web.getVisibility());
        // getView() gives the underlying Android WebView, whose shadow records the last loaded
        // URL.
        assertEquals("file:////android_asset/wind/index.html", shadowOf((android.webkit.WebView) web.getView()).getLastLoadedUrl());
        // A second tap brings the map back.
        tap(view(R.id.iv_wind));
        assertEquals(View.VISIBLE, view(R.id.map_view).getVisibility());
    }
}

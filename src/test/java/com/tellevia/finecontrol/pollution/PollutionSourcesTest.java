/*
 * Drives the pollution-source map, report form, detail and edit screens through their own views,
 * then checks both what they show and what the replacement server stored. Every test starts in
 * openSourcesMap, which logs in, taps the floating button and feeds the listeners that ShadowMap
 * captured a location and a finished camera move at HERE. Markers are found in ShadowMap's list,
 * filtered by liveMarkers and matched by exact coordinates. Dialogs are read from the newest
 * DialogFragment that has a view, and toasts through ShadowToast. The photo picker is answered by
 * calling PictureSelectionConfig's static listener directly. Helpers call settle before touching a
 * list, because RecyclerView holders only exist after a layout frame has run.
 */
package com.tellevia.finecontrol.pollution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tellevia.finecontrol.AppTestBase;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.backend.BackendServer;
import com.tellevia.finecontrol.ui.pollution.AddPollutionSourcesActivity;
import com.tellevia.finecontrol.ui.pollution.EditPollutionActivity;
import com.tellevia.finecontrol.ui.pollution.MarkDetailActivity;
import com.tellevia.finecontrol.ui.pollution.MarkPollutionActivity;
import com.tellevia.finecontrol.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The pollution-source screens, from the main screen's floating button, against the replacement
 * server. AMap has no renderer here: no location fix, camera move or projection comes from it, so
 * the test calls the listeners the screen hands the map (ShadowMap keeps them and the markers
 * added) and gives the map centre through ShadowCentre.
 */
@Config(shadows = {PollutionSourcesTest.ShadowCentre.class, PollutionSourcesTest.ShadowMap.class})
public class PollutionSourcesTest extends AppTestBase {
    /** A point in 小店区 (太原市), where the person stands and where the map is centred. */
    private static final LatLng HERE = new LatLng(37.7360, 112.5650);
    // The coordinates of the source that the edit tests reach through the detail screen and then
    // look up on the server as "1". They are kept as strings because markerAt parses them and
    // compares with ==, so they must give exactly the doubles the server's values give.
    private static final String[] OWN = {"37.7512", "112.5821"};

    /** The map's centre: what a panned map's projection answers for its middle pixel. */
    @Implements(Projection.class)
    public static class ShadowCentre {
        /**
         * Whatever pixel the screen asks about, the answer is HERE. So the location label and the
         * saved latitude of a new source both come out as HERE; the report test checks
         * String.valueOf(HERE.latitude).
         */
        @Implementation
        protected LatLng fromScreenLocation(Point point) {
            return HERE;
        }
    }

    /** Keeps the location and camera listeners the screen hands the map, and the markers it adds. */
    @Implements(AMap.class)
    public static class ShadowMap {
        /**
         * The shadowed AMap instance itself, which addMarkers needs so that it can reach the real
         * method through the reflector.
         */
        @RealObject
        AMap real;
        /**
         * Stays null until the screen registers a listener; openSourcesMap calls it directly, so a
         * screen that never registers makes that call throw a NullPointerException.
         */
        AMap.OnMyLocationChangeListener location;
        AMap.OnCameraChangeListener camera;
        /**
         * Every marker ever added, including ones later removed or hidden. Counting therefore goes
         * through liveMarkers, so a reload that replaces its markers is not counted twice.
         */
        final List<Marker> markers = new ArrayList<>();

        /**
         * Replaces the real method, so the real map never receives the listener and only the test
         * invokes it.
         */
        @Implementation
        protected void setOnMyLocationChangeListener(AMap.OnMyLocationChangeListener listener) {
            location = listener;
        }

        @Implementation
        protected void setOnCameraChangeListener(AMap.OnCameraChangeListener listener) {
            camera = listener;
        }

        /**
         * Still runs AMap's own addMarkers, so the Marker objects are real ones that answer
         * getPosition, isRemoved, isVisible and getOptions. A plain call here would re-enter this
         * shadow instead.
         */
        @Implementation
        protected ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
            ArrayList<Marker> added = reflector(MapReflector.class, real).addMarkers(options, moveToCenter);
            markers.addAll(added);
            return added;
        }
    }

    // The reflector interface is bound to AMap, and @Direct sends the call to the unshadowed
    // method body.
    @ForType(AMap.class)
    interface MapReflector {
        @Direct
        ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter);
    }

    // Runs before each test so that the screens' location and storage permission checks find these
    // permissions granted.
    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void sourcesMapShowsEachSourceWithFiltersAndRefresh() {
        AddPollutionSourcesActivity map = openSourcesMap();
        // The replacement server's starting list of four sources yields four visible markers.
        assertEquals(4, liveMarkers(map).size());
        // source 3 is not audited yet: the pending-audit icon; the others show type and validity
        assertTrue(icon(markerAt(map, "37.7180", "112.4520"), R.mipmap.pollution_audit));
        assertTrue(icon(markerAt(map, OWN[0], OWN[1]), R.mipmap.pollution_road_effecti));
        assertTrue(icon(markerAt(map, "36.1010", "111.5420"), R.mipmap.pollution_emissions_failure));
        assertTrue(text(map, R.id.tv_location).contains("小店区"));

        // only the invalid ones (isValid "1"): source 4
        map.findViewById(R.id.tv_all).performClick();
        idle();
        // Ticking the validity box leaves one marker. The second click below unticks it again, so
        // that the type filter starts from all four.
        dialogView(map).findViewById(R.id.ck_valid).performClick();
        idle();
        assertEquals(1, liveMarkers(map).size());
        dialogView(map).findViewById(R.id.ck_valid).performClick();

        // type filter: drop 道路扬尘 (code "1")
        map.findViewById(R.id.iv_all).performClick();
        // settle rather than idle: the type list's holders exist only after the layout frame, and
        // findViewHolderForAdapterPosition would otherwise return null.
        settle();
        RecyclerView types = dialogView(map).findViewById(R.id.recycler_types);
        // Unticking the first type hides one marker, taking the count from 4 to 3.
        types.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ck_type).performClick();
        idle();
        assertEquals(3, liveMarkers(map).size());

        // refresh asks the server with the chosen types only
        server().pollutionSources().get(1).polluteSourceTypeDic = "1";
        map.findViewById(R.id.iv_refresh).performClick();
        idle();
        assertEquals(2, liveMarkers(map).size());
    }

    @Test
    public void markerShowsDistanceDialogAndDetailWithEditOnlyForOwnSource() {
        AddPollutionSourcesActivity map = openSourcesMap();
        // tap returns the dialog that the marker click opened.
        View dialog = tap(map, OWN[0], OWN[1]);
        assertEquals("北格镇道路扬尘", text(dialog, R.id.tv_pollutant_name));
        assertTrue(text(dialog, R.id.tv_address).startsWith("[道路扬尘]"));
        // Only the format of the distance is checked, not its value.
        assertTrue(text(dialog, R.id.tv_distance).matches("相距[0-9.]+km"));

        MarkDetailActivity detail = detail(map, dialog);
        assertEquals("北格镇道路扬尘", text(detail, R.id.tv_pollutant_name));
        assertEquals("渣土车未苫盖，路面积尘较多", text(detail, R.id.tv_desc));
        assertEquals("是", text(detail, R.id.tv_cycle_type));
        assertTrue(text(detail, R.id.tv_season).contains("、"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycler_pic)).getAdapter().getItemCount());
        // The edit entry is visible because this source belongs to the logged-in user.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_second_title).getVisibility());

        // another user's source with a custom cycle: no edit icon, the range on its own line
        MarkDetailActivity other = detail(map, tap(map, "37.6110", "112.3490"));
        assertEquals(View.GONE, other.findViewById(R.id.tv_second_title).getVisibility());
        assertTrue(text(other, R.id.tv_custom_time).endsWith("2023-11-01 - 2024-03-15"));
    }

    @Test
    public void reportingANewSourceUploadsPhotosAndSavesItPending() throws IOException {
        AddPollutionSourcesActivity map = openSourcesMap();
        // The count is taken first, so the new source is expected at index before once it has been
        // appended.
        int before = server().pollutionSources().size();
        MarkPollutionActivity form = openForm(map);
        assertTrue(text(form, R.id.tv_location).contains("小店区"));
        ((EditText) form.findViewById(R.id.et_pollution_name)).setText("许坦东街工地扬尘");
        ((EditText) form.findViewById(R.id.et_desc)).setText("工地裸土未覆盖");
        // The second type in the list; the assert below shows it is saved as code "2".
        clickItem(form, R.id.recycler_types, 1);
        ((CheckBox) form.findViewById(R.id.ck_cycle)).setChecked(true);
        // Two cycle entries. Per the asserts below, one is saved as a range starting on 04-01 of
        // the current year, the other as the custom range entered next.
        clickItem(form, R.id.recycler_cycle, 1);
        clickItem(form, R.id.recycler_cycle, 4);
        // custom range: from the start date as shown to the year's last month
        form.findViewById(R.id.tv_custom_time).performClick();
        idle();
        View custom = dialogView(form);
        // Opens the end date wheel; the start date is left as the dialog shows it.
        custom.findViewById(R.id.tv_end_time).performClick();
        turnMonth(custom, R.id.end_picker);
        // Both dates are read back from the dialog, so the asserts do not depend on today's date.
        String start = text(custom, R.id.tv_start_time);
        String end = text(custom, R.id.tv_end_time);
        custom.findViewById(R.id.dialog_submit).performClick();
        idle();
        pickPhotos(form, 2);

        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("添加成功，待审核", lastToast());
        assertTrue(form.isFinishing());
        List<BackendServer.Source> sources = server().pollutionSources();
        assertEquals(before + 1, sources.size());
        // The appended source sits at index before, the position just after the original ones.
        BackendServer.Source s = sources.get(before);
        assertEquals("许坦东街工地扬尘", s.name);
        assertEquals("2", s.polluteSourceTypeDic);
        // "0" is the pending-audit state, matching the toast's 待审核.
        assertEquals("0", s.auditStatus);
        assertEquals(String.valueOf(HERE.latitude), s.latitude);
        assertEquals(2, s.files.size());
        // Each file reference must name a file the server holds, and its long URL must be the one
        // the server builds from the short name.
        for (BackendServer.FileRef f : s.files) {
            assertTrue(server().files().containsKey(f.fileUrlShort));
            assertEquals(server().fileUrl(f.fileUrlShort), f.fileUrlLong);
        }
        assertEquals(DateUtils.getYear() + "-04-01 00:00:00", s.cycles.get(0).cycleStartTime);
        // The start date is stored from 00:00:00 and the end date to 23:59:59, so the range covers
        // both whole days.
        assertEquals(start + " 00:00:00", s.cycles.get(1).cycleStartTime);
        assertEquals(end + " 23:59:59", s.cycles.get(1).cycleEndTime);

        // back on the map (onResume): one set of markers, the new one pending
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(map);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(map);
        idle();
        // If the reload added markers without removing the old ones, liveMarkers would count 2 ×
        // before + 1 instead of before + 1.
        assertEquals(before + 1, liveMarkers(map).size());
        assertTrue(icon(markerAt(map, s.latitude, s.longitude), R.mipmap.pollution_audit));
    }

    @Test
    public void reportWithAFieldMissingShowsTheScreensMessageAndSavesNothing() {
        AddPollutionSourcesActivity map = openSourcesMap();
        int before = server().pollutionSources().size();
        MarkPollutionActivity form = openForm(map);
        // With an empty form, the first message is about the name.
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入污染名称", lastToast());
        ((EditText) form.findViewById(R.id.et_pollution_name)).setText("名称");
        ((EditText) form.findViewById(R.id.et_desc)).setText("描述");
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择污染类型", lastToast());
        clickItem(form, R.id.recycler_types, 0);
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择污染周期", lastToast());
        clickItem(form, R.id.recycler_cycle, 0);
        form.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择污染图片", lastToast());
        // The refused attempts saved nothing on the server, and the form stays open.
        assertEquals(before, server().pollutionSources().size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void editingOwnSourceRemovesAndAddsPhotosAndSavesAModification() throws IOException {
        AddPollutionSourcesActivity map = openSourcesMap();
        EditPollutionActivity edit = openEdit(map);
        // Source "1" is the one at OWN; its first file is deleted in the grid and its second is
        // kept.
        BackendServer.Source old = server().pollutionSource("1");
        String removed = old.files.get(0).fileUrlShort;
        String kept = old.files.get(1).fileUrlShort;
        int stored = server().files().size();
        assertEquals("北格镇道路扬尘", text(edit, R.id.et_pollution_name));
        assertTrue(((CheckBox) edit.findViewById(R.id.ck_cycle)).isChecked());
        // The grid goes from kept, new 1, new 2 and the add cell; deleting position 2 drops new 2
        // before it is ever uploaded.
        deletePhoto(edit, 0);
        pickPhotos(edit, 2);
        deletePhoto(edit, 2);
        ((EditText) edit.findViewById(R.id.et_desc)).setText("已苫盖，仍有积尘");

        edit.findViewById(R.id.btn_confirm).performClick();
        assertEquals("修改成功，待审核", lastToast());
        BackendServer.Source s = server().pollutionSource("1");
        assertEquals("1", s.isModify);
        assertEquals("0", s.auditStatus);
        assertEquals("已苫盖，仍有积尘", s.remarks);
        // Saving deleted the removed photo's file on the server.
        assertFalse(server().files().containsKey(removed));
        assertEquals(2, s.files.size());
        assertEquals(kept, s.files.get(0).fileUrlShort);
        assertTrue(server().files().containsKey(s.files.get(1).fileUrlShort));
        // one file deleted, only the new photo kept in the grid uploaded
        assertEquals(stored, server().files().size());

        // The detail is reopened through the map to show that the saved description is read back.
        MarkDetailActivity again = detail(map, tap(map, OWN[0], OWN[1]));
        assertEquals("已苫盖，仍有积尘", text(again, R.id.tv_desc));
        // every photo removed, then one picked: saved with only that one
        again.findViewById(R.id.tv_second_title).performClick();
        EditPollutionActivity second = startNext(again);
        // Deleting position 0 twice removes both photos, kept and new 1, because the grid shifts
        // after each delete.
        deletePhoto(second, 0);
        deletePhoto(second, 0);
        pickPhotos(second, 1);
        second.findViewById(R.id.btn_confirm).performClick();
        assertEquals("修改成功，待审核", lastToast());
        assertEquals(1, server().pollutionSource("1").files.size());
        // stored held kept and new 1. Both are deleted (−2) and one photo is uploaded (+1), which
        // gives stored − 1.
        assertEquals(stored - 1, server().files().size());
    }

    @Test
    public void editingWithEveryPhotoRemovedIsRefused() {
        EditPollutionActivity edit = openEdit(openSourcesMap());
        deletePhoto(edit, 0);
        deletePhoto(edit, 0);
        edit.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择污染图片", lastToast());
        // The refusal came before anything reached the server: isModify is still "0" and both
        // files remain.
        assertEquals("0", server().pollutionSource("1").isModify);
        assertEquals(2, server().pollutionSource("1").files.size());
    }

    // ---- the way there ----

    /** Main screen's floating button; the person then gets a location fix and pans to HERE. */
    private AddPollutionSourcesActivity openSourcesMap() {
        // startLoggedIn and startNext come from AppTestBase; startNext returns the activity that
        // the last click started.
        Activity main = startLoggedIn();
        main.findViewById(R.id.fab).performClick();
        idle();
        AddPollutionSourcesActivity map = startNext(main);
        Location fix = new Location("gps");
        fix.setLatitude(HERE.latitude);
        fix.setLongitude(HERE.longitude);
        ShadowMap shown = Shadow.extract(aMap(map));
        // No renderer delivers these events, so the test calls the captured listeners itself. The
        // camera position passes target HERE, zoom 15, tilt 0 and bearing 0.
        shown.location.onMyLocationChange(fix);
        shown.camera.onCameraChangeFinish(new CameraPosition(HERE, 15, 0, 0));
        idle();
        return map;
    }

    // The add icon on the map opens the report form.
    private MarkPollutionActivity openForm(AddPollutionSourcesActivity map) {
        map.findViewById(R.id.iv_add).performClick();
        return startNext(map);
    }

    // Reaches the edit screen the way a person does: marker, detail, then the edit entry.
    private EditPollutionActivity openEdit(AddPollutionSourcesActivity map) {
        MarkDetailActivity detail = detail(map, tap(map, OWN[0], OWN[1]));
        detail.findViewById(R.id.tv_second_title).performClick();
        return startNext(detail);
    }

    /** A person's tap on a marker, a moment after whatever came before; answers the dialog shown. */
    private View tap(AddPollutionSourcesActivity map, String lat, String lng) {
        // Advancing the paused main looper by a second, and running what falls due, keeps taps
        // within one test from landing at the same instant.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The marker click is invoked directly, since nothing here turns a touch into a marker
        // click.
        map.onMarkerClick(markerAt(map, lat, lng));
        idle();
        return dialogView(map);
    }

    private MarkDetailActivity detail(Activity map, View dialog) {
        // The detail link in the marker dialog starts MarkDetailActivity from the map screen.
        dialog.findViewById(R.id.tv_detail).performClick();
        idle();
        return startNext(map);
    }

    /** Turns a wheel on to the year's last month, as a person's scroll reports it. */
    private static void turnMonth(View dialog, int picker) {
        // The month wheel is found by its tag "month" inside the given picker.
        NumberPicker month = dialog.findViewById(picker).findViewWithTag("month");
        int to = month.getMaxValue();
        // The wheel is moved away first, so that the final setValue(to) is a change even if it
        // already stood at the last month. With min 1 and max 12 it goes 1, then 12; with min
        // equal to max it goes to max + 1, then back.
        month.setValue(to == month.getMinValue() ? to + 1 : month.getMinValue());
        month.setValue(to);
    }

    /**
     * The grid's add cell, then the picker's answer as PictureSelector gives it: the images passed
     * in selectionData first, then image files made here.
     */
    private void pickPhotos(Activity form, int count) throws IOException {
        // The grid must be laid out before its last holder, the add cell, can be found.
        settle();
        RecyclerView grid = form.findViewById(R.id.recycler_pic);
        grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.performClick();
        idle();
        // The listener is set only when the add cell opens the picker; it is cleared again below.
        assertNotNull("the picker was not opened", PictureSelectionConfig.listener);
        // A copy, so the config's own list is not changed by the additions.
        List<LocalMedia> picked = new ArrayList<>(PictureSelectionConfig.getInstance().selectionMedias);
        for (int i = 0; i < count; i++) {
            // Real 8×8 PNG files on disk, with both path and real path pointing at them.
            File f = File.createTempFile("photo" + i, ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia m = new LocalMedia();
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            m.setMimeType("image/png");
            picked.add(m);
        }
        PictureSelectionConfig.listener.onResult(picked);
        // Clearing the listener makes the next pickPhotos' assertNotNull prove that a new picker
        // was opened, rather than passing on a stale listener.
        PictureSelectionConfig.listener = null;
        settle();
    }

    private void deletePhoto(Activity form, int position) {
        // settle before, so the holder at position exists; settle after, so the next position
        // refers to the updated grid.
        settle();
        RecyclerView grid = form.findViewById(R.id.recycler_pic);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_delete).performClick();
        settle();
    }

    /** Runs the frame that lays out changed lists, then what it posted. */
    private void settle() {
        // Advancing the clock by 50 ms lets the pending frame run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        idle();
    }

    private void clickItem(Activity a, int recycler, int position) {
        settle();
        RecyclerView list = a.findViewById(recycler);
        // Clicks the whole row at position; the list is settled first so the holder exists.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** What the last toast said (ToastUtils shows its text in a view of its own). */
    private String lastToast() {
        // idle first, so a toast posted by the click has been shown. If no toast was ever shown,
        // getLatestToast gives null and this throws.
        idle();
        return text(ShadowToast.getLatestToast().getView(), android.R.id.message);
    }

    private static String text(Activity a, int id) {
        // The decor view covers the whole window, including views outside the content layout.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The view of the dialog fragment shown last. */
    private static View dialogView(Activity a) {
        List<Fragment> fragments = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
        // Walks from the end, so the most recently added DialogFragment wins; fragments without a
        // view yet are skipped.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i) instanceof DialogFragment && fragments.get(i).getView() != null) {
                return fragments.get(i).getView();
            }
        }
        throw new AssertionError("no dialog shown");
    }

    private static AMap aMap(Activity a) {
        // The map of the screen's map_view; Shadow.extract on it gives the ShadowMap that holds
        // the listeners and markers.
        return ((MapView) a.findViewById(R.id.map_view)).getMap();
    }

    private static boolean icon(Marker m, int res) {
        // Compares the marker's icon with a descriptor made from the same resource, using
        // BitmapDescriptor's equals.
        return m.getOptions().getIcon().equals(BitmapDescriptorFactory.fromResource(res));
    }

    private static Marker markerAt(Activity a, String lat, String lng) {
        for (Marker m : liveMarkers(a)) {
            // Exact == comparison on doubles, so the strings must parse to exactly the stored
            // coordinates; a rounded value finds nothing and throws.
            if (m.getPosition().latitude == Double.parseDouble(lat) && m.getPosition().longitude == Double.parseDouble(lng)) {
                return m;
            }
        }
        throw new AssertionError("no marker at " + lat + "," + lng);
    }

    /** The source markers on the map now: those added and neither destroyed nor hidden. */
    private static List<Marker> liveMarkers(Activity a) {
        List<Marker> live = new ArrayList<>();
        // Every marker that ShadowMap saw added, kept only while it is neither removed nor hidden.
        for (Marker m : ((ShadowMap) Shadow.extract(aMap(a))).markers) {
            if (!m.isRemoved() && m.isVisible()) {
                live.add(m);
            }
        }
        return live;
    }
}

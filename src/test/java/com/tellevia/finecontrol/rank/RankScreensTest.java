/*
 * Checks the ranking screens against the replacement server by driving them through their views.
 * open logs in, switches to the rank tab, clicks the entry whose label matches and returns the
 * activity that started. Nothing lays views out here, so lists are measured and laid out by hand
 * at fixed sizes before their children are read. rows flattens each row into space-separated text,
 * and the tests split it: index 0 is the rank, 1 the name, and 2 onward the cells, so header
 * column c is split index c + 2. Pickers are reached through ShadowDialog and tags, and pages
 * through the pager adapter after setCurrentItem and idle.
 */
package com.tellevia.finecontrol.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.loper7.date_time_picker.DateTimePicker;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tellevia.finecontrol.AppTestBase;
import com.tellevia.finecontrol.MainActivity;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.ui.rank.RankDetailActivity;
import com.tellevia.finecontrol.ui.rank.contrast.ContrastActivity;
import com.tellevia.finecontrol.ui.rank.rank.RankActivity;
import com.tellevia.finecontrol.ui.rank.rank.SiteRankActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The ranking screens against the replacement server: RankDetailActivity's pages, RankActivity and
 * SiteRankActivity, each reached as a person does: logged in, the rank tab, then its entry.
 */
public class RankScreensTest extends AppTestBase {

    /** Logs in, opens the rank tab and taps the entry with this label. */
    private <T extends Activity> T open(String entry) {
        // The returned type is unchecked: the caller's T must be the activity the entry starts, or
        // the assignment throws a ClassCastException.
        MainActivity main = startLoggedIn();
        main.findViewById(R.id.menu_rank).performClick();
        idle();
        RecyclerView entries = main.findViewById(R.id.recycler_rank);
        // Without a laid-out size, the RecyclerView has no children and getChildCount is 0.
        layout(entries, 1080, 2000);
        // Every row with a matching label is clicked; the loop does not stop at the first one.
        for (int i = 0; i < entries.getChildCount(); i++) {
            View row = entries.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(entry)) {
                row.performClick();
            }
        }
        idle();
        return startNext(main);
    }

    /** The page at index i of RankDetailActivity, shown and loaded. */
    private View page(RankDetailActivity detail, int i) {
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // The idle after switching pages lets that page's load finish before its view is read.
        pager.setCurrentItem(i);
        idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static void layout(View v, int w, int h) {
        // EXACTLY specs force the view to w × h whatever its own layout parameters say.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    /** Each row shown as "rank name cell0 cell1 …". */
    private static List<String> rows(View screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_bottom);
        // A height of 6000 is enough for every row of the server's lists to be laid out, and a
        // width of 2000 for all the cells.
        layout(list, 1080, 6000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder b = new StringBuilder();
            // Splitting on spaces assumes that ranks and names contain none.
            b.append(((TextView) row.findViewById(R.id.tv_rank)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.tv_name)).getText());
            RecyclerView cells = row.findViewById(R.id.stockRecyclerView);
            layout(cells, 2000, 100);
            for (int k = 0; k < cells.getChildCount(); k++) {
                b.append(' ').append(((TextView) cells.getChildAt(k).findViewById(R.id.tv_detail)).getText());
            }
            rows.add(b.toString());
        }
        return rows;
    }

    /** The names of the rows, sorted. */
    private static List<String> names(List<String> rows) {
        List<String> names = new ArrayList<>();
        // Sorted names allow comparing two loads of the same ranking regardless of row order.
        rows.forEach(r -> names.add(r.split(" ")[1]));
        Collections.sort(names);
        return names;
    }

    private static int rank(String row) {
        // Throws on a rank that is not a number, so callers drop such rows first.
        return Integer.parseInt(row.split(" ")[0]);
    }

    private void tapHeader(View screen, int column) {
        RecyclerView head = screen.findViewById(R.id.headRecyclerView);
        layout(head, 2000, 100);
        // Clicks the header cell at column, which is index column + 2 in rows' split.
        head.getChildAt(column).performClick();
        idle();
    }

    private static String label(View screen) {
        return ((TextView) screen.findViewById(R.id.tv_minute_time)).getText().toString();
    }

    @Test
    public void countyRankingPinsTheOwnCountyAndSortsByTheServersRanks() {
        RankDetailActivity detail = open("区县排名");
        assertEquals("区县排名", ((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString());
        // The county ranking has six pages.
        assertEquals(6, ((ViewPager) detail.findViewById(R.id.view_pager)).getAdapter().getCount());
        List<String> rows = rows(page(detail, 0));
        // the user's county first, then every county of its city by AQI rank, the county again among them
        assertEquals("小店区", rows.get(0).split(" ")[1]);
        assertEquals(2, rows.stream().filter(r -> r.split(" ")[1].equals("小店区")).count());
        for (int i = 2; i < rows.size(); i++) {
            assertTrue(rows.toString(), rank(rows.get(i - 1)) <= rank(rows.get(i)));
        }
    }

    @Test
    public void minutePageOnlyForStationsAndEachPageLoadsItsPeriod() {
        RankDetailActivity detail = open("站点排名");
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // Station ranking has seven pages, minute first. A first row ranked "1" on each page shows
        // that each page loaded its own period.
        String[] titles = {"分钟", "小时", "日", "月", "季", "年", "秋冬防"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            List<String> rows = rows(page(detail, i));
            assertEquals(titles[i] + rows, "1", rows.get(0).split(" ")[0]);
        }
        // the day page labels its day, the hour page its hour
        assertTrue(label(page(detail, 2)).matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(label(page(detail, 1)).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}"));
    }

    @Test
    public void pickedHourOrYearReloadsThatPeriod() {
        RankDetailActivity detail = open("城市排名");
        View hour = page(detail, 0);
        hour.findViewById(R.id.tv_minute_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag("hour")).setValue(0);
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        idle();
        // the label comes from the answer, which is for today 00:00
        assertTrue(label(hour), label(hour).endsWith(" 00"));

        // a picked year reloads the same ranking, the cities, for that year
        View year = page(detail, 4);
        List<String> cities = names(rows(year));
        year.findViewById(R.id.tv_minute_time).performClick();
        picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.getWindow().getDecorView().findViewWithTag("year")).setValue(2024 - 2018);
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        idle();
        assertEquals("2024", label(year));
        // The names compare equal only if the year's reload returns the same set of cities.
        assertEquals(cities, names(rows(year)));
    }

    @Test
    public void autumnWinterDayOfAnEarlierSummerShowsThatYearsFinishedSeason() {
        RankDetailActivity detail = open("站点排名");
        View season = page(detail, 6);
        season.findViewById(R.id.tv_minute_time).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DateTimePicker) picker.getWindow().getDecorView().findViewWithTag("picker"))
                .setDefaultMillisecond(LocalDateTime.of(2024, 6, 15, 12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        picker.getWindow().getDecorView().findViewWithTag("choose").performClick();
        idle();
        assertEquals("2024-03-31", label(season));
        assertEquals("1", rows(season).get(0).split(" ")[0]);
    }

    @Test
    public void regionGroupRadioReloadsThatGroup() {
        RankDetailActivity detail = open("城市排名");
        View hour = page(detail, 0);
        // The default group has no 北京市; choosing radio_jjj must load it.
        assertFalse(rows(hour).toString().contains("北京市"));
        ((RadioButton) hour.findViewById(R.id.radio_jjj)).setChecked(true);
        idle();
        assertTrue(rows(hour).toString(), rows(hour).toString().contains("北京市"));
    }

    @Test
    public void headerTapSortsByThatColumnAndShowsItsRank() {
        RankDetailActivity detail = open("全省排名");
        View hour = page(detail, 0);
        tapHeader(hour, 2); // PM10
        List<String> rows = rows(hour);
        // Column 2 is split index 4, so both rank and that cell must rise row by row.
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.toString(), rank(rows.get(i - 1)) <= rank(rows.get(i)));
            double a = Double.parseDouble(rows.get(i - 1).split(" ")[4]);
            double b = Double.parseDouble(rows.get(i).split(" ")[4]);
            assertTrue(rows.toString(), a <= b);
        }
    }

    @Test
    public void comparisonModesSwitchAndHeaderTapsSortByTheShownComparison() {
        RankDetailActivity detail = open("城市排名");
        // Index 2 of the city ranking's pages.
        View month = page(detail, 2);
        TextView toggle = month.findViewById(R.id.tv_switch);
        // Split index 3 is cell 1, the first comparison column, which shows a rate to begin with.
        assertTrue(rows(month).get(0).split(" ")[3].endsWith("%"));
        String[] modes = {"同比值", "环比率", "环比值", "同比率"};
        for (String mode : modes) {
            toggle.performClick();
            idle();
            assertEquals(mode, toggle.getText().toString());
            // Column 3 is split index 5, the cell checked for "%" below.
            tapHeader(month, 3); // the PM2.5 comparison column
            List<String> rows = rows(month);
            assertEquals(mode, "1", rows.get(0).split(" ")[0]);
            for (int i = 1; i < rows.size(); i++) {
                assertTrue(mode + rows, rank(rows.get(i - 1)) <= rank(rows.get(i)));
            }
            // rates carry "%", values do not
            assertEquals(mode, mode.endsWith("率"), rows.get(0).split(" ")[5].endsWith("%"));
        }
        // a reload for another region group keeps the comparison shown
        toggle.performClick();
        idle();
        ((RadioButton) month.findViewById(R.id.radio_jjj)).setChecked(true);
        idle();
        assertFalse(rows(month).get(0).split(" ")[5].endsWith("%"));
    }

    @Test
    public void reloadsKeepOneDivider() {
        RankDetailActivity detail = open("城市排名");
        View hour = page(detail, 0);
        ((RadioButton) hour.findViewById(R.id.radio_jjj)).setChecked(true);
        idle();
        // Each reload must not add a second item decoration.
        assertEquals(1, ((RecyclerView) hour.findViewById(R.id.recycler_bottom)).getItemDecorationCount());
    }

    @Test
    public void hourHeaderScrollMovesTheRows() {
        RankDetailActivity detail = open("城市排名");
        View hour = page(detail, 0);
        RecyclerView list = hour.findViewById(R.id.recycler_bottom);
        // Narrow widths, 400 for the rows and 250 for the header, against 1000-wide content, leave
        // room to scroll horizontally. Row 3 stands for any row.
        layout(list, 400, 6000);
        View row = list.getChildAt(3);
        layout(row.findViewById(R.id.stockRecyclerView), 1000, 100);
        View header = hour.findViewById(R.id.headScrollView);
        layout(hour.findViewById(R.id.headRecyclerView), 1000, 100);
        layout(header, 250, 100);
        // Scrolling the header to x = 30 must move the row's stockScrollView to the same offset.
        header.scrollTo(30, 0);
        assertEquals(30, row.findViewById(R.id.stockScrollView).getScrollX());
    }

    @Test
    public void rankActivityRefreshReloadsForTheServersTime() {
        // The server's clock is set two hours back, then one hour back, so the label changes only
        // if the refresh re-reads the server time.
        server().setNow(LocalDateTime.now().minusHours(2));
        RankActivity rank = open("本市区县排名");
        View screen = rank.getWindow().getDecorView();
        String before = label(screen);
        server().setNow(LocalDateTime.now().minusHours(1));
        SmartRefreshLayout smart = rank.findViewById(R.id.smart);
        // A refresh with no delay; it must have finished once idle returns.
        smart.autoRefresh(0);
        idle();
        assertFalse(smart.isRefreshing());
        assertNotEquals(before, label(screen));
    }

    @Test
    public void rankActivityMonthSwitchWaitsForTheRowsAndRefreshStartsFromTheFirstComparison() {
        RankActivity rank = open("本市区县排名");
        View screen = rank.getWindow().getDecorView();
        TabLayout tabs = rank.findViewById(R.id.tab_top);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("月".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        TextView toggle = rank.findViewById(R.id.tv_switch);
        toggle.performClick(); // before the month's rows have come
        idle();
        // The first click gives 同比率 and the second 同比值. After the refresh it is back at 同比率, both
        // on the toggle and on header cell 1.
        assertEquals("同比率", toggle.getText().toString());
        toggle.performClick();
        idle();
        assertEquals("同比值", toggle.getText().toString());
        SmartRefreshLayout smart = rank.findViewById(R.id.smart);
        smart.autoRefresh(0);
        idle();
        assertEquals("同比率", toggle.getText().toString());
        RecyclerView head = screen.findViewById(R.id.headRecyclerView);
        layout(head, 2000, 100);
        assertEquals("同比率", ((TextView) head.getChildAt(1).findViewById(R.id.tv_tab_title)).getText().toString());
        tapHeader(screen, 3);
        // Column 3 is split index 5; a rate carries "%".
        assertTrue(rows(screen).toString(), rows(screen).get(0).split(" ")[5].endsWith("%"));
    }

    @Test
    public void searchPicksAndHighlightsTheRow() {
        RankActivity rank = open("本市区县排名");
        ((EditText) rank.findViewById(R.id.et_search)).setText("清徐");
        idle();
        RecyclerView results = rank.findViewById(R.id.recycler_result);
        assertEquals(View.VISIBLE, results.getVisibility());
        layout(results, 1080, 400);
        // "清徐" matches exactly one county in the search results.
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        idle();
        assertEquals(View.GONE, results.getVisibility());
        RecyclerView list = rank.findViewById(R.id.recycler_bottom);
        layout(list, 1080, 6000);
        List<String> marked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row counts as highlighted when layout_father's background is a ColorDrawable of
            // select_color.
            if (row.findViewById(R.id.layout_father).getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) row.findViewById(R.id.layout_father).getBackground()).getColor()
                    == rank.getColor(R.color.select_color)) {
                marked.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
            }
        }
        // the own county stays marked beside the picked row
        marked.removeIf("小店区"::equals);
        assertEquals(Collections.singletonList("清徐县"), marked);
    }

    @Test
    public void siteRankStationKindsAndMinuteHeaderTap() {
        SiteRankActivity site = open("全部站点排名");
        View screen = site.getWindow().getDecorView();
        tapHeader(screen, 0); // PM2.5 again, the other way: the last rank first
        List<String> rows = rows(screen);
        rows.removeIf(r -> !r.matches("\\d+ .*")); // control points and scenic areas stay last
        // After the second tap on PM2.5 the order is descending, so the first numbered rank
        // exceeds the last.
        assertTrue(rows.toString(), rank(rows.get(0)) > rank(rows.get(rows.size() - 1)));
        ((RadioButton) site.findViewById(R.id.radio_company)).setChecked(true);
        idle();
        // Choosing radio_company reloads the list with company sites only, each name containing 厂.
        assertTrue(rows(screen).toString(), rows(screen).stream().allMatch(r -> r.contains("厂")));
    }

    @Test
    public void compareIconOpensContrastWithTheType() {
        RankDetailActivity detail = open("乡镇排名");
        detail.findViewById(R.id.tv_second_title).performClick();
        idle(); // lets ButterKnife's click debouncing re-enable clicks for the next test
        // Reads the intent that the click started without launching ContrastActivity; the type
        // extra is passed as a string.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ContrastActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13", next.getStringExtra("type"));
    }
}

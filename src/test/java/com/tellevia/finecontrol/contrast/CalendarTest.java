/*
 * Checks the AQI calendar screen against the replacement server's own answers. Each test opens the
 * screen through the rank tab and fetches the same month directly with month(). It then compares
 * the title, the colour marks on each day, the band counts and the day detail. Day marks are read
 * from CalendarView's private schemeDates map by reflection and matched by yyyyMMdd keys derived
 * from each day's timePoint. The expected colour comes from ColorUtils for the chosen field. Month
 * paging and the mode switch reload data, so every such click is followed by idle() before
 * asserting.
 */
package com.tellevia.finecontrol.contrast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.ui.rank.calendar.CalendarActivity;
import com.tellevia.finecontrol.utils.ColorUtils;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Map;

/** The AQI calendar (CalendarActivity) of the user's region. */
public class CalendarTest extends ContrastTestBase {
    /**
     * BANDS and COUNTS are parallel: index i pairs a server field with the TextView showing that
     * band's day count. In year-on-year mode the same field gives the last-year key, for example
     * "mild" gives "lastMild".
     */
    private static final String[] BANDS = {"fine", "good", "mild", "moderate", "severe", "serious"};
    private static final int[] COUNTS = {R.id.tv_fine_count, R.id.tv_good_count, R.id.tv_mild_count,
            R.id.tv_mode_count, R.id.tv_severe_count, R.id.tv_serious_count};

    @Test
    public void monthShowsDaysByDailyAqiWithCountsAndDayDetail() {
        CalendarActivity calendar = openRank("空气质量日历");
        LocalDate today = LocalDate.now();
        // getMonthValue returns a plain int, so the month in the title is never zero-padded.
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(calendar, R.id.toolbar_title));
        JsonObject month = month(today);
        JsonArray days = month.getAsJsonArray("thisMonth");
        // The current month holds one entry per day up to and including today, so on the 5th the
        // array has 5 entries.
        assertEquals(today.getDayOfMonth(), days.size());
        assertColours(calendar, days, "indexnum", null);
        for (int i = 0; i < 6; i++) {
            assertEquals(month.get(BANDS[i]).getAsString(), text(calendar, COUNTS[i]));
        }

        // a tapped day shows its AQI, level colour and six pollutants
        JsonObject day = days.get(0).getAsJsonObject();
        // Day 1 is the first array element, so tapping withDayOfMonth(1) matches the day taken
        // from days.get(0).
        tapDay(calendar, today.withDayOfMonth(1));
        assertEquals(day.get("indexnum").getAsString(), text(calendar, R.id.tv_aqi_value));
        assertEquals(ColorUtils.getAQIColor(day.get("indexnum").getAsString()),
                ((ColorDrawable) calendar.findViewById(R.id.layout_aqi).getBackground()).getColor());
        RecyclerView six = calendar.findViewById(R.id.recycler_six);
        assertEquals(6, six.getAdapter().getItemCount());
        // findViewByPosition only returns laid-out children, so the first pollutant row must be on
        // screen after the tap.
        View pm25 = six.getLayoutManager().findViewByPosition(0);
        assertEquals("PM2.5", ((TextView) pm25.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(day.get("pm25").getAsString(), ((TextView) pm25.findViewById(R.id.tv_value)).getText().toString());
    }

    @Test
    public void pollutantRecoloursAndArrowsMoveAndReload() {
        CalendarActivity calendar = openRank("空气质量日历");
        LocalDate today = LocalDate.now();
        // No idle() follows the radio click, so the recolouring must happen within the click
        // itself, unlike month paging, which reloads.
        calendar.findViewById(R.id.radio_pm25).performClick();
        assertColours(calendar, month(today).getAsJsonArray("thisMonth"), "pm25", null);

        calendar.findViewById(R.id.iv_left).performClick();
        idle();
        LocalDate before = today.minusMonths(1);
        assertEquals(before.getYear() + "年" + before.getMonthValue() + "月", text(calendar, R.id.toolbar_title));
        JsonObject month = month(before);
        // A past month is complete, so its day count equals lengthOfMonth, unlike the current
        // month's.
        assertEquals(before.lengthOfMonth(), month.getAsJsonArray("thisMonth").size());
        // the month change goes back to AQI
        assertColours(calendar, month.getAsJsonArray("thisMonth"), "indexnum", null);
        assertEquals(month.get("fine").getAsString(), text(calendar, R.id.tv_fine_count));

        calendar.findViewById(R.id.iv_right).performClick();
        idle();
        assertEquals(today.getYear() + "年" + today.getMonthValue() + "月", text(calendar, R.id.toolbar_title));
        assertColours(calendar, month(today).getAsJsonArray("thisMonth"), "indexnum", null);
    }

    @Test
    public void yearOnYearModeSplitsDaysAndCountsThisYearAgainstLast() {
        CalendarActivity calendar = openRank("空气质量日历");
        // iv_switch turns on year-on-year mode, which shows layout_last and hides layout_mid.
        calendar.findViewById(R.id.iv_switch).performClick();
        idle();
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.layout_last).getVisibility());
        assertEquals(View.GONE, calendar.findViewById(R.id.layout_mid).getVisibility());
        LocalDate today = LocalDate.now();
        JsonObject month = month(today);
        assertColours(calendar, month.getAsJsonArray("thisMonth"), "indexnum", month.getAsJsonArray("lastMonth"));
        RecyclerView counts = calendar.findViewById(R.id.recycler_month);
        assertEquals(6, counts.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            String last = "last" + Character.toUpperCase(BANDS[i].charAt(0)) + BANDS[i].substring(1);
            // Each count cell reads "this   /  last", with three spaces before the slash and two
            // after, for example "4   /  7".
            assertEquals(month.get(BANDS[i]).getAsString() + "   /  " + month.get(last).getAsString(),
                    ((TextView) counts.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_number)).getText().toString());
        }

        calendar.findViewById(R.id.radio_o3).performClick();
        // Changing the pollutant in year-on-year mode recolours both halves of every day with the
        // O3 scale.
        assertColours(calendar, month.getAsJsonArray("thisMonth"), "o3", month.getAsJsonArray("lastMonth"));

        // toggling back reloads the month paged to
        calendar.findViewById(R.id.iv_left).performClick();
        idle();
        calendar.findViewById(R.id.iv_switch).performClick();
        idle();
        // After paging back and switching off year-on-year mode, the marks match the previous
        // month with one scheme per day in AQI colours.
        assertColours(calendar, month(today.minusMonths(1)).getAsJsonArray("thisMonth"), "indexnum", null);
    }

    // ---- helpers ----

    private JsonObject month(LocalDate day) {
        // the region is the user's first item, 小店区
        return data("GET", "api/app/calendar/calendarForApp?month=" + day.getMonthValue() + "&year=" + day.getYear()
                + "&regionCode=" + com.blankj.utilcode.util.SPUtils.getInstance().getString("Location_code"), null).getAsJsonObject();
    }

    /** Each day is marked in the colour of its value; with last year given, split this/last year. */
    private void assertColours(CalendarActivity calendar, JsonArray days, String field, JsonArray lastYear) {
        // The map is the calendar's own, so its size equals the number of marked days, and any
        // extra or missing day fails the size check.
        Map<String, Calendar> marks = marks(calendar.findViewById(R.id.calendarView));
        assertEquals(days.size(), marks.size());
        for (int i = 0; i < days.size(); i++) {
            JsonObject day = days.get(i).getAsJsonObject();
            // The first ten characters of timePoint are taken as yyyy-MM-dd, and removing the
            // hyphens gives the yyyyMMdd map key.
            String key = day.get("timePoint").getAsString().substring(0, 10).replace("-", "");
            Calendar mark = marks.get(key);
            assertNotNull(key, mark);
            // Scheme 0 always carries this year's colour; the key serves as the failure message,
            // so a mismatch names the day.
            assertEquals(key, colour(field, day.get(field).getAsString()), mark.getSchemes().get(0).getShcemeColor());
            if (lastYear == null) {
                assertEquals(1, mark.getSchemes().size());
            } else {
                // Last year's day is read at the same index i, so both arrays must line up day for
                // day.
                String last = lastYear.get(i).getAsJsonObject().get(field).getAsString();
                assertEquals(key, colour(field, last), mark.getSchemes().get(1).getShcemeColor());
            }
        }
    }

    private static int colour(String field, String value) {
        // Any field other than pm25 and o3, indexnum included, is coloured on the AQI scale.
        switch (field) {
            case "pm25":
                return ColorUtils.getPM25Color(value);
            case "o3":
                return ColorUtils.getO3Color(value);
            default:
                return ColorUtils.getAQIColor(value);
        }
    }

    private void tapDay(CalendarActivity calendar, LocalDate day) {
        // Day cells are found by a tag equal to the yyyyMMdd date, the same form as the mark keys.
        calendar.findViewById(R.id.calendarView).findViewWithTag(day.toString().replace("-", "")).performClick();
        idle();
    }

    /** The marks the calendar was last given (the stand-in keeps them private). */
    @SuppressWarnings("unchecked")
    private static Map<String, Calendar> marks(CalendarView view) {
        try {
            // The field is looked up by the name "schemeDates"; if the library lacks it,
            // getDeclaredField throws and the test fails with that cause.
            Field field = CalendarView.class.getDeclaredField("schemeDates");
            field.setAccessible(true);
            return (Map<String, Calendar>) field.get(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

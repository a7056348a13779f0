// Stand-in for DateTimePicker (not served by any registry): a row of year/month/day/hour/minute wheels within a min/max, reporting the picked millis.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Display types: 0 year, 1 month, 2 day, 3 hour, 4 minute (default: all five). The wheels are
 * NumberPickers tagged "year", "month", "day", "hour", "minute"; a wheel's value is the index into
 * its displayed values. Scrolling a wheel, or calling setValue(index) on it (as a test does),
 * keeps the time within the min/max and calls the listener with the picked millis (seconds 0).
 */
public class DateTimePicker extends LinearLayout {
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute"};
    private static final String[] UNITS = {"年", "月", "日", "时", "分"};

    private final boolean labels;
    private final Wheel[] wheels = new Wheel[5];
    private int[] displayType = {0, 1, 2, 3, 4};
    private long minMillis;
    private long maxMillis;
    private final int[] value;
    private boolean wrap = true;
    private Function1<Long, Unit> listener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    /** labels: true puts the unit (年, 月, …) after each wheel's numbers. */
    protected DateTimePicker(Context context, AttributeSet attrs, boolean labels) {
        super(context, attrs);
        this.labels = labels;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(1900, 0, 1);
        minMillis = c.getTimeInMillis();
        c.set(2100, 11, 31, 23, 59, 59);
        maxMillis = c.getTimeInMillis();
        value = fields(System.currentTimeMillis());
        buildWheels();
    }

    public void setDisplayType(int[] types) {
        displayType = types == null || types.length == 0 ? new int[]{0, 1, 2, 3, 4} : types.clone();
        buildWheels();
    }

    public void setMinMillisecond(long millis) {
        minMillis = millis;
        normalize();
    }

    public void setMaxMillisecond(long millis) {
        maxMillis = millis;
        normalize();
    }

    public void setWrapSelectorWheel(boolean wrap) {
        this.wrap = wrap;
        normalize();
    }

    /** Called with the picked millis each time a wheel changes the time. */
    public void setOnDateTimeChangedListener(Function1<Long, Unit> listener) {
        this.listener = listener;
    }

    /** Moves the wheels to this time (kept within min/max); does not call the listener. */
    public void setDefaultMillisecond(long millis) {
        System.arraycopy(fields(millis), 0, value, 0, 5);
        normalize();
    }

    /** The picked time, seconds 0, within min/max. */
    public long getMillisecond() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[0], value[1] - 1, value[2], value[3], value[4], 0);
        return Math.max(minMillis, Math.min(maxMillis, c.getTimeInMillis()));
    }

    private void buildWheels() {
        removeAllViews();
        for (int f = 0; f < 5; f++) {
            wheels[f] = null;
        }
        for (int type : displayType) {
            if (type >= 0 && type < 5 && wheels[type] == null) {
                final int field = type;
                wheels[type] = new Wheel(getContext(), TAGS[type], () -> onWheel(field));
            }
        }
        for (int f = 0; f < 5; f++) {
            if (wheels[f] != null) {
                addView(wheels[f], new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        normalize();
    }

    private void onWheel(int field) {
        value[field] = wheels[field].selected();
        normalize();
        if (listener != null) {
            listener.invoke(getMillisecond());
        }
    }

    private void normalize() {
        int[] min = fields(minMillis);
        int[] max = fields(maxMillis);
        for (int f = 0; f < 5; f++) {
            int lo;
            int hi;
            switch (f) {
                case 0: lo = min[0]; hi = max[0]; break;
                case 1: lo = 1; hi = 12; break;
                case 2:
                    Calendar c = Calendar.getInstance();
                    c.clear();
                    c.set(value[0], value[1] - 1, 1);
                    lo = 1;
                    hi = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                    break;
                case 3: lo = 0; hi = 23; break;
                default: lo = 0; hi = 59; break;
            }
            if (f > 0 && samePrefix(min, f)) lo = Math.max(lo, min[f]);
            if (f > 0 && samePrefix(max, f)) hi = Math.min(hi, max[f]);
            if (hi < lo) hi = lo;
            value[f] = Math.max(lo, Math.min(hi, value[f]));
            if (wheels[f] != null) {
                wheels[f].show(lo, hi, value[f], labels ? UNITS[f] : "", f == 0 ? "%d" : "%02d", wrap);
            }
        }
    }

    private boolean samePrefix(int[] bound, int f) {
        for (int k = 0; k < f; k++) {
            if (value[k] != bound[k]) return false;
        }
        return true;
    }

    private static int[] fields(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    /** A NumberPicker over lo..hi; a user scroll or setValue(index) reports a change. */
    private static final class Wheel extends NumberPicker {
        private final Runnable onChange;
        private int lo;
        private boolean quiet;

        Wheel(Context context, String tag, Runnable onChange) {
            super(context);
            this.onChange = onChange;
            setTag(tag);
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            setOnValueChangedListener((picker, oldVal, newVal) -> onChange.run());
        }

        int selected() {
            return lo + getValue();
        }

        void show(int lo, int hi, int selected, String unit, String format, boolean wrap) {
            String[] labels = new String[hi - lo + 1];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.format(Locale.US, format, lo + i) + unit;
            }
            quiet = true;
            try {
                this.lo = lo;
                setDisplayedValues(null);
                setMinValue(0);
                setMaxValue(labels.length - 1);
                setDisplayedValues(labels);
                super.setValue(selected - lo);
                setWrapSelectorWheel(wrap);
            } finally {
                quiet = false;
            }
        }

        /**
         * Unlike Android's NumberPicker, whose setValue never notifies its OnValueChangeListener,
         * this override runs onChange whenever a call from outside show moves the index, so a
         * programmatic setValue(index) updates the picked time and reaches the listener the same
         * way a user scroll does.
         */
        @Override
        public void setValue(int value) {
            int old = getValue();
            super.setValue(value);
            if (!quiet && onChange != null && old != getValue()) {
                onChange.run();
            }
        }
    }
}

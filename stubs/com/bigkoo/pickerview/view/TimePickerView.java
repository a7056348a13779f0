// Stand-in for Android-PickerView's TimePickerView (not served by any registry): a bottom dialog with date/time wheels and a confirm button.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The dialog's views carry tags: wheels "year", "month", "day", "hour", "minute", "second"
 * (NumberPickers whose value is the index into their displayed values), buttons "submit" and
 * "cancel". Scrolling a wheel, or calling setValue(index) on it, narrows the other wheels to the
 * range; "submit" reports onTimeSelect(date, submitButton) and dismisses.
 */
public class TimePickerView {
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final String title;
    private final boolean[] type;
    private final boolean interval;
    private final List<Integer> minuteList;
    private final int[] min;
    private final int[] max;
    private final int[] value;
    private final Wheel[] wheels = new Wheel[6];
    private Dialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, String title, boolean[] type,
                          Calendar startDate, Calendar endDate, Calendar date, boolean interval,
                          List<Integer> minuteList) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.type = type;
        this.interval = interval;
        this.minuteList = minuteList;
        this.min = startDate != null ? fields(startDate) : new int[]{1900, 1, 1, 0, 0, 0};
        this.max = endDate != null ? fields(endDate) : new int[]{2100, 12, 31, 23, 59, 59};
        this.value = fields(date != null ? date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        System.arraycopy(fields(date), 0, value, 0, 6);
        normalize();
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        normalize();
        dialog.show();
    }

    private Dialog createDialog() {
        // This stub always shows the wheels in a Dialog. Android-PickerView by default adds them
        // as an overlay on the activity's decor view and uses a Dialog only when isDialog is set.
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button("取消", "cancel");
        cancel.setOnClickListener(v -> d.dismiss());
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(16);
        TextView submit = button("确定", "submit");
        submit.setOnClickListener(v -> {
            if (listener != null) {
                // This stub passes the tapped confirm button as v. Android-PickerView passes the
                // view given to show(View), which is null after a plain show().
                listener.onTimeSelect(toCalendar().getTime(), v);
            }
            d.dismiss();
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int f = 0; f < 6; f++) {
            if (type != null && f < type.length && type[f]) {
                final int field = f;
                wheels[f] = new Wheel(context, TAGS[f], () -> onWheel(field));
                row.addView(wheels[f], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        root.addView(row);
        d.setContentView(root);

        Window window = d.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private TextView button(String text, String tag) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTag(tag);
        button.setTextColor(Color.rgb(0x05, 0x7d, 0xff));
        button.setTextSize(16);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad / 2, pad, pad / 2);
        button.setClickable(true);
        return button;
    }

    private void onWheel(int field) {
        value[field] = wheels[field].selected();
        normalize();
    }

    /** Brings every field into the range, top down, and shows each visible wheel's choices. */
    private void normalize() {
        for (int f = 0; f < 6; f++) {
            List<Integer> choices = choices(f);
            value[f] = nearest(choices, value[f]);
            if (wheels[f] != null) {
                wheels[f].show(choices, value[f], UNITS[f], f == 0 ? "%d" : "%02d");
            }
        }
    }

    private List<Integer> choices(int f) {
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
        List<Integer> choices = new ArrayList<>();
        for (int v = lo; v <= hi; v++) {
            if (f != 4 || minuteAllowed(v)) {
                choices.add(v);
            }
        }
        if (choices.isEmpty()) {
            for (int v = lo; v <= hi; v++) {
                choices.add(v);
            }
        }
        return choices;
    }

    private boolean minuteAllowed(int minute) {
        if (minuteList != null && !minuteList.isEmpty()) {
            return minuteList.contains(minute);
        }
        return !interval || minute % 5 == 0;
    }

    private boolean samePrefix(int[] bound, int f) {
        for (int k = 0; k < f; k++) {
            if (value[k] != bound[k]) return false;
        }
        return true;
    }

    private static int nearest(List<Integer> choices, int v) {
        int best = choices.get(0);
        for (int c : choices) {
            if (Math.abs(c - v) < Math.abs(best - v)) best = c;
        }
        return best;
    }

    private Calendar toCalendar() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value[0], value[1] - 1, value[2], value[3], value[4], value[5]);
        return c;
    }

    private static int[] fields(Calendar c) {
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
    }

    /** A NumberPicker over a list of numbers; a user scroll or setValue(index) reports a change. */
    private static final class Wheel extends NumberPicker {
        private final Runnable onChange;
        private List<Integer> values = new ArrayList<>();
        private boolean quiet;

        Wheel(Context context, String tag, Runnable onChange) {
            super(context);
            this.onChange = onChange;
            setTag(tag);
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            setWrapSelectorWheel(false);
            setOnValueChangedListener((picker, oldVal, newVal) -> onChange.run());
        }

        int selected() {
            return values.get(Math.min(getValue(), values.size() - 1));
        }

        void show(List<Integer> choices, int selected, String unit, String format) {
            String[] labels = new String[choices.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = String.format(Locale.US, format, choices.get(i)) + unit;
            }
            quiet = true;
            try {
                values = choices;
                setDisplayedValues(null);
                setMinValue(0);
                setMaxValue(labels.length - 1);
                setDisplayedValues(labels);
                super.setValue(Math.max(0, choices.indexOf(selected)));
                setWrapSelectorWheel(false);
            } finally {
                quiet = false;
            }
        }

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

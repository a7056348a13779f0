// Stand-in for Android-PickerView's TimePickerBuilder (not served by any registry): collects a time picker's settings and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;
import java.util.List;

public class TimePickerBuilder {
    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private String title = "";
    private boolean[] type = {true, true, true, false, false, false};
    private boolean interval;
    private List<Integer> minuteList;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The time the wheels start at (default: now). */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    /** The earliest and the latest time that can be picked. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** Which wheels show: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /** true: the minute wheel steps by 5 minutes (when no minute list is given). */
    public TimePickerBuilder setInterval(boolean interval) {
        this.interval = interval;
        return this;
    }

    /** The only minutes the minute wheel offers (an empty or null list: no restriction). */
    public TimePickerBuilder setMinuteList(List<Integer> minuteList) {
        this.minuteList = minuteList;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, title, type, startDate, endDate, date,
                interval, minuteList);
    }
}

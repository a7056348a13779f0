// Stand-in for DateTimePickerFull (not served by any registry): the DateTimePicker wheels with a unit (年, 月, 日, 时, 分) on each value.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;

public class DateTimePickerFull extends DateTimePicker {
    public DateTimePickerFull(Context context) {
        this(context, null);
    }

    public DateTimePickerFull(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}

// Stand-in for CardDatePickerDialog (not served by any registry): a bottom dialog with a DateTimePicker whose choose button reports the picked millis.
package com.loper7.date_time_picker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loper7.date_time_picker.DateTimePicker;
import com.loper7.date_time_picker.DateTimePickerFull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Views carry tags: the picker "picker" (its wheels "year", "month", … as in DateTimePicker), the
 * buttons "choose", "cancel" and, with showBackNow, "now"; with showFocusDateInfo the picked date
 * shows in "focus". "choose" calls the setOnChoose function with the picked millis and dismisses.
 */
public class CardDatePickerDialog extends Dialog {
    private final DateTimePicker picker;

    private CardDatePickerDialog(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = b.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(0, pad / 2, 0, pad / 2);

        TextView title = new TextView(context);
        title.setText(b.title);
        title.setTextColor(Color.BLACK);
        title.setTextSize(17);
        title.setPadding(pad, pad / 2, pad, pad / 2);
        root.addView(title);

        TextView focus = new TextView(context);
        focus.setTag("focus");
        focus.setTextColor(Color.DKGRAY);
        focus.setPadding(pad, 0, pad, 0);
        if (b.showFocusDateInfo) {
            root.addView(focus);
        }

        picker = b.showDateLabel ? new DateTimePickerFull(context) : new DateTimePicker(context);
        picker.setTag("picker");
        if (b.displayType != null && !b.displayType.isEmpty()) {
            int[] types = new int[b.displayType.size()];
            for (int i = 0; i < types.length; i++) {
                types[i] = b.displayType.get(i);
            }
            picker.setDisplayType(types);
        }
        picker.setWrapSelectorWheel(b.wrapSelectorWheel);
        picker.setDefaultMillisecond(b.defaultTime);
        picker.setOnDateTimeChangedListener(millis -> {
            focus.setText(format(millis));
            return Unit.INSTANCE;
        });
        focus.setText(format(picker.getMillisecond()));
        root.addView(picker);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", "cancel", pad);
        cancel.setOnClickListener(v -> dismiss());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (b.showBackNow) {
            TextView now = button(context, "回到现在", "now", pad);
            now.setOnClickListener(v -> {
                picker.setDefaultMillisecond(System.currentTimeMillis());
                focus.setText(format(picker.getMillisecond()));
            });
            buttons.addView(now, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        TextView choose = button(context, b.chooseText, "choose", pad);
        choose.setOnClickListener(v -> {
            if (b.onChoose != null) {
                b.onChoose.invoke(picker.getMillisecond());
            }
            dismiss();
        });
        buttons.addView(choose, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    private static TextView button(Context context, String text, String tag, int pad) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTag(tag);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setTextColor(Color.rgb(0x05, 0x7d, 0xff));
        button.setPadding(pad, pad, pad, pad);
        button.setClickable(true);
        return button;
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static class Builder {
        private final Context context;
        private String title = "";
        private List<Integer> displayType;
        private boolean showBackNow = true;
        private boolean showDateLabel = true;
        private boolean wrapSelectorWheel = true;
        private boolean showFocusDateInfo = true;
        private String chooseText = "确定";
        private Function1<Long, Unit> onChoose;
        private long defaultTime = System.currentTimeMillis();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** 0 year, 1 month, 2 day, 3 hour, 4 minute. */
        public Builder setDisplayType(List<Integer> displayType) {
            this.displayType = displayType;
            return this;
        }

        /** Shows a button that moves the wheels back to now. */
        public Builder showBackNow(boolean show) {
            this.showBackNow = show;
            return this;
        }

        /** Puts the unit (年, 月, …) after each wheel's numbers. */
        public Builder showDateLabel(boolean show) {
            this.showDateLabel = show;
            return this;
        }

        public Builder setWrapSelectorWheel(boolean wrap) {
            this.wrapSelectorWheel = wrap;
            return this;
        }

        /** Shows the picked date as text above the wheels. */
        public Builder showFocusDateInfo(boolean show) {
            this.showFocusDateInfo = show;
            return this;
        }

        /** text: the choose button's text; listener: called with the picked millis. */
        public Builder setOnChoose(String text, Function1<Long, Unit> listener) {
            this.chooseText = text;
            this.onChoose = listener;
            return this;
        }

        /** The time the wheels start at (default: now). */
        public Builder setDefaultTime(long millis) {
            this.defaultTime = millis;
            return this;
        }

        public CardDatePickerDialog build() {
            return new CardDatePickerDialog(this);
        }
    }
}

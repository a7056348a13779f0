/*
 * Lets the user pick a year and a quarter in a bottom dialog and hands both to a listener on
 * confirm. A wheel offers the four quarter labels. A date-time picker bounded from 2018-01-01 to
 * the present supplies the year. Each control's change callback overwrites its matching field.
 * Confirm passes the year string, the quarter label and the quarter number to the listener and
 * dismisses, while cancel only dismisses.
 */
package com.tellevia.finecontrol.widget;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.TimeUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.loper7.date_time_picker.DateTimePicker;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.utils.DateUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import java.util.Arrays;
import java.util.List;

public class QuarterDialog extends BaseNiceDialog {
    /**
     * The labels sit at indices 0 to 3, so the wheel index plus one is the quarter number.
     */
    private static String[] CHANNELS = new String[]{"1季度", "2季度", "3季度", "4季度"};
    /**
     * The defaults match the first label, so confirming without moving the wheel reports quarter
     * 1.
     */
    private String selectText = "1季度";
    private int selectQuarter = 1;
    private String selectYear;
    private OnItemSelectListener onItemSelectListener;

    public static QuarterDialog newInstance() {
        QuarterDialog niceDialog = new QuarterDialog();
        Bundle bundle = new Bundle();
        niceDialog.setArguments(bundle);
        return niceDialog;
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_itme;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowBottom(true);
        // 默认是当前年份
        selectYear = DateUtils.getYear();
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        WheelView wheelView = (WheelView) holder.getView(R.id.wheel_view);
        final List<String> stringList = Arrays.asList(CHANNELS);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter<String>(stringList));
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectText = stringList.get(index);
                // For example, index 2 gives "3季度" and quarter 3.
                selectQuarter = index + 1;
            }
        });

        DateTimePicker timePicker = (DateTimePicker) holder.getView(R.id.time_picker);
        timePicker.setMinMillisecond(TimeUtils.string2Millis("2018-01-01 00:00:00"));
        timePicker.setMaxMillisecond(TimeUtils.getNowMills());
        timePicker.setWrapSelectorWheel(false);
        timePicker.setOnDateTimeChangedListener(millis -> {
            // Only the year of the picked instant is kept, so choosing a different month or day
            // does not change the result. Returning null satisfies the callback's declared return
            // type.
            selectYear = TimeUtils.millis2String(millis, "yyyy");
            return null;
        });
        holder.getView(R.id.dialog_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemSelectListener must have been called before the user confirms. The
                // listener is notified before the dialog closes.
                onItemSelectListener.onItemSelectListener(selectYear, selectText, selectQuarter);
                dismiss();
            }
        });
        holder.getView(R.id.dialog_cancel).setOnClickListener(v -> dismiss());
    }


    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelectListener(String selectYear, String selectText, int selectQuarter);
    }
}

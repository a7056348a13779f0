/*
 * Bottom dialog for choosing a start date and an end date within the current year. Both labels
 * start at today's date; tapping a label shows its picker and hides the other, and each picker's
 * change listener writes its date back into its label. On submit the labels, not the pickers, are
 * parsed and compared. Only a start no later than the end is passed to onConfirmListener, and then
 * the dialog closes.
 */
package com.tellevia.finecontrol.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.loper7.date_time_picker.DateTimePickerFull;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.utils.DateUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

public class CustomTimeDialog extends BaseNiceDialog {
    private static int[] TYPE = {0,1,2,3};
    private onConfirmListener onConfirmListener;

    public void setOnConfirmListener(CustomTimeDialog.onConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public static CustomTimeDialog newInstance() {
        CustomTimeDialog dialog = new CustomTimeDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowBottom(true);
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        TextView tvStartTime=holder.getView(R.id.tv_start_time);
        TextView tvEndTime=holder.getView(R.id.tv_end_time);

        // The labels take the pattern that the wheels write and that submit parses.
        String format="yyyy-MM-dd";
        String date = DateUtils.getDate(format);
        tvStartTime.setText(date);
        tvEndTime.setText(date);
        // Cancel closes the dialog without calling the listener.
        holder.setOnClickListener(R.id.dialog_cancel,view -> dismiss());
        DateTimePickerFull picker =holder.getView(R.id.start_picker);
        DateTimePickerFull endPicker =holder.getView(R.id.end_picker);
        String year = DateUtils.getYear();
        picker.setDisplayType(TYPE);
        // Both pickers are bounded to the whole current year, from its first second to its last.
        picker.setMinMillisecond(TimeUtils.string2Millis(year+"-01-01 00:00:00"));
        picker.setMaxMillisecond(TimeUtils.string2Millis(year+"-12-31 23:59:59"));
        picker.setWrapSelectorWheel(false);
        endPicker.setDisplayType(TYPE);
        endPicker.setMinMillisecond(TimeUtils.string2Millis(year+"-01-01 00:00:00"));
        endPicker.setMaxMillisecond(TimeUtils.string2Millis(year+"-12-31 23:59:59"));
        endPicker.setWrapSelectorWheel(false);
        holder.setOnClickListener(R.id.tv_start_time, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.setVisibility(View.VISIBLE);
                endPicker.setVisibility(View.GONE);
            }
        });
        holder.setOnClickListener(R.id.tv_end_time, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.setVisibility(View.GONE);
                endPicker.setVisibility(View.VISIBLE);
            }
        });
        picker.setOnDateTimeChangedListener(l -> {
            String dateTime = TimeUtils.millis2String(l, "yyyy-MM-dd");
            tvStartTime.setText(dateTime);
            // The listener type needs a return value, and nothing uses it, so null is returned.
            return null;
        });
        endPicker.setOnDateTimeChangedListener(l -> {
            String s = TimeUtils.millis2String(l, "yyyy-MM-dd");
            tvEndTime.setText(s);
            return null;
        });
        holder.setOnClickListener(R.id.dialog_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String start = tvStartTime.getText().toString();
                String end = tvEndTime.getText().toString();
                long startTime = TimeUtils.string2Millis(start, "yyyy-MM-dd");
                long endTime = TimeUtils.string2Millis(end, "yyyy-MM-dd");
                // Start and end on the same day pass, because only a start later than the end is
                // rejected; the toast keeps the dialog open.
                if (startTime>endTime){
                    ToastUtils.showShort("结束时间不能早于开始时间");
                    return;
                }
                // Called without a null check, so setOnConfirmListener must be called before the
                // user can submit.
                onConfirmListener.setOnConfirmListener(start,end);
                dismiss();
            }
        });

    }

    @Override
    public int intLayoutId() {
        return R.layout.item_custom_time;
    }


    public interface onConfirmListener{
        void setOnConfirmListener(String start,String end);
    }

}

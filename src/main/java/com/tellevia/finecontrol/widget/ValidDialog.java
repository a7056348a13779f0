/*
 * Shows a bottom dialog with two independent checkboxes, one for valid and one for invalid, preset
 * from the flags passed to newInstance. Every change to either box reports both current states to
 * the listener registered through setOnClickListener. The caller therefore always receives the
 * full pair rather than just the box that changed.
 */
package com.tellevia.finecontrol.widget;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.tellevia.finecontrol.R;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

public class ValidDialog extends BaseNiceDialog {


    private boolean valid;
    private boolean invalid;
    private onCheckedListener onCheckedListener;
    public static ValidDialog newInstance(boolean valid,boolean invalid) {
        ValidDialog niceDialog = new ValidDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("valid",valid);
        bundle.putBoolean("invalid",invalid);
        niceDialog.setArguments(bundle);
        return niceDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments()!=null){
            valid = getArguments().getBoolean("valid");
            invalid = getArguments().getBoolean("invalid");
        }
        setShowBottom(true);

    }

    @Override
    public int intLayoutId() {
        return R.layout.item_valid_dialog;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        CheckBox ckOne = holder.getView(R.id.ck_valid);
        CheckBox ckTwo = holder.getView(R.id.ck_invalid);
        // The initial states are set before the change listeners are attached, so restoring them
        // does not fire a callback.
        ckOne.setChecked(valid);
        ckTwo.setChecked(invalid);
        // Both boxes can be checked or unchecked together, since nothing here makes them
        // exclusive. The listener must be set before the user toggles either box.
        ckOne.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckedListener.setOnCheckListener(ckOne.isChecked(), ckTwo.isChecked());
        });
        ckTwo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onCheckedListener.setOnCheckListener(ckOne.isChecked(), ckTwo.isChecked());
        });
    }

    public void setOnClickListener(onCheckedListener onCheckedListener){
        this.onCheckedListener = onCheckedListener;
    }


    public interface onCheckedListener{
        void setOnCheckListener(boolean valid,boolean invalid);

    }

}

/*
 * Binds each time string unchanged into tv_time of the row layout; whoever builds the list does
 * any formatting.
 */
package com.tellevia.finecontrol.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;

import java.util.List;

/**
 * Time labels under the situation map's progress bar, one "HH:mm" text per cell.
 */
public class TimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TimeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String time) {
        // No parsing happens, so any string shows exactly as given.
        baseViewHolder.setText(R.id.tv_time, time);
    }
}

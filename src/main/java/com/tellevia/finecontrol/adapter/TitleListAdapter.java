/*
 * Binds each title string as-is into tv_name of the given layout, one cell per list entry, with no
 * formatting.
 */
package com.tellevia.finecontrol.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;

import java.util.List;

/**
 * 六项污染物标题：one column title per pollutant name.
 */
public class TitleListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * data may be null, per the annotation; the layout needs a tv_name view.
     */
    public TitleListAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String title) {
        baseViewHolder.setText(R.id.tv_name, title);
    }
}

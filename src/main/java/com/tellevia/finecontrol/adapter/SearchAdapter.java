/*
 * Binds each SearchBean's text into the tv_name view of the given row layout. The data list may be
 * null, as its annotation allows.
 */
package com.tellevia.finecontrol.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.SearchBean;

import java.util.List;

/**
 * The names that match the search text; a tap picks the row.
 */
public class SearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

    /**
     * The layout passed in must contain a view with id tv_name.
     */
    public SearchAdapter(int layoutResId, @Nullable List<SearchBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchBean bean) {
        baseViewHolder.setText(R.id.tv_name, bean.getText());
    }
}

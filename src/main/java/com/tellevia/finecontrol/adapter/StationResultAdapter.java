/*
 * Shows SearchResultBean results through BaseQuickAdapter, with one text view per row built from
 * the county name and label.
 */
package com.tellevia.finecontrol.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.SearchResultBean;

import java.util.List;

public class StationResultAdapter extends BaseQuickAdapter<SearchResultBean, BaseViewHolder> {

    public StationResultAdapter(int layoutResId) {
        super(layoutResId);
    }

    public StationResultAdapter(int layoutResId, @Nullable List<SearchResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchResultBean searchResultBean) {
        String cityName = searchResultBean.getCityName();
        // The text is county name, two spaces, then label. For example, county "A" and label "B"
        // give "A  B", and a null part appears as "null" through string concatenation.
        baseViewHolder.setText(R.id.tv_name,searchResultBean.getCountyName()+"  "+searchResultBean.getLabel());
    }
}

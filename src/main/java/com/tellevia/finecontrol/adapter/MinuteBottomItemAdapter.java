/*
 * Shows an ItemBean's number on a background whose drawable id the bean already carries. Any
 * colour or level decision is therefore made before the data reaches this adapter.
 */
package com.tellevia.finecontrol.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.ItemBean;

import java.util.List;

public class MinuteBottomItemAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

    public MinuteBottomItemAdapter(int layoutResId, @Nullable List<ItemBean> data) {
        super(layoutResId, data);
    }

    public MinuteBottomItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ItemBean bean) {
       baseViewHolder.setText(R.id.tv_detail,bean.getNumber());
       // The bean must hold a valid drawable resource id; an id of 0 removes the background
       // instead.
       baseViewHolder.setBackgroundResource(R.id.tv_detail,bean.getIndexDrawable());

    }
}

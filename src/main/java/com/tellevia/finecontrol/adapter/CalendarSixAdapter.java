/*
 * Binds each calendar item to a row by writing its name and number into two text views. No
 * formatting or level coloring is applied.
 */
package com.tellevia.finecontrol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.CalendarItemBean;

import java.util.List;

public class CalendarSixAdapter extends BaseQuickAdapter<CalendarItemBean, BaseViewHolder> {

    public CalendarSixAdapter(int layoutResId, List<CalendarItemBean> data) {
        super(layoutResId, data);
    }

    public CalendarSixAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarItemBean item) {
        String name = item.getName();
        String number = item.getNumber();
        helper
                .setText(R.id.tv_name, name);
        // The number is shown as the raw string held by the item.
        helper.setText(R.id.tv_value, number);
    }
}

/*
 * Fills one row per compare entry with that entry's drawable and both of its numbers joined into a
 * single label.
 */
package com.tellevia.finecontrol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.CalendarCompareBean;

import java.util.List;

public class CalendarCompareAdapter extends BaseQuickAdapter<CalendarCompareBean, BaseViewHolder> {


    public CalendarCompareAdapter(int layoutResId) {
        super(layoutResId);
    }

    public CalendarCompareAdapter(int layoutResId, List<CalendarCompareBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, CalendarCompareBean item) {
        int drawable = item.getDrawable();
        String firstNum = item.getFirstNum();
        String secondNum = item.getSecondNum();
        // Both numbers share one text view, split by a slash with padding spaces. For firstNum
        // "35" and secondNum "42", the text reads "35   /  42".
        helper
                .setImageResource(R.id.iv_left, drawable)
                .setText(R.id.tv_number, firstNum + "   /  " + secondNum);
    }

}

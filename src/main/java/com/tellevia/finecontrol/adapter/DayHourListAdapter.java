/*
 * Shows each pollutant value as a colored cell. The item's number is the text, and its name picks
 * the pollutant for the level lookup. isHour decides whether AqiHourLevelUtils or AqiLevelUtils
 * chooses the background. The iv view is shown only when the item is selected.
 */
package com.tellevia.finecontrol.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.SixItemBean;
import com.tellevia.finecontrol.utils.AqiHourLevelUtils;
import com.tellevia.finecontrol.utils.AqiLevelUtils;

import java.util.List;

public class DayHourListAdapter extends BaseQuickAdapter<SixItemBean, BaseViewHolder> {
    private boolean isHour;


    /**
     * Leaves isHour false, so this constructor always gets daily backgrounds.
     */
    public DayHourListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public DayHourListAdapter(int layoutResId, List<SixItemBean> data, boolean isHour) {
        super(layoutResId, data);
        this.isHour = isHour;
    }

    @Override
    protected void convert(BaseViewHolder helper, SixItemBean item) {
        String number = item.getNumber();
        String name = item.getName();
        int indextextviewDrawable;
        // The number and the name are passed in that order to whichever level utility isHour
        // selects.
        if (isHour){
            indextextviewDrawable = AqiHourLevelUtils.getIndexDrawable(number, name);
        }else{
            indextextviewDrawable = AqiLevelUtils.getIndexDrawable(number, name);
        }
        // The background, the text and the selection view are set on one chained holder.
        helper.setBackgroundResource(R.id.tv_content, indextextviewDrawable)
                .setText(R.id.tv_content, number)
                .setVisible(R.id.iv, item.isSelect());
    }

}

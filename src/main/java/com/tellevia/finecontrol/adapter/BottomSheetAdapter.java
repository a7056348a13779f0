/*
 * Shows each pollutant row with two values side by side. The left value comes from the adapter's
 * own list, and the right value comes from rightData, read at the same adapter position. The left
 * circle icon is picked by AqiLevelUtils and the right one by AqiHourLevelUtils, and each is given
 * the value and the row name. Only the four-argument constructor sets rightData, and convert needs
 * rightData to be at least as long as the left list.
 */
package com.tellevia.finecontrol.adapter;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.SixItemBean;
import com.tellevia.finecontrol.utils.AqiHourLevelUtils;
import com.tellevia.finecontrol.utils.AqiLevelUtils;

import java.util.List;

public class BottomSheetAdapter extends BaseQuickAdapter<SixItemBean, BaseViewHolder> {
    private List<SixItemBean> rightData;
    private int isHour;


    public BottomSheetAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BottomSheetAdapter(int layoutResId, List<SixItemBean> data) {
        super(layoutResId, data);
    }

    public BottomSheetAdapter(int layoutResId, List<SixItemBean> leftdata, List<SixItemBean> rightdata, int isHour) {
        super(layoutResId, leftdata);
        this.rightData = rightdata;
        this.isHour = isHour;
    }

    @Override
    protected void convert(BaseViewHolder helper, SixItemBean item) {
        String name = item.getName();
        helper
                .setText(R.id.tv_name, name);
        String leftnumber = item.getNumber();
        helper
                .setText(R.id.tv_left, leftnumber);
        int position = helper.getAdapterPosition();
        // Rows are paired by position: row 2 shows item 2 of the adapter data on the left and
        // rightData.get(2) on the right.
        SixItemBean rightSixItemBean = rightData.get(position);
        String rightnumber = rightSixItemBean.getNumber();
        helper
                .setText(R.id.tv_right, rightnumber);

        helper.setImageResource(R.id.iv_left, AqiLevelUtils.getCircleDrawable(leftnumber,name));
        helper.setImageResource(R.id.iv_right, AqiHourLevelUtils.getCircleDrawable(rightnumber,name));
        LogUtils.e("ishour",isHour);

    }

}

/*
 * Shows a change rate with a direction marker. Data type 1 shows red text with an up arrow, type 2
 * shows green text with a down arrow, and both append a percent sign; any other type shows black
 * text with no icon and no percent sign.
 */
package com.tellevia.finecontrol.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.ItemBean;

import java.util.List;

public class RateAdapter extends BaseQuickAdapter<ItemBean, BaseViewHolder> {

    public RateAdapter(int layoutResId, @Nullable List<ItemBean> data) {
        super(layoutResId, data);
    }

    public RateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ItemBean itemBean) {
       TextView tvRate= baseViewHolder.getView(R.id.tv_detail);
        // Both arrows are sized to their minimum dimensions because setCompoundDrawables uses the
        // bounds as given.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.red_up);
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());

        Drawable greenDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.green_down);
        greenDrawable.setBounds(0,0,greenDrawable.getMinimumWidth(),greenDrawable.getMinimumHeight());

        int datType = itemBean.getDataType();
        // For example, a number "3.5" with type 1 shows "3.5%" in red with the up arrow, and with
        // type 2 it shows "3.5%" in green with the down arrow.
        switch (datType){
            case  1:
                tvRate.setCompoundDrawables(drawable,null,null,null);
                baseViewHolder.setTextColorRes(R.id.tv_detail,R.color.red);
                baseViewHolder.setText(R.id.tv_detail,itemBean.getNumber()+"%");
                break;
            case 2:
                tvRate.setCompoundDrawables(greenDrawable,null,null,null);
                baseViewHolder.setTextColorRes(R.id.tv_detail,R.color.green);
                baseViewHolder.setText(R.id.tv_detail,itemBean.getNumber()+"%");
                break;
            // The default branch clears the icon and resets the colour to black, which a recycled
            // row that last showed red or green needs. Its text is the raw number without a
            // percent sign.
            default:
                tvRate.setCompoundDrawables(null,null,null,null);
                baseViewHolder.setTextColorRes(R.id.tv_detail,R.color.black);
                baseViewHolder.setText(R.id.tv_detail,itemBean.getNumber());
        }
    }
}

/*
 * Renders city label chips. When the adapter is built as a parent list, each chip's selected state
 * mirrors its bean. The labels 更多 and 收起 act as expand and collapse toggles and get a down or up
 * arrow on the right, while every other label gets no compound drawable.
 */
package com.tellevia.finecontrol.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.HotCityBean;

import java.util.List;

public class HotCityAdapter extends BaseQuickAdapter<HotCityBean, BaseViewHolder> {
    /**
     * Only the three-argument constructor sets this; the single-argument constructor leaves it
     * false, so chips from that adapter never take the bean's selection.
     */
    private boolean isFather;

    public HotCityAdapter(int layoutResId, @Nullable List<HotCityBean> data, boolean isFather) {
        super(layoutResId, data);
        this.isFather=isFather;
    }

    public HotCityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HotCityBean bean) {
      int layoutPosition=  baseViewHolder.getLayoutPosition();


        TextView tvCity = baseViewHolder.getView(R.id.tv_city);
        if (isFather){
            tvCity.setSelected(bean.isSelect());
        }

        String label = bean.getLabel();
        tvCity.setText(label);

        // Both arrows are loaded and sized on every bind because setCompoundDrawables draws with
        // the bounds as given; unsized drawables would not show.
        Drawable drawableDown=getContext().getDrawable(R.mipmap.arrow_down);
        drawableDown.setBounds(0,0,drawableDown.getMinimumWidth(),drawableDown.getMinimumHeight());

        Drawable drawableUp=getContext().getDrawable(R.mipmap.arrow_up);
        drawableUp.setBounds(0,0,drawableUp.getMinimumWidth(),drawableUp.getMinimumHeight());
        // Labels are matched exactly, and a null label throws here.
        if (label.equals("更多")){
            tvCity.setCompoundDrawables(null,null
                    ,drawableDown,null);
        }else if (label.equals("收起")){
            tvCity.setCompoundDrawables(null,null
                    ,drawableUp,null);
        }else {
            // The drawables are cleared explicitly so that a recycled chip which once showed an
            // arrow loses it.
            tvCity.setCompoundDrawables(null,null
                    ,null,null);
        }
    }
}

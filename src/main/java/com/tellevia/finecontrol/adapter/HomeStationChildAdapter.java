/*
 * Draws one pollutant cell of the station grid. AqiHourLevelUtils picks a coloured circle from the
 * value and the pollutant name, and the circle is placed left of the name with the value beside
 * it. A marker image is visible only when the bean is flagged as selected.
 */
package com.tellevia.finecontrol.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.SixItemBean;
import com.tellevia.finecontrol.utils.AqiHourLevelUtils;

import java.util.List;

public class HomeStationChildAdapter extends BaseQuickAdapter<SixItemBean, BaseViewHolder> {
    public HomeStationChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeStationChildAdapter(int layoutResId, @Nullable List<SixItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SixItemBean bean) {
        boolean select = bean.isSelect();
        String name = bean.getName();
        String number = bean.getNumber();
        int circleDrawable = AqiHourLevelUtils.getCircleDrawable(number, name);
        Drawable drawable = ContextCompat.getDrawable(getContext(), circleDrawable);
        // setCompoundDrawables uses the drawable's bounds exactly as given, so the bounds must be
        // set to the intrinsic minimum size first or the circle would not appear.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        ContextCompat.getDrawable(getContext(),R.mipmap.map_site_bounced_first)
                .setBounds(0,0,10,10);
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        tvName.setCompoundDrawables(drawable,null,null,null);
        // The marker is toggled on every bind so a recycled cell does not keep the previous item's
        // marker. Hiding it this way leaves its space in the layout.
        baseViewHolder.setVisible(R.id.iv,select);
        baseViewHolder.setText(R.id.tv_value,number).setText(R.id.tv_name,name);


    }
}

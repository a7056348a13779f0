/*
 * Binds one pollutant cell in the map marker dialog. It uses the same SixItemBean data as the home
 * grid, but instead of a circle icon it colours the background of the value text, and it shows a
 * marker only for the selected pollutant.
 */
package com.tellevia.finecontrol.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.SixItemBean;
import com.tellevia.finecontrol.utils.AqiHourLevelUtils;

import java.util.List;

public class MapMarkerDialogAdapter extends BaseQuickAdapter<SixItemBean, BaseViewHolder> {
    public MapMarkerDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MapMarkerDialogAdapter(int layoutResId, @Nullable List<SixItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SixItemBean bean) {
      // The background resource is chosen from the value and pollutant name together, because the
      // same number maps to different levels for different pollutants.
      int bg=  AqiHourLevelUtils.getHourSixTypeBg(bean.getNumber(),bean.getName());
        baseViewHolder.setText(R.id.tv_name,bean.getName())
                .setBackgroundResource(R.id.tv_value,bg)
                .setText(R.id.tv_value,bean.getNumber())
                .setVisible(R.id.iv,bean.isSelect());
    }
}

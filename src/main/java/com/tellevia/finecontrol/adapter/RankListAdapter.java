/*
 * Shows a ranking entry's text and loads its icon string into iv_icon with Glide, with no
 * placeholder set.
 */
package com.tellevia.finecontrol.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.RankListBean;

import java.util.List;

public class RankListAdapter extends BaseQuickAdapter<RankListBean.DataBean, BaseViewHolder> {


    public RankListAdapter(int layoutResId, @Nullable List<RankListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public RankListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RankListBean.DataBean bean) {
      baseViewHolder.setText(R.id.tv_name,bean.getText());
      ImageView imageView = baseViewHolder.getView(R.id.iv_icon);
        String icon = bean.getIcon();
        // Calling into on a recycled ImageView replaces any earlier Glide request on that view, so
        // an old icon does not land on a reused row.
        Glide.with(getContext()).load(icon).into(imageView);

    }
}

/*
 * Binds each AQI info entry to one list row. The entry's type and text fill two text views. Its
 * icon string is parsed as a URI and loaded by Glide into the row's image view. The adapter keeps
 * no state beyond what the base adapter holds.
 */
package com.tellevia.finecontrol.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.AqiInfoBean;

import java.util.List;

public class AqiInfoAdapter extends BaseQuickAdapter<AqiInfoBean.DataEntity, BaseViewHolder> {


    public AqiInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    public AqiInfoAdapter(int layoutResId, List<AqiInfoBean.DataEntity> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AqiInfoBean.DataEntity item) {
        String icon = item.getIcon();
        String type = item.getType();
        String text = item.getText();
        helper
                .setText(R.id.tv_type,type)
                .setText(R.id.tv_content,text);
        Uri uri = Uri.parse(icon);
        ImageView viewById = helper.getView(R.id.iv);
        // Glide is started with the adapter's context, which ties the image load to that context.
        Glide.with(getContext()).load(uri).into(viewById);
    }
}

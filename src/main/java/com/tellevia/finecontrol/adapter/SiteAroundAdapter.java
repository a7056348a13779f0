/*
 * Binds each MapAroundBean to a row through BaseQuickAdapter, which inflates the given layout and
 * calls convert for each item it shows. Data can be passed at construction or supplied to the base
 * adapter later.
 */
package com.tellevia.finecontrol.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.MapAroundBean;

import java.util.List;

public class SiteAroundAdapter extends BaseQuickAdapter<MapAroundBean, BaseViewHolder> {


    public SiteAroundAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SiteAroundAdapter(int layoutResId, @Nullable List<MapAroundBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MapAroundBean mapAroundBean) {
        String polluteSourceTypeDicName = mapAroundBean.getPolluteSourceTypeDicName();

        // The name goes to tv_name and the value of getPolluteSourceTypeDicName to tv_type;
        // setText returns the holder, so both are set in one chain.
        baseViewHolder.setText(R.id.tv_name,mapAroundBean.getName())
                .setText(R.id.tv_type,polluteSourceTypeDicName);
    }
}

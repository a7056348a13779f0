/*
 * Loads each string in the list, such as a URL or path, into the row's ImageView through Glide. A
 * placeholder image is shown until the load finishes.
 */
package com.tellevia.finecontrol.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;

import java.util.List;

public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PicAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
      ImageView imageView= baseViewHolder.getView(R.id.iv);
        // The placeholder is applied as a default option on the request manager returned for this
        // context, not on the single load request, and a new options object is built on every
        // bind.
        RequestOptions placeholder = new RequestOptions().placeholder(R.mipmap.ic_place_holder);
        Glide.with(getContext()).applyDefaultRequestOptions(placeholder).
                load(s).into(imageView);
    }
}

/*
 * Static helpers that build empty-state views: an image with a message, a message alone, or a
 * whole RecyclerView setup whose adapter shows a no-data icon and a fixed message. The layouts are
 * inflated with no parent, so the layout parameters of their root are dropped and the container
 * that receives the view decides its size. The text colour depends on isBlack, which marks a dark
 * background.
 */
package com.tellevia.finecontrol.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.EmptyAdapter;

/**
 * 空数据时布局
 */
public class EmptyView {
    /**
     * @param context
     * @param resId   图片
     * @param info    显示的信息
     * @param isBlack 白色
     */
    public static View getEmptyView(Context context, Drawable resId, String info,boolean isBlack) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.empty__list, null);
        ImageView imgEmpty = inflate.findViewById(R.id.iv_empty);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        // isBlack true means a dark background, so the text is white; otherwise it is black.
        if (isBlack) {
            tvContent.setTextColor(Color.WHITE);
        }else {
            tvContent.setTextColor(Color.BLACK);
        }
        tvContent.setText(info);
        Glide.with(context).load(resId).into(imgEmpty);
        return inflate;
    }
    /**
     * @param context
     * @param info    显示的信息
     */
    public static View getEmptyView(Context context, String info) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.empty_string, null);
        TextView tv = inflate.findViewById(R.id.tv_empty);
        tv.setText(info);
        return inflate;
    }
    /**
     * Replaces both the layout manager and the adapter of recyclerView, so a caller that later
     * shows real data must set its own adapter again.
     */
    public static void setNoData(Context context, RecyclerView recyclerView, boolean isBlack){
        Drawable drawable = context.getDrawable(R.mipmap.no_data_icon);
        View inflate = LayoutInflater.from(context).inflate(R.layout.empty__list, null);
        ImageView imgEmpty = inflate.findViewById(R.id.iv_empty);
        TextView tvContent = inflate.findViewById(R.id.tv_content);
        if (isBlack) {
            tvContent.setTextColor(Color.WHITE);
        }else {
            // Gray here, where getEmptyView uses black.
            tvContent.setTextColor(Color.GRAY);
        }
        tvContent.setText("很抱歉，暂无数据");
        RequestOptions placeholderOptions = RequestOptions.placeholderOf(R.mipmap.no_data_icon);
        // The same icon serves as the placeholder while Glide loads the drawable.
        Glide.with(context).applyDefaultRequestOptions(placeholderOptions).load(drawable).into(imgEmpty);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        EmptyAdapter emptyAdapter = new EmptyAdapter(R.layout.empty__list);
        emptyAdapter.setEmptyView(inflate);
        recyclerView.setAdapter(emptyAdapter);
    }
}

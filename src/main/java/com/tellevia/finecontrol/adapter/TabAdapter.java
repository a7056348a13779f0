/*
 * Binds each TopTitleBean to one tab row, writing its name into tv_tab_title and putting one of
 * three rank icons at the right end of the text. setTabData keeps the list and passes it to
 * setList, which replaces the adapter's data. convert then runs for each row shown and chooses the
 * icon from the bean's isSelected and isDown fields.
 */
package com.tellevia.finecontrol.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.TopTitleBean;

import java.util.List;

public class TabAdapter extends BaseQuickAdapter<TopTitleBean, BaseViewHolder> {

    private List<TopTitleBean> tabData;

    public void setTabData(List<TopTitleBean> tabData) {
        this.tabData = tabData;
        setList(tabData);
    }

    public TabAdapter(int layoutResId, List<TopTitleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopTitleBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_tab_title);
        Drawable downRank = ContextCompat.getDrawable(getContext(), R.mipmap.rank_down);
        // setCompoundDrawables draws nothing for a drawable that has no bounds, so each icon is
        // first given its minimum size.
        downRank.setBounds(0, 0, downRank.getMinimumWidth(), downRank.getMinimumHeight());
        Drawable upRank = ContextCompat.getDrawable(getContext(), R.mipmap.rank_up);
        upRank.setBounds(0, 0, upRank.getMinimumWidth(), upRank.getMinimumHeight());
        Drawable defaultRank = ContextCompat.getDrawable(getContext(), R.mipmap.rank_default);
        defaultRank.setBounds(0, 0, defaultRank.getMinimumWidth(), defaultRank.getMinimumHeight());
        helper.setText(R.id.tv_tab_title, item.name);
        // A selected tab shows the up icon when isDown is 0 and the down icon when isDown is 1. An
        // unselected tab, or any other isDown value, falls through to the default icon.
        if (item.isSelected && item.isDown == 0) {
            textView.setCompoundDrawables(null, null, upRank, null);
        } else if (item.isSelected && item.isDown == 1) {
            textView.setCompoundDrawables(null, null, downRank, null);
        } else {
            textView.setCompoundDrawables(null, null, defaultRank, null);
        }
    }

}

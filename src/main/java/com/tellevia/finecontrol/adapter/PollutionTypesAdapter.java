/*
 * Binds a plain checkbox row for a pollution type, showing the bean's display value and its
 * selected state. The row has no icon, unlike the dialog variant.
 */
package com.tellevia.finecontrol.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.TypesChildBean;

import java.util.List;

public class PollutionTypesAdapter extends BaseQuickAdapter<TypesChildBean, BaseViewHolder> {
    public PollutionTypesAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PollutionTypesAdapter(int layoutResId, @Nullable List<TypesChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TypesChildBean bean) {
        boolean select = bean.isSelect();
        String value = bean.getValue();
        String code = bean.getCode();

        CheckBox ck= baseViewHolder.getView(R.id.ck_type);
        // Both calls target the same CheckBox: setChecked restores the bean's state for a recycled
        // row, and the holder's setText works because CheckBox is a TextView.
        ck.setChecked(select);
        baseViewHolder.setText(R.id.ck_type,value);
    }
}

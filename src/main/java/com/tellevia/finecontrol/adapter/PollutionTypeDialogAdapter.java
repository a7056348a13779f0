/*
 * Binds one selectable pollution type row in a dialog. PollutionTypeUtils.getType maps the bean's
 * code to an image resource for the icon, and the checkbox shows the bean's display value and
 * checked state.
 */
package com.tellevia.finecontrol.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.TypesChildBean;
import com.tellevia.finecontrol.utils.PollutionTypeUtils;

import java.util.List;

public class PollutionTypeDialogAdapter extends BaseQuickAdapter<TypesChildBean, BaseViewHolder> {
    public PollutionTypeDialogAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PollutionTypeDialogAdapter(int layoutResId, @Nullable List<TypesChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TypesChildBean bean) {
        String code = bean.getCode();
        String value = bean.getValue();
        boolean select = bean.isSelect();
        // The returned int is used directly as an image resource id, so every code the dialog
        // receives needs a mapping that yields a valid resource.
        int type = PollutionTypeUtils.getType(code);
        baseViewHolder.setImageResource(R.id.iv_type,type);
        CheckBox ckType = baseViewHolder.getView(R.id.ck_type);
        ckType.setText(value);
        // Checked state is pushed from the bean on each bind, so a recycled row shows its own
        // item's state. Nothing here writes a user toggle back to the bean.
        ckType.setChecked(select);
    }
}

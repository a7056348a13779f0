/*
 * Binds a project name and its checked state to a single CheckBox whose view id is tv_name.
 */
package com.tellevia.finecontrol.adapter;

import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.ProjectBean;

import java.util.List;

public class ProjectAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    public ProjectAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ProjectAdapter(int layoutResId, @Nullable List<ProjectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProjectBean bean) {
        baseViewHolder.setText(R.id.tv_name,bean.getName());
        // The same view serves as both the label and the checkbox, so the cast to CheckBox only
        // works if the layout declares tv_name as a CheckBox.
        CheckBox ckName=  baseViewHolder.getView(R.id.tv_name);
        ckName.setChecked(bean.isChecked());
    }
}

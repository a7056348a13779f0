/*
 * Bottom dialog that lists projects in a three-column grid and reports the one tapped. newInstance
 * puts the list into the fragment arguments under "list", onCreate reads it back into itemList,
 * and convertView binds it to a ProjectAdapter. A tap passes that item's id, name, code and
 * position to the onItemSelect callback, then closes the dialog.
 */
package com.tellevia.finecontrol.widget;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.ProjectAdapter;
import com.tellevia.finecontrol.bean.ProjectBean;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;

public class ChangeItemDialog extends BaseNiceDialog {
    private onItemSelect onItemSelect;
    public static ChangeItemDialog newInstance(ArrayList<ProjectBean> list) {
        ChangeItemDialog dialog = new ChangeItemDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);
        dialog.setArguments(bundle);
        return dialog;
    }
    private ArrayList<ProjectBean> itemList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowBottom(true);
        if (getArguments() != null) {
            // Arguments survive fragment recreation, so the list is read back here rather than
            // kept from newInstance.
            itemList=getArguments().getParcelableArrayList("list");
        }
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        RecyclerView recyclerItem = holder.getView(R.id.recycler_item);
        recyclerItem.setLayoutManager(new GridLayoutManager(getContext(),3));
        ProjectAdapter adapter = new ProjectAdapter(R.layout.item_project,itemList);
        recyclerItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes itemList directly, which holds because the adapter was
                // built on the same list.
                ProjectBean bean = itemList.get(position);
                String id = bean.getId();
                String name = bean.getName();
                String code = bean.getCode();
                // Called without a null check, so setOnItemSelect must be called before the user
                // can tap an item.
                onItemSelect.setOnItemSelect(id,name,code,position);
                dismiss();
            }
        });
    }

    public void setOnItemSelect(ChangeItemDialog.onItemSelect onItemSelect) {
        this.onItemSelect = onItemSelect;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_change_project;
    }
    public interface onItemSelect{
        void setOnItemSelect(String id,String name,String code,int pos);
    }
}

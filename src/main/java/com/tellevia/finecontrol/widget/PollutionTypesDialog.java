/*
 * Shows a bottom dialog listing pollution source types, each row with a checkbox, so several can
 * be chosen. newInstance stores the list as a Parcelable ArrayList in the arguments, onCreate
 * reads it back, and convertView hands it to PollutionTypeDialogAdapter in a vertical list. Each
 * checkbox tap is reported to the caller's listener with the box's new state and the row position.
 * The dialog keeps no selection state of its own, so the caller tracks which types are chosen.
 */
package com.tellevia.finecontrol.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.PollutionTypeDialogAdapter;
import com.tellevia.finecontrol.bean.TypesChildBean;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;

// 污染种类的选择（可多选）
public class PollutionTypesDialog extends BaseNiceDialog {
    private ArrayList<TypesChildBean> polluteSourceType;
    private onItemSelectListener onItemSelectListener;

    public static PollutionTypesDialog newInstance(ArrayList<TypesChildBean> polluteSourceType) {
        PollutionTypesDialog niceDialog = new PollutionTypesDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", polluteSourceType);
        niceDialog.setArguments(bundle);
        return niceDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowBottom(true);
        if (getArguments() != null) {
            polluteSourceType = getArguments().getParcelableArrayList("list");
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_pollution_types;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        RecyclerView recyclerTypes = holder.getView(R.id.recycler_types);
        recyclerTypes.setLayoutManager(new LinearLayoutManager(getContext()));
        PollutionTypeDialogAdapter adapter1 = new PollutionTypeDialogAdapter(R.layout.item_pollution_type, polluteSourceType);
        recyclerTypes.setAdapter(adapter1);
        // Registering the checkbox id is what makes the adapter route taps on it to the item-child
        // click listener below.
        adapter1.addChildClickViewIds(R.id.ck_type);

        adapter1.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The clicked child is the checkbox itself, and View.findViewById returns the view
                // when its own id matches. isChecked therefore gives the state after the tap.
                // setOnItemSelectListener must have been called before any box is tapped.
                CheckBox ckType = view.findViewById(R.id.ck_type);
                onItemSelectListener.onItemSelectListener(ckType.isChecked(), position);

            }
        });

    }

    public void setOnItemSelectListener(onItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface onItemSelectListener {
        void onItemSelectListener(boolean select, int position);
    }
}

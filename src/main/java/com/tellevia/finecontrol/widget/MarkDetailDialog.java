/*
 * Shows a bottom dialog describing one pollution mark: the project name, the source type with the
 * address, the reporter name, the creation time, a four-column image grid and the distance to the
 * mark. newInstance stores the MarkDataBean as a Parcelable in the arguments Bundle, and onCreate
 * reads it back before convertView binds it. The detail button opens MarkDetailActivity with the
 * mark id and closes the dialog. onDismiss forwards every close to an optional listener.
 */
package com.tellevia.finecontrol.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.PicAdapter;
import com.tellevia.finecontrol.bean.MarkDataBean;
import com.tellevia.finecontrol.ui.pollution.MarkDetailActivity;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

public class MarkDetailDialog extends BaseNiceDialog {
    private MarkDataBean dataBean;
    private onDismissListener onDismissListener;

    public static MarkDetailDialog newInstance(MarkDataBean dataBean) {
        MarkDetailDialog markerInfo = new MarkDetailDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", dataBean);
        markerInfo.setArguments(bundle);
        return markerInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowBottom(true);
        if (getArguments() != null) {
            dataBean = getArguments().getParcelable("data");
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_mark_detail;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        holder.setText(R.id.tv_pollutant_name, dataBean.getProjectName());
        // The source type is bracketed before the address with two spaces between them, e.g.
        // "[type]  address".
        holder.setText(R.id.tv_address, "[" + dataBean.getPolluteSourceTypeDicName() + "]  " + dataBean.getAddress());
        holder.setText(R.id.tv_name, dataBean.getUserName());
        holder.setText(R.id.tv_time, dataBean.getCreateTime());

        RecyclerView recyclerPic = holder.getView(R.id.recycler_pic);
        recyclerPic.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The bean's image list feeds the adapter directly, and the grid wraps to a new row after
        // every four images.
        PicAdapter picAdapter = new PicAdapter(R.layout.item_pic, dataBean.getImageList());
        recyclerPic.setAdapter(picAdapter);

        holder.getView(R.id.tv_detail).setOnClickListener(v -> {
            String id = dataBean.getId();
            Intent intent = new Intent(getContext(), MarkDetailActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
            dismiss();
        });
        // The distance is not carried in the bean. It is read from the "distance"
        // SharedPreferences file under the key "dis", so whatever wrote that key last decides the
        // value shown.
        float distance = SPUtils.getInstance("distance").getFloat("dis");
        // Only values strictly greater than 1000 switch to kilometres: 1500 shows "相距1.5km". 1000
        // itself shows "相距1000.0m", because concatenating a float keeps the decimal.
        if (distance > 1000) {
            holder.setText(R.id.tv_distance, "相距" + (distance / 1000) + "km");
        } else {
            holder.setText(R.id.tv_distance, "相距" + distance + "m");
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Calls the listener only when one has been set with setOnDismissListener.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(onDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface onDismissListener {
        void onDismiss();
    }
}

/*
 * Shows a bottom dialog for one map marker: the region name, the station type label, an hour or
 * minute tag, an AQI badge in hourly mode and a six-cell grid of pollutant readings. newInstance
 * packs the station bean, the hour flag and the administrative level into the arguments Bundle.
 * onCreate reads them back into fields, and convertView binds them to the layout's views. Two
 * buttons leave the dialog for a station detail screen or a surroundings screen, and each
 * dismisses the dialog after starting its activity. onDismiss then forwards the close to an
 * optional listener.
 */
package com.tellevia.finecontrol.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.adapter.MapMarkerDialogAdapter;
import com.tellevia.finecontrol.bean.MapListBean;
import com.tellevia.finecontrol.bean.SixItemBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.ui.map.activity.MapStationDetailActivity;
import com.tellevia.finecontrol.ui.map.activity.SiteAroundActivity;
import com.tellevia.finecontrol.utils.AqiHourLevelUtils;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.List;

// 地图marker信息的dialog
public class MapMarkerDialog extends BaseNiceDialog {
    //站点相关的信息
    private MapListBean data;
    //小时or分钟切换
    private int isHour;
    //当前切换到的行政级别
    private int level;
    /**
     * Typed with the callback interface nested in MarkDetailDialog, and setOnDismissListener takes
     * that same type.
     */
    private MarkDetailDialog.onDismissListener onDismissListener;

    /**
     * Values travel in the arguments Bundle so they are kept with the fragment when it is
     * recreated. The bean must be Serializable for putSerializable.
     */
    public static MapMarkerDialog newInstance(MapListBean data, int isHour, int level) {
        MapMarkerDialog markerInfo = new MapMarkerDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putInt("isHour", isHour);
        bundle.putInt("level", level);
        markerInfo.setArguments(bundle);
        return markerInfo;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowBottom(true);
        // Without arguments the fields keep their defaults: data stays null and isHour and level
        // are 0, so convertView would treat the dialog as minute mode.
        if (getArguments() != null) {
            data = (MapListBean) getArguments().getSerializable("data");
            isHour = getArguments().getInt("isHour");
            level = getArguments().getInt("level");
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_maker_info;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        TextView tvAqi = holder.getView(R.id.tv_aqi);
        // isHour == 1 means hourly. Any other value, including the default 0, hides the AQI badge
        // and labels the time type as minutes.
        tvAqi.setVisibility(isHour == 1 ? View.VISIBLE : View.GONE);
        if (isHour == 1) {
            String num = data.getIndexnum();
            // The badge background is chosen from the AQI index string through AqiHourLevelUtils.
            // The text puts the label and the value on two lines, e.g. "AQI" above "85".
            tvAqi.setBackgroundResource(AqiHourLevelUtils.getIndexDrawable(num, Constant.AQI));
            tvAqi.setText("AQI\n" + num);
        }
        holder.setText(R.id.tv_city_name, data.getRegionName());
        //小时
        if (isHour == 1) {
            holder.setText(R.id.tv_time_type, "小时");
        } else {
            holder.setText(R.id.tv_time_type, "分钟");
        }
        // A code outside the six listed cases leaves the label empty rather than failing.
        String stationType = "";
        //国控1 省控2 乡镇站3 企业站4 市级-1 区县-2
        switch (data.getStationType()) {
            case "1":
                stationType = "国控";
                break;
            case "2":
                stationType = "省控";
                break;
            case "3":
                stationType = "乡镇站";
                break;
            case "4":
                stationType = "企业站";
                break;
            case "-1":
                stationType = "市级";
                break;
            case "-2":
                stationType = "区县";
                break;
            default:
                break;
        }
        holder.setText(R.id.tv_station_type, stationType);
        RecyclerView rvSix = holder.getView(R.id.recycler_six);
        // Six columns fit the six pollutant cells built below into a single row.
        rvSix.setLayoutManager(new GridLayoutManager(getContext(), 6));
        String polluteType = data.getPollutant();
        // A null pollutant is replaced with "-" so the contains() checks below can run.
        if (polluteType == null) {
            polluteType = "-";
        }
        // Cells are added in a fixed order: Constant.PM2P5, PM10, SO2, NO2, CO, then O3. Each cell
        // is flagged selected when the pollutant string contains that constant, so a string naming
        // two pollutants flags two cells.
        List<SixItemBean> list = new ArrayList<>();
        String pm2p5 = data.getPm25();
        SixItemBean pmBean = new SixItemBean(Constant.PM2P5, pm2p5);
        pmBean.setSelect(polluteType.contains(Constant.PM2P5));
        list.add(pmBean);
        String pm10 = data.getPm10();
        SixItemBean pmBean1 = new SixItemBean(Constant.PM10, pm10);
        pmBean1.setSelect(polluteType.contains(Constant.PM10));
        list.add(pmBean1);
        String so2 = data.getSo2();
        SixItemBean pmBean2 = new SixItemBean(Constant.SO2, so2);
        pmBean2.setSelect(polluteType.contains(Constant.SO2));
        list.add(pmBean2);
        String no2 = data.getNo2();
        SixItemBean pmBean3 = new SixItemBean(Constant.NO2, no2);
        pmBean3.setSelect(polluteType.contains(Constant.NO2));
        list.add(pmBean3);
        String co = data.getCo();
        SixItemBean pmBean4 = new SixItemBean(Constant.CO, co);
        pmBean4.setSelect(polluteType.contains(Constant.CO));
        list.add(pmBean4);
        String o3 = data.getO3();
        SixItemBean pmBean5 = new SixItemBean(Constant.O3, o3);
        pmBean5.setSelect(polluteType.contains(Constant.O3));
        list.add(pmBean5);

        MapMarkerDialogAdapter adapter = new MapMarkerDialogAdapter(R.layout.dialog_mark_info, list);
        rvSix.setAdapter(adapter);

        // Read once here, so the click handler sends the code that was current when the view was
        // bound.
        String regionCode = data.getRegionCode();
        holder.getView(R.id.tv_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens station detail with the region code and the administrative level given at
                // creation, then dismisses. Dismissing also runs onDismiss and its listener.
                Intent intent = new Intent(getContext(), MapStationDetailActivity.class);
                intent.putExtra("code", regionCode);
                intent.putExtra("level", level);
                startActivity(intent);
                dismiss();
            }
        });

        holder.getView(R.id.tv_around).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole station bean as a Serializable extra, then dismisses in the
                // same way as the detail button.
                Intent intent = new Intent(getContext(), SiteAroundActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
                dismiss();
            }
        });
    }


    /**
     * super.onDismiss runs first, so the base dialog finishes closing before the caller is told.
     * With no listener set, the close is silent.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(MarkDetailDialog.onDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface onDismissListener {
        void onDismiss();

    }
}

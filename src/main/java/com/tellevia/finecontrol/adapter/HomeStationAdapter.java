/*
 * Binds one station card per HomeStationInfoBean. The card gets a title built from the region name
 * and the station type, top and bottom backgrounds and an AQI badge all derived from the same
 * index string, and a nested three-column grid of six pollutant cells. getListData builds those
 * cells in a fixed order (PM2.5, PM10, SO2, NO2, CO, O3) and flags each one whose constant appears
 * in the bean's pollutant string; HomeStationChildAdapter then draws them. A touch listener on the
 * nested grid forwards finger-up events to the card, so tapping inside the grid still fires the
 * card's click handling.
 */
package com.tellevia.finecontrol.adapter;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.HomeStationInfoBean;
import com.tellevia.finecontrol.bean.SixItemBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.utils.AqiHourLevelUtils;
import com.tellevia.finecontrol.utils.AqiLevelUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeStationAdapter extends BaseQuickAdapter<HomeStationInfoBean, BaseViewHolder> {
    public HomeStationAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeStationAdapter(int layoutResId, @Nullable List<HomeStationInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeStationInfoBean homeStationInfoBean) {
        // Station type "1" gives 国控站; every other value, including an unknown code, gives 省控站. Two
        // spaces separate the region name from that label. A null station type throws on equals.
        String site =homeStationInfoBean.getRegionName()+
                "  "+(homeStationInfoBean.getStationType().equals("1")?"国控站":"省控站");
        baseViewHolder.setText(R.id.tv_site_name,site);

        String indexNum=homeStationInfoBean.getIndexnum();
        // Both backgrounds and the badge below come from the same index string, so the three
        // colours for one card always agree with each other.
        int top= AqiLevelUtils.getAqiTop(indexNum);
        int bottom=AqiLevelUtils.getAqiBottom(indexNum);
        baseViewHolder.setBackgroundResource(R.id.layout_top,top)
                .setBackgroundResource(R.id.layout_bottom,bottom);

        int indexBg = AqiHourLevelUtils.getIndexDrawable(indexNum, Constant.AQI);
        baseViewHolder.setText(R.id.tv_aqi,"AQI  "+ indexNum)
                .setBackgroundResource(R.id.tv_aqi,indexBg);

        List<SixItemBean> listData = getListData(homeStationInfoBean);
        RecyclerView recyclerSix = baseViewHolder.getView(R.id.recycler_six);
        // A fresh layout manager and child adapter are set on every bind, so a recycled card never
        // shows the previous station's six cells.
        recyclerSix.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerSix.setAdapter(new HomeStationChildAdapter(R.layout.home_site_list_child,listData));

        // The listener returns false, so the event is not consumed and the grid keeps its own
        // touch handling. Only ACTION_UP calls performClick, so one tap produces exactly one card
        // click rather than one per motion event.
        recyclerSix.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_UP){
                    baseViewHolder.itemView.performClick();
                }

                return false;
            }
        });
    }

    /**
     * 获取站点item的六参数   数据实体
     */
    private List<SixItemBean> getListData(HomeStationInfoBean homeStationInfoBean) {
        // Selection uses String.contains on this string, so a pollutant string naming several
        // pollutants flags several cells. A null pollutant string throws on the first contains
        // call.
        String pollutant = homeStationInfoBean.getPollutant();
        List<SixItemBean> list=new ArrayList<>();
        String pm25 = homeStationInfoBean.getPm25();
        SixItemBean sixItemBean4 = new SixItemBean(Constant.PM2P5, pm25);
        sixItemBean4.setSelect(pollutant.contains(Constant.PM2P5));
        list.add(sixItemBean4);

        String pm10 = homeStationInfoBean.getPm10();
        SixItemBean sixItemBean = new SixItemBean(Constant.PM10, pm10);
        sixItemBean.setSelect(pollutant.contains(Constant.PM10));
        list.add(sixItemBean);

        String so2 = homeStationInfoBean.getSo2();
        SixItemBean sixItemBean3 = new SixItemBean(Constant.SO2, so2);
        sixItemBean3.setSelect(pollutant.contains(Constant.SO2));
        list.add(sixItemBean3);

        String no2 = homeStationInfoBean.getNo2();
        SixItemBean sixItemBean1 = new SixItemBean(Constant.NO2, no2);
        sixItemBean1.setSelect(pollutant.contains(Constant.NO2));
        list.add(sixItemBean1);

        String co = homeStationInfoBean.getCo();
        SixItemBean sixItemBean5 = new SixItemBean(Constant.CO, co);
        sixItemBean5.setSelect(pollutant.contains(Constant.CO));
        list.add(sixItemBean5);

        String o3 = homeStationInfoBean.getO3();
        SixItemBean sixItemBean2 = new SixItemBean(Constant.O3, o3);
        sixItemBean2.setSelect(pollutant.contains(Constant.O3));
        list.add(sixItemBean2);
        // The list always holds exactly six items in this order, which fills two rows of the
        // three-column grid.
        return list;
    }

}

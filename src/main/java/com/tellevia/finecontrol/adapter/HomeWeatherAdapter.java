/*
 * Binds one row of a daily forecast. The date is reformatted from yyyy-MM-dd to MM/dd, and the
 * first row is labelled 今天 instead of its weekday. The air value drives both the colour and the
 * level text of the AQI badge, the wind direction shown depends on the current time period, and
 * the weather icon is looked up from the bean's icon code.
 */
package com.tellevia.finecontrol.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.DayWeatherBean;
import com.tellevia.finecontrol.constant.Constant;
import com.tellevia.finecontrol.utils.AqiLevelUtils;
import com.tellevia.finecontrol.utils.TimeIntervalUtils;
import com.tellevia.finecontrol.utils.WeatherUtils;

import java.util.Date;
import java.util.List;

public class HomeWeatherAdapter extends BaseQuickAdapter<DayWeatherBean.DataDTO, BaseViewHolder> {
    public HomeWeatherAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HomeWeatherAdapter(int layoutResId, @Nullable List<DayWeatherBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DayWeatherBean.DataDTO bean) {
        String  date= bean.getDate();
        Date  newTime=TimeUtils.string2Date(date,"yyyy-MM-dd");
        String  dateNew=TimeUtils.date2String(newTime, "MM/dd");
        String week = bean.getWeek();
        String wea = bean.getWea();
        String tem2 = bean.getTem2();
        String tem1 = bean.getTem1();
        List<String> win = bean.getWin();
        String windSpeed = bean.getWin_speed();

        // Position 0 is labelled as today, which assumes the data list starts with the current
        // day.
        if (baseViewHolder.getAdapterPosition()==0){
            baseViewHolder.setText(R.id.tv_week,"今天");
        }else {
            baseViewHolder.setText(R.id.tv_week,week);
        }

        int aqiValue = bean.getAir();
        bean.getAir_level();
        // The integer air value is turned into a string because both AqiLevelUtils lookups take
        // strings; for example, 75 becomes "75".
        int indexDrawable = AqiLevelUtils.getIndexDrawable(aqiValue+"", Constant.AQI);
        String aqiLevelString = AqiLevelUtils.getAqiLevelString(aqiValue + "");
        baseViewHolder.setBackgroundResource(R.id.tv_aqi_level,indexDrawable)
                .setText(R.id.tv_aqi_level,aqiLevelString);

        // When getTimeLimit returns true the first wind entry is shown, otherwise the second. The
        // wind list therefore needs at least two entries, or get(1) throws.
        if (TimeIntervalUtils.getTimeLimit()){
           baseViewHolder.setText(R.id.tv_wind_direct,win.get(0));
        }else {
           baseViewHolder.setText(R.id.tv_wind_direct,win.get(1));
        }

        // Temperature shows tem1 then tem2 joined by a hyphen; for example, 25 and 18 give
        // "25-18".
        baseViewHolder.setText(R.id.tv_time, dateNew)
                .setText(R.id.tv_temperature,tem1+"-"+tem2)
                .setText(R.id.tv_wind_level,windSpeed)
                .setText(R.id.tv_aqi_value,aqiValue+"")
                .setText(R.id.tv_weather,wea);

        String wea_img = bean.getWea_img();
        baseViewHolder.setImageResource(R.id.iv_weather, WeatherUtils.getIcon(wea_img));
    }
}

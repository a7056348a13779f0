/*
 * Turns one day or hour record into a list of labelled readings, pairing each Constant label with
 * the string from the matching getter in a fixed order.
 */
package com.tellevia.finecontrol.utils;

import com.tellevia.finecontrol.bean.DayHourInfoBean;
import com.tellevia.finecontrol.bean.SixItemBean;
import com.tellevia.finecontrol.constant.Constant;

import java.util.ArrayList;
import java.util.List;

public class DayHourBeanUtils {

    /**
     * Returns PM2.5, PM10, SO2, NO2, CO and O3 in that order, with AQI added first only when
     * isHour is exactly 1. The list therefore has seven items for hours and six otherwise. Values
     * are passed through unchecked and may be null.
     */
    public static List<SixItemBean> getListData(DayHourInfoBean dayHourInfoBean, int isHour) {

        // A null record gives a new empty list rather than null, so callers can iterate without a
        // check.
        if (dayHourInfoBean == null) {
            return new ArrayList<>();
        }

        List<SixItemBean> list = new ArrayList<>();
        if (isHour == 1) {
            String aqi = dayHourInfoBean.getIndexnum();
            SixItemBean aqiBean = new SixItemBean(Constant.AQI, aqi);
            list.add(aqiBean);
        }

        String pm25 = dayHourInfoBean.getPm25();
        SixItemBean pm25Bean = new SixItemBean(Constant.PM2P5, pm25);
        list.add(pm25Bean);

        String pm10 = dayHourInfoBean.getPm10();
        SixItemBean pm10Bean = new SixItemBean(Constant.PM10, pm10);
        list.add(pm10Bean);

        String so2 = dayHourInfoBean.getSo2();
        SixItemBean so2Bean = new SixItemBean(Constant.SO2, so2);
        list.add(so2Bean);

        String no2 = dayHourInfoBean.getNo2();
        SixItemBean no2Bean = new SixItemBean(Constant.NO2, no2);
        list.add(no2Bean);

        String co = dayHourInfoBean.getCo();
        SixItemBean coBean = new SixItemBean(Constant.CO, co);
        list.add(coBean);

        String o3 = dayHourInfoBean.getO3();
        SixItemBean o3Bean = new SixItemBean(Constant.O3, o3);
        list.add(o3Bean);

        return list;
    }
}

/*
 * Reports whether the current clock time in the GMT+08 zone falls inside a fixed daily window, and
 * logs the result either way.
 */
package com.tellevia.finecontrol.utils;

import com.blankj.utilcode.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeIntervalUtils {
    public static boolean getTimeLimit() {
        SimpleDateFormat sdf_h = new SimpleDateFormat("HH", Locale.CHINA);
        SimpleDateFormat sdf_m = new SimpleDateFormat("mm", Locale.CHINA);
        //设置时区
        sdf_h.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        //设置时区
        sdf_m.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        Date date = new Date();
        String hour = sdf_h.format(date);
        String minute = sdf_m.format(date);
        // Minutes since midnight: 08:00 is 8 * 60 = 480 and 18:00 is 18 * 60 = 1080. The check
        // below is inclusive at both ends, so 18:00 returns true and 18:01 returns false.
        int time = Integer.parseInt(hour) * 60 + Integer.parseInt(minute);
        LogUtils.i("stf","--hour:minute-->"+hour+":"+minute);
        if ((time) >= 480 && (time) <= 1080) {
            LogUtils.e("工作时间内"+hour+":"+minute);
            return true;
        } else {
            LogUtils.e("工作时间外"+hour+":"+minute);
            return false;
        }
    }
}

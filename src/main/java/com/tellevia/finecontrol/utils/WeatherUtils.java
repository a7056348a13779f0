/*
 * A single switch maps each known lowercase type key to one mipmap resource id, with the sunny
 * icon as the fallback.
 */
package com.tellevia.finecontrol.utils;

import com.tellevia.finecontrol.R;

//天气工具类，根据type返回天气图标
public class WeatherUtils {
    public static int getIcon(String type) {
        // Switching on a String throws NullPointerException when type is null, so callers must
        // pass a non-null value. Matching is exact and case-sensitive.
        switch (type) {
            case "qing":
                return R.mipmap.weather_icon_sunny;
            case "yu":
                return R.mipmap.weather_icon_rain;
            case "yun":
                return R.mipmap.weather_icon_cloud;
            case "yin":
                return R.mipmap.weather_icon_cloudy;
            case "wu":
                return R.mipmap.weather_icon_fog;
            case "shachen":
                return R.mipmap.weather_icon_dust;
            case "lei":
                return R.mipmap.weather_icon_ray;
            case "xue":
                return R.mipmap.weather_icon_snow;
            case "bingbao":
                return R.mipmap.weather_icon_hail;
        }
        // Any unlisted key gets the same icon as "qing".
        return R.mipmap.weather_icon_sunny;
    }
}

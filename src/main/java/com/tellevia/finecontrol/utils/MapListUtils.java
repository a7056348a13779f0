/*
 * Turns a pollutant reading into a severity level from "1" to "6", then into a map marker image
 * name, an icon resource id or a hex colour string. getHourLevel is the shared first step: it
 * replaces missing-value placeholders, parses the reading to a double and buckets it with the
 * named index's thresholds, returning "" when there is no level. getTypeImg, getMipmapOnly and
 * getMipmap each call it and branch on the returned string. getIndexColor and getHourIndexColor
 * repeat the parsing and bucketing themselves to choose a colour. All methods are static and keep
 * no state between calls.
 */
package com.tellevia.finecontrol.utils;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tellevia.finecontrol.R;
import com.tellevia.finecontrol.bean.MapTypeBean;

import java.util.List;

public class MapListUtils {


    /**
     * Returns the image name for an activity type at the reading's level, using the entries in the
     * bundled map_types.json. The file is read and parsed again on every call, because nothing is
     * cached here. The result is "" when no entry's type equals activityType, or when the level is
     * "" (missing or negative reading, unknown index, or SO2 above 800).
     */
    public static String  getTypeImg (Context mContext, String activityType, String indexName, String aqiName) {
        String img = "";
        String json = LocalJsonResolutionUtils.getJson(mContext, "map_types.json");
        // The parsed JSON must hold a data list, because the loop below iterates it without a null
        // check.
        MapTypeBean mapTypeBean = GsonUtils.fromJson(json, MapTypeBean.class);
        List<MapTypeBean.DataEntity> mapTypeList = mapTypeBean.getData();

        // The level is computed once, before the loop. For example, PM2.5 at "80" is above 75 and
        // at most 115, so it gives "3" and a matching entry yields its mild image.
        String hourAqiName = getHourLevel(indexName, aqiName);
        for (MapTypeBean.DataEntity mapType : mapTypeList) {
            // Each entry's type must be non-null, because equals is called on it. A null
            // activityType simply matches no entry.
            if (mapType.getType().equals(activityType)) {
                // A level outside "1" to "6", including "", matches no case and leaves img as "".
                switch (hourAqiName) {
                    case "1":
                        img = mapType.getFine();
                        break;
                    case "2":
                        img = mapType.getGood();
                        break;
                    case "3":
                        img = mapType.getMild();
                        break;
                    case "4":
                        img = mapType.getModerate();
                        break;
                    case "5":
                        img = mapType.getSevere();
                        break;
                    case "6":
                        img = mapType.getSerious();
                        break;
                }
                // Stops at the first matching entry, so if a type appears twice in the JSON, only
                // its earliest entry is used.
                break;
            }
        }
        return img;
    }

    /**
     * Picks a marker icon that depends on both the station type and the level. Types "-1" and "-2"
     * fall back to their own no-data icons, while "1" to "4" fall back to the shared map_no_data.
     * Any other type returns 0, which Android never assigns as a resource id, so callers must
     * check for it before using the result.
     */
    public static int getMipmapOnly(String stationType, String indexName, String aqiName) {
        int id;
        String hourAqiName = getHourLevel(indexName, aqiName);
        // A null type is replaced because a switch on a null String throws NullPointerException.
        // The replacement "0" then lands in the default case and yields 0.
        if (stationType == null)
            stationType = "0";
        switch (stationType) {
            case "-1":
                // The literal is on the left of equals, and hourAqiName is never null, so an empty
                // level simply falls through to the no-data icon.
                if ("1".equals(hourAqiName)) {
                    id = R.mipmap.map_city_optimal;
                } else if ("2".equals(hourAqiName)) {
                    id = R.mipmap.map_city_good;
                } else if ("3".equals(hourAqiName)) {
                    id = R.mipmap.map_city_mild;
                } else if ("4".equals(hourAqiName)) {
                    id = R.mipmap.map_city_moderate;
                } else if ("5".equals(hourAqiName)) {
                    id = R.mipmap.map_city_severe;
                } else if ("6".equals(hourAqiName)) {
                    id = R.mipmap.map_city_serious;
                } else {
                    id = R.mipmap.map_city_no_data;
                }
                break;
            case "-2":
                if ("1".equals(hourAqiName)) {
                    id = R.mipmap.map_county_optimal;
                } else if ("2".equals(hourAqiName)) {
                    id = R.mipmap.map_county_good;
                } else if ("3".equals(hourAqiName)) {
                    id = R.mipmap.map_county_mild;
                } else if ("4".equals(hourAqiName)) {
                    id = R.mipmap.map_county_moderate;
                } else if ("5".equals(hourAqiName)) {
                    id = R.mipmap.map_county_severe;
                } else if ("6".equals(hourAqiName)) {
                    id = R.mipmap.map_county_serious;
                } else {
                    id = R.mipmap.map_county_no_data;
                }
                break;
            case "1":
                if ("1".equals(hourAqiName)) {
                    id = R.mipmap.map_countries_optimal;
                } else if ("2".equals(hourAqiName)) {
                    id = R.mipmap.map_countries_good;
                } else if ("3".equals(hourAqiName)) {
                    id = R.mipmap.map_countries_mild;
                } else if ("4".equals(hourAqiName)) {
                    id = R.mipmap.map_countries_moderate;
                } else if ("5".equals(hourAqiName)) {
                    id = R.mipmap.map_countries_severe;
                } else if ("6".equals(hourAqiName)) {
                    id = R.mipmap.map_countries_serious;
                } else {
                    // From this type onward, a missing level uses the generic map_no_data icon
                    // rather than a type-specific one.
                    id = R.mipmap.map_no_data;
                }
                break;
            case "2":
                if ("1".equals(hourAqiName)) {
                    id = R.mipmap.map_provinces_optimal;
                } else if ("2".equals(hourAqiName)) {
                    id = R.mipmap.map_provinces_good;
                } else if ("3".equals(hourAqiName)) {
                    id = R.mipmap.map_provinces_mild;
                } else if ("4".equals(hourAqiName)) {
                    id = R.mipmap.map_provinces_moderate;
                } else if ("5".equals(hourAqiName)) {
                    id = R.mipmap.map_provinces_severe;
                } else if ("6".equals(hourAqiName)) {
                    id = R.mipmap.map_provinces_serious;
                } else {
                    id = R.mipmap.map_no_data;
                }
                break;
            case "3":
                if ("1".equals(hourAqiName)) {
                    id = R.mipmap.map_township_optimal;
                } else if ("2".equals(hourAqiName)) {
                    id = R.mipmap.map_township_good;
                } else if ("3".equals(hourAqiName)) {
                    id = R.mipmap.map_township_mild;
                } else if ("4".equals(hourAqiName)) {
                    id = R.mipmap.map_township_moderate;
                } else if ("5".equals(hourAqiName)) {
                    id = R.mipmap.map_township_severe;
                } else if ("6".equals(hourAqiName)) {
                    id = R.mipmap.map_township_serious;
                } else {
                    id = R.mipmap.map_no_data;
                }
                break;
            case "4":
                if ("1".equals(hourAqiName)) {
                    id = R.mipmap.map_enterprise_optimal;
                } else if ("2".equals(hourAqiName)) {
                    id = R.mipmap.map_enterprise_good;
                } else if ("3".equals(hourAqiName)) {
                    id = R.mipmap.map_enterprise_mild;
                } else if ("4".equals(hourAqiName)) {
                    id = R.mipmap.map_enterprise_moderate;
                } else if ("5".equals(hourAqiName)) {
                    id = R.mipmap.map_enterprise_severe;
                } else if ("6".equals(hourAqiName)) {
                    id = R.mipmap.map_enterprise_serious;
                } else {
                    id = R.mipmap.map_no_data;
                }
                break;
            default:
                // Codes such as "0" or "5" reach this case, so the method returns 0 instead of an
                // icon.
                id = 0;
        }
        return id;
    }
    /**
     * Uses the same mapping as getMipmapOnly for "-1" and "-2", but types "1" to "4" share one
     * generic icon set. For example, type "3" at level "2" gets map_good here instead of
     * map_township_good. Null and unknown types again return 0.
     */
    public static int getMipmap(String stationType, String indexName, String aqiName) {
        int id;
        String hourAqiName = getHourLevel(indexName, aqiName);
        if (stationType == null)
            stationType = "0";
        switch (stationType) {
            case "-1":
                if ("1".equals(hourAqiName)) {
                    id = R.mipmap.map_city_optimal;
                } else if ("2".equals(hourAqiName)) {
                    id = R.mipmap.map_city_good;
                } else if ("3".equals(hourAqiName)) {
                    id = R.mipmap.map_city_mild;
                } else if ("4".equals(hourAqiName)) {
                    id = R.mipmap.map_city_moderate;
                } else if ("5".equals(hourAqiName)) {
                    id = R.mipmap.map_city_severe;
                } else if ("6".equals(hourAqiName)) {
                    id = R.mipmap.map_city_serious;
                } else {
                    id = R.mipmap.map_city_no_data;
                }
                break;
            case "-2":
                if ("1".equals(hourAqiName)) {
                    id = R.mipmap.map_county_optimal;
                } else if ("2".equals(hourAqiName)) {
                    id = R.mipmap.map_county_good;
                } else if ("3".equals(hourAqiName)) {
                    id = R.mipmap.map_county_mild;
                } else if ("4".equals(hourAqiName)) {
                    id = R.mipmap.map_county_moderate;
                } else if ("5".equals(hourAqiName)) {
                    id = R.mipmap.map_county_severe;
                } else if ("6".equals(hourAqiName)) {
                    id = R.mipmap.map_county_serious;
                } else {
                    id = R.mipmap.map_county_no_data;
                }
                break;
            // These four cases fall through to one block, so they cannot be given different icons
            // unless the block is split.
            case "1":
            case "2":
            case "3":
            case "4":
                if ("1".equals(hourAqiName)) {
                    id = R.mipmap.map_optimal;
                } else if ("2".equals(hourAqiName)) {
                    id = R.mipmap.map_good;
                } else if ("3".equals(hourAqiName)) {
                    id = R.mipmap.map_mild;
                } else if ("4".equals(hourAqiName)) {
                    id = R.mipmap.map_moderate;
                } else if ("5".equals(hourAqiName)) {
                    id = R.mipmap.map_severe;
                } else if ("6".equals(hourAqiName)) {
                    id = R.mipmap.map_serious;
                } else {
                    id = R.mipmap.map_no_data;
                }
                break;
            default:
                id = 0;
        }
        return id;
    }

    /**
     * Returns the level as "1" to "6", or "" when there is none. Each bound is an inclusive upper
     * limit, checked in ascending order, and the first bound not exceeded wins: PM10 at 150 gives
     * "2", but at 150.1 it gives "3". indexName must be non-null, because a switch on a null
     * String throws NullPointerException. An unrecognised index name returns "".
     */
    public static String getHourLevel(String indexName, String aqiName) {
        String hourAqiName = "";
        double aqi;
        // Placeholders for a missing reading (null, empty, "—" or "--") become "-1". That value
        // parses cleanly and then falls into the empty negative branch, which gives "". Any other
        // non-numeric text still reaches parseDouble and throws NumberFormatException.
        if (aqiName == null || aqiName.equals("—") || StringUtils.isEmpty(aqiName) || aqiName.equals("--")) {
            aqiName = -1 + "";
        }
        // parseDouble accepts decimals and ignores surrounding whitespace, so " 35.0 " is read as
        // 35 and gives level "1" for PM2.5.
        aqi = Double.parseDouble(aqiName);

        switch (indexName) {
            // Here, and in every other case of this switch, a negative reading gets no level.
            case "PM2.5":
                //24小时pm2.5标准
                if (aqi < 0) {
                } else if (aqi <= 35) {
                    hourAqiName = "1";
                } else if (aqi <= 75) {
                    hourAqiName = "2";
                } else if (aqi <= 115) {
                    hourAqiName = "3";
                } else if (aqi <= 150) {
                    hourAqiName = "4";
                } else if (aqi <= 250) {
                    hourAqiName = "5";
                } else {
                    hourAqiName = "6";
                }
                break;
            case "PM10":
                //24小时pm10标准
                if (aqi < 0) {
                } else if (aqi <= 50) {
                    hourAqiName = "1";
                } else if (aqi <= 150) {
                    hourAqiName = "2";
                } else if (aqi <= 250) {
                    hourAqiName = "3";
                } else if (aqi <= 350) {
                    hourAqiName = "4";
                } else if (aqi <= 420) {
                    hourAqiName = "5";
                } else {
                    hourAqiName = "6";
                }
                break;
            // SO2 has only four levels. A reading above 800 reaches the empty else branch and
            // returns "", just like missing data, so getMipmap and getMipmapOnly show the no-data
            // icon for it.
            case "SO2":
                //1小时so2标准
                if (aqi < 0) {
                } else if (aqi <= 150) {
                    hourAqiName = "1";
                } else if (aqi <= 500) {
                    hourAqiName = "2";
                } else if (aqi <= 650) {
                    hourAqiName = "3";
                } else if (aqi <= 800) {
                    hourAqiName = "4";
                } else {
                }
                break;
            case "NO2":
                //1小时no2标准
                if (aqi < 0) {
                } else if (aqi <= 100) {
                    hourAqiName = "1";
                } else if (aqi <= 200) {
                    hourAqiName = "2";
                } else if (aqi <= 700) {
                    hourAqiName = "3";
                } else if (aqi <= 1200) {
                    hourAqiName = "4";
                } else if (aqi <= 2340) {
                    hourAqiName = "5";
                } else {
                    hourAqiName = "6";
                }
                break;
            case "CO":
                //1小时co标准
                if (aqi < 0) {
                } else if (aqi <= 5) {
                    hourAqiName = "1";
                } else if (aqi <= 10) {
                    hourAqiName = "2";
                } else if (aqi <= 35) {
                    hourAqiName = "3";
                } else if (aqi <= 60) {
                    hourAqiName = "4";
                } else if (aqi <= 90) {
                    hourAqiName = "5";
                } else {
                    hourAqiName = "6";
                }
                break;
            // O3_8h and O3 are separate names with different scales. A reading of 180 gives "3"
            // under O3_8h but "2" under O3.
            case "O3_8h":
                //8小时o3标准
                if (aqi < 0) {
                } else if (aqi <= 100) {
                    hourAqiName = "1";
                } else if (aqi <= 160) {
                    hourAqiName = "2";
                } else if (aqi <= 215) {
                    hourAqiName = "3";
                } else if (aqi <= 265) {
                    hourAqiName = "4";
                } else if (aqi <= 800) {
                    hourAqiName = "5";
                } else {
                    hourAqiName = "6";
                }
                break;
            case "O3":
                //1小时o3标准
                if (aqi < 0) {
                } else if (aqi <= 160) {
                    hourAqiName = "1";
                } else if (aqi <= 200) {
                    hourAqiName = "2";
                } else if (aqi <= 300) {
                    hourAqiName = "3";
                } else if (aqi <= 400) {
                    hourAqiName = "4";
                } else if (aqi <= 800) {
                    hourAqiName = "5";
                } else {
                    hourAqiName = "6";
                }
                break;
            // Both labels share one scale through fall-through. Any other spelling returns "".
            case "综指":
            case "AQI":

                //综指
                if (aqi < 0) {
                } else if (aqi <= 50) {
                    hourAqiName = "1";
                } else if (aqi <= 100) {
                    hourAqiName = "2";
                } else if (aqi <= 150) {
                    hourAqiName = "3";
                } else if (aqi <= 200) {
                    hourAqiName = "4";
                } else if (aqi <= 300) {
                    hourAqiName = "5";
                } else {
                    hourAqiName = "6";
                }
                break;
        }
        // The other methods compare this string against the literals "1" to "6", so changing the
        // encoding would break them all.
        return hourAqiName;
    }

    /**
     * Returns a hex colour for the reading, or the grey default "#FFF0F0F0" for a missing,
     * negative or unknown-index input. PM2.5, PM10, O3_8h, O3 and AQI use the same bounds as
     * getHourLevel, but SO2, NO2 and CO use their own bounds here. The colour can therefore
     * disagree with the level: NO2 at 150 is level "2", yet it gets the third colour "#FF7E00"
     * because 150 is above 80 and at most 180.
     */
    public static String getIndexColor(String indexName, String aqiName) {
        String indexColor = "#FFF0F0F0";
        double aqi;
        // Placeholders are handled as in getHourLevel. Other unparseable text still throws
        // NumberFormatException.
        if (aqiName == null || aqiName.equals("—") || StringUtils.isEmpty(aqiName) || aqiName.equals("--")) {
            aqiName = -1 + "";
        }
        aqi = Double.parseDouble(aqiName);

        // A null indexName throws NullPointerException here as well, and an unknown name keeps the
        // default colour.
        switch (indexName) {
            case "PM2.5":
                //24小时pm2.5标准
                if (aqi < 0) {
                } else if (aqi <= 35) {
                    indexColor = "#25d927";
                } else if (aqi <= 75) {
                    indexColor = "#fdd600";
                } else if (aqi <= 115) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 150) {
                    indexColor = "#FF0000";
                } else if (aqi <= 250) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
            case "PM10":
                //24小时pm10标准
                if (aqi < 0) {
                } else if (aqi <= 50) {
                    indexColor = "#25d927";
                } else if (aqi <= 150) {
                    indexColor = "#fdd600";
                } else if (aqi <= 250) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 350) {
                    indexColor = "#FF0000";
                } else if (aqi <= 420) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
            // Unlike getHourLevel, SO2 has six colour steps here, so 900 maps to "#99004C" instead
            // of the grey default.
            case "SO2":
                //24小时so2标准
                if (aqi < 0) {
                } else if (aqi <= 50) {
                    indexColor = "#25d927";
                } else if (aqi <= 150) {
                    indexColor = "#fdd600";
                } else if (aqi <= 475) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 800) {
                    indexColor = "#FF0000";
                } else if (aqi <= 1600) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
            case "NO2":
                //24小时no2标准
                if (aqi < 0) {
                } else if (aqi <= 40) {
                    indexColor = "#25d927";
                } else if (aqi <= 80) {
                    indexColor = "#fdd600";
                } else if (aqi <= 180) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 280) {
                    indexColor = "#FF0000";
                } else if (aqi <= 565) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
            // These CO bounds are much tighter than the hourly ones. For example, 8 gives
            // "#FF7E00" here but level "2" in getHourLevel.
            case "CO":
                //24小时co标准
                if (aqi < 0) {
                } else if (aqi <= 2) {
                    indexColor = "#25d927";
                } else if (aqi <= 4) {
                    indexColor = "#fdd600";
                } else if (aqi <= 14) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 24) {
                    indexColor = "#FF0000";
                } else if (aqi <= 36) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
            case "O3_8h":
                //8小时o3标准
                if (aqi < 0) {
                } else if (aqi <= 100) {
                    indexColor = "#25d927";
                } else if (aqi <= 160) {
                    indexColor = "#fdd600";
                } else if (aqi <= 215) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 265) {
                    indexColor = "#FF0000";
                } else if (aqi <= 800) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
            case "O3":
                //1小时o3标准
                if (aqi < 0) {
                } else if (aqi <= 160) {
                    indexColor = "#25d927";
                } else if (aqi <= 200) {
                    indexColor = "#fdd600";
                } else if (aqi <= 300) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 400) {
                    indexColor = "#FF0000";
                } else if (aqi <= 800) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
            case "综指":
            case "AQI":
                //综指
                if (aqi < 0) {
                } else if (aqi <= 50) {
                    indexColor = "#25d927";
                } else if (aqi <= 100) {
                    indexColor = "#fdd600";
                } else if (aqi <= 150) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 200) {
                    indexColor = "#FF0000";
                } else if (aqi <= 300) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
        }
        return indexColor;
    }

    /**
     * Returns the colour whose position matches getHourLevel's level, because every index uses the
     * same bounds as there. Level "1" is "#25d927", "2" is "#fdd600", "3" is "#FF7E00", "4" is
     * "#FF0000", "5" is "#99004C" and "6" is "#7E0023". Any change to a bound in getHourLevel must
     * also be made here to keep the two in step.
     */
    public static String getHourIndexColor(String indexName, String aqiName) {
        // The default stays whenever no branch assigns a colour, which covers missing, negative
        // and unknown-index input.
        String indexColor = "#FFF0F0F0";
        double aqi;
        if (aqiName == null || aqiName.equals("—") || StringUtils.isEmpty(aqiName) || aqiName.equals("--")) {
            aqiName = -1 + "";
        }
        aqi = Double.parseDouble(aqiName);

        switch (indexName) {
            case "PM2.5":
                //24小时pm2.5标准
                if (aqi < 0) {
                } else if (aqi <= 35) {
                    indexColor = "#25d927";
                } else if (aqi <= 75) {
                    indexColor = "#fdd600";
                } else if (aqi <= 115) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 150) {
                    indexColor = "#FF0000";
                } else if (aqi <= 250) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
            case "PM10":
                //24小时pm10标准
                if (aqi < 0) {
                } else if (aqi <= 50) {
                    indexColor = "#25d927";
                } else if (aqi <= 150) {
                    indexColor = "#fdd600";
                } else if (aqi <= 250) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 350) {
                    indexColor = "#FF0000";
                } else if (aqi <= 420) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
            // An SO2 reading above 800 keeps the grey default, in line with the "" level that
            // getHourLevel returns for it.
            case "SO2":
                //1小时so2标准
                if (aqi < 0) {
                } else if (aqi <= 150) {
                    indexColor = "#25d927";
                } else if (aqi <= 500) {
                    indexColor = "#fdd600";
                } else if (aqi <= 650) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 800) {
                    indexColor = "#FF0000";
                } else {
                }
                break;
            case "NO2":
                //1小时no2标准
                if (aqi < 0) {
                } else if (aqi <= 100) {
                    indexColor = "#25d927";
                } else if (aqi <= 200) {
                    indexColor = "#fdd600";
                } else if (aqi <= 700) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 1200) {
                    indexColor = "#FF0000";
                } else if (aqi <= 2340) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
            case "CO":
                //1小时co标准
                if (aqi < 0) {
                } else if (aqi <= 5) {
                    indexColor = "#25d927";
                } else if (aqi <= 10) {
                    indexColor = "#fdd600";
                } else if (aqi <= 35) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 60) {
                    indexColor = "#FF0000";
                } else if (aqi <= 90) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
            case "O3_8h":
                //8小时o3标准
                if (aqi < 0) {
                } else if (aqi <= 100) {
                    indexColor = "#25d927";
                } else if (aqi <= 160) {
                    indexColor = "#fdd600";
                } else if (aqi <= 215) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 265) {
                    indexColor = "#FF0000";
                } else if (aqi <= 800) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
            case "O3":
                //1小时o3标准
                if (aqi < 0) {
                } else if (aqi <= 160) {
                    indexColor = "#25d927";
                } else if (aqi <= 200) {
                    indexColor = "#fdd600";
                } else if (aqi <= 300) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 400) {
                    indexColor = "#FF0000";
                } else if (aqi <= 800) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
            case "综指":
            case "AQI":
                //综指
                if (aqi < 0) {
                } else if (aqi <= 50) {
                    indexColor = "#25d927";
                } else if (aqi <= 100) {
                    indexColor = "#fdd600";
                } else if (aqi <= 150) {
                    indexColor = "#FF7E00";
                } else if (aqi <= 200) {
                    indexColor = "#FF0000";
                } else if (aqi <= 300) {
                    indexColor = "#99004C";
                } else {
                    indexColor = "#7E0023";
                }
                break;
        }
        return indexColor;
    }
}

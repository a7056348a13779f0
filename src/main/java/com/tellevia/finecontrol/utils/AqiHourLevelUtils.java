/*
 * Maps a pollutant reading, passed as a string, to display resources: a level icon, a Chinese
 * level label, a background drawable, a circular map background, a six-parameter background, or a
 * colour. Every method first turns the placeholders null, empty, "—" and "--" into -1 and parses
 * the string to a double. Negative values then take the no-data or gray path. The factor-aware
 * methods pick a threshold ladder by exact factor name and return the first band whose inclusive
 * upper bound holds the value. The class keeps no state, so the methods can be called in any
 * order.
 */
package com.tellevia.finecontrol.utils;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.tellevia.finecontrol.R;

/**
 * 根据监测值获取对应等级的图标、背景与颜色的工具类
 */
public class AqiHourLevelUtils {

    /**
     * 根据当前的中 AQI 值获取当前的等级
     */

    public static int getAqiHourLevel(String number) {
        // The null check comes first, so the equals calls never run on null. Each placeholder
        // becomes "-1", which sends it to the no-data branch below. Any other non-numeric text
        // makes Double.parseDouble throw NumberFormatException, and the caller sees that
        // exception.
        double index = Double.parseDouble(number == null || number.equals("—") || StringUtils.isEmpty(number) || number.equals("--") ? "-1" : number);
        // This branch catches the -1 sentinel and also genuine negative readings such as "-3".
        // Both get the no-data icon.
        if (index < 0) {
            return R.mipmap.api_no_data;
        } else if (index <= 50) {
            // Each band's upper bound is inclusive, and the checks run from the smallest bound up.
            // So "50" returns the fine icon, while "50.5" skips this branch and gets the good
            // icon.
            return R.mipmap.api_fine;
        } else if (index <= 100) {
            return R.mipmap.api_good;
        } else if (index <= 150) {
            return R.mipmap.api_mild;
        } else if (index <= 200) {
            return R.mipmap.api_moderate;
        } else if (index <= 300) {
            return R.mipmap.api_severe;
        } else {
            // Everything above 300 ends here. A parsed NaN (the text "NaN") also lands here,
            // because every comparison with NaN is false.
            return R.mipmap.api_serious;
        }
    }
    /**
     * 根据当前的中 AQI 值获取当前的等级
     */

    public static String getAqiLevelString(String number) {
        // This uses the same parsing and the same 50/100/150/200/300 bounds as getAqiHourLevel, so
        // an icon and its label agree for the same input. For example, "120" gives api_mild there
        // and "轻度" here.
        double index = Double.parseDouble(number == null || number.equals("—") || StringUtils.isEmpty(number) || number.equals("--") ? "-1" : number);
        if (index < 0) {
            // For no data the label is a plain "-", not an empty string, so a text view still
            // shows a marker.
            return "-";
        } else if (index <= 50) {
            return "优";
        } else if (index <= 100) {
            return "良";
        } else if (index <= 150) {
            return "轻度";
        } else if (index <= 200) {
            return "中度";
        } else if (index <= 300) {
            return "重度";
        } else {
            // Any value above 300 gets the top label "严重".
            return "严重";
        }
    }

    /**
     * 根据当前的 小时数据状态 获取到 对应的 背景图
     */
    public static int getIndexDrawable(String number, String factorName) {
        // The value is parsed the same way as in the AQI-only methods. factorName then chooses
        // which pollutant's ladder applies to that value.
        double index = Double.parseDouble(number == null || number.equals("—") || StringUtils.isEmpty(number) || number.equals("--") ? "-1" : number);
        // A String switch matches with equals, so it is case-sensitive: "pm2.5" or "co" match
        // nothing and fall to the gray background at the end. A null factorName throws
        // NullPointerException here.
        switch (factorName) {
            case "CO":
                // For CO, a negative or placeholder value leaves the switch by this break and gets
                // the gray background.
                if (index < 0) {
                    break;
                } else if (index <= 5) {
                    // CO example: "7.2" is above 5 and at most 10, so it gets the good background.
                    // "5" itself still counts as fine.
                    return R.drawable.item_level_fine_bg;
                } else if (index <= 10) {
                    return R.drawable.item_level_good_bg;
                } else if (index <= 35) {
                    return R.drawable.item_level_mild_bg;
                } else if (index <= 60) {
                    return R.drawable.item_level_mode_bg;
                } else if (index <= 90) {
                    return R.drawable.item_level_severe_bg;
                } else {
                    return R.drawable.item_level_serious_bg;
                }
            // Control cannot fall into this case from CO, because every CO path above either
            // returns or breaks.
            case "SO2":
                // A negative SO2 value breaks out of the switch here to the gray fallback.
                if (index < 0) {
                    break;
                } else if (index <= 150) {
                    return R.drawable.item_level_fine_bg;
                } else if (index <= 500) {
                    return R.drawable.item_level_good_bg;
                } else if (index <= 650) {
                    return R.drawable.item_level_mild_bg;
                } else if (index <= 800) {
                    return R.drawable.item_level_mode_bg;
                }
                // This break is reached when none of the SO2 returns above fires.
                break;
            case "NO2":
                // The empty block returns nothing, so a negative NO2 value reaches the break below
                // and gets the gray background.
                if (index < 0) {

                } else if (index <= 100) {
                    return R.drawable.item_level_fine_bg;
                } else if (index <= 200) {
                    return R.drawable.item_level_good_bg;
                } else if (index <= 700) {
                    return R.drawable.item_level_mild_bg;
                } else if (index <= 1200) {
                    return R.drawable.item_level_mode_bg;
                } else if (index <= 2340) {
                    // NO2 example: "1500" is above 1200 and at most 2340, so it gets the severe
                    // background.
                    return R.drawable.item_level_severe_bg;
                } else {
                    return R.drawable.item_level_serious_bg;
                }
                // Only the empty negative block above can reach this break, because every other
                // NO2 branch returns.
                break;
            case "PM10":
                if (index < 0) {

                } else if (index <= 50) {
                    return R.drawable.item_level_fine_bg;
                } else if (index <= 150) {
                    return R.drawable.item_level_good_bg;
                } else if (index <= 250) {
                    return R.drawable.item_level_mild_bg;
                } else if (index <= 350) {
                    return R.drawable.item_level_mode_bg;
                } else if (index <= 420) {
                    // PM10 example: "420" is still severe because the bound is inclusive, and
                    // "421" moves on to serious.
                    return R.drawable.item_level_severe_bg;
                } else {
                    return R.drawable.item_level_serious_bg;
                }
                break;
            // O3 and O3_8h are separate keys with different ladders. For "180", O3 gives the good
            // background (at most 200), while O3_8h gives mild (above 160, at most 215).
            case "O3":
                if (index < 0) {

                } else if (index <= 160) {
                    return R.drawable.item_level_fine_bg;
                } else if (index <= 200) {
                    return R.drawable.item_level_good_bg;
                } else if (index <= 300) {
                    return R.drawable.item_level_mild_bg;
                } else if (index <= 400) {
                    return R.drawable.item_level_mode_bg;
                } else if (index <= 800) {
                    return R.drawable.item_level_severe_bg;
                } else {
                    return R.drawable.item_level_serious_bg;
                }
                break;
            case "O3_8h":
                if (index < 0) {

                } else if (index <= 100) {
                    return R.drawable.item_level_fine_bg;
                } else if (index <= 160) {
                    return R.drawable.item_level_good_bg;
                } else if (index <= 215) {
                    return R.drawable.item_level_mild_bg;
                } else if (index <= 265) {
                    return R.drawable.item_level_mode_bg;
                } else if (index <= 800) {
                    return R.drawable.item_level_severe_bg;
                } else {
                    return R.drawable.item_level_serious_bg;
                }
                break;
            // The key includes the dot, so only the exact text "PM2.5" matches. Example: "80" is
            // above 75 and at most 115, so it gets the mild background.
            case "PM2.5":
                if (index < 0) {

                } else if (index <= 35) {
                    return R.drawable.item_level_fine_bg;
                } else if (index <= 75) {
                    return R.drawable.item_level_good_bg;
                } else if (index <= 115) {
                    return R.drawable.item_level_mild_bg;
                } else if (index <= 150) {
                    return R.drawable.item_level_mode_bg;
                } else if (index <= 250) {
                    return R.drawable.item_level_severe_bg;
                } else {
                    return R.drawable.item_level_serious_bg;
                }
                break;
            // Both labels share one branch, so "综指" is graded on the same 50/100/150/200/300
            // ladder as "AQI".
            case "AQI":
            case "综指":

                // This is the last case, so a negative value simply runs off the end of the switch
                // to the gray return below.
                if (index < 0) {

                } else if (index <= 50) {
                    return R.drawable.item_level_fine_bg;
                } else if (index <= 100) {
                    return R.drawable.item_level_good_bg;
                } else if (index <= 150) {
                    return R.drawable.item_level_mild_bg;
                } else if (index <= 200) {
                    return R.drawable.item_level_mode_bg;
                } else if (index <= 300) {
                    return R.drawable.item_level_severe_bg;
                } else {
                    return R.drawable.item_level_serious_bg;
                }
        }
        // This is the shared fallback for placeholders, negative readings, any unmatched factor
        // name and any case that broke out of the switch.
        return R.drawable.item_level_gray_bg;
    }

    /**
     * 根据当前的 小时数据状态 获取到 对应的 背景图
     */
    public static int getCircleDrawable(String number, String factorName) {
        // The parsing and per-factor bounds are the same as in getIndexDrawable. Only the returned
        // resources differ: mipmap images for the circular map background.
        double index = Double.parseDouble(number == null || number.equals("—") || StringUtils.isEmpty(number) || number.equals("--") ? "-1" : number);
        // The same per-factor bounds also appear in getIndexDrawable, getHourSixTypeBg and
        // getIndexColor. Changing one ladder here without the others would make these views
        // disagree for the same reading.
        switch (factorName) {
            case "CO":
                if (index < 0) {
                    break;
                } else if (index <= 5) {
                    // CO example: "60" is still moderate because the bound is inclusive. "60.01"
                    // gets the severe image.
                    return R.mipmap.map_site_bounced_bg_optimal;
                } else if (index <= 10) {
                    return R.mipmap.map_site_bounced_bg_good;
                } else if (index <= 35) {
                    return R.mipmap.map_site_bounced_bg_mild;
                } else if (index <= 60) {
                    return R.mipmap.map_site_bounced_bg_moderate;
                } else if (index <= 90) {
                    return R.mipmap.map_site_bounced_bg_severe;
                } else {
                    return R.mipmap.map_site_bounced_bg_serious;
                }
            case "SO2":
                // A negative SO2 value breaks straight to the no-data image.
                if (index < 0) {
                    break;
                } else if (index <= 150) {
                    return R.mipmap.map_site_bounced_bg_optimal;
                } else if (index <= 500) {
                    return R.mipmap.map_site_bounced_bg_good;
                } else if (index <= 650) {
                    return R.mipmap.map_site_bounced_bg_mild;
                } else if (index <= 800) {
                    return R.mipmap.map_site_bounced_bg_moderate;
                }
                break;
            case "NO2":
                // For NO2, as for the later factors, a negative value uses an empty block and then
                // the break after the chain.
                if (index < 0) {

                } else if (index <= 100) {
                    return R.mipmap.map_site_bounced_bg_optimal;
                } else if (index <= 200) {
                    return R.mipmap.map_site_bounced_bg_good;
                } else if (index <= 700) {
                    return R.mipmap.map_site_bounced_bg_mild;
                } else if (index <= 1200) {
                    return R.mipmap.map_site_bounced_bg_moderate;
                } else if (index <= 2340) {
                    // NO2 example: "2340" is still severe, and anything above it is serious.
                    return R.mipmap.map_site_bounced_bg_severe;
                } else {
                    return R.mipmap.map_site_bounced_bg_serious;
                }
                break;
            case "PM10":
                if (index < 0) {

                } else if (index <= 50) {
                    return R.mipmap.map_site_bounced_bg_optimal;
                } else if (index <= 150) {
                    return R.mipmap.map_site_bounced_bg_good;
                } else if (index <= 250) {
                    return R.mipmap.map_site_bounced_bg_mild;
                } else if (index <= 350) {
                    return R.mipmap.map_site_bounced_bg_moderate;
                } else if (index <= 420) {
                    return R.mipmap.map_site_bounced_bg_severe;
                } else {
                    return R.mipmap.map_site_bounced_bg_serious;
                }
                break;
            case "O3":
                if (index < 0) {

                } else if (index <= 160) {
                    return R.mipmap.map_site_bounced_bg_optimal;
                } else if (index <= 200) {
                    return R.mipmap.map_site_bounced_bg_good;
                } else if (index <= 300) {
                    return R.mipmap.map_site_bounced_bg_mild;
                } else if (index <= 400) {
                    return R.mipmap.map_site_bounced_bg_moderate;
                } else if (index <= 800) {
                    return R.mipmap.map_site_bounced_bg_severe;
                } else {
                    return R.mipmap.map_site_bounced_bg_serious;
                }
                break;
            case "O3_8h":
                if (index < 0) {

                } else if (index <= 100) {
                    return R.mipmap.map_site_bounced_bg_optimal;
                } else if (index <= 160) {
                    return R.mipmap.map_site_bounced_bg_good;
                } else if (index <= 215) {
                    return R.mipmap.map_site_bounced_bg_mild;
                } else if (index <= 265) {
                    return R.mipmap.map_site_bounced_bg_moderate;
                } else if (index <= 800) {
                    return R.mipmap.map_site_bounced_bg_severe;
                } else {
                    return R.mipmap.map_site_bounced_bg_serious;
                }
                break;
            case "PM2.5":
                // The empty block sends a negative PM2.5 value to the break below and then to the
                // no-data image.
                if (index < 0) {
                } else if (index <= 35) {
                    return R.mipmap.map_site_bounced_bg_optimal;
                } else if (index <= 75) {
                    return R.mipmap.map_site_bounced_bg_good;
                } else if (index <= 115) {
                    return R.mipmap.map_site_bounced_bg_mild;
                } else if (index <= 150) {
                    return R.mipmap.map_site_bounced_bg_moderate;
                } else if (index <= 250) {
                    return R.mipmap.map_site_bounced_bg_severe;
                } else {
                    return R.mipmap.map_site_bounced_bg_serious;
                }
                break;
            case "AQI":
            case "综指":

                // AQI and "综指" close the switch, so a negative value here falls straight through
                // to the no-data return.
                if (index < 0) {

                } else if (index <= 50) {
                    return R.mipmap.map_site_bounced_bg_optimal;
                } else if (index <= 100) {
                    return R.mipmap.map_site_bounced_bg_good;
                } else if (index <= 150) {
                    return R.mipmap.map_site_bounced_bg_mild;
                } else if (index <= 200) {
                    return R.mipmap.map_site_bounced_bg_moderate;
                } else if (index <= 300) {
                    return R.mipmap.map_site_bounced_bg_severe;
                } else {
                    return R.mipmap.map_site_bounced_bg_serious;
                }
        }
        // This is the no-data image for placeholders, negatives, unmatched factor names and any
        // SO2 case that breaks.
        return R.mipmap.map_site_bounced_bg_no_data;
    }

    //根据因子的值，获取六参数图的背景
    public static int getHourSixTypeBg(String number, String factorName) {
        // The same placeholder-to-"-1" parsing as the other methods applies, so the same inputs
        // throw or take the no-data path.
        double index = Double.parseDouble(number == null || number.equals("—") || StringUtils.isEmpty(number) || number.equals("--") ? "-1" : number);

        // Unlike the two background methods above, CO here also uses an empty negative block and a
        // break rather than breaking inside the block. The result is the same: the no-data image.
        switch (factorName) {
            case "CO":
                if (index < 0) {

                } else if (index <= 5) {
                    return R.mipmap.home_six_reference_optimal;
                } else if (index <= 10) {
                    return R.mipmap.home_six_reference_good;
                } else if (index <= 35) {
                    return R.mipmap.home_six_reference_mild;
                } else if (index <= 60) {
                    return R.mipmap.home_six_reference_moderate;
                } else if (index <= 90) {
                    return R.mipmap.home_six_reference_severe;
                } else {
                    return R.mipmap.home_six_reference_serious;
                }
                break;
            case "SO2":
                if (index < 0) {

                } else if (index <= 150) {
                    return R.mipmap.home_six_reference_optimal;
                } else if (index <= 500) {
                    return R.mipmap.home_six_reference_good;
                } else if (index <= 650) {
                    return R.mipmap.home_six_reference_mild;
                } else if (index <= 800) {
                    return R.mipmap.home_six_reference_moderate;
                }
                // This break is reached when none of the SO2 returns above fires.
                break;
            case "NO2":
                if (index < 0) {

                } else if (index <= 100) {
                    return R.mipmap.home_six_reference_optimal;
                } else if (index <= 200) {
                    return R.mipmap.home_six_reference_good;
                } else if (index <= 700) {
                    return R.mipmap.home_six_reference_mild;
                } else if (index <= 1200) {
                    return R.mipmap.home_six_reference_moderate;
                } else if (index <= 2340) {
                    return R.mipmap.home_six_reference_severe;
                } else {
                    return R.mipmap.home_six_reference_serious;
                }
                break;
            case "PM10":
                if (index < 0) {

                } else if (index <= 50) {
                    return R.mipmap.home_six_reference_optimal;
                } else if (index <= 150) {
                    return R.mipmap.home_six_reference_good;
                } else if (index <= 250) {
                    return R.mipmap.home_six_reference_mild;
                } else if (index <= 350) {
                    return R.mipmap.home_six_reference_moderate;
                } else if (index <= 420) {
                    return R.mipmap.home_six_reference_severe;
                } else {
                    return R.mipmap.home_six_reference_serious;
                }
                break;
            case "O3":
                if (index < 0) {
                } else if (index <= 160) {
                    return R.mipmap.home_six_reference_optimal;
                } else if (index <= 200) {
                    return R.mipmap.home_six_reference_good;
                } else if (index <= 300) {
                    return R.mipmap.home_six_reference_mild;
                } else if (index <= 400) {
                    return R.mipmap.home_six_reference_moderate;
                } else if (index <= 800) {
                    return R.mipmap.home_six_reference_severe;
                } else {
                    return R.mipmap.home_six_reference_serious;
                }
                break;
            case "O3_8h":

                // O3_8h example: "250" is above 215 and at most 265, so it gets the moderate
                // image.
                if (index < 0) {
                } else if (index <= 100) {
                    return R.mipmap.home_six_reference_optimal;
                } else if (index <= 160) {
                    return R.mipmap.home_six_reference_good;
                } else if (index <= 215) {
                    return R.mipmap.home_six_reference_mild;
                } else if (index <= 265) {
                    return R.mipmap.home_six_reference_moderate;
                } else if (index <= 800) {
                    return R.mipmap.home_six_reference_severe;
                } else {
                    return R.mipmap.home_six_reference_serious;
                }
                break;
            case "PM2.5":
                if (index < 0) {

                } else if (index <= 35) {
                    return R.mipmap.home_six_reference_optimal;
                } else if (index <= 75) {
                    return R.mipmap.home_six_reference_good;
                } else if (index <= 115) {
                    return R.mipmap.home_six_reference_mild;
                } else if (index <= 150) {
                    return R.mipmap.home_six_reference_moderate;
                } else if (index <= 250) {
                    return R.mipmap.home_six_reference_severe;
                } else {
                    return R.mipmap.home_six_reference_serious;
                }
                break;
            case "AQI":
            case "综指":
                if (index < 0) {

                } else if (index <= 50) {
                    return R.mipmap.home_six_reference_optimal;
                } else if (index <= 100) {
                    return R.mipmap.home_six_reference_good;
                } else if (index <= 150) {
                    return R.mipmap.home_six_reference_mild;
                } else if (index <= 200) {
                    return R.mipmap.home_six_reference_moderate;
                } else if (index <= 300) {
                    return R.mipmap.home_six_reference_severe;
                } else {
                    return R.mipmap.home_six_reference_serious;
                }
        }
        // This is the fallback image for every case that leaves the switch without returning.
        return R.mipmap.home_six_reference_nodata;
    }

    //根据因子的值，获取对应等级的颜色
    public static int getIndexColor(Context mContext, String number, String factorName) {
        // All seven colours are looked up on every call before the value is even parsed. So
        // mContext must be non-null even for no-data input, and each call costs seven resource
        // reads.
        int mColorGray = mContext.getResources().getColor(R.color.gray);
        int mColorFine = mContext.getResources().getColor(R.color.color_fine);
        int mColorGood = mContext.getResources().getColor(R.color.color_good);
        int mColorMild = mContext.getResources().getColor(R.color.color_mild);
        int mColorModerate = mContext.getResources().getColor(R.color.color_moderate);
        int mColorSerious = mContext.getResources().getColor(R.color.color_serious);
        int mColorSevere = mContext.getResources().getColor(R.color.color_severe);
        // The parsing is identical to the other methods. The colours above have already been
        // resolved by this point.
        double index = Double.parseDouble(number == null || number.equals("—") || StringUtils.isEmpty(number) || number.equals("--") ? "-1" : number);
        // Unlike the drawable methods, most cases here return gray directly for negative input
        // instead of leaving the switch.
        switch (factorName) {
            case "CO":
                if (index < 0) {
                    return mColorGray;
                } else if (index <= 5) {
                    //获取颜色
                    return mColorFine;
                } else if (index <= 10) {
                    return mColorGood;
                } else if (index <= 35) {
                    return mColorMild;
                } else if (index <= 60) {
                    return mColorModerate;
                } else if (index <= 90) {
                    // mColorSevere marks the band below the top, and mColorSerious the values
                    // above the last bound. The order matches the severe and serious resources in
                    // the other methods.
                    return mColorSevere;
                } else {
                    return mColorSerious;
                }
            // Control cannot fall into this case from CO, because every CO branch returns.
            case "SO2":
                if (index < 0) {
                    return mColorGray;
                } else if (index <= 150) {
                    //获取颜色
                    return mColorFine;
                } else if (index <= 500) {
                    return mColorGood;
                } else if (index <= 650) {
                    return mColorMild;
                } else if (index <= 800) {
                    return mColorModerate;
                }
                // This break is reached when none of the SO2 returns above fires.
                break;
            case "NO2":
                if (index < 0) {
                    return mColorGray;
                } else if (index <= 100) {
                    return mColorFine;
                } else if (index <= 200) {
                    return mColorGood;
                } else if (index <= 700) {
                    return mColorMild;
                } else if (index <= 1200) {
                    return mColorModerate;
                } else if (index <= 2340) {
                    return mColorSevere;
                } else {
                    return mColorSerious;
                }
            // No break is needed before PM10, because every NO2 branch returns.
            case "PM10":
                if (index < 0) {
                    return mColorGray;
                } else if (index <= 50) {
                    return mColorFine;
                } else if (index <= 150) {
                    return mColorGood;
                } else if (index <= 250) {
                    return mColorMild;
                } else if (index <= 350) {
                    return mColorModerate;
                } else if (index <= 420) {
                    return mColorSevere;
                } else {
                    return mColorSerious;
                }
            case "O3":
                if (index < 0) {
                    return mColorGray;
                } else if (index <= 160) {
                    return mColorFine;
                } else if (index <= 200) {
                    return mColorGood;
                } else if (index <= 300) {
                    return mColorMild;
                } else if (index <= 400) {
                    return mColorModerate;
                } else if (index <= 800) {
                    return mColorSevere;
                } else {
                    return mColorSerious;
                }
            case "O3_8h":
                if (index < 0) {
                    return mColorGray;
                } else if (index <= 100) {
                    return mColorFine;
                } else if (index <= 160) {
                    return mColorGood;
                } else if (index <= 215) {
                    return mColorMild;
                } else if (index <= 265) {
                    return mColorModerate;
                } else if (index <= 800) {
                    return mColorSevere;
                } else {
                    return mColorSerious;
                }
            case "PM2.5":
                if (index < 0) {
                    return mColorGray;
                } else if (index <= 35) {
                    // PM2.5 example: "35" still gets the fine colour, and "35.5" gets the good
                    // colour.
                    return mColorFine;
                } else if (index <= 75) {
                    return mColorGood;
                } else if (index <= 115) {
                    return mColorMild;
                } else if (index <= 150) {
                    return mColorModerate;
                } else if (index <= 250) {
                    return mColorSevere;
                } else {
                    return mColorSerious;
                }
            // "AQI" and "综指" share the 50/100/150/200/300 ladder, the same one getAqiHourLevel and
            // getAqiLevelString use.
            case "AQI":
            case "综指":
                if (index < 0) {
                    return mColorGray;
                } else if (index <= 50) {
                    return mColorFine;
                } else if (index <= 100) {
                    return mColorGood;
                } else if (index <= 150) {
                    return mColorMild;
                } else if (index <= 200) {
                    return mColorModerate;
                } else if (index <= 300) {
                    return mColorSevere;
                } else {
                    return mColorSerious;
                }
        }
        // This gray is returned for an unmatched factor name and for any SO2 case that breaks out
        // of the switch.
        return mColorGray;
    }
}

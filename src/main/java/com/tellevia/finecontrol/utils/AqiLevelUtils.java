/*
 * Rates air-quality readings, which arrive as strings, on a six-band scale and returns a text
 * label, an image resource id or a resolved color for the band. Each method first parses the
 * string to a double, and recognised no-data markers become -1 so that they fall into a gray or
 * no-data result. getIndexDrawable, getCircleDrawable and getIndexColor share one breakpoint table
 * for each pollutant type, so a threshold changed in one and not the others makes the views
 * disagree. The single-index methods use the bounds 50, 100, 150, 200 and 300. All methods are
 * static and keep no state, so they can be called in any order.
 */
package com.tellevia.finecontrol.utils;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.tellevia.finecontrol.R;

/**
 * Holds only static methods and no fields, so each result depends only on the arguments and, for
 * getIndexColor, on the Context's resources.
 */
public class AqiLevelUtils {
    /**
     * Returns "-" for a missing value, otherwise one of six labels chosen by the upper bounds 50,
     * 100, 150, 200 and 300. Each bound is inclusive, so "150" gives 轻度 and "150.5" gives 中度.
     */
    public static String getAqiLevelString(String value){
        // The null test comes first, so equals is never called on null, and StringUtils.isEmpty
        // also catches "". Any other text that Double.parseDouble cannot read throws
        // NumberFormatException, which this method does not catch.
        double v=Double.parseDouble((value == null ||value.equals("—") || StringUtils.isEmpty(value) ||value.equals("--"))?"-1":value);
        // Only the substituted -1 or a real negative reading lands here. Zero passes on and is
        // rated in the best band.
        if(v<0){
            return "-";
        }else if(v<=50){
            return "优";
        }else if(v<=100){
            return "良";
        }else if(v<=150){
            return "轻度";
        }else if(v<=200){
            return "中度";
        }else if(v<=300){
            return "重度";
        }else{
            return "严重";
        }
    }

    /**
     * Picks a background drawable for one pollutant reading. The type string selects the
     * breakpoint table, and the value selects one of six bands. Missing values and unknown types
     * get the gray background.
     */
    public static int getIndexDrawable(String value, String type) {
        int result;
        // Uses the same four no-data markers as getAqiLevelString. Unparseable text throws
        // NumberFormatException.
        double v = Double.parseDouble((value == null ||value.equals("—") || StringUtils.isEmpty(value) ||value.equals("--"))?"-1":value);
        // Matching on the type string is exact and case-sensitive. A null type throws
        // NullPointerException before any case is tested, and any other unmatched string falls to
        // default.
        switch (type) {
            case "PM2.5":
                if(v<0){
                    result = R.drawable.item_level_gray_bg;
                }else{
                    // PM2.5 bounds are 35/75/115/150/250. For "80": 80<=35 fails, 80<=75 fails,
                    // 80<=115 passes, so the result is the mild background.
                    if (v <= 35) {
                        result = R.drawable.item_level_fine_bg;
                    } else if (v <= 75) {
                        result = R.drawable.item_level_good_bg;
                    } else if (v <= 115) {
                        result = R.drawable.item_level_mild_bg;
                    } else if (v <= 150) {
                        result = R.drawable.item_level_mode_bg;
                    } else if (v <= 250) {
                        result = R.drawable.item_level_severe_bg;
                    } else {
                        result = R.drawable.item_level_serious_bg;
                    }
                }
                break;
            // PM10 uses wider bands, 50/150/250/350/420. "200" fails the first two tests and gets
            // the mild background.
            case "PM10":
                if(v<0){
                    result = R.drawable.item_level_gray_bg;
                }else{
                    if (v <= 50) {
                        result = R.drawable.item_level_fine_bg;
                    } else if (v <= 150) {
                        result = R.drawable.item_level_good_bg;
                    } else if (v <= 250) {
                        result = R.drawable.item_level_mild_bg;
                    } else if (v <= 350) {
                        result = R.drawable.item_level_mode_bg;
                    } else if (v <= 420) {
                        result = R.drawable.item_level_severe_bg;
                    } else {
                        result = R.drawable.item_level_serious_bg;
                    }
                }
                break;
            // NO2 bounds are 40/80/180/280/565. The step from 280 to 565 makes the severe band the
            // widest here.
            case "NO2":
                if(v<0){
                    result = R.drawable.item_level_gray_bg;
                }else{
                    if (v <= 40) {
                        result = R.drawable.item_level_fine_bg;
                    } else if (v <= 80) {
                        result = R.drawable.item_level_good_bg;
                    } else if (v <= 180) {
                        result = R.drawable.item_level_mild_bg;
                    } else if (v <= 280) {
                        result = R.drawable.item_level_mode_bg;
                    } else if (v <= 565) {
                        result = R.drawable.item_level_severe_bg;
                    } else {
                        result = R.drawable.item_level_serious_bg;
                    }
                }
                break;
            // O3 has its own table, separate from O3_8h. "170" is good here (above 160, at most
            // 200), while under O3_8h it would be mild.
            case "O3":
                if(v<0){
                    result = R.drawable.item_level_gray_bg;
                }else{
                    if (v <= 160) {
                        result = R.drawable.item_level_fine_bg;
                    } else if (v <= 200) {
                        result = R.drawable.item_level_good_bg;
                    } else if (v <= 300) {
                        result = R.drawable.item_level_mild_bg;
                    } else if (v <= 400) {
                        result = R.drawable.item_level_mode_bg;
                    } else if (v <= 800) {
                        result = R.drawable.item_level_severe_bg;
                    } else {
                        result = R.drawable.item_level_serious_bg;
                    }
                }
                break;
            case "CO":
                if(v<0){
                    result = R.drawable.item_level_gray_bg;
                }else{
                    // CO bounds are small (2/4/14/24/36), so fractional readings matter. "4.5"
                    // fails v<=4 and lands in the mild band.
                    if (v <= 2) {
                        result = R.drawable.item_level_fine_bg;
                    } else if (v <= 4) {
                        result = R.drawable.item_level_good_bg;
                    } else if (v <= 14) {
                        result = R.drawable.item_level_mild_bg;
                    } else if (v <= 24) {
                        result = R.drawable.item_level_mode_bg;
                    } else if (v <= 36) {
                        result = R.drawable.item_level_severe_bg;
                    } else {
                        result = R.drawable.item_level_serious_bg;
                    }
                }
                break;
            // SO2 bounds are 50/150/475/800/1600. "500" is above 475 and at most 800, so it gets
            // the moderate background.
            case "SO2":
                if(v<0){
                    result = R.drawable.item_level_gray_bg;
                }else{
                    if (v <= 50) {
                        result = R.drawable.item_level_fine_bg;
                    } else if (v <= 150) {
                        result = R.drawable.item_level_good_bg;
                    } else if (v <= 475) {
                        result = R.drawable.item_level_mild_bg;
                    } else if (v <= 800) {
                        result = R.drawable.item_level_mode_bg;
                    } else if (v <= 1600) {
                        result = R.drawable.item_level_severe_bg;
                    } else {
                        result = R.drawable.item_level_serious_bg;
                    }
                }
                break;
            // O3_8h bounds are 100/160/215/265/800. Between 265 and 800 the result is severe, and
            // only values above 800 are serious.
            case "O3_8h":
                if(v<0){
                    result = R.drawable.item_level_gray_bg;
                }else{
                    if (v <= 100) {
                        result = R.drawable.item_level_fine_bg;
                    } else if (v <= 160) {
                        result = R.drawable.item_level_good_bg;
                    } else if (v <= 215) {
                        result = R.drawable.item_level_mild_bg;
                    } else if (v <= 265) {
                        result = R.drawable.item_level_mode_bg;
                    } else if (v <= 800) {
                        result = R.drawable.item_level_severe_bg;
                    } else {
                        result = R.drawable.item_level_serious_bg;
                    }
                }
                break;
            // Both type labels fall through to one shared table with the same bounds as
            // getAqiLevelString.
            case "AQI":
            case "综指":
                if(v<0){
                    result = R.drawable.item_level_gray_bg;
                }else{
                    if (v <= 50) {
                        result = R.drawable.item_level_fine_bg;
                    } else if (v <= 100) {
                        result = R.drawable.item_level_good_bg;
                    } else if (v <= 150) {
                        result = R.drawable.item_level_mild_bg;
                    } else if (v <= 200) {
                        result = R.drawable.item_level_mode_bg;
                    } else if (v <= 300) {
                        result = R.drawable.item_level_severe_bg;
                    } else {
                        result = R.drawable.item_level_serious_bg;
                    }
                }
                break;
            // An unrecognised type gets the same gray as a missing reading, so the result alone
            // cannot tell the two cases apart.
            default:
                result = R.drawable.item_level_gray_bg;
                break;
        }
        return result;
    }

    /**
     * Only null and "—" are turned into -1 here. An empty string or "--" reaches parseDouble and
     * throws NumberFormatException, unlike the per-pollutant methods.
     */
    public static int getAqiBg(String indexNum) {//背景色
        int result;
        double v=Double.parseDouble((indexNum == null ||indexNum.equals("—"))?"-1":indexNum);
        // The test is v<=0, so a reading of exactly 0 gets the no-data background, while
        // getAqiLevelString rates 0 as the best band. This branch returns an R.drawable id, and
        // every other branch returns an R.mipmap id.
        if (v <= 0) {
            result = R.drawable.item_level_gray_bg;
        } else if (v <= 50) {
            result = R.mipmap.home_optimal_bg;
        } else if (v <= 100) {
            result = R.mipmap.home_good_bg;
        } else if (v <= 150) {
            result = R.mipmap.home_mild_bg;
        } else if (v <= 200) {
            result = R.mipmap.home_moderate_bg;
        } else if (v <= 300) {
            result = R.mipmap.home_severe_bg;
        } else {
            result = R.mipmap.home_serious_bg;
        }
        return result;
    }
    /**
     * Same parsing and bands as getAqiBg, returning an icon instead of a background. For example,
     * "75" is above 50 and at most 100, giving the good icon, and "0" gives the no-data icon.
     */
    public static int getAqiLeft(String indexNum) {//左边图标
        int result;
        double v=Double.parseDouble((indexNum == null ||indexNum.equals("—"))?"-1":indexNum);
        if (v <= 0) {
            result = R.mipmap.home_real_time_no_data;
        } else if (v <= 50) {
            result = R.mipmap.home_real_time_optimal;
        } else if (v <= 100) {
            result = R.mipmap.home_real_time_good;
        } else if (v <= 150) {
            result = R.mipmap.home_real_time_mild;
        } else if (v <= 200) {
            result = R.mipmap.home_real_time_moderate;
        } else if (v <= 300) {
            result = R.mipmap.home_real_time_severe;
        } else {
            result = R.mipmap.home_real_time_serious;
        }
        return result;
    }
    /**
     * Uses the same markers and bounds as getAqiBottom, so for one input string the upper and
     * lower images always come from the same band.
     */
    public static int getAqiTop(String indexNum) {//上颜色
        int result;
        double v=Double.parseDouble((indexNum == null ||indexNum.equals("—"))?"-1":indexNum);
        if (v <= 0) {
            result = R.mipmap.home_site_nodata_bg_up;
        } else if (v <= 50) {
            result = R.mipmap.home_site_optimal_bg_up;
        } else if (v <= 100) {
            result = R.mipmap.home_site_good_bg_up;
        } else if (v <= 150) {
            result = R.mipmap.home_site_mild_bg_up;
        } else if (v <= 200) {
            result = R.mipmap.home_site_moderate_bg_up;
        } else if (v <= 300) {
            result = R.mipmap.home_site_severe_bg_up;
        } else {
            result = R.mipmap.home_site_serious_bg_up;
        }
        return result;
    }
    /**
     * Pairs with getAqiTop. "301" passes none of the bounded tests and gets the serious lower
     * image.
     */
    public static  int getAqiBottom(String indexNum) {//下颜色
        int result;
        double v=Double.parseDouble((indexNum == null ||indexNum.equals("—"))?"-1":indexNum);
        if (v <= 0) {
            result = R.mipmap.home_site_nodata_bg_down;
        } else if (v <= 50) {
            result = R.mipmap.home_site_optimal_bg_down;
        } else if (v <= 100) {
            result = R.mipmap.home_site_good_bg_down;
        } else if (v <= 150) {
            result = R.mipmap.home_site_mild_bg_down;
        } else if (v <= 200) {
            result = R.mipmap.home_site_moderate_bg_down;
        } else if (v <= 300) {
            result = R.mipmap.home_site_severe_bg_down;
        } else {
            result = R.mipmap.home_site_serious_bg_down;
        }
        return result;
    }



    /**
     * Returns a map-marker background from R.mipmap. For every type its bounds match
     * getIndexDrawable and getIndexColor case by case, so the three stay in step only if they are
     * edited together.
     */
    public static int getCircleDrawable(String value, String type) {
        int result;
        // Same four no-data markers as getIndexDrawable. Anything else that is not a number throws
        // NumberFormatException.
        double v = Double.parseDouble((value == null ||value.equals("—") || StringUtils.isEmpty(value) ||value.equals("--"))?"-1":value);
        // A null type throws NullPointerException. An unknown type takes the no-data image from
        // default.
        switch (type) {
            case "PM2.5":
                if(v<0){
                    result = R.mipmap.map_site_bounced_bg_no_data;
                }else{
                    // For PM2.5 "35", v<=35 is true, so the value gets the optimal image; "35.1"
                    // moves to good.
                    if (v <= 35) {
                        result = R.mipmap.map_site_bounced_bg_optimal;
                    } else if (v <= 75) {
                        result = R.mipmap.map_site_bounced_bg_good;
                    } else if (v <= 115) {
                        result = R.mipmap.map_site_bounced_bg_mild;
                    } else if (v <= 150) {
                        result = R.mipmap.map_site_bounced_bg_moderate;
                    } else if (v <= 250) {
                        result = R.mipmap.map_site_bounced_bg_severe;
                    } else {
                        result = R.mipmap.map_site_bounced_bg_serious;
                    }
                }
                break;
            case "PM10":
                if(v<0){
                    result = R.mipmap.map_site_bounced_bg_no_data;
                }else{
                    if (v <= 50) {
                        result = R.mipmap.map_site_bounced_bg_optimal;
                    } else if (v <= 150) {
                        result = R.mipmap.map_site_bounced_bg_good;
                    } else if (v <= 250) {
                        result = R.mipmap.map_site_bounced_bg_mild;
                    } else if (v <= 350) {
                        result = R.mipmap.map_site_bounced_bg_moderate;
                    } else if (v <= 420) {
                        result = R.mipmap.map_site_bounced_bg_severe;
                    } else {
                        result = R.mipmap.map_site_bounced_bg_serious;
                    }
                }
                break;
            case "NO2":
                if(v<0){
                    result = R.mipmap.map_site_bounced_bg_no_data;
                }else{
                    if (v <= 40) {
                        result = R.mipmap.map_site_bounced_bg_optimal;
                    } else if (v <= 80) {
                        result = R.mipmap.map_site_bounced_bg_good;
                    } else if (v <= 180) {
                        result = R.mipmap.map_site_bounced_bg_mild;
                    } else if (v <= 280) {
                        result = R.mipmap.map_site_bounced_bg_moderate;
                    } else if (v <= 565) {
                        result = R.mipmap.map_site_bounced_bg_severe;
                    } else {
                        result = R.mipmap.map_site_bounced_bg_serious;
                    }
                }
                break;
            case "O3":
                if(v<0){
                    result = R.mipmap.map_site_bounced_bg_no_data;
                }else{
                    if (v <= 160) {
                        result = R.mipmap.map_site_bounced_bg_optimal;
                    } else if (v <= 200) {
                        result = R.mipmap.map_site_bounced_bg_good;
                    } else if (v <= 300) {
                        result = R.mipmap.map_site_bounced_bg_mild;
                    } else if (v <= 400) {
                        result = R.mipmap.map_site_bounced_bg_moderate;
                    } else if (v <= 800) {
                        result = R.mipmap.map_site_bounced_bg_severe;
                    } else {
                        result = R.mipmap.map_site_bounced_bg_serious;
                    }
                }
                break;
            // CO uses the same small bounds as in getIndexDrawable. "2" is optimal and "2.01" is
            // good.
            case "CO":
                if(v<0){
                    result = R.mipmap.map_site_bounced_bg_no_data;
                }else{
                    if (v <= 2) {
                        result = R.mipmap.map_site_bounced_bg_optimal;
                    } else if (v <= 4) {
                        result = R.mipmap.map_site_bounced_bg_good;
                    } else if (v <= 14) {
                        result = R.mipmap.map_site_bounced_bg_mild;
                    } else if (v <= 24) {
                        result = R.mipmap.map_site_bounced_bg_moderate;
                    } else if (v <= 36) {
                        result = R.mipmap.map_site_bounced_bg_severe;
                    } else {
                        result = R.mipmap.map_site_bounced_bg_serious;
                    }
                }
                break;
            // SO2 "1600" is still severe because the bound is inclusive. Only values above 1600
            // reach serious.
            case "SO2":
                if(v<0){
                    result = R.mipmap.map_site_bounced_bg_no_data;
                }else{
                    if (v <= 50) {
                        result = R.mipmap.map_site_bounced_bg_optimal;
                    } else if (v <= 150) {
                        result = R.mipmap.map_site_bounced_bg_good;
                    } else if (v <= 475) {
                        result = R.mipmap.map_site_bounced_bg_mild;
                    } else if (v <= 800) {
                        result = R.mipmap.map_site_bounced_bg_moderate;
                    } else if (v <= 1600) {
                        result = R.mipmap.map_site_bounced_bg_severe;
                    } else {
                        result = R.mipmap.map_site_bounced_bg_serious;
                    }
                }
                break;
            case "O3_8h":
                if(v<0){
                    result = R.mipmap.map_site_bounced_bg_no_data;
                }else{
                    if (v <= 100) {
                        result = R.mipmap.map_site_bounced_bg_optimal;
                    } else if (v <= 160) {
                        result = R.mipmap.map_site_bounced_bg_good;
                    } else if (v <= 215) {
                        result = R.mipmap.map_site_bounced_bg_mild;
                    } else if (v <= 265) {
                        result = R.mipmap.map_site_bounced_bg_moderate;
                    } else if (v <= 800) {
                        result = R.mipmap.map_site_bounced_bg_severe;
                    } else {
                        result = R.mipmap.map_site_bounced_bg_serious;
                    }
                }
                break;
            // Shares the AQI table with the other label. Both must match type exactly, including
            // the non-ASCII characters.
            case "AQI":
            case "综指":
                if(v<0){
                    result = R.mipmap.map_site_bounced_bg_no_data;
                }else{
                    if (v <= 50) {
                        result = R.mipmap.map_site_bounced_bg_optimal;
                    } else if (v <= 100) {
                        result = R.mipmap.map_site_bounced_bg_good;
                    } else if (v <= 150) {
                        result = R.mipmap.map_site_bounced_bg_mild;
                    } else if (v <= 200) {
                        result = R.mipmap.map_site_bounced_bg_moderate;
                    } else if (v <= 300) {
                        result = R.mipmap.map_site_bounced_bg_severe;
                    } else {
                        result = R.mipmap.map_site_bounced_bg_serious;
                    }
                }
                break;
            // Unknown types reuse the no-data image, the same as a missing reading.
            default:
                result = R.mipmap.map_site_bounced_bg_no_data;
                break;
        }
        return result;
    }

    /**
     * 一些其他颜色
     */
    public static  int getIndexColor( Context mContext, String value, String type) {
        // Returns a resolved color int, not a resource id, unlike the other methods. mContext must
        // be non-null because its resources are read before the type is looked at.
        int result;
        // All seven colors are looked up on every call, even though only one is returned.
        int colorGray=mContext.getResources().getColor(R.color.gray);
        int colorFine=mContext.getResources().getColor(R.color.color_fine);
        int colorGood=mContext.getResources().getColor(R.color.color_good);
        int colorMild=mContext.getResources().getColor(R.color.color_mild);
        int colorModerate=mContext.getResources().getColor(R.color.color_moderate);
        // Here serious is the top band and severe is the one below it, the same order as the
        // drawable and mipmap methods.
        int colorSerious=mContext.getResources().getColor(R.color.color_serious);
        int colorSevere=mContext.getResources().getColor(R.color.color_severe);
        // The no-data markers here are the same as in getIndexDrawable and getCircleDrawable.
        double v=Double.parseDouble((value == null ||value.equals("—") || StringUtils.isEmpty(value) ||value.equals("--"))?"-1":value);
        // Same exact, case-sensitive matching as the other per-pollutant methods. A null type
        // throws NullPointerException.
        switch (type) {
            case "PM2.5":
                if(v<0){
                    result = colorGray;
                }else{
                    // PM2.5 "115" fails v<=35 and v<=75, then passes v<=115, giving colorMild.
                    if (v <= 35) {
                        result = colorFine;
                    } else if (v <= 75) {
                        result = colorGood;
                    } else if (v <= 115) {
                        result = colorMild;
                    } else if (v <= 150) {
                        result = colorModerate;
                    } else if (v <= 250) {
                        result = colorSevere;
                    } else {
                        result = colorSerious;
                    }
                }
                break;
            case "PM10":
                if(v<0){
                    result = colorGray;
                }else{
                    // PM10 "420" gets colorSevere because the bound is inclusive, and "421" gets
                    // colorSerious.
                    if (v <= 50) {
                        result = colorFine;
                    } else if (v <= 150) {
                        result = colorGood;
                    } else if (v <= 250) {
                        result = colorMild;
                    } else if (v <= 350) {
                        result = colorModerate;
                    } else if (v <= 420) {
                        result = colorSevere;
                    } else {
                        result = colorSerious;
                    }
                }
                break;
            case "NO2":
                if(v<0){
                    result = colorGray;
                }else{
                    // NO2 "100" is above 80 and at most 180, giving colorMild.
                    if (v <= 40) {
                        result = colorFine;
                    } else if (v <= 80) {
                        result = colorGood;
                    } else if (v <= 180) {
                        result = colorMild;
                    } else if (v <= 280) {
                        result = colorModerate;
                    } else if (v <= 565) {
                        result = colorSevere;
                    } else {
                        result = colorSerious;
                    }
                }
                break;
            case "O3":
                if(v<0){
                    result = colorGray;
                }else{
                    // O3 "0" passes v<=160 and gets colorFine. Only values below zero or missing
                    // markers give gray.
                    if (v <= 160) {
                        result = colorFine;
                    } else if (v <= 200) {
                        result = colorGood;
                    } else if (v <= 300) {
                        result = colorMild;
                    } else if (v <= 400) {
                        result = colorModerate;
                    } else if (v <= 800) {
                        result = colorSevere;
                    } else {
                        result = colorSerious;
                    }
                }
                break;
            case "CO":
                if(v<0){
                    result = colorGray;
                }else{
                    // CO "24" passes v<=24 and gets colorModerate.
                    if (v <= 2) {
                        result = colorFine;
                    } else if (v <= 4) {
                        result = colorGood;
                    } else if (v <= 14) {
                        result = colorMild;
                    } else if (v <= 24) {
                        result = colorModerate;
                    } else if (v <= 36) {
                        result = colorSevere;
                    } else {
                        result = colorSerious;
                    }
                }
                break;
            case "SO2":
                if(v<0){
                    result = colorGray;
                }else{
                    // SO2 "800" stops at v<=800 for colorModerate, matching the moderate image in
                    // getCircleDrawable.
                    if (v <= 50) {
                        result = colorFine;
                    } else if (v <= 150) {
                        result = colorGood;
                    } else if (v <= 475) {
                        result = colorMild;
                    } else if (v <= 800) {
                        result = colorModerate;
                    } else if (v <= 1600) {
                        result = colorSevere;
                    } else {
                        result = colorSerious;
                    }
                }
                break;
            case "O3_8h":
                if(v<0){
                    result = colorGray;
                }else{
                    // O3_8h "265" is moderate and "266" is severe, which holds up to 800.
                    if (v <= 100) {
                        result = colorFine;
                    } else if (v <= 160) {
                        result = colorGood;
                    } else if (v <= 215) {
                        result = colorMild;
                    } else if (v <= 265) {
                        result = colorModerate;
                    } else if (v <= 800) {
                        result = colorSevere;
                    } else {
                        result = colorSerious;
                    }
                }
                break;
            // Shares the AQI bounds 50/100/150/200/300 with the other label.
            case "AQI":
            case "综指":
                if(v<0){
                    result = colorGray;
                }else{
                    if (v <= 50) {
                        result = colorFine;
                    } else if (v <= 100) {
                        result = colorGood;
                    } else if (v <= 150) {
                        result = colorMild;
                    } else if (v <= 200) {
                        result = colorModerate;
                    } else if (v <= 300) {
                        result = colorSevere;
                    } else {
                        result = colorSerious;
                    }
                }
                break;
            // Unknown types return colorGray, so a caller cannot tell them apart from a missing
            // value.
            default:
                result = colorGray;
                break;
        }
        // Callers get an ARGB color they can apply directly, with no further resource lookup.
        return result;
    }

}

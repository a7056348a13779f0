/*
 * Holds shared values as public static fields of one class with no methods: integer result codes,
 * string type codes "1" to "16", text keys, Chinese region names, '|'-joined name lists and AMap
 * LatLng points. Other code reads the fields directly by class name. The LatLng fields are built
 * once, when the class is first initialized. Only IS_FIRST and LATLNG are declared final.
 */
package com.tellevia.finecontrol.constant;

import com.amap.api.maps.model.LatLng;

/**
 * 常量类
 */
public class Constant {
    /**
     * Result codes are plain ints, so they compare with ==, unlike the string codes below.
     */
    public static int SUCCESS_CODE = 0;
    public static int ERROR_TOKEN = 3;
    /**
     * These codes are Strings, so matching must use equals(); == on two equal strings built at run
     * time can be false.
     */
    public static String STATE_VALUE = "1";
    public static String PROVINCE_VALUE = "2";
    /**
     * Type codes run from "1" to "16" with no gaps or repeats, so each one picks out exactly one
     * TYPE_ field.
     */
    public static String TYPE_STATE_PROVINCE = "1";
    public static String TYPE_THREE_THREE_SEVEN = "2";

    public static String TYPE_ONE_SIX_EIGHT = "3";

    public static String TYPE_TWO_TWO_SIX = "4";

    public static String TYPE_JING_JIN_JI = "5";

    public static String TYPE_FEN_WEI = "6";

    public static String TYPE_SX_CITY = "7";

    public static String TYPE_SX_COUNTY = "8";

    public static String TYPE_SX_SITE = "9";

    public static String TYPE_SX_STATE_SITE = "10";

    public static String TYPE_SX_PROVINCE_SITE = "11";

    public static String TYPE_ONE_THIRTY = "12";

    public static String TYPE_SX_TOWNSHIP = "13";

    public static String TYPE_SX_TOWNSHIP_SITE = "14";

    public static String TYPE_SX_COMPANY_SITE = "15";

    public static String TYPE_THIS_CITY_COUNTY = "16";

    public static String BASE_URL="https://203.0.113.10:8080/";
    /**
     * Every field from here to the end holds fixed text, and readers see only that text. Renaming
     * a field is harmless, but editing its text changes what other code stores or matches.
     */
    public static String TOKEN = "Token";
    public static String USER_INFO = "User_info";
    public static String PM2P5 = "PM2.5";
    public static String PM10 = "PM10";
    public static String AQI_TYPE = "indexnum";
    public static String SO_TYPE = "SO2";
    public static String LOGIN = "Login";
    public static String LOCATION = "Location";
    public static String LOCATION_CODE = "Location_code";
    public static String SELECT_CITY = "selectCity";
    public static String MAP_SPINNER = "map_spinner";
    public static String CITY = "CITY";
    public static String COUNTY = "COUNTY";
    public static String CITY_CODE = "CITY_CODE";
    public static String PROVINCE = "PROVINCE";
    public static String PROVINCE_CODE = "PROVINCE_CODE";
    public static String COUNTY_CODE = "COUNTY_CODE";
    public static final String IS_FIRST = "is_first";
    public static final String LATLNG = "latlng";
    public static String AQI = "AQI";
    public static String SO2 = "SO2";
    public static String NO2 = "NO2";
    public static String PM25 = "PM25";
    public static String CO = "CO";
    public static String O3H = "O3_8h";
    public static String O3 = "O3";
    public static String YEAR = "year";
    public static String LONGITUDE = "longitude";
    public static String LATITUDE = "latitude";
    public static String MONTH = "month";
    public static String DAY = "day";
    public static String HOUR = "hour";
    /**
     * The AMap LatLng constructor takes latitude first, then longitude. Here latitude is 6.262177
     * and longitude is 135.102989.
     */
    public static LatLng NORTH_LATLNG = new LatLng(6.262177,135.102989);
    public static LatLng SOUTH_LATLNG = new LatLng(53.570309,73.507843);
    public static String BQY = "本区域";
    public static String SXS = "山西省";
    public static String ONE_THIRTY = "1+30";
    public static String TWO_SIX = "2+26城市";
    /**
     * Names are joined by '|'. String.split takes a regex in which a bare '|' matches the empty
     * string, so split on "\\|" to get one name per entry.
     */
    public static String JJJ = "天津市|北京市|河南省|山西省|河北省|山东省";
    public static String JING_JJ = "京津冀";
    public static String FWPY = "西安市|咸阳市|渭南市|三门峡市|铜川市|洛阳市|宝鸡市|运城市|晋中市|临汾市|吕梁市";
    public static String FEN_WP = "汾渭平原";
    public static String ALL_STATE = "全国";
    public static String TWOPLUS = "北京市|天津市|石家庄市|唐山市|廊坊市|保定市|沧州市|衡水市|邢台市|邯郸市|太原市|阳泉市|长治市|晋城市|济南市|淄博市|济宁市|德州市|聊城市|滨州市|菏泽市|郑州市|开封市|安阳市|鹤壁市|新乡市|焦作市|濮阳市";
    public static String ONEPlUS="定襄县|小店区|迎泽区|杏花岭区|阳曲县|尖草坪区|原平市|盂县|忻府区|运城经济技术开发区|娄烦县|晋源区|古交市|盐湖区|万柏林区|曲沃县|寿阳县|侯马市|稷山县|灵石县|汾阳县|清徐县|襄汾县|榆次区|河津市|交城县|尧都区|孝义市|阳泉郊区|霍州市|太谷区|祁县|文水县|闻喜县|阳泉开发区|新绛县|阳泉城区|介休市|阳泉矿区|洪洞县|平定县|平遥县";
    /**
     * The trailing '|' lets another name be appended directly. For example, SX + "太原市" gives a
     * two-entry list in the same format as JJJ.
     */
    public static String SX="山西省|";
    public static String CYCLE_TYPE = "cycleType";
    public static String POLLUTE_SOURCE_TYPE= "polluteSourceType";
    public static String MY_REGISON = "locationList";
    /**
     * Also latitude first: 37.85533859 north, 112.55218506 east.
     */
    public static LatLng TAIYUAN = new LatLng(37.85533859,112.55218506);
    public static LatLng CENTER_LATLNG = new LatLng(34.08906132,107.05078125);
    public static  String ZZ= "综指";
    public static  String FINE_DAY= "优良天";
    public static  String ADDRESS= "address";
    public static String USER_ID = "user_id";
    public static String IS_CITY = "is_city";
	//对比-市NAME，ID
    public static String CONTRAST_CITY_CODE = "CONTRAST_CITY_CODE";
    public static String CONTRAST_CITY  = "CONTRAST_CITY";
	//对比-县NAME，ID
    public static String CONTRAST_COUNTY = "CONTRAST_COUNTY";
    public static String CONTRAST_COUNTY_CODE  = "CONTRAST_COUNTY_CODE";
	//乡镇ID,NAME
    public static String CONTRAST_TOWN_SHIP  = "CONTRAST_TOWN_SHIP";
    public static String CONTRAST_TOWN_SHIP_CODE = "CONTRAST_TOWN_SHIP_CODE";
	//站点NAME,ID
    public static String CONTRAST_STATION = "CONTRAST_STATION";
    public static String CONTRAST_STATION_CODE = "CONTRAST_STATION_CODE";
    /**
     * MAP_REGION, like CITY and the other keys, equals its own field name.
     */
    public static String MAP_REGION = "MAP_REGION";

}

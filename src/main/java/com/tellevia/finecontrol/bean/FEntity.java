/*
 * Carries one day of forecast data as separate day and night values for weather text, weather
 * code, weather picture, wind direction, wind power and air temperature, plus shared fields such
 * as air_press, jiangshui, ziwaixian, sun_begin_end and day. weekday is the only int field; all
 * others are Strings that the setters store without conversion or checks. Accessors keep the
 * snake_case field names, for example getDay_air_temperature and setNight_wind_power, so any code
 * that maps values by accessor name depends on those exact spellings. A fresh instance returns
 * null from every String getter and 0 from getWeekday.
 */
package com.tellevia.finecontrol.bean;

public class FEntity {

    /**
     * 降水
     */
    private String jiangshui;

    /**
     * 气压
     */
    private String air_press;

    /**
     * 星期
     */
    private int weekday;

    /**
     * 夜晚风向
     */
    private String night_wind_direction;

    /**
     * 夜间气温
     */
    private String night_air_temperature;

    /**
     * 夜间天气图片
     */
    private String night_weather_pic;

    /**
     * 夜间天气代码
     */
    private String night_weather_code;

    /**
     * 夜间天气
     */
    private String night_weather;

    /**
     * 天气代码
     */
    private String day_weather_code;

    /**
     * 紫外线
     */
    private String ziwaixian;

    /**
     * 天气
     */
    private String day_weather;

    /**
     * 白天风力
     */
    private String day_wind_power;

    /**
     * 白天天气图片
     */
    private String day_weather_pic;

    /**
     * 白天风向
     */
    private String day_wind_direction;

    /**
     * 白天气温
     */
    private String day_air_temperature;

    /**
     * 夜间风力
     */
    private String night_wind_power;

    /**
     * 日出日落时间
     */
    private String sun_begin_end;

    /**
     * 时间
     */
    private String day;

    /**
     * jiangshui holds raw text with no unit attached; the setter stores it unchanged, null
     * included.
     */
    public void setJiangshui(String jiangshui) {
        this.jiangshui = jiangshui;
    }

    public void setAir_press(String air_press) {
        this.air_press = air_press;
    }

    /**
     * weekday is a primitive int, so an unset value reads as 0 rather than null and cannot be told
     * apart from an explicit 0.
     */
    public void setWeekday(int weekday) {
        this.weekday = weekday;
    }

    public void setNight_wind_direction(String night_wind_direction) {
        this.night_wind_direction = night_wind_direction;
    }

    public void setNight_air_temperature(String night_air_temperature) {
        this.night_air_temperature = night_air_temperature;
    }

    public void setNight_weather_pic(String night_weather_pic) {
        this.night_weather_pic = night_weather_pic;
    }

    public void setNight_weather_code(String night_weather_code) {
        this.night_weather_code = night_weather_code;
    }

    public void setNight_weather(String night_weather) {
        this.night_weather = night_weather;
    }

    /**
     * day_weather_code and day_weather_pic are independent of day_weather, so updating one does
     * not change the others and each must be set separately; the night_ fields behave the same
     * way.
     */
    public void setDay_weather_code(String day_weather_code) {
        this.day_weather_code = day_weather_code;
    }

    public void setZiwaixian(String ziwaixian) {
        this.ziwaixian = ziwaixian;
    }

    public void setDay_weather(String day_weather) {
        this.day_weather = day_weather;
    }

    public void setDay_wind_power(String day_wind_power) {
        this.day_wind_power = day_wind_power;
    }

    public void setDay_weather_pic(String day_weather_pic) {
        this.day_weather_pic = day_weather_pic;
    }

    public void setDay_wind_direction(String day_wind_direction) {
        this.day_wind_direction = day_wind_direction;
    }

    public void setDay_air_temperature(String day_air_temperature) {
        this.day_air_temperature = day_air_temperature;
    }

    public void setNight_wind_power(String night_wind_power) {
        this.night_wind_power = night_wind_power;
    }

    /**
     * sun_begin_end holds both times in one string; no accessor here splits it, so callers must
     * separate the two parts themselves.
     */
    public void setSun_begin_end(String sun_begin_end) {
        this.sun_begin_end = sun_begin_end;
    }

    /**
     * day is kept as text alongside weekday, and nothing here keeps the two consistent; setting
     * one never updates the other.
     */
    public void setDay(String day) {
        this.day = day;
    }

    public String getJiangshui() {
        return jiangshui;
    }

    public String getAir_press() {
        return air_press;
    }

    public int getWeekday() {
        return weekday;
    }

    public String getNight_wind_direction() {
        return night_wind_direction;
    }

    public String getNight_air_temperature() {
        return night_air_temperature;
    }

    public String getNight_weather_pic() {
        return night_weather_pic;
    }

    public String getNight_weather_code() {
        return night_weather_code;
    }

    public String getNight_weather() {
        return night_weather;
    }

    public String getDay_weather_code() {
        return day_weather_code;
    }

    public String getZiwaixian() {
        return ziwaixian;
    }

    public String getDay_weather() {
        return day_weather;
    }

    public String getDay_wind_power() {
        return day_wind_power;
    }

    public String getDay_weather_pic() {
        return day_weather_pic;
    }

    public String getDay_wind_direction() {
        return day_wind_direction;
    }

    public String getDay_air_temperature() {
        return day_air_temperature;
    }

    public String getNight_wind_power() {
        return night_wind_power;
    }

    public String getSun_begin_end() {
        return sun_begin_end;
    }

    public String getDay() {
        return day;
    }
}

/*
 * Holds one record of station readings as plain strings: pollutant values, quality and pollutant
 * fields, station identity and coordinates, a time point, wind values, plus airTemperature and
 * humidity. Every field is a String with a matching getter and setter, and neither side converts,
 * checks or trims the value, so null and empty strings pass through unchanged. HomeStationInfoBean
 * declares the same station fields, minus airTemperature and humidity, so values copied between
 * the two line up field for field. Callers that need numbers must parse the strings themselves.
 */
package com.tellevia.finecontrol.bean;

public class DayHourInfoBean {
    /**
     * 气温
     */
    private String airTemperature;
    /**
     * 湿度
     */
    private String humidity;

    public String getAirTemperature() {
        return airTemperature;
    }

    /**
     * Stores the text exactly as given; no unit or numeric form is enforced, so any formatting
     * must be applied before this call.
     */
    public void setAirTemperature(String airTemperature) {
        this.airTemperature = airTemperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    /**
     * indexnum is kept as text like every other field; getIndexnum returns exactly what
     * setIndexnum stored, or null if it was never set.
     */
    private String indexnum;
    /**
     * O3
     */
    private String o3;
    /**
     * 站点类别
     */
    private String stationType;
    /**
     * 站点名称
     */
    private String regionName;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * PM10
     */
    private String pm10;
    /**
     * CO
     */
    private String co;
    /**
     * 空气质量类别
     */
    private String quality;

    /**
     * 首要污染物
     */
    private String pollutant;
    /**
     * NO2
     */
    private String no2;
    /**
     * 站点编号
     */
    private String regionCode;
    /**
     * PM2.5
     */
    private String pm25;
    /**
     * So2
     */
    private String so2;
    /**
     * 时间
     */
    private String timePoint;
    /**
     * id is a String here, so an identifier that arrives in any other form must be turned into
     * text before setId is called.
     */
    private String id;
    /**
     * 风向
     */
    private String windDirection;
    /**
     * 风力
     */
    private String windSpeed;
    /**
     * longitude, like latitude, is text; any map or distance work must parse both strings and
     * handle null when either was never set.
     */
    private String longitude;

    public void setIndexnum(String indexnum) {
        this.indexnum = indexnum;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public void setStationType(String stationType) {
        this.stationType = stationType;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPm10(String pm10) {
        this.pm10 = pm10;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setPollutant(String pollutant) {
        this.pollutant = pollutant;
    }

    public void setNo2(String no2) {
        this.no2 = no2;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public void setSo2(String so2) {
        this.so2 = so2;
    }

    /**
     * timePoint is stored unparsed, with no date type involved, so comparing or sorting records by
     * time is left to callers.
     */
    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getIndexnum() {
        return indexnum;
    }

    public String getO3() {
        return o3;
    }

    public String getStationType() {
        return stationType;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getPm10() {
        return pm10;
    }

    public String getCo() {
        return co;
    }

    public String getQuality() {
        return quality;
    }

    public String getPollutant() {
        return pollutant;
    }

    public String getNo2() {
        return no2;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getPm25() {
        return pm25;
    }

    public String getSo2() {
        return so2;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public String getId() {
        return id;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public String getLongitude() {
        return longitude;
    }

}

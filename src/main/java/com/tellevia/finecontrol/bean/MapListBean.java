/*
 * Holds one record of twenty text fields behind plain get and set pairs, with no other logic.
 * Every value is kept as a String, including the coordinates, wind readings and timestamp, so
 * callers must do any parsing or range checks. Implementing Serializable lets whole instances be
 * written to a stream. No serialVersionUID is declared, so the JVM derives one from the class
 * shape, and adding, removing or retyping a field makes earlier serialized copies unreadable.
 */
package com.tellevia.finecontrol.bean;

import java.io.Serializable;

public class MapListBean implements Serializable {

    /**
     * No constructor assigns anything, so each field stays null until its setter runs, and each
     * getter returns null until then; check for null before parsing any value.
     */
    private String indexnum;
    private String o3;
    private String stationType;
    private String regionName;
    /**
     * latitude and the longitude field further down are separate strings, and nothing here checks
     * that both are set, numeric or within range.
     */
    private String latitude;
    private String pm10;
    private String co;
    private String quality;
    private String pollutant;
    private String no2;
    private String regionCode;
    private String pm25;
    private String so2;
    private String timePoint;
    private String id;
    /**
     * windDirection and windSpeed sit beside windDirectionStr and windSpeedStr, but no method
     * fills one pair from the other. Each pair must be set on its own, and the two pairs can
     * disagree.
     */
    private String windDirection;
    private String windSpeed;
    private String longitude;
    private String windSpeedStr;
    private String windDirectionStr;

    public String getWindSpeedStr() {
        return windSpeedStr;
    }

    public void setWindSpeedStr(String windSpeedStr) {
        this.windSpeedStr = windSpeedStr;
    }

    public String getWindDirectionStr() {
        return windDirectionStr;
    }

    public void setWindDirectionStr(String windDirectionStr) {
        this.windDirectionStr = windDirectionStr;
    }

    /**
     * Setters store the given reference exactly as passed, null included, with no trimming or
     * validation, and a later call simply overwrites the earlier value.
     */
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

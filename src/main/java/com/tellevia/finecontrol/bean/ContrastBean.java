/*
 * Holds one region's reading at a time point as a flat record of strings with plain setters and
 * getters. It has air pollutant values, an index, quality and pollutant labels, plus temperature,
 * weather, humidity, wind direction and wind scale.
 */
package com.tellevia.finecontrol.bean;

public class ContrastBean {
    /**
     * Every value is a String, so numeric readings must be parsed by the reader, and a missing
     * value reads as null.
     */
    private String indexnum;
    private String o3;
    private String regionName;
    private String pm10;
    private String co;
    private String quality;
    private String pollutant;
    private String no2;
    private String regionCode;
    private String pm25;
    private String so2;
    /**
     * temperature, weather and humidity sit beside the pollutant fields in the same flat record
     * rather than in a nested object.
     */
    private String temperature;
    private String weather;
    private String humidity;
    private String timePoint;
    private String id;
    /**
     * The wind accessors come before the windScale field. Java lets methods refer to a field
     * declared later, and the field exists before any method can run.
     */
    private String windDirection;

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindScale(String windScale) {
        this.windScale = windScale;
    }

    public String getWindDirection() {

        return windDirection;
    }

    public String getWindScale() {
        return windScale;
    }

    /**
     * Placed after its accessors; moving it up would not change behaviour.
     */
    private String windScale;

    public void setIndexnum(String indexnum) {
        this.indexnum = indexnum;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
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

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setTimePoint(String timePoint) {
        this.timePoint = timePoint;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Getters return the stored reference unchanged, with no fallback for unset fields.
     */
    public String getIndexnum() {
        return indexnum;
    }

    public String getO3() {
        return o3;
    }

    public String getRegionName() {
        return regionName;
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

    public String getTemperature() {
        return temperature;
    }

    public String getWeather() {
        return weather;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getTimePoint() {
        return timePoint;
    }

    public String getId() {
        return id;
    }
}

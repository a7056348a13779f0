/*
 * Holds one station's readings as plain strings, with the same reading fields as DayHourInfoBean
 * minus airTemperature and humidity, plus a boolean isSelect flag. The sample record in the
 * comment below lists the expected keys; timePoint and isSelect are the members it does not
 * include. Setters store each value unchanged and getters return it, so null stays null and
 * numbers stay text until a caller parses them.
 */
package com.tellevia.finecontrol.bean;

public class HomeStationInfoBean {
    /**
     *  "indexnum": "1",
     *  "o3": "47",
     *  "stationType": "3",
     *  "regionName": "石景山区棉纺厂",
     *  "latitude": 39.928593,
     *  "pm10": "64",
     *  "co": "1",
     * "quality": "7",
     *  "pollutant": "0",
     *  "no2": "42",
     *  "regionCode": "1134020",
     *  "pm25": "73",
     *  "so2": "6",
     *  "id": false,
     *  "windDirection": "东北 5-6级 ",
     *  "windSpeed": "8.00",
     *  "longitude": 116.235864
     */

    private String indexnum;
    private String o3;
    private String stationType;
    private String regionName;
    /**
     * latitude and longitude are Strings here; callers must parse them before any distance or map
     * use, and handle null when unset.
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
    /**
     * timePoint is absent from the sample record above; if never set it reads as null.
     */
    private String timePoint;
    private String id;
    private String windDirection;
    private String windSpeed;
    private String longitude;


    /**
     * isSelect defaults to false and changes only through setSelect, independent of every reading
     * field.
     */
    private boolean isSelect;

    /**
     * The accessor pair is isSelect and setSelect rather than getIsSelect and setIsSelect,
     * following the boolean getter pattern for a field that already starts with is.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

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

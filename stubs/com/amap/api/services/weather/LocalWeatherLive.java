/*
 * Stand-in for AMap's search SDK (its servers can't be reached): answers locally from the
 * gazetteer in seed.json. The weather of a city now.
 */
package com.amap.api.services.weather;

public class LocalWeatherLive {
    private final String province, city, adCode, weather, temperature, windDirection, windPower, humidity, reportTime;

    LocalWeatherLive(String province, String city, String adCode, String weather, String temperature,
                     String windDirection, String windPower, String humidity, String reportTime) {
        this.province = province;
        this.city = city;
        this.adCode = adCode;
        this.weather = weather;
        this.temperature = temperature;
        this.windDirection = windDirection;
        this.windPower = windPower;
        this.humidity = humidity;
        this.reportTime = reportTime;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getWeather() {
        return weather;
    }

    /** Degrees Celsius, a whole number. */
    public String getTemperature() {
        return temperature;
    }

    /** A compass direction without 风, e.g. 东南. */
    public String getWindDirection() {
        return windDirection;
    }

    /** A Beaufort level without 级, e.g. ≤3 or 4-5. */
    public String getWindPower() {
        return windPower;
    }

    /** Relative humidity in percent, without %. */
    public String getHumidity() {
        return humidity;
    }

    public String getReportTime() {
        return reportTime;
    }
}

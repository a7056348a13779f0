/*
 * Stand-in for AMap's search SDK (its servers can't be reached): answers locally from the
 * gazetteer in seed.json. The answer of a forecast search; this stand-in offers live weather only
 * (the app asks for nothing else), so a forecast search carries just its query.
 */
package com.amap.api.services.weather;

public class LocalWeatherForecastResult {
    private final WeatherSearchQuery query;

    LocalWeatherForecastResult(WeatherSearchQuery query) {
        this.query = query;
    }

    public WeatherSearchQuery getWeatherForecastQuery() {
        return query;
    }
}

/*
 * Stand-in for AMap's search SDK (its servers can't be reached): answers locally from the
 * gazetteer in seed.json. A live search gives today's seeded weather of the named city (a county
 * or province name is taken to its city / capital city): sky, temperature for the hour between the
 * day's low and high, the wind of the day or night half, humidity; rCode 1000. An unknown name, or
 * a forecast search (not offered here), answers CODE_AMAP_CLIENT_INVALID_PARAMETER. The answer
 * arrives on the main thread, like AMap's.
 */
package com.amap.api.services.weather;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.tellevia.finecontrol.backend.Gazetteer;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

public class WeatherSearch {
    public interface OnWeatherSearchListener {
        void onWeatherLiveSearched(LocalWeatherLiveResult result, int rCode);

        void onWeatherForecastSearched(LocalWeatherForecastResult result, int rCode);
    }

    private WeatherSearchQuery query;
    private OnWeatherSearchListener listener;

    public WeatherSearch(Context context) {
    }

    public WeatherSearchQuery getQuery() {
        return query;
    }

    public void setQuery(WeatherSearchQuery query) {
        this.query = query;
    }

    public void setOnWeatherSearchListener(OnWeatherSearchListener listener) {
        this.listener = listener;
    }

    public void searchWeatherAsyn() {
        final WeatherSearchQuery q = query;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (q == null || q.getType() != WeatherSearchQuery.WEATHER_TYPE_LIVE) {
                listener.onWeatherForecastSearched(new LocalWeatherForecastResult(q), AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                return;
            }
            LocalWeatherLive live = live(q.getCity());
            listener.onWeatherLiveSearched(new LocalWeatherLiveResult(q, live),
                    live == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private static LocalWeatherLive live(String name) {
        Gazetteer gz = Gazetteer.get();
        Gazetteer.Region r = gz.byName(name);
        if (r == null) return null;
        Gazetteer.Region city = r.level >= 2 ? gz.at(r, 2) : null;
        if (city == null && r.level == 1) {
            List<Gazetteer.Region> cities = gz.children(r.code);
            city = cities.isEmpty() ? null : cities.get(0);
        }
        if (city == null) return null;
        LocalDateTime now = Gazetteer.now();
        Gazetteer.WeatherDay day = gz.weather(city.code, now.toLocalDate(), 0);
        if (day == null) return null;
        String wind = day.win.get(now.getHour() >= 8 && now.getHour() < 18 ? 0 : Math.min(1, day.win.size() - 1));
        String power = day.winSpeed.replace("级", "").replace("<", "≤");
        Gazetteer.Region prov = gz.at(city, 1);
        return new LocalWeatherLive(prov == null ? "" : prov.name, city.name, city.code, day.wea,
                String.valueOf(Math.round(day.temperatureAt(now.getHour()))), wind.replace("风", ""), power,
                String.valueOf(day.humidity), now.withMinute(0).withSecond(0).withNano(0).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
    }
}

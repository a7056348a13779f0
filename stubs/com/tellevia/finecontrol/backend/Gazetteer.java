/*
 * Gazetteer of the stand-ins in stubs/: loads seed.json (the replacement backend's one data file)
 * from the class path and answers place questions from it: regions with codes, levels, centres and
 * simple boundary polygons, monitoring stations, the region groups named in Constant, and each
 * city's seven days of weather. Shared by BackendServer (the replacement for the app's backend,
 * which can't be had) and the AMap search stand-in in com.amap.api.services.
 */
package com.tellevia.finecontrol.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class Gazetteer {

    /** A place: level 0 country, 1 province, 2 city, 3 county, 5 township. */
    public static final class Region {
        public final String code, name, shortName, parent, boundary;
        public final int level;
        public final double lat, lng, aq;
        final double[][] ring;
        final List<Region> children = new ArrayList<>();

        Region(JsonObject o) {
            code = o.get("code").getAsString();
            name = o.get("name").getAsString();
            shortName = o.has("short") ? o.get("short").getAsString() : name;
            parent = o.get("parent").getAsString();
            level = o.get("level").getAsInt();
            lat = o.get("lat").getAsDouble();
            lng = o.get("lng").getAsDouble();
            aq = o.has("aq") ? o.get("aq").getAsDouble() : 1.0;
            boundary = o.get("boundary").getAsString();
            String[] pts = boundary.split(";");
            ring = new double[pts.length][];
            for (int i = 0; i < pts.length; i++) {
                String[] p = pts[i].split(",");
                ring[i] = new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
            }
        }

        public boolean contains(double lat, double lng) {
            boolean in = false;
            for (int i = 0, j = ring.length - 1; i < ring.length; j = i++) {
                double xi = ring[i][0], yi = ring[i][1], xj = ring[j][0], yj = ring[j][1];
                if ((yi > lat) != (yj > lat) && lng < (xj - xi) * (lat - yi) / (yj - yi) + xi) in = !in;
            }
            return in;
        }
    }

    /** A monitoring station: type 1 国控, 2 省控, 3 乡镇, 4 企业; special 0, -1 对照点, -2 风景区. */
    public static final class Station {
        public final String code, name, region, lat, lng;
        public final int type, special;
        public final double latD, lngD;

        Station(JsonObject o) {
            code = o.get("code").getAsString();
            name = o.get("name").getAsString();
            region = o.get("region").getAsString();
            type = o.get("type").getAsInt();
            special = o.get("special").getAsInt();
            lat = o.get("lat").getAsString();
            lng = o.get("lng").getAsString();
            latD = Double.parseDouble(lat);
            lngD = Double.parseDouble(lng);
        }
    }

    /** One computed day of a city's weather. */
    public static final class WeatherDay {
        public LocalDate date;
        public String wea, weaImg, winSpeed;
        public int tem1, tem2, humidity;
        public List<String> win;

        /** Temperature at an hour of the day: lowest near 05:00, highest near 15:00. */
        public double temperatureAt(int hour) {
            return tem2 + (tem1 - tem2) * (0.5 - 0.5 * Math.cos(2 * Math.PI * (hour - 3) / 24.0));
        }
    }

    private static Gazetteer shared;
    private static volatile Supplier<LocalDateTime> clock = LocalDateTime::now;

    final JsonObject seed;
    final Map<String, Region> regions = new LinkedHashMap<>();
    final Map<String, Station> stations = new LinkedHashMap<>();
    final Map<String, List<String>> groups = new LinkedHashMap<>();

    private Gazetteer(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            Region r = new Region(e.getAsJsonObject());
            regions.put(r.code, r);
        }
        for (Region r : regions.values()) {
            Region p = regions.get(r.parent);
            if (p != null) p.children.add(r);
        }
        for (JsonElement e : seed.getAsJsonArray("stations")) {
            Station s = new Station(e.getAsJsonObject());
            stations.put(s.code, s);
        }
        for (Map.Entry<String, JsonElement> g : seed.getAsJsonObject("groups").entrySet()) {
            List<String> codes = new ArrayList<>();
            for (JsonElement c : g.getValue().getAsJsonArray()) codes.add(c.getAsString());
            groups.put(g.getKey(), Collections.unmodifiableList(codes));
        }
    }

    /** The gazetteer read once from seed.json on the class path. */
    public static synchronized Gazetteer get() {
        if (shared == null) {
            try (InputStream in = Gazetteer.class.getResourceAsStream("seed.json")) {
                if (in == null) throw new IllegalStateException("seed.json is not on the class path");
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    shared = new Gazetteer(JsonParser.parseReader(r).getAsJsonObject());
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException("cannot read seed.json", e);
            }
        }
        return shared;
    }

    /** The clock the stand-ins share; BackendServer points it at its own settable clock. */
    public static LocalDateTime now() {
        return clock.get();
    }

    static void useClock(Supplier<LocalDateTime> c) {
        clock = c;
    }

    /** Back to the system clock, unless another clock has been put in since. */
    static synchronized void releaseClock(Supplier<LocalDateTime> c) {
        if (clock == c) clock = LocalDateTime::now;
    }

    public Region region(String code) {
        return code == null ? null : regions.get(code);
    }

    public Station station(String code) {
        return code == null ? null : stations.get(code);
    }

    public List<Region> children(String code) {
        Region r = regions.get(code);
        if (r != null) return r.children;
        List<Region> out = new ArrayList<>();
        for (Region x : regions.values()) if (x.parent.equals(code)) out.add(x);
        return out;
    }

    /** True when the region {@code code} is {@code ancestor} or lies inside it. */
    public boolean within(String code, String ancestor) {
        for (Region r = regions.get(code); r != null; r = regions.get(r.parent)) {
            if (r.code.equals(ancestor)) return true;
        }
        return false;
    }

    public boolean stationWithin(Station s, String ancestor) {
        return within(s.region, ancestor);
    }

    /** The region itself or its ancestor at the given level, or null. */
    public Region at(Region r, int level) {
        for (; r != null; r = regions.get(r.parent)) if (r.level == level) return r;
        return null;
    }

    public List<Region> atLevel(int level) {
        List<Region> out = new ArrayList<>();
        for (Region r : regions.values()) if (r.level == level) out.add(r);
        return out;
    }

    /** A region by its name as AMap keywords give it: full name, short name, or without 省/市. */
    public Region byName(String name) {
        if (name == null) return null;
        String n = name.trim();
        if (n.isEmpty()) return null;
        Region best = null;
        for (Region r : regions.values()) {
            boolean hit = r.name.equals(n) || r.shortName.equals(n)
                    || r.name.equals(n + "省") || r.name.equals(n + "市") || r.name.equals(n + "县") || r.name.equals(n + "区");
            if (hit && (best == null || r.level < best.level)) best = r;
        }
        return best;
    }

    /**
     * The places a point lies in, from province to township: the county (or, where the seed has no
     * counties, the city) whose boundary holds the point, or failing that whose centre is nearest
     * within 30 km; then the township when one of the county's lies within 5 km. Elsewhere only
     * the province whose boundary holds the point, or nothing.
     */
    public List<Region> locate(double lat, double lng) {
        Region best = null;
        double bestD = Double.MAX_VALUE;
        boolean bestIn = false;
        for (Region r : regions.values()) {
            if (r.level != 3 && !(r.level == 2 && r.children.isEmpty())) continue;
            boolean in = r.contains(lat, lng);
            double d = distance(lat, lng, r.lat, r.lng);
            if ((in && !bestIn) || (in == bestIn && d < bestD)) {
                best = r;
                bestD = d;
                bestIn = in;
            }
        }
        if (best != null && !bestIn && bestD > 30_000) {
            best = null;
            for (Region r : regions.values()) if (r.level == 1 && r.contains(lat, lng)) best = r;
        }
        List<Region> chain = new ArrayList<>();
        for (Region r = best; r != null && r.level > 0; r = regions.get(r.parent)) chain.add(0, r);
        if (best != null && best.level == 3) {
            Region town = null;
            double td = 5000;
            for (Region t : best.children) {
                double d = distance(lat, lng, t.lat, t.lng);
                if (d < td) {
                    td = d;
                    town = t;
                }
            }
            if (town != null) chain.add(town);
        }
        return chain;
    }

    /** A formatted address such as 山西省太原市小店区北格镇 (a name repeated by the next level is left out). */
    public String address(double lat, double lng) {
        StringBuilder sb = new StringBuilder();
        String last = "";
        for (Region r : locate(lat, lng)) {
            if (!r.name.equals(last)) sb.append(r.name);
            last = r.name;
        }
        return sb.toString();
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /**
     * The city's weather {@code offset} days after {@code today} (0..6), or null. The seed holds each
     * day's sky, wind, humidity and its temperature as an offset from the seasonal normal at the
     * city's latitude; the temperatures are worked out here, thunder needs warmth (else rain) and
     * rain turns to snow in frost.
     */
    public WeatherDay weather(String cityCode, LocalDate today, int offset) {
        Region city = regions.get(cityCode);
        JsonObject all = seed.getAsJsonObject("weather");
        if (city == null || !all.has(cityCode)) return null;
        JsonArray days = all.getAsJsonArray(cityCode);
        if (offset < 0 || offset >= days.size()) return null;
        JsonObject d = days.get(offset).getAsJsonObject();
        WeatherDay w = new WeatherDay();
        w.date = today.plusDays(offset);
        double mean = normalTemperature(city.lat, w.date.getDayOfYear()) + d.get("dt").getAsDouble();
        int range = d.get("range").getAsInt();
        w.tem1 = (int) Math.round(mean + range / 2.0);
        w.tem2 = w.tem1 - range;
        w.wea = d.get("wea").getAsString();
        w.weaImg = d.get("wea_img").getAsString();
        if (w.tem1 < 18 && w.weaImg.equals("lei")) {
            w.wea = "小雨";
            w.weaImg = "yu";
        }
        if (w.tem1 <= 1 && w.weaImg.equals("yu")) {
            w.wea = "小雪";
            w.weaImg = "xue";
        }
        w.win = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("win")) w.win.add(e.getAsString());
        w.winSpeed = d.get("win_speed").getAsString();
        w.humidity = d.get("humidity").getAsInt();
        return w;
    }

    /** Seasonal daily mean temperature (°C) for a latitude in northern China. */
    public static double normalTemperature(double lat, int dayOfYear) {
        double annual = 27 - 0.95 * (lat - 22);
        return annual - 14 * Math.cos(2 * Math.PI * (dayOfYear - 18) / 365.25);
    }

    /** The city a region or township belongs to (itself for a city), or null above city level. */
    public Region cityOf(String code) {
        return at(regions.get(code), 2);
    }
}

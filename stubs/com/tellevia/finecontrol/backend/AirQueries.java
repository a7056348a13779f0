/*
 * The air-quality answers of the replacement backend (BackendServer): regions and stations, home
 * rank/stations/weather, map points, point info and histograms, the situation map frames (PNG
 * images drawn from the readings), rankings with 同比/环比 comparisons, three-way contrast and the
 * AQI calendar. Everything is computed from the gazetteer and Readings at the server's clock.
 */
package com.tellevia.finecontrol.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellevia.finecontrol.backend.BackendServer.Fail;
import com.tellevia.finecontrol.backend.Gazetteer.Region;
import com.tellevia.finecontrol.backend.Gazetteer.Station;
import com.tellevia.finecontrol.backend.Gazetteer.WeatherDay;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.tellevia.finecontrol.backend.Readings.DASH;
import static com.tellevia.finecontrol.backend.Readings.DAY;
import static com.tellevia.finecontrol.backend.Readings.HOUR;
import static com.tellevia.finecontrol.backend.Readings.KEYS;
import static com.tellevia.finecontrol.backend.Readings.MINUTE;

final class AirQueries {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHH");
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String[] DIRS = {"北", "东北偏北", "东北", "东北偏东", "东", "东南偏东", "东南", "东南偏南",
            "南", "西南偏南", "西南", "西南偏西", "西", "西北偏西", "西北", "西北偏北"};
    /** Rank metrics: 0 indexnum (AQI or 综指), 1..6 the pollutants, 7 goodDay (ranges only). */
    private static final String[] METRICS = {"indexnum", "pm25", "pm10", "so2", "no2", "co", "o3", "goodDay"};

    final Gazetteer gz;
    final Readings rd;
    private final Supplier<LocalDateTime> clock;

    AirQueries(Gazetteer gz, Readings rd, Supplier<LocalDateTime> clock) {
        this.gz = gz;
        this.rd = rd;
        this.clock = clock;
    }

    /** A station or a region. */
    static final class Ent {
        final Region region;
        final Station station;
        final String code, name;

        Ent(Region r, Station s) {
            region = r;
            station = s;
            code = s != null ? s.code : r.code;
            name = s != null ? s.name : r.name;
        }

        String type() {
            if (station != null) return String.valueOf(station.type);
            switch (region.level) {
                case 2: return "-1";
                case 3: return "-2";
                case 5: return "-3";
                default: return "0";
            }
        }

        String lat() {
            return station != null ? station.lat : String.format(Locale.ROOT, "%.4f", region.lat);
        }

        String lng() {
            return station != null ? station.lng : String.format(Locale.ROOT, "%.4f", region.lng);
        }

        String regionCode() {
            return station != null ? station.region : region.code;
        }
    }

    Ent ent(String code) {
        if (code == null) return null;
        Region r = gz.region(code.trim());
        if (r != null) return new Ent(r, null);
        Station s = gz.station(code.trim());
        return s == null ? null : new Ent(null, s);
    }

    LocalDateTime latest(int grain) {
        return Readings.truncate(grain, clock.get());
    }

    LocalDate today() {
        return clock.get().toLocalDate();
    }

    /** The entity's values at a time, or null when missing or not yet measured. */
    double[] read(Ent e, int grain, LocalDateTime t) {
        t = Readings.truncate(grain, t);
        if (t.isAfter(latest(grain))) return null;
        return e.station != null ? rd.station(e.station, grain, t) : rd.region(e.region, grain, t);
    }

    // ---- one record: the fields shared by DayHourInfoBean, MapListBean, HomeStationInfoBean, ContrastBean ----

    JsonObject record(Ent e, int grain, LocalDateTime t) {
        t = Readings.truncate(grain, t);
        JsonObject o = new JsonObject();
        o.addProperty("id", e.code + "-" + t.format(STAMP) + (grain == MINUTE ? String.format("%02d", t.getMinute()) : ""));
        o.addProperty("regionCode", e.code);
        o.addProperty("regionName", e.name);
        o.addProperty("stationType", e.type());
        o.addProperty("latitude", e.lat());
        o.addProperty("longitude", e.lng());
        o.addProperty("timePoint", t.format(TIME));
        values(o, read(e, grain, t), grain);
        met(o, e, grain == DAY ? t.withHour(12) : t);
        return o;
    }

    static void values(JsonObject o, double[] v, int grain) {
        if (v == null) {
            o.addProperty("indexnum", DASH);
            for (String k : KEYS) o.addProperty(k, DASH);
            o.addProperty("pollutant", DASH);
            o.addProperty("quality", DASH);
            return;
        }
        int aqi = Readings.aqi(v, grain);
        o.addProperty("indexnum", String.valueOf(aqi));
        for (int p = 0; p < 6; p++) o.addProperty(KEYS[p], Readings.fmt(p, v[p]));
        o.addProperty("pollutant", Readings.primary(v, grain));
        o.addProperty("quality", Readings.quality(aqi));
    }

    /** Wind, temperature, humidity and sky, from the model per city (smooth in time). */
    private void met(JsonObject o, Ent e, LocalDateTime t) {
        Region city = gz.cityOf(e.regionCode());
        long k = (city != null ? city.code : e.regionCode()).hashCode();
        double lat = city != null ? city.lat : e.region != null ? e.region.lat : 37;
        double th = Readings.hours(t);
        int deg = (int) ((rd.smooth(k + 11, th / 20.0) * 720) % 360);
        int level = 1 + (int) (rd.smooth(k + 12, th / 15.0) * 4.999);
        double speed = new double[]{0.9, 2.4, 4.4, 6.7, 9.3}[level - 1] + 0.8 * rd.h(k, 13, (long) th);
        double temp = Gazetteer.normalTemperature(lat, t.getDayOfYear()) + 5 * Math.cos(2 * Math.PI * (t.getHour() - 15) / 24.0)
                + 4 * (rd.smooth(k + 14, th / 48.0) - 0.5);
        int hum = (int) (25 + 60 * rd.smooth(k + 15, th / 36.0));
        o.addProperty("windDirection", String.valueOf(deg));
        o.addProperty("windDirectionStr", DIRS[(int) Math.round(deg / 22.5) % 16] + "风");
        o.addProperty("windSpeed", String.format(Locale.ROOT, "%.1f", speed));
        o.addProperty("windSpeedStr", String.valueOf(level));
        o.addProperty("windScale", String.valueOf(level));
        o.addProperty("airTemperature", String.format(Locale.ROOT, "%.1f", temp));
        o.addProperty("temperature", String.format(Locale.ROOT, "%.1f", temp));
        o.addProperty("humidity", String.valueOf(hum));
        o.addProperty("weather", hum > 80 ? (temp <= 0 ? "小雪" : "小雨") : hum > 65 ? "阴" : hum > 45 ? "多云" : "晴");
    }

    // ---- regions and stations ----

    JsonObject hotCity(Region r, int sort) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.code);
        o.addProperty("label", r.level == 1 ? r.shortName : r.name);
        o.addProperty("value", r.code);
        o.addProperty("parentCode", r.parent);
        o.addProperty("level", r.level);
        o.addProperty("sort", sort);
        o.addProperty("isLeaf", r.children.isEmpty());
        o.addProperty("isHot", 0);
        o.addProperty("isContrast", 0);
        o.addProperty("stationType", 0);
        o.addProperty("latitude", String.format(Locale.ROOT, "%.4f", r.lat));
        o.addProperty("longitude", String.format(Locale.ROOT, "%.4f", r.lng));
        o.addProperty("deleteState", "0");
        return o;
    }

    JsonArray regionsByParent(String parent) {
        if (parent == null || parent.trim().isEmpty()) throw new Fail(1, "上级区域编码不能为空");
        parent = parent.trim();
        if (!parent.equals("0") && gz.region(parent) == null) throw new Fail(1, "区域不存在：" + parent);
        JsonArray out = new JsonArray();
        int i = 0;
        for (Region r : gz.regions.values()) if (r.parent.equals(parent)) out.add(hotCity(r, ++i));
        return out;
    }

    JsonArray regionsAtLevel(String parent, int level) {
        if (parent == null || parent.trim().isEmpty()) parent = "0";
        parent = parent.trim();
        if (!parent.equals("0") && gz.region(parent) == null) throw new Fail(1, "区域不存在：" + parent);
        JsonArray out = new JsonArray();
        int i = 0;
        for (Region r : gz.regions.values()) {
            if (r.level == level && (parent.equals("0") || (!r.code.equals(parent) && gz.within(r.code, parent)))) out.add(hotCity(r, ++i));
        }
        return out;
    }

    /** Regions at a level that hold the item's region or lie inside it. */
    JsonArray itemRegions(Region item, int level) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (Region r : gz.regions.values()) {
            if (r.level == level && (gz.within(r.code, item.code) || gz.within(item.code, r.code))) out.add(hotCity(r, ++i));
        }
        return out;
    }

    JsonArray stationsIn(String county, List<String> types) {
        if (county == null || gz.region(county) == null) throw new Fail(1, "区域不存在：" + county);
        JsonArray out = new JsonArray();
        int i = 0;
        for (Station s : gz.stations.values()) {
            if (!gz.stationWithin(s, county)) continue;
            if (types != null && !types.isEmpty() && !types.contains(String.valueOf(s.type))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s.code);
            o.addProperty("label", s.name);
            o.addProperty("value", s.code);
            o.addProperty("parentCode", county);
            o.addProperty("stationType", s.type);
            o.addProperty("level", 0);
            o.addProperty("sort", ++i);
            o.addProperty("isLeaf", true);
            o.addProperty("isHot", 0);
            o.addProperty("isContrast", 0);
            o.addProperty("latitude", s.lat);
            o.addProperty("longitude", s.lng);
            o.addProperty("deleteState", "0");
            out.add(o);
        }
        return out;
    }

    JsonArray searchStations(String regionType, String name, Region item) {
        String q = name == null ? "" : name.trim();
        JsonArray out = new JsonArray();
        int i = 0;
        for (Ent e : area(regionType, 3, item)) {
            Station s = e.station;
            if (!s.name.contains(q) && !s.code.equalsIgnoreCase(q)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", s.code);
            o.addProperty("stationId", s.code);
            o.addProperty("value", s.code);
            o.addProperty("label", s.name);
            o.addProperty("stationType", String.valueOf(s.type));
            o.addProperty("latitude", s.lat);
            o.addProperty("longitude", s.lng);
            o.addProperty("parentCode", s.region);
            Region r = gz.region(s.region);
            Region prov = gz.at(r, 1), city = gz.at(r, 2), county = gz.at(r, 3), town = gz.at(r, 5);
            if (prov != null) o.addProperty("province", prov.name);
            if (city != null) {
                o.addProperty("city", city.code);
                o.addProperty("cityName", city.name);
            }
            if (county != null) {
                o.addProperty("county", county.code);
                o.addProperty("countyName", county.name);
            }
            if (town != null) o.addProperty("town", town.name);
            o.addProperty("address", gz.address(s.latD, s.lngD));
            o.addProperty("level", 0);
            o.addProperty("isContrast", 0);
            o.addProperty("sort", String.valueOf(++i));
            o.addProperty("deleteState", "0");
            out.add(o);
        }
        return out;
    }

    // ---- areas ----

    private List<String> roots(String regionType, int level, Region item) {
        List<String> out = new ArrayList<>();
        switch (regionType == null || regionType.isEmpty() ? "0" : regionType) {
            case "0":
                Region r = level == 1 ? gz.at(item, 1) : level == 2 ? gz.at(item, 2) : item;
                out.add((r == null ? item : r).code);
                break;
            case "-1": out.add("14"); break;
            case "12": out.addAll(gz.groups.get("1+30")); break;
            case "4": out.addAll(gz.groups.get("2+26")); break;
            case "5": out.addAll(gz.groups.get("京津冀")); break;
            case "6": out.addAll(gz.groups.get("汾渭")); break;
            case "2": for (Region p : gz.atLevel(1)) out.add(p.code); break;
            default: throw new Fail(1, "不支持的区域类型：" + regionType);
        }
        return out;
    }

    /** The map's entities: level 1 cities, 2 counties, 3 stations, in area regionType (map vocabulary). */
    List<Ent> area(String regionType, int level, Region item) {
        if (level < 1 || level > 3) throw new Fail(1, "不支持的层级：" + level);
        List<String> roots = roots(regionType, level, item);
        List<Ent> out = new ArrayList<>();
        if (level == 3) {
            for (Station s : gz.stations.values()) {
                for (String r : roots) {
                    if (gz.stationWithin(s, r)) {
                        out.add(new Ent(null, s));
                        break;
                    }
                }
            }
            return out;
        }
        for (Region c : gz.atLevel(level + 1)) {
            for (String r : roots) {
                if (gz.within(c.code, r) || gz.within(r, c.code)) {
                    out.add(new Ent(c, null));
                    break;
                }
            }
        }
        return out;
    }

    JsonArray map(int type, String regionType, int level, Region item) {
        int grain = type == 0 ? MINUTE : HOUR;
        if (type != 0 && type != 1) throw new Fail(1, "不支持的时间类型：" + type);
        JsonArray out = new JsonArray();
        LocalDateTime t = latest(grain);
        for (Ent e : area(regionType, level, item)) out.add(record(e, grain, t));
        return out;
    }

    // ---- home and point info ----

    JsonArray homeStations(Region item) {
        List<Ent> main = new ArrayList<>(), all = new ArrayList<>();
        for (Station s : gz.stations.values()) {
            if (!gz.stationWithin(s, item.code)) continue;
            all.add(new Ent(null, s));
            if (s.type <= 2) main.add(new Ent(null, s));
        }
        JsonArray out = new JsonArray();
        LocalDateTime t = latest(HOUR);
        for (Ent e : main.isEmpty() ? all : main) out.add(record(e, HOUR, t));
        return out;
    }

    JsonObject weather(Region item) {
        Region city = gz.at(item, 2);
        if (city == null) throw new Fail(1, "该区域没有天气数据");
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) {
            WeatherDay w = gz.weather(city.code, today(), i);
            if (w == null) throw new Fail(1, "该区域没有天气数据");
            JsonObject d = new JsonObject();
            d.addProperty("date", w.date.toString());
            d.addProperty("week", WEEK[w.date.getDayOfWeek().getValue() - 1]);
            d.addProperty("wea", w.wea);
            d.addProperty("wea_img", w.weaImg);
            d.addProperty("tem1", String.valueOf(w.tem1));
            d.addProperty("tem2", String.valueOf(w.tem2));
            JsonArray win = new JsonArray();
            for (String s : w.win) win.add(s);
            d.add("win", win);
            d.addProperty("win_speed", w.winSpeed);
            d.addProperty("humidity", w.humidity + "%");
            double[] v = rd.region(city, DAY, w.date.atStartOfDay());
            int air = v == null ? 0 : Readings.aqi(v, DAY);
            d.addProperty("air", air);
            d.addProperty("air_level", Readings.quality(air));
            days.add(d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("cityid", city.code);
        o.addProperty("city", city.name);
        o.addProperty("update_time", clock.get().format(TIME));
        o.add("data", days);
        return o;
    }

    JsonObject pointInfo(Ent e) {
        JsonObject o = new JsonObject();
        o.add("hourInfo", record(e, HOUR, latest(HOUR)));
        o.add("dayInfo", record(e, DAY, latest(DAY)));
        o.add("minuteInfo", record(e, MINUTE, latest(MINUTE)));
        return o;
    }

    JsonArray histogram(Ent e, int type) {
        int grain, n;
        switch (type) {
            case 0: grain = MINUTE; n = 12; break;
            case 1: grain = HOUR; n = 24; break;
            case 2: grain = DAY; n = 30; break;
            default: throw new Fail(1, "不支持的类型：" + type);
        }
        JsonArray out = new JsonArray();
        for (LocalDateTime t : grid(grain, n)) out.add(record(e, grain, t));
        return out;
    }

    /** The last n times of a grain, newest first. */
    List<LocalDateTime> grid(int grain, int n) {
        List<LocalDateTime> out = new ArrayList<>();
        LocalDateTime t = latest(grain);
        for (int i = 0; i < n; i++) {
            out.add(grain == DAY ? t.minusDays(i) : grain == HOUR ? t.minusHours(i) : t.minusMinutes(5L * i));
        }
        return out;
    }

    /** The item region's rank among its peers: cities of its province, or counties of its province and of its city. */
    JsonObject homeRank(Region item) {
        JsonObject o = new JsonObject();
        if (item.level <= 2) {
            Region prov = gz.at(item, 1);
            o.add("elevenCityRank", homeRanks(item, children(prov, 2)));
        } else {
            o.add("allCounty", homeRanks(item, children(gz.at(item, 1), 3)));
            o.add("thisCityRank", homeRanks(item, children(gz.at(item, 2), 3)));
        }
        return o;
    }

    private List<Ent> children(Region root, int level) {
        List<Ent> out = new ArrayList<>();
        if (root == null) return out;
        for (Region r : gz.atLevel(level)) if (gz.within(r.code, root.code)) out.add(new Ent(r, null));
        return out;
    }

    private JsonObject homeRanks(Region item, List<Ent> peers) {
        JsonObject o = new JsonObject();
        String[][] flags = {{"hour", "hourRank"}, {"day", "dayRank"}, {"month", "monthRank"}, {"year", "yearRank"}};
        for (String[] f : flags) {
            List<JsonObject> rows = rows(peers, f[0], "", null, null, false);
            String rank = DASH;
            for (JsonObject r : rows) {
                if (r.get("regionCode").getAsString().equals(item.code) && !r.get("indexnum").getAsString().equals(DASH)) {
                    rank = String.valueOf(r.get("indexnumRank").getAsInt());
                }
            }
            o.addProperty(f[1], rank);
        }
        return o;
    }

    // ---- ranking ----

    List<Ent> rankEntities(String regionType, Region item) {
        List<Ent> out = new ArrayList<>();
        if (regionType == null) throw new Fail(1, "区域类型不能为空");
        switch (regionType) {
            case "1": for (Region r : gz.atLevel(1)) out.add(new Ent(r, null)); return out;
            case "2": for (Region r : gz.atLevel(2)) out.add(new Ent(r, null)); return out;
            case "3": return group("168");
            case "4": return group("2+26");
            case "5":
                for (Region r : gz.atLevel(2)) {
                    for (String p : gz.groups.get("京津冀")) if (gz.within(r.code, p)) out.add(new Ent(r, null));
                }
                return out;
            case "6": return group("汾渭");
            case "7": return children(gz.region("14"), 2);
            case "8": return children(gz.region("14"), 3);
            case "12": return group("1+30");
            case "13": return children(gz.region("14"), 5);
            case "16": return children(gz.at(item, 2), 3);
            case "9": case "10": case "11": case "14": case "15":
                int type = regionType.equals("10") ? 1 : regionType.equals("11") ? 2 : regionType.equals("14") ? 3 : regionType.equals("15") ? 4 : 0;
                for (Station s : gz.stations.values()) {
                    if (gz.stationWithin(s, "14") && (type == 0 || s.type == type)) out.add(new Ent(null, s));
                }
                return out;
            default: throw new Fail(1, "不支持的区域类型：" + regionType);
        }
    }

    private List<Ent> group(String name) {
        List<Ent> out = new ArrayList<>();
        for (String c : gz.groups.get(name)) out.add(new Ent(gz.region(c), null));
        return out;
    }

    JsonArray rank(String flag, String regionType, String timePoint, String start, String end,
                   String cityCode, String countyCode, Region item) {
        List<Ent> ents = new ArrayList<>();
        for (Ent e : rankEntities(regionType, item)) {
            String rc = e.regionCode();
            if (notBlank(cityCode) && !gz.within(rc, cityCode.trim())) continue;
            if (notBlank(countyCode) && !gz.within(rc, countyCode.trim())) continue;
            ents.add(e);
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : rows(ents, flag, timePoint, start, end, true)) out.add(r);
        return out;
    }

    static boolean notBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }

    /** Rank rows for a flag, sorted by the index rank; control points and scenic areas last. */
    private List<JsonObject> rows(List<Ent> ents, String flag, String timePoint, String start, String end, boolean compare) {
        if (flag == null) throw new Fail(1, "flag不能为空");
        List<JsonObject> rows = new ArrayList<>();
        double[][] vals;
        boolean range;
        switch (flag) {
            case "minute": case "hour": case "day": {
                range = false;
                int grain = flag.equals("minute") ? MINUTE : flag.equals("hour") ? HOUR : DAY;
                LocalDateTime t = notBlank(timePoint) ? Readings.truncate(grain, parseTime(timePoint)) : latest(grain);
                vals = new double[ents.size()][];
                for (int i = 0; i < ents.size(); i++) {
                    Ent e = ents.get(i);
                    JsonObject o = rankRow(e, t.format(TIME));
                    double[] v = read(e, grain, t);
                    values(o, v, grain);
                    if (v != null) {
                        vals[i] = new double[8];
                        vals[i][0] = Readings.aqi(v, grain);
                        System.arraycopy(v, 0, vals[i], 1, 6);
                        vals[i][7] = Double.NaN;
                    }
                    rows.add(o);
                }
                break;
            }
            case "month": case "year": case "scope": {
                range = true;
                LocalDate[] p = period(flag, timePoint, start, end);
                LocalDate from = p[0], to = p[1];
                long n = ChronoUnit.DAYS.between(from, to) + 1;
                LocalDate cFrom, cTo;
                if (flag.equals("month") && !notBlank(start)) {
                    cFrom = from.minusMonths(1);
                    cTo = cFrom.plusDays(Math.min(n, cFrom.lengthOfMonth()) - 1);
                } else if (flag.equals("year") && !notBlank(start)) {
                    cFrom = from.minusYears(1);
                    cTo = to.minusYears(1);
                } else {
                    cFrom = from.minusDays(n);
                    cTo = from.minusDays(1);
                }
                vals = new double[ents.size()][];
                double[][] ly = new double[ents.size()][], ch = new double[ents.size()][];
                for (int i = 0; i < ents.size(); i++) {
                    Ent e = ents.get(i);
                    JsonObject o = rankRow(e, from.atStartOfDay().format(TIME));
                    vals[i] = stats(e, from, to);
                    if (compare) {
                        ly[i] = stats(e, from.minusYears(1), to.minusYears(1));
                        ch[i] = stats(e, cFrom, cTo);
                    }
                    for (int m = 0; m < 8; m++) {
                        o.addProperty(METRICS[m], vals[i] == null ? DASH : fmtMetric(m, vals[i][m]));
                        if (!compare) continue;
                        o.addProperty(METRICS[m] + "Inc", pct(vals[i], ly[i], m));
                        o.addProperty(METRICS[m] + "Com", diff(vals[i], ly[i], m));
                        o.addProperty(METRICS[m] + "Chain", pct(vals[i], ch[i], m));
                        o.addProperty(METRICS[m] + "ChainValue", diff(vals[i], ch[i], m));
                    }
                    rows.add(o);
                }
                if (compare) {
                    for (int m = 0; m < 8; m++) {
                        rankBy(rows, ents, comparison(vals, ly, m, true), METRICS[m] + "IncRank", m == 7);
                        rankBy(rows, ents, comparison(vals, ly, m, false), METRICS[m] + "ComRank", m == 7);
                        rankBy(rows, ents, comparison(vals, ch, m, true), METRICS[m] + "ChainRank", m == 7);
                        rankBy(rows, ents, comparison(vals, ch, m, false), METRICS[m] + "ChainValueRank", m == 7);
                    }
                }
                break;
            }
            default: throw new Fail(1, "不支持的flag：" + flag);
        }
        for (int m = 0; m < (range ? 8 : 7); m++) {
            Double[] col = new Double[ents.size()];
            for (int i = 0; i < col.length; i++) col[i] = vals[i] == null ? null : vals[i][m];
            rankBy(rows, ents, col, METRICS[m] + "Rank", m == 7);
        }
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) order.add(i);
        order.sort(Comparator.<Integer>comparingInt(i -> ents.get(i).station != null && ents.get(i).station.special != 0 ? 1 : 0)
                .thenComparingInt(i -> rows.get(i).get("indexnumRank").getAsInt())
                .thenComparing(i -> ents.get(i).code));
        List<JsonObject> sorted = new ArrayList<>();
        for (int i : order) sorted.add(rows.get(i));
        return sorted;
    }

    private JsonObject rankRow(Ent e, String time) {
        JsonObject o = new JsonObject();
        o.addProperty("stationName", e.name);
        o.addProperty("stationCode", e.code);
        o.addProperty("regionCode", e.code);
        o.addProperty("value", e.code);
        Region parent = e.station != null ? gz.region(e.station.region) : gz.region(e.region.parent);
        if (e.station != null && parent != null && parent.level == 5) parent = gz.region(parent.parent);
        if (parent != null) {
            o.addProperty("parentCode", parent.code);
            o.addProperty("parentName", parent.name);
        }
        o.addProperty("stationType", e.station != null ? e.station.type : 0);
        o.addProperty("rank", e.station != null ? e.station.special : 0);
        o.addProperty("isContrast", 0);
        o.addProperty("timePoint", time);
        return o;
    }

    /**
     * Competition rank ("1224") into field: ascending (1 = smallest) unless descending. Rows without
     * a value rank after all others; control points and scenic areas get 0.
     */
    private static void rankBy(List<JsonObject> rows, List<Ent> ents, Double[] col, String field, boolean descending) {
        List<Double> valued = new ArrayList<>();
        for (int i = 0; i < col.length; i++) {
            if (col[i] != null && !col[i].isNaN() && !special(ents.get(i))) valued.add(descending ? -col[i] : col[i]);
        }
        for (int i = 0; i < col.length; i++) {
            int rank;
            if (special(ents.get(i))) rank = 0;
            else if (col[i] == null || col[i].isNaN()) rank = valued.size() + 1;
            else {
                double x = descending ? -col[i] : col[i];
                rank = 1;
                for (double y : valued) if (y < x - 1e-9) rank++;
            }
            rows.get(i).addProperty(field, rank);
        }
    }

    private static boolean special(Ent e) {
        return e.station != null && e.station.special != 0;
    }

    private static Double[] comparison(double[][] cur, double[][] prev, int m, boolean percent) {
        Double[] out = new Double[cur.length];
        for (int i = 0; i < cur.length; i++) {
            if (cur[i] == null || prev[i] == null) continue;
            double a = cur[i][m], b = prev[i][m];
            if (percent) {
                if (b != 0) out[i] = (a - b) / b * 100;
            } else out[i] = a - b;
        }
        return out;
    }

    private static String pct(double[] cur, double[] prev, int m) {
        if (cur == null || prev == null || prev[m] == 0) return DASH;
        return String.format(Locale.ROOT, "%.1f", (cur[m] - prev[m]) / prev[m] * 100);
    }

    private static String diff(double[] cur, double[] prev, int m) {
        if (cur == null || prev == null) return DASH;
        return fmtMetric(m, cur[m] - prev[m]);
    }

    private static String fmtMetric(int m, double v) {
        if (m == 0) return String.format(Locale.ROOT, "%.2f", v);
        if (m == 7) return String.valueOf(Math.round(v));
        return Readings.fmt(m - 1, v);
    }

    /** Mean daily values over [from, to] (days up to today): 综指, six means, days with AQI ≤ 100; null without data. */
    private double[] stats(Ent e, LocalDate from, LocalDate to) {
        double[] sum = new double[6];
        int n = 0, good = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            double[] v = read(e, DAY, d.atStartOfDay());
            if (v == null) continue;
            for (int p = 0; p < 6; p++) sum[p] += v[p];
            n++;
            if (Readings.aqi(v, DAY) <= 100) good++;
        }
        if (n == 0) return null;
        double[] out = new double[8];
        double[] mean = new double[6];
        for (int p = 0; p < 6; p++) mean[p] = sum[p] / n;
        out[0] = Readings.composite(mean);
        System.arraycopy(mean, 0, out, 1, 6);
        out[7] = good;
        return out;
    }

    /** The days of a range flag: month / year from timePoint ("" = current), scope from startTime..endTime. */
    private LocalDate[] period(String flag, String timePoint, String start, String end) {
        LocalDate today = today(), from, to;
        if (notBlank(start) || notBlank(end)) {
            if (!notBlank(start) || !notBlank(end)) throw new Fail(1, "请选择开始和结束时间");
            from = parseTime(start).toLocalDate();
            to = parseTime(end).toLocalDate();
        } else if (flag.equals("scope")) {
            throw new Fail(1, "请选择开始和结束时间");
        } else {
            LocalDate at = notBlank(timePoint) ? parseTime(timePoint).toLocalDate() : today;
            from = flag.equals("month") ? at.withDayOfMonth(1) : at.withDayOfYear(1);
            to = flag.equals("month") ? from.plusMonths(1).minusDays(1) : from.plusYears(1).minusDays(1);
        }
        if (from.isAfter(to)) throw new Fail(1, "开始时间不能晚于结束时间");
        if (to.isAfter(today) && !from.isAfter(today)) to = today;
        return new LocalDate[]{from, to};
    }

    private static final Pattern TIME_PARTS = Pattern.compile(
            "^\\s*(\\d{4})(?:-(\\d{1,2})(?:-(\\d{1,2})(?:[ T](\\d{1,2})(?::(\\d{1,2})(?::(\\d{1,2}))?)?)?)?)?\\s*$");

    /** A time as the app sends it: yyyy, yyyy-MM, yyyy-MM-dd, yyyy-MM-dd HH, yyyy-MM-dd HH:mm[:ss]. */
    static LocalDateTime parseTime(String s) {
        Matcher m = TIME_PARTS.matcher(s == null ? "" : s);
        if (!m.matches()) throw new Fail(1, "时间格式不正确：" + s);
        try {
            return LocalDateTime.of(Integer.parseInt(m.group(1)), num(m.group(2), 1), num(m.group(3), 1),
                    num(m.group(4), 0), num(m.group(5), 0), num(m.group(6), 0));
        } catch (java.time.DateTimeException e) {
            throw new Fail(1, "时间格式不正确：" + s);
        }
    }

    private static int num(String s, int dflt) {
        return s == null ? dflt : Integer.parseInt(s);
    }

    // ---- contrast and calendar ----

    JsonObject contrast(List<String> codes, String type) {
        if (codes == null || codes.isEmpty()) throw new Fail(1, "请选择要对比的区域");
        int grain, n;
        switch (type == null ? "" : type) {
            case "hour": grain = HOUR; n = 24; break;
            case "day": grain = DAY; n = 30; break;
            case "minute": grain = MINUTE; n = 12; break;
            default: throw new Fail(1, "不支持的对比类型：" + type);
        }
        Map<String, Ent> ents = new LinkedHashMap<>();
        for (String c : codes) {
            Ent e = ent(c);
            if (e == null) throw new Fail(1, "区域或站点不存在：" + c);
            ents.put(c, e);
        }
        List<LocalDateTime> times = grid(grain, n);
        JsonObject out = new JsonObject();
        for (Map.Entry<String, Ent> e : ents.entrySet()) {
            JsonArray list = new JsonArray();
            for (LocalDateTime t : times) list.add(record(e.getValue(), grain, t));
            out.add(e.getKey(), list);
        }
        return out;
    }

    JsonObject calendar(int month, int year, Ent e) {
        if (month < 1 || month > 12) throw new Fail(1, "月份不正确：" + month);
        if (year < 2000 || year > 2100) throw new Fail(1, "年份不正确：" + year);
        LocalDate first = LocalDate.of(year, month, 1), today = today();
        JsonArray thisMonth = new JsonArray(), lastMonth = new JsonArray();
        int[] cur = new int[6], last = new int[6];
        for (LocalDate d = first; d.getMonthValue() == month && !d.isAfter(today); d = d.plusDays(1)) {
            thisMonth.add(dayRecord(e, d, cur));
        }
        LocalDate lFirst = first.minusYears(1);
        for (LocalDate d = lFirst; d.getMonthValue() == month; d = d.plusDays(1)) lastMonth.add(dayRecord(e, d, last));
        while (lastMonth.size() < thisMonth.size()) {
            JsonObject pad = new JsonObject();
            pad.addProperty("regionCode", e.code);
            pad.addProperty("regionName", e.name);
            values(pad, null, DAY);
            lastMonth.add(pad);
        }
        JsonObject o = new JsonObject();
        String[] names = {"fine", "good", "mild", "moderate", "severe", "serious"};
        for (int i = 0; i < 6; i++) {
            o.addProperty(names[i], String.valueOf(cur[i]));
            o.addProperty("last" + Character.toUpperCase(names[i].charAt(0)) + names[i].substring(1), String.valueOf(last[i]));
        }
        o.add("thisMonth", thisMonth);
        o.add("lastMonth", lastMonth);
        return o;
    }

    private JsonObject dayRecord(Ent e, LocalDate d, int[] bands) {
        JsonObject o = new JsonObject();
        o.addProperty("id", e.code + "-" + d);
        o.addProperty("regionCode", e.code);
        o.addProperty("regionName", e.name);
        o.addProperty("timePoint", d.atStartOfDay().format(TIME));
        double[] v = read(e, DAY, d.atStartOfDay());
        values(o, v, DAY);
        if (v != null) {
            int aqi = Readings.aqi(v, DAY);
            bands[aqi <= 50 ? 0 : aqi <= 100 ? 1 : aqi <= 150 ? 2 : aqi <= 200 ? 3 : aqi <= 300 ? 4 : 5]++;
        }
        return o;
    }

    // ---- situation map ----

    /** The parameter key used in image paths (indexnum pm25 pm10 so2 no2 co o3), or null. */
    static String situationKey(String type) {
        if (type == null) return null;
        String t = type.trim().toLowerCase(Locale.ROOT).replace(".", "").replace("_8h", "");
        if (t.equals("aqi") || t.equals("indexnum")) return "indexnum";
        for (String k : KEYS) if (k.equals(t)) return k;
        return null;
    }

    JsonArray situationFrames(String type, int scope, String baseUrl) {
        String key = situationKey(type);
        if (key == null) throw new Fail(1, "不支持的参数：" + type);
        JsonObject cfg = gz.seed.getAsJsonObject("situation");
        if (!cfg.getAsJsonObject("scopes").has(String.valueOf(scope))) throw new Fail(1, "不支持的范围：" + scope);
        int frames = cfg.get("frames").getAsInt(), step = cfg.get("stepMinutes").getAsInt();
        JsonArray out = new JsonArray();
        LocalDateTime t = latest(HOUR);
        for (int i = 0; i < frames; i++, t = t.minusMinutes(step)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", scope + "-" + key + "-" + t.format(STAMP));
            o.addProperty("type", type);
            o.addProperty("regionType", scope);
            o.addProperty("timePoint", t.format(TIME));
            o.addProperty("situationMapUrl", baseUrl + "situation/" + scope + "/" + key + "/" + t.format(STAMP) + ".png");
            out.add(o);
        }
        return out;
    }

    /**
     * One frame as a PNG: each pixel is the inverse-distance-weighted AQI (or the pollutant's IAQI)
     * of the stations measured that hour, coloured on the AQI scale; beyond the scope's reach from
     * every station, or outside its mask region, it is transparent.
     */
    byte[] situationImage(String scope, String key, String stamp) {
        JsonObject cfg = gz.seed.getAsJsonObject("situation").getAsJsonObject("scopes");
        if (!cfg.has(scope) || situationKey(key) == null) return null;
        JsonObject sc = cfg.getAsJsonObject(scope);
        LocalDateTime t;
        try {
            t = java.time.LocalDateTime.parse(stamp, STAMP);
        } catch (RuntimeException e) {
            try {
                t = LocalDateTime.of(Integer.parseInt(stamp.substring(0, 4)), Integer.parseInt(stamp.substring(4, 6)),
                        Integer.parseInt(stamp.substring(6, 8)), Integer.parseInt(stamp.substring(8, 10)), 0);
            } catch (RuntimeException e2) {
                return null;
            }
        }
        if (t.isAfter(latest(HOUR))) return null;
        int p = key.equals("indexnum") ? -1 : java.util.Arrays.asList(KEYS).indexOf(key);
        List<double[]> pts = new ArrayList<>();
        for (Station s : gz.stations.values()) {
            if (s.type == 4) continue;
            double[] v = rd.station(s, HOUR, t);
            if (v == null) continue;
            pts.add(new double[]{s.latD, s.lngD, p < 0 ? Readings.aqi(v, HOUR) : Readings.iaqis(v, HOUR)[p]});
        }
        int w = sc.get("width").getAsInt(), h = sc.get("height").getAsInt();
        double north = sc.get("north").getAsDouble(), south = sc.get("south").getAsDouble();
        double west = sc.get("west").getAsDouble(), east = sc.get("east").getAsDouble();
        double reach = sc.get("reach").getAsDouble(), reach2 = reach * reach;
        Region mask = sc.has("mask") ? gz.region(sc.get("mask").getAsString()) : null;
        int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
            double lat = north - (north - south) * (y + 0.5) / h;
            for (int x = 0; x < w; x++) {
                double lng = west + (east - west) * (x + 0.5) / w;
                if (mask != null && !mask.contains(lat, lng)) continue;
                double sw = 0, sv = 0, nearest = Double.MAX_VALUE;
                for (double[] q : pts) {
                    double dy = q[0] - lat, dx = (q[1] - lng) * Math.cos(Math.toRadians(lat));
                    double d2 = dx * dx + dy * dy;
                    nearest = Math.min(nearest, d2);
                    if (d2 > reach2) continue;
                    double wt = 1 / Math.max(d2, 1e-6);
                    sw += wt;
                    sv += wt * q[2];
                }
                argb[y * w + x] = nearest > reach2 || sw == 0 ? 0 : aqiColor(sv / sw, 170);
            }
        }
        return Png.encode(w, h, argb);
    }

    private static final double[] SCALE_AT = {0, 50, 100, 150, 200, 300, 500};
    private static final int[] SCALE_RGB = {0x00E400, 0x00E400, 0xFFFF00, 0xFF7E00, 0xFF0000, 0x99004C, 0x7E0023};

    static int aqiColor(double v, int alpha) {
        int i = 0;
        while (i < SCALE_AT.length - 2 && v > SCALE_AT[i + 1]) i++;
        double f = Math.max(0, Math.min(1, (v - SCALE_AT[i]) / (SCALE_AT[i + 1] - SCALE_AT[i])));
        int a = SCALE_RGB[i], b = SCALE_RGB[i + 1], rgb = 0;
        for (int sh = 16; sh >= 0; sh -= 8) {
            int ca = (a >> sh) & 255, cb = (b >> sh) & 255;
            rgb |= ((int) Math.round(ca + (cb - ca) * f)) << sh;
        }
        return (alpha << 24) | rgb;
    }
}

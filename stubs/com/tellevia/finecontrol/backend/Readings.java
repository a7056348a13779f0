/*
 * Air readings for the replacement backend (BackendServer): each station's PM2.5, PM10, SO2, NO2,
 * CO and O3 as a pure function of (station code, grain, time) from the fixed seed in seed.json
 * (season, shared weather episodes per province and city, time of day, per-site level and noise),
 * at 5-minute, hourly and daily grain; regions take the mean of their stations. AQI follows
 * HJ 633-2012: IAQI by breakpoints, AQI = the largest, primary pollutants those at the AQI above 50.
 */
package com.tellevia.finecontrol.backend;

import com.google.gson.JsonObject;
import com.tellevia.finecontrol.backend.Gazetteer.Region;
import com.tellevia.finecontrol.backend.Gazetteer.Station;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Readings {
    static final int MINUTE = 0, HOUR = 1, DAY = 2;
    /** Index order of every value array: pm25 pm10 so2 no2 co o3 (o3 = O3_8h at daily grain). */
    static final String[] KEYS = {"pm25", "pm10", "so2", "no2", "co", "o3"};
    static final String[] NAMES = {"PM2.5", "PM10", "SO2", "NO2", "CO", "O3"};
    static final String DASH = "—";

    private static final int[] IAQI = {0, 50, 100, 150, 200, 300, 400, 500};
    private static final double[][] BP_DAY = {
            {0, 35, 75, 115, 150, 250, 350, 500},       // PM2.5 24h
            {0, 50, 150, 250, 350, 420, 500, 600},      // PM10 24h
            {0, 50, 150, 475, 800, 1600, 2100, 2620},   // SO2 24h
            {0, 40, 80, 180, 280, 565, 750, 940},       // NO2 24h
            {0, 2, 4, 14, 24, 36, 48, 60},              // CO 24h (mg/m3)
            {0, 100, 160, 215, 265, 800},               // O3 8h
    };
    private static final double[][] BP_HOUR = {
            BP_DAY[0], BP_DAY[1],                       // PM: 24h table, as real-time reporting does
            {0, 150, 500, 650, 800},                    // SO2 1h (above 800 the 24h table applies)
            {0, 100, 200, 700, 1200, 2340, 3090, 3840}, // NO2 1h
            {0, 5, 10, 35, 60, 90, 120, 150},           // CO 1h
            {0, 160, 200, 300, 400, 800, 1000, 1200},   // O3 1h
    };
    /** Limits of GB 3095-2012 (grade II annual / CO 24h / O3 8h) for the composite index 综指. */
    static final double[] LIMITS = {35, 70, 60, 40, 4, 160};

    private final Gazetteer gz;
    private final long seed;
    private final double[] base = new double[6];
    private final Map<String, List<Station>> members = new ConcurrentHashMap<>();
    private final Map<String, double[]> dayCache = new ConcurrentHashMap<>();
    private static final double[] NONE = new double[0];

    Readings(Gazetteer gz) {
        this.gz = gz;
        JsonObject p = gz.seed.getAsJsonObject("readings");
        seed = p.get("seed").getAsLong();
        for (int i = 0; i < 6; i++) base[i] = p.get(KEYS[i]).getAsDouble();
    }

    // ---- deterministic noise ----

    private static long mix(long z) {
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    /** A number in [0,1) fixed by its arguments. */
    double h(long a, long b, long c) {
        long x = mix(seed * 0x9E3779B97F4A7C15L + a);
        x = mix(x ^ (b * 0xC2B2AE3D27D4EB4FL));
        x = mix(x ^ (c * 0x165667B19E3779F9L));
        return (x >>> 11) * 0x1.0p-53;
    }

    /** Value noise in [0,1) that varies smoothly with x (one knot per unit). */
    double smooth(long key, double x) {
        long k = (long) Math.floor(x);
        double f = x - k, u = f * f * (3 - 2 * f);
        double a = h(key, k, 17), b = h(key, k + 1, 17);
        return a + (b - a) * u;
    }

    static double hours(LocalDateTime t) {
        return t.toEpochSecond(ZoneOffset.UTC) / 3600.0;
    }

    // ---- the station model ----

    private double seasonal(int p, double doy) {
        double c = Math.cos(2 * Math.PI * (doy - 15) / 365.25);
        switch (p) {
            case 0: return 1 + 0.45 * c;
            case 1: return 1 + 0.35 * c + 0.3 * Math.exp(-Math.pow((doy - 100) / 25.0, 2));
            case 2: return 1 + 0.6 * c;
            case 3: return 1 + 0.25 * c;
            case 4: return 1 + 0.4 * c;
            default: return 1 - 0.5 * c;
        }
    }

    private double diurnal(int p, double hourOfDay) {
        double a = 2 * Math.PI / 24;
        switch (p) {
            case 0: case 1: case 4: return 1 + 0.18 * Math.cos(a * (hourOfDay - 22));
            case 2: return 1 + 0.15 * Math.cos(a * (hourOfDay - 10));
            case 3: return 1 + 0.28 * Math.cos(a * (hourOfDay - 21));
            default: return Math.max(0.25, 1 + 0.75 * Math.cos(a * (hourOfDay - 15)));
        }
    }

    /** What the model keeps per station: the keys of its province and city, and its level per pollutant. */
    private static final class Profile {
        long prov, city, key;
        final double[] site = new double[6];
    }

    private final Map<String, Profile> profiles = new ConcurrentHashMap<>();

    private Profile profile(Station s) {
        return profiles.computeIfAbsent(s.code, c -> {
            Profile f = new Profile();
            Region city = gz.cityOf(s.region);
            Region prov = gz.at(gz.region(s.region), 1);
            f.prov = prov == null ? 1 : prov.code.hashCode();
            f.city = city == null ? 2 : city.code.hashCode();
            f.key = s.code.hashCode();
            for (int p = 0; p < 6; p++) {
                double x = (city == null ? 1 : city.aq) * (0.85 + 0.3 * h(f.key, p, 7));
                if (s.special == -1) x *= 0.6;
                if (s.special == -2) x *= 0.7;
                if (s.type == 4 && (p == 1 || p == 2 || p == 4)) x *= 1.35;
                if (s.type == 3 && p == 3) x *= 0.8;
                f.site[p] = x;
            }
            return f;
        });
    }

    /** Weather episodes: shared by a province (slow) and a city (faster); ozone follows them weakly. */
    private double episode(Profile f, int p, double t) {
        double e1 = smooth(f.prov, t / 60.0);
        double e2 = smooth(f.city, t / 30.0);
        double e = (0.45 + 1.1 * e1 + 0.3 * e2) / 1.15;
        return p == 5 ? 0.8 + 0.2 * e : e;
    }

    /**
     * Year-to-year change: a national trend (ozone rising, the rest falling since 2020) and a slow
     * wander per city over months, so that 同比 and 环比 have something to compare.
     */
    private double trend(Profile f, int p, double th) {
        double years = th / 8766.0 + 1970;
        double y = Math.max(-6, Math.min(10, years - 2020));
        double national = p == 5 ? 1 + 0.02 * y : Math.max(0.6, 1 - 0.035 * y);
        return national * (0.88 + 0.24 * smooth(f.city + 5 + p, years * 1.7));
    }

    private double hourly(Profile f, int p, LocalDateTime t) {
        double th = hours(t);
        double v = base[p] * f.site[p] * trend(f, p, th) * seasonal(p, t.getDayOfYear() - 1 + t.getHour() / 24.0)
                * episode(f, p, th) * diurnal(p, t.getHour() + t.getMinute() / 60.0)
                * (0.85 + 0.3 * h(f.key, p, (long) Math.floor(th)));
        return clamp(p, v);
    }

    private static double clamp(int p, double v) {
        return p == 4 ? Math.max(0.1, v) : Math.max(2, v);
    }

    /** One station's six values at a grain and time (time is truncated to the grain), or null when missing. */
    double[] station(Station s, int grain, LocalDateTime t) {
        t = truncate(grain, t);
        Profile f = profile(s);
        long key = f.key;
        double[] v = new double[6];
        if (grain == DAY) {
            double day = hours(t) / 24;
            for (int p = 0; p < 6; p++) {
                double ep = 0;
                for (int k = 3; k < 24; k += 6) ep += episode(f, p, hours(t) + k) / 4;
                double x = base[p] * f.site[p] * trend(f, p, hours(t) + 12) * seasonal(p, t.getDayOfYear() - 0.5) * ep
                        * (0.94 + 0.12 * h(key, p, (long) day + 1_000_000));
                v[p] = clamp(p, p == 5 ? x * 1.35 : x);
            }
            return v;
        }
        if (grain == HOUR) {
            if (h(key, 99, (long) hours(t)) < 0.008) return null;
            for (int p = 0; p < 6; p++) v[p] = hourly(f, p, t);
            return v;
        }
        if (h(key, 98, (long) (hours(t) * 12)) < 0.01) return null;
        LocalDateTime h0 = t.withMinute(0), h1 = h0.plusHours(1);
        double w = t.getMinute() / 60.0;
        for (int p = 0; p < 6; p++) {
            double x = hourly(f, p, h0) * (1 - w) + hourly(f, p, h1) * w;
            v[p] = clamp(p, x * (0.96 + 0.08 * h(key, p, (long) (hours(t) * 12))));
        }
        return v;
    }

    /**
     * The stations whose mean stands for a region: its 国控/省控 stations that are not control
     * points or scenic areas; failing those, its other ordinary stations; failing those, any.
     */
    List<Station> members(String regionCode) {
        return members.computeIfAbsent(regionCode, code -> {
            List<Station> all = new ArrayList<>(), main = new ArrayList<>(), plain = new ArrayList<>();
            for (Station s : gz.stations.values()) {
                if (!gz.stationWithin(s, code)) continue;
                all.add(s);
                if (s.special == 0 && s.type != 4) plain.add(s);
                if (s.special == 0 && s.type <= 2) main.add(s);
            }
            return !main.isEmpty() ? main : !plain.isEmpty() ? plain : all;
        });
    }

    /** A region's values: the mean over its stations that have a value, or null. */
    double[] region(Region r, int grain, LocalDateTime t) {
        t = truncate(grain, t);
        String key = grain == DAY ? r.code + "@" + t.toLocalDate() : null;
        if (key != null) {
            double[] hit = dayCache.get(key);
            if (hit != null) return hit == NONE ? null : hit;
        }
        double[] sum = new double[6];
        int n = 0;
        for (Station s : members(r.code)) {
            double[] v = station(s, grain, t);
            if (v == null) continue;
            for (int p = 0; p < 6; p++) sum[p] += v[p];
            n++;
        }
        double[] out = null;
        if (n > 0) {
            out = new double[6];
            for (int p = 0; p < 6; p++) out[p] = sum[p] / n;
        }
        if (key != null) {
            if (dayCache.size() > 400_000) dayCache.clear();
            dayCache.put(key, out == null ? NONE : out);
        }
        return out;
    }

    static LocalDateTime truncate(int grain, LocalDateTime t) {
        t = t.withSecond(0).withNano(0);
        if (grain == DAY) return t.toLocalDate().atStartOfDay();
        if (grain == HOUR) return t.withMinute(0);
        return t.withMinute(t.getMinute() / 5 * 5);
    }

    // ---- AQI ----

    private static int iaqi(double c, double[] bp) {
        if (c <= 0) return 0;
        for (int i = 0; i + 1 < bp.length; i++) {
            if (c <= bp[i + 1]) {
                double v = (IAQI[i + 1] - IAQI[i]) / (bp[i + 1] - bp[i]) * (c - bp[i]) + IAQI[i];
                return (int) Math.ceil(v - 1e-9);
            }
        }
        return 500;
    }

    /** IAQI of each pollutant; hourly uses the 1-hour tables (SO2 above 800 falls back to 24h). */
    static int[] iaqis(double[] c, int grain) {
        int[] out = new int[6];
        for (int p = 0; p < 6; p++) {
            double[] bp = grain == DAY ? BP_DAY[p] : BP_HOUR[p];
            if (grain != DAY && p == 2 && c[p] > 800) bp = BP_DAY[2];
            double v = p == 4 ? Math.round(c[p] * 10) / 10.0 : Math.round(c[p]);
            out[p] = iaqi(v, bp);
        }
        return out;
    }

    static int aqi(double[] c, int grain) {
        int m = 0;
        for (int v : iaqis(c, grain)) m = Math.max(m, v);
        return m;
    }

    /** Primary pollutants ("PM2.5", "O3_8h" at daily grain, several joined by ","), or "—" at AQI ≤ 50. */
    static String primary(double[] c, int grain) {
        int[] iv = iaqis(c, grain);
        int m = 0;
        for (int v : iv) m = Math.max(m, v);
        if (m <= 50) return DASH;
        StringBuilder sb = new StringBuilder();
        for (int p = 0; p < 6; p++) {
            if (iv[p] != m) continue;
            if (sb.length() > 0) sb.append(',');
            sb.append(p == 5 && grain == DAY ? "O3_8h" : NAMES[p]);
        }
        return sb.toString();
    }

    static String quality(int aqi) {
        if (aqi <= 50) return "优";
        if (aqi <= 100) return "良";
        if (aqi <= 150) return "轻度污染";
        if (aqi <= 200) return "中度污染";
        if (aqi <= 300) return "重度污染";
        return "严重污染";
    }

    /** 综指: the sum over pollutants of mean concentration / limit. */
    static double composite(double[] c) {
        double s = 0;
        for (int p = 0; p < 6; p++) s += c[p] / LIMITS[p];
        return s;
    }

    /** A concentration as the app shows it: µg/m³ whole, CO (mg/m³) with one decimal. */
    static String fmt(int p, double v) {
        return p == 4 ? String.format(Locale.ROOT, "%.1f", v) : String.valueOf(Math.round(v));
    }
}

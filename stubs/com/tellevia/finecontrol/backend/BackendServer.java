/*
 * Replacement for the app's backend, which can't be had: a small working HTTP server for every
 * endpoint of network/interf/ApiService. It binds 127.0.0.1 on a
 * free port (daemon threads), keeps its state in memory seeded from seed.json (users and their
 * items, dictionary, pollution sources with photos; the gazetteer and readings come from Gazetteer
 * and Readings), and answers HTTP 200 with {code, msg, data}: 0 success, 1 refused (message in
 * Chinese), 3 without a known token in the Authorization header. Logins hand out the token in the
 * Authorization response header. Uploaded files are kept and served back under /files/.
 */
package com.tellevia.finecontrol.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tellevia.finecontrol.backend.AirQueries.Ent;
import com.tellevia.finecontrol.backend.Gazetteer.Region;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendServer {

    /** A refusal, answered as {code, msg}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static final class Feedback {
        public final String userId, content, time;

        Feedback(String userId, String content, String time) {
            this.userId = userId;
            this.content = content;
            this.time = time;
        }
    }

    public static final class StoredFile {
        public final String key, name, contentType, uploadedBy, time;
        public final byte[] bytes;

        StoredFile(String key, String name, String contentType, byte[] bytes, String uploadedBy, String time) {
            this.key = key;
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
            this.uploadedBy = uploadedBy;
            this.time = time;
        }
    }

    /** A pollution source as stored; field names follow PollutionSourceBean. */
    public static final class Source {
        public String id, name, polluteSourceTypeDic, address, latitude, longitude, remarks, isCycle, isValid,
                auditStatus, auditDate, auditRemarks, isModify, modifyParentId, createUserId, createUserName,
                createDate, modifyDate;
        public List<Cycle> cycles = new ArrayList<>();
        public List<FileRef> files = new ArrayList<>();
    }

    public static final class Cycle {
        public String id, parentId, cycleType, cycleStartTime, cycleEndTime;
    }

    public static final class FileRef {
        public String id, parentId, fileUrlShort, fileUrlLong;
    }

    private static final class User {
        String id, username, password, phone, realName, status;
        List<JsonObject> items = new ArrayList<>();
    }

    private static final class Session {
        final String userId;
        String itemId;

        Session(String userId, String itemId) {
            this.userId = userId;
            this.itemId = itemId;
        }
    }

    private static final DateTimeFormatter TIME = AirQueries.TIME;
    private static final DateTimeFormatter DAY_PATH = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Gazetteer gz = Gazetteer.get();
    private final AirQueries air;
    private final HttpServer http;
    private final ExecutorService pool;
    private final AtomicInteger inFlight = new AtomicInteger();
    private final SecureRandom random = new SecureRandom();
    private volatile LocalDateTime fixedNow;
    private final java.util.function.Supplier<LocalDateTime> clock = this::now;

    // state, guarded by this
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String[]> smsCodes = new HashMap<>();   // phone -> {code, expiry}
    private final Map<String, String> lastSms = new HashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private int nextId;

    private BackendServer() throws IOException {
        air = new AirQueries(gz, new Readings(gz), clock);
        // Without TCP_NODELAY every answer waits ~40 ms on Nagle + delayed ACK (headers and body go
        // out as two writes). The JDK reads this once, when its first HttpServer is made.
        if (System.getProperty("sun.net.httpserver.nodelay") == null) System.setProperty("sun.net.httpserver.nodelay", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        reset();
    }

    /** Starts a server on 127.0.0.1 and a free port. */
    public static BackendServer start() {
        try {
            BackendServer s = new BackendServer();
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(s.http::start, "backend-stub-start");
            starter.setDaemon(true);
            starter.start();
            starter.join();
            Gazetteer.useClock(s.clock);
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        Gazetteer.releaseClock(clock);
    }

    /** The server's clock: the time set by setNow, or the system clock. */
    public LocalDateTime now() {
        LocalDateTime t = fixedNow;
        return t != null ? t : LocalDateTime.now();
    }

    /** Freezes the clock at t; null goes back to the system clock. */
    public void setNow(LocalDateTime t) {
        fixedNow = t;
    }

    /** Back to the seeded state: users, sources and files as in seed.json, no sessions, feedback or codes. */
    public synchronized void reset() {
        users.clear();
        sessions.clear();
        smsCodes.clear();
        lastSms.clear();
        feedback.clear();
        sources.clear();
        files.clear();
        nextId = 1000;
        for (JsonElement e : gz.seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsString();
            u.username = o.get("username").getAsString();
            u.password = o.get("password").getAsString();
            u.phone = o.get("phone").getAsString();
            u.realName = o.get("realName").getAsString();
            u.status = o.get("status").getAsString();
            for (JsonElement i : o.getAsJsonArray("items")) u.items.add(i.getAsJsonObject().deepCopy());
            users.put(u.id, u);
        }
        for (JsonElement e : gz.seed.getAsJsonArray("pollutionSources")) {
            JsonObject o = e.getAsJsonObject();
            Source s = new Source();
            s.id = o.get("id").getAsString();
            s.name = o.get("name").getAsString();
            s.polluteSourceTypeDic = o.get("polluteSourceTypeDic").getAsString();
            s.address = o.get("address").getAsString();
            s.latitude = o.get("latitude").getAsString();
            s.longitude = o.get("longitude").getAsString();
            s.remarks = o.get("remarks").getAsString();
            s.isCycle = o.get("isCycle").getAsString();
            s.isValid = o.get("isValid").getAsString();
            s.auditStatus = o.get("auditStatus").getAsString();
            s.isModify = "0";
            s.createUserId = o.get("createUserId").getAsString();
            s.createUserName = users.get(s.createUserId).realName;
            LocalDateTime created = now().minusDays(o.get("createdDaysAgo").getAsInt()).withHour(9).withMinute(30).withSecond(0).withNano(0);
            s.createDate = created.format(TIME);
            if (s.auditStatus.equals("1")) s.auditDate = created.plusDays(1).format(TIME);
            for (JsonElement c : o.getAsJsonArray("cycles")) {
                JsonObject co = c.getAsJsonObject();
                s.cycles.add(cycle(s.id, str(co, "cycleType"), str(co, "cycleStartTime"), str(co, "cycleEndTime"), null));
            }
            for (JsonElement f : o.getAsJsonArray("files")) {
                JsonObject fo = f.getAsJsonObject();
                String key = fo.get("key").getAsString();
                int rgb = Integer.parseInt(fo.get("color").getAsString().substring(1), 16);
                files.put(key, new StoredFile(key, key.substring(key.lastIndexOf('/') + 1), "image/png",
                        Png.photo(160, 120, rgb, key.hashCode()), s.createUserId, s.createDate));
                FileRef r = new FileRef();
                r.id = String.valueOf(nextId++);
                r.parentId = s.id;
                r.fileUrlShort = key;
                r.fileUrlLong = fileUrl(key);
                s.files.add(r);
            }
            sources.put(s.id, s);
        }
    }

    // ---- read accessors for tests ----

    /** The last SMS code sent to a phone (also after it was used), or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized List<Source> pollutionSources() {
        return new ArrayList<>(sources.values());
    }

    public synchronized Source pollutionSource(String id) {
        return sources.get(id);
    }

    /** Stored files by minioUrl (object key). */
    public synchronized Map<String, StoredFile> files() {
        return new LinkedHashMap<>(files);
    }

    /** The URL a stored file is served at (what uploads answer as filePath). */
    public String fileUrl(String key) {
        return url() + "files/" + key;
    }

    public synchronized String password(String username) {
        User u = byAccount(username);
        return u == null ? null : u.password;
    }

    /** The item a session has chosen (changeItem), or null for an unknown token. */
    public synchronized String currentItemId(String token) {
        Session s = sessions.get(token);
        return s == null ? null : s.itemId;
    }

    // ---- HTTP ----

    /** Calls received and not yet answered, so tests can wait for the app's requests. */
    public int inFlight() {
        return inFlight.get();
    }

    private void handle(HttpExchange ex) {
        inFlight.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                StoredFile f;
                synchronized (this) {
                    f = files.get(path.substring(6));
                }
                raw(ex, f == null ? null : f.bytes, f == null ? null : f.contentType);
            } else if (path.startsWith("situation/")) {
                String[] p = path.split("/");
                byte[] png = p.length == 4 && p[3].endsWith(".png")
                        ? air.situationImage(p[1], p[2], p[3].substring(0, p[3].length() - 4)) : null;
                raw(ex, png, "image/png");
            } else {
                api(ex, path);
            }
        } catch (Throwable t) {
            try {
                envelope(ex, 500, "服务器内部错误：" + t, null, null);
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
            inFlight.decrementAndGet();
        }
    }

    private void raw(HttpExchange ex, byte[] bytes, String type) throws IOException {
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void envelope(HttpExchange ex, int code, String msg, JsonElement data, String token) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        byte[] bytes = GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        if (token != null) ex.getResponseHeaders().set("Authorization", token);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        try {
            switch (path) {
                case "api/sys/login":
                    need(method, "POST");
                    envelope(ex, 0, "登录成功", null, login(object(body)));
                    return;
                case "api/sys/loginByMobileVerifyCode":
                    need(method, "POST");
                    envelope(ex, 0, "登录成功", null, loginBySms(object(body)));
                    return;
                case "api/sys/getMobileVerifyCode":
                    need(method, "GET");
                    sendSms(q.get("phone"));
                    envelope(ex, 0, "验证码已发送", null, null);
                    return;
                default:
                    break;
            }
            Session s;
            synchronized (this) {
                String token = ex.getRequestHeaders().getFirst("Authorization");
                s = token == null ? null : sessions.get(token.trim());
            }
            if (s == null) {
                envelope(ex, 3, "登录已过期，请重新登录", null, null);
                return;
            }
            envelope(ex, 0, "成功", call(path, method, q, body, ex.getRequestHeaders().getFirst("Content-Type"), s), null);
        } catch (Fail f) {
            envelope(ex, f.code, f.getMessage(), null, null);
        }
    }

    private JsonElement call(String path, String method, Map<String, String> q, byte[] body, String contentType, Session s) {
        switch (path) {
            case "api/sys/user/sessionInfo": need(method, "GET"); return userInfo(s);
            case "api/sys/user/modifyPassword": need(method, "PUT"); modifyPassword(s, object(body)); return null;
            case "api/sys/changeItem": need(method, "GET"); changeItem(s, q.get("itemId")); return null;
            case "api/sys/feedback/save": need(method, "POST"); saveFeedback(s, object(body)); return null;
            case "api/sys/dic/findListByCodeList": need(method, "POST"); return dictionary(json(body));
            case "api/sys/file/uploadFileList": need(method, "POST"); return upload(s, contentType, body);
            case "api/sys/file/removeListMinio": need(method, "DELETE"); removeFiles(json(body)); return null;
            case "api/sys/regionInfo/findItemRegion": need(method, "GET"); return air.itemRegions(itemRegion(s), integer(q, "level"));
            case "api/sys/regionInfo/findListByParentCode": need(method, "GET"); return air.regionsByParent(q.get("parentCode"));
            case "api/sys/regionInfo/findRegion": need(method, "GET"); return air.regionsAtLevel(q.get("parentCode"), integer(q, "level"));
            case "api/sys/station/findStationByType": {
                need(method, "POST");
                JsonObject b = object(body);
                return air.stationsIn(str(b, "countyCode"), strings(b.get("stationTypes")));
            }
            case "api/sys/station/findStationByName": need(method, "GET"); return air.searchStations(q.get("regionType"), q.get("stationName"), itemRegion(s));
            case "api/app/index/getRank": need(method, "GET"); return air.homeRank(itemRegion(s));
            case "api/app/index/getStation": need(method, "GET"); return air.homeStations(itemRegion(s));
            case "api/app/weather/getWeather": need(method, "GET"); return air.weather(itemRegion(s));
            case "api/app/map/getPointInfo": need(method, "GET"); return air.pointInfo(entity(q.get("regionCode"), s));
            case "api/app/map/getHistogram": need(method, "GET"); return air.histogram(entity(q.get("regionCode"), s), integer(q, "type"));
            case "api/app/map/getMap":
                need(method, "GET");
                return air.map(integer(q, "type"), q.get("regionType"), q.containsKey("level") ? integer(q, "level") : 3, itemRegion(s));
            case "api/app/map/getCircum": need(method, "GET"); return around(q);
            case "api/app/situationMap/list": need(method, "GET"); return air.situationFrames(q.get("type"), integer(q, "regionType"), url());
            case "api/app/rank/getPoint":
                need(method, "GET");
                return air.rank(q.get("flag"), q.get("regionType"), q.get("timePoint"), q.get("startTime"), q.get("endTime"),
                        q.get("cityCode"), q.get("countyCode"), itemRegion(s));
            case "api/app/contrast/getContrast": {
                need(method, "POST");
                JsonObject b = object(body);
                return air.contrast(strings(b.get("regionCodes")), str(b, "type"));
            }
            case "api/app/calendar/calendarForApp":
                need(method, "GET");
                return air.calendar(integer(q, "month"), integer(q, "year"), entity(q.get("regionCode"), s));
            case "api/app/polluteSource/list": need(method, "POST"); return listSources(object(body));
            case "api/app/polluteSource/info": need(method, "GET"); return sourceInfo(q.get("id"));
            case "api/app/polluteSource/save": need(method, "POST"); saveSource(s, object(body)); return null;
            default: throw new Fail(404, "接口不存在：" + path);
        }
    }

    // ---- request helpers ----

    private static void need(String method, String wanted) {
        if (!method.equals(wanted)) throw new Fail(405, "不支持的请求方式：" + method);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq), v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static int integer(Map<String, String> q, String name) {
        try {
            return Integer.parseInt(q.get(name).trim());
        } catch (RuntimeException e) {
            throw new Fail(1, "参数错误：" + name);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The body as JSON, read as UTF-8 whatever the Content-Type says; empty gives JsonNull. */
    private static JsonElement json(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return JsonNull.INSTANCE;
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            throw new Fail(1, "请求内容不是合法的JSON");
        }
    }

    private static JsonObject object(byte[] body) {
        JsonElement e = json(body);
        if (!e.isJsonObject()) throw new Fail(1, "请求内容应为JSON对象");
        return e.getAsJsonObject();
    }

    /** The first of the keys that holds a value, as a string (numbers and booleans included). */
    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    private static List<String> strings(JsonElement e) {
        if (e == null || !e.isJsonArray()) return null;
        List<String> out = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) if (x.isJsonPrimitive()) out.add(x.getAsString());
        return out;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private String stamp() {
        return now().withNano(0).format(TIME);
    }

    // ---- accounts ----

    private User byAccount(String account) {
        for (User u : users.values()) if (u.username.equals(account) || u.phone.equals(account)) return u;
        return null;
    }

    private synchronized String newSession(User u) {
        if (!"1".equals(u.status)) throw new Fail(1, "该账号已停用");
        if (u.items.isEmpty()) throw new Fail(1, "该账号没有可用的项目");
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(u.id, u.items.get(0).get("id").getAsString()));
        return token;
    }

    private synchronized String login(JsonObject b) {
        String account = str(b, "username", "account", "userName", "loginName", "phone", "mobile");
        String password = str(b, "password", "pwd", "passWord");
        if (blank(account) || blank(password)) throw new Fail(1, "请输入账号和密码");
        User u = byAccount(account.trim());
        if (u == null || !u.password.equals(password)) throw new Fail(1, "账号或密码错误");
        return newSession(u);
    }

    private synchronized void sendSms(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) throw new Fail(1, "手机号格式不正确");
        phone = phone.trim();
        User u = byAccount(phone);
        if (u == null || !u.phone.equals(phone)) throw new Fail(1, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, new String[]{code, now().plusMinutes(5).format(TIME)});
        lastSms.put(phone, code);
    }

    private synchronized String loginBySms(JsonObject b) {
        String phone = str(b, "phone", "mobile", "username");
        String code = str(b, "verifyCode", "code", "smsCode");
        if (blank(phone) || blank(code)) throw new Fail(1, "请输入手机号和验证码");
        phone = phone.trim();
        String[] sent = smsCodes.get(phone);
        if (sent == null || !sent[0].equals(code.trim())) throw new Fail(1, "验证码错误");
        if (now().isAfter(LocalDateTime.parse(sent[1], TIME))) {
            smsCodes.remove(phone);
            throw new Fail(1, "验证码已过期，请重新获取");
        }
        smsCodes.remove(phone);
        User u = byAccount(phone);
        if (u == null) throw new Fail(1, "该手机号未注册");
        return newSession(u);
    }

    private synchronized JsonObject userInfo(Session s) {
        User u = users.get(s.userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("username", u.username);
        o.addProperty("realName", u.realName);
        o.addProperty("status", u.status);
        JsonObject first = u.items.get(0);
        for (String k : new String[]{"province", "provinceName", "city", "cityName", "county", "countyName"}) {
            if (first.has(k)) o.add(k, first.get(k));
        }
        for (Map.Entry<String, Session> e : sessions.entrySet()) if (e.getValue() == s) o.addProperty("token", e.getKey());
        JsonArray items = new JsonArray();
        for (JsonObject i : u.items) items.add(i.deepCopy());
        o.add("itemList", items);
        return o;
    }

    private synchronized void modifyPassword(Session s, JsonObject b) {
        String old = str(b, "oldPassword", "oldPwd");
        String now = str(b, "newPassword", "newPwd", "password");
        if (blank(old)) throw new Fail(1, "请输入原密码");
        if (blank(now)) throw new Fail(1, "请输入新密码");
        User u = users.get(s.userId);
        if (!u.password.equals(old)) throw new Fail(1, "原密码错误");
        if (now.length() < 6 || now.length() > 20) throw new Fail(1, "新密码长度应为6-20位");
        u.password = now;
    }

    private synchronized void changeItem(Session s, String itemId) {
        if (blank(itemId)) throw new Fail(1, "请选择项目");
        for (JsonObject i : users.get(s.userId).items) {
            if (i.get("id").getAsString().equals(itemId.trim())) {
                s.itemId = itemId.trim();
                return;
            }
        }
        throw new Fail(1, "项目不存在或无权访问");
    }

    /** The region of the session's current item: its county, or its city for a city item. */
    private synchronized Region itemRegion(Session s) {
        for (JsonObject i : users.get(s.userId).items) {
            if (!i.get("id").getAsString().equals(s.itemId)) continue;
            String code = i.has("county") && !i.get("county").isJsonNull() ? i.get("county").getAsString() : i.get("city").getAsString();
            Region r = gz.region(code);
            if (r == null) throw new Fail(1, "项目区域不存在：" + code);
            return r;
        }
        throw new Fail(1, "当前项目不存在");
    }

    private Ent entity(String code, Session s) {
        if (blank(code)) return new Ent(itemRegion(s), null);
        Ent e = air.ent(code);
        if (e == null) throw new Fail(1, "站点或区域不存在：" + code);
        return e;
    }

    // ---- feedback, dictionary, files ----

    private synchronized void saveFeedback(Session s, JsonObject b) {
        String content = str(b, "content", "feedback", "text");
        if (blank(content)) throw new Fail(1, "反馈内容不能为空");
        content = content.trim();
        if (content.codePointCount(0, content.length()) > 140) throw new Fail(1, "反馈内容不能超过140字");
        feedback.add(new Feedback(s.userId, content, stamp()));
    }

    private JsonObject dictionary(JsonElement body) {
        List<String> codes = null;
        if (body.isJsonArray()) codes = strings(body);
        else if (body.isJsonObject()) {
            JsonObject o = body.getAsJsonObject();
            codes = strings(o.get("codeList"));
            for (Map.Entry<String, JsonElement> e : o.entrySet()) if (codes == null) codes = strings(e.getValue());
        }
        if (codes == null || codes.isEmpty()) throw new Fail(1, "请指定字典编码");
        JsonObject dic = gz.seed.getAsJsonObject("dictionary"), out = new JsonObject();
        for (String c : codes) out.add(c, dic.has(c) ? dic.get(c).deepCopy() : new JsonArray());
        return out;
    }

    private String dictName(String dic, String code) {
        for (JsonElement e : gz.seed.getAsJsonObject("dictionary").getAsJsonArray(dic)) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject().get("value").getAsString();
        }
        return null;
    }

    /** Stores each multipart part named fileList; answers [{filePath, minioUrl}] in order. */
    private JsonArray upload(Session s, String contentType, byte[] body) {
        String boundary = null;
        if (contentType != null) {
            for (String p : contentType.split(";")) {
                p = p.trim();
                if (p.startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
        }
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/") || boundary == null) {
            throw new Fail(1, "请以multipart/form-data上传文件");
        }
        JsonArray out = new JsonArray();
        for (byte[][] part : multipart(body, boundary)) {
            String headers = new String(part[0], StandardCharsets.UTF_8);
            String name = null, filename = null;
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) continue;
                for (String a : line.substring(line.indexOf(':') + 1).split(";")) {
                    a = a.trim();
                    if (a.startsWith("name=")) name = a.substring(5).replace("\"", "");
                    if (a.startsWith("filename=")) filename = a.substring(9).replace("\"", "");
                }
            }
            if (!"fileList".equals(name)) continue;
            byte[] bytes = part[1];
            if (bytes.length == 0) throw new Fail(1, "上传的文件为空");
            if (bytes.length > 10 << 20) throw new Fail(1, "单个文件不能超过10MB");
            String shown = filename == null ? "file" : URLDecoder.decode(filename, StandardCharsets.UTF_8);
            String type = sniff(bytes);
            String ext = type.equals("image/jpeg") ? "jpg" : type.equals("image/png") ? "png" : type.equals("image/gif") ? "gif"
                    : shown.contains(".") ? shown.substring(shown.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "bin";
            String key = "pollution/" + now().format(DAY_PATH) + "/" + UUID.randomUUID().toString().replace("-", "") + "." + ext;
            synchronized (this) {
                files.put(key, new StoredFile(key, shown, type, bytes, s.userId, stamp()));
            }
            JsonObject o = new JsonObject();
            o.addProperty("filePath", fileUrl(key));
            o.addProperty("minioUrl", key);
            o.addProperty("fileName", shown);
            o.addProperty("fileSize", bytes.length);
            out.add(o);
        }
        if (out.size() == 0) throw new Fail(1, "请选择要上传的文件");
        return out;
    }

    private static String sniff(byte[] b) {
        if (b.length > 3 && (b[0] & 255) == 0xFF && (b[1] & 255) == 0xD8) return "image/jpeg";
        if (b.length > 8 && (b[0] & 255) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') return "image/gif";
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[8] == 'W' && b[9] == 'E') return "image/webp";
        return "application/octet-stream";
    }

    /** The parts of a multipart body as {headers, content}. */
    private static List<byte[][]> multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<byte[][]> parts = new ArrayList<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int split = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (split < 0 || split > end) throw new Fail(1, "上传内容格式不正确");
            byte[] headers = java.util.Arrays.copyOfRange(body, start, split);
            byte[] content = java.util.Arrays.copyOfRange(body, split + 4, Math.max(split + 4, end));
            parts.add(new byte[][]{headers, content});
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private synchronized void removeFiles(JsonElement body) {
        if (!body.isJsonArray()) throw new Fail(1, "请求内容应为文件地址数组");
        for (String key : strings(body)) files.remove(key);
    }

    // ---- pollution sources ----

    private synchronized JsonObject sourceJson(Source s, int sort) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("name", s.name);
        o.addProperty("polluteSourceTypeDic", s.polluteSourceTypeDic);
        o.addProperty("polluteSourceTypeDicName", dictName("polluteSourceType", s.polluteSourceTypeDic));
        o.addProperty("address", s.address);
        o.addProperty("latitude", s.latitude);
        o.addProperty("longitude", s.longitude);
        o.addProperty("remarks", s.remarks);
        o.addProperty("isCycle", s.isCycle);
        o.addProperty("isValid", s.isValid);
        o.addProperty("auditStatus", s.auditStatus);
        o.addProperty("auditDate", s.auditDate);
        o.addProperty("auditRemarks", s.auditRemarks);
        o.addProperty("isModify", s.isModify);
        o.addProperty("modifyParentId", s.modifyParentId);
        o.addProperty("createUserId", s.createUserId);
        o.addProperty("createUserName", s.createUserName);
        o.addProperty("createDate", s.createDate);
        o.addProperty("createDateStr", s.createDate.substring(0, 10));
        o.addProperty("modifyDate", s.modifyDate);
        o.addProperty("deleteState", "0");
        o.addProperty("sort", (double) sort);
        JsonArray cycles = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (Cycle c : s.cycles) {
            JsonObject co = new JsonObject();
            co.addProperty("id", c.id);
            co.addProperty("parentId", c.parentId);
            co.addProperty("cycleType", c.cycleType);
            String n = dictName("cycleType", c.cycleType);
            co.addProperty("cycleTypeName", n);
            co.addProperty("cycleStartTime", c.cycleStartTime);
            co.addProperty("cycleEndTime", c.cycleEndTime);
            cycles.add(co);
            if (names.length() > 0) names.append('、');
            names.append(n);
        }
        o.add("cycleEntityList", cycles);
        o.addProperty("cycleListStr", names.toString());
        JsonArray fl = new JsonArray();
        for (FileRef f : s.files) fl.add(GSON.toJsonTree(f));
        o.add("fileEntityList", fl);
        return o;
    }

    private synchronized JsonArray listSources(JsonObject b) {
        List<String> audit = strings(b.get("auditStatus")), types = strings(b.get("polluteSourceTypeDics"));
        String valid = str(b, "isValid");
        String from = str(b, "createStartTime"), to = str(b, "createEndTime");
        LocalDateTime fromT = blank(from) ? null : AirQueries.parseTime(from);
        LocalDateTime toT = blank(to) ? null : AirQueries.parseTime(to);
        if (toT != null && to.trim().length() <= 10) toT = toT.plusDays(1).minusSeconds(1);
        List<Source> hits = new ArrayList<>();
        for (Source s : sources.values()) {
            if (audit != null && !audit.isEmpty() && !audit.contains(s.auditStatus)) continue;
            if (types != null && !types.isEmpty() && !types.contains(s.polluteSourceTypeDic)) continue;
            if (!blank(valid) && !valid.equals(s.isValid)) continue;
            LocalDateTime created = LocalDateTime.parse(s.createDate, TIME);
            if (fromT != null && created.isBefore(fromT)) continue;
            if (toT != null && created.isAfter(toT)) continue;
            hits.add(s);
        }
        hits.sort((x, y) -> y.createDate.compareTo(x.createDate));
        JsonArray out = new JsonArray();
        int i = 0;
        for (Source s : hits) out.add(sourceJson(s, ++i));
        return out;
    }

    private synchronized JsonObject sourceInfo(String id) {
        Source s = id == null ? null : sources.get(id.trim());
        if (s == null) throw new Fail(1, "污染源不存在");
        return sourceJson(s, 1);
    }

    private synchronized JsonArray around(Map<String, String> q) {
        double lat, lng;
        int distance;
        try {
            lat = Double.parseDouble(q.get("latitude"));
            lng = Double.parseDouble(q.get("longitude"));
            distance = Integer.parseInt(q.get("distance"));
        } catch (RuntimeException e) {
            throw new Fail(1, "参数错误：latitude/longitude/distance");
        }
        if (distance <= 0 || distance > 100_000) throw new Fail(1, "查询距离应在0到100公里之间");
        List<Object[]> hits = new ArrayList<>();
        for (Source s : sources.values()) {
            double d = Gazetteer.distance(lat, lng, Double.parseDouble(s.latitude), Double.parseDouble(s.longitude));
            if (d <= distance) hits.add(new Object[]{d, s});
        }
        hits.sort((x, y) -> Double.compare((Double) x[0], (Double) y[0]));
        JsonArray out = new JsonArray();
        for (Object[] h : hits) {
            Source s = (Source) h[1];
            JsonObject o = new JsonObject();
            o.addProperty("id", s.id);
            o.addProperty("name", s.name);
            o.addProperty("polluteSourceTypeDic", s.polluteSourceTypeDic);
            o.addProperty("polluteSourceTypeDicName", dictName("polluteSourceType", s.polluteSourceTypeDic));
            o.addProperty("isValid", s.isValid);
            o.addProperty("latitude", s.latitude);
            o.addProperty("longitude", s.longitude);
            o.addProperty("address", s.address);
            o.addProperty("createUserId", s.createUserId);
            o.addProperty("distance", String.format(Locale.ROOT, "%.2f", (Double) h[0] / 1000));
            out.add(o);
        }
        return out;
    }

    private static final java.util.regex.Pattern DATE_TIME =
            java.util.regex.Pattern.compile("^(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?$");

    /** A cycle time as "yyyy-MM-dd HH:mm:ss": a bare date starts at 00:00:00 or ends at 23:59:59; junk gives null. */
    private static String cycleTime(String s, boolean end) {
        if (s == null) return null;
        java.util.regex.Matcher m = DATE_TIME.matcher(s.trim());
        if (!m.matches()) return null;
        try {
            LocalDateTime t = LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                    m.group(4) == null ? (end ? 23 : 0) : Integer.parseInt(m.group(4)),
                    m.group(5) == null ? (end ? 59 : 0) : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? (end && m.group(4) == null ? 59 : 0) : Integer.parseInt(m.group(6)));
            return t.format(TIME);
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }

    /**
     * A cycle with normalised times. Times that are absent or unreadable keep the earlier cycle's
     * of the same type; failing that a quarter (types 1-4) spans that quarter of the current year,
     * while a custom cycle (5) is refused.
     */
    private Cycle cycle(String parentId, String type, String start, String end, List<Cycle> before) {
        if (type == null || dictName("cycleType", type) == null) throw new Fail(1, "污染周期类型不正确：" + type);
        Cycle c = new Cycle();
        c.id = String.valueOf(nextId++);
        c.parentId = parentId;
        c.cycleType = type;
        c.cycleStartTime = cycleTime(start, false);
        c.cycleEndTime = cycleTime(end, true);
        if (before != null) {
            for (Cycle b : before) {
                if (!b.cycleType.equals(type)) continue;
                if (c.cycleStartTime == null) c.cycleStartTime = b.cycleStartTime;
                if (c.cycleEndTime == null) c.cycleEndTime = b.cycleEndTime;
            }
        }
        if (c.cycleStartTime == null || c.cycleEndTime == null) {
            if (type.equals("5")) throw new Fail(1, "请选择自定义周期的开始和结束时间");
            int q = Integer.parseInt(type), y = now().getYear();
            LocalDateTime from = LocalDateTime.of(y, 3 * q - 2, 1, 0, 0);
            if (c.cycleStartTime == null) c.cycleStartTime = from.format(TIME);
            if (c.cycleEndTime == null) c.cycleEndTime = from.plusMonths(3).minusSeconds(1).format(TIME);
        }
        if (c.cycleStartTime.compareTo(c.cycleEndTime) > 0) throw new Fail(1, "周期开始时间不能晚于结束时间");
        return c;
    }

    private synchronized void saveSource(Session session, JsonObject b) {
        User u = users.get(session.userId);
        boolean modify = "1".equals(str(b, "isModify"));
        Source old = null;
        if (modify) {
            String id = str(b, "modifyParentId", "id");
            old = id == null ? null : sources.get(id);
            if (old == null) throw new Fail(1, "要修改的污染源不存在");
            if (!old.createUserId.equals(u.id)) throw new Fail(1, "只能修改本人上报的污染源");
        }
        String name = str(b, "name");
        if (blank(name)) throw new Fail(1, "请输入污染源名称");
        String type = str(b, "polluteSourceTypeDic");
        if (type == null || dictName("polluteSourceType", type) == null) throw new Fail(1, "请选择正确的污染类型");
        String latS = str(b, "latitude"), lngS = str(b, "longitude");
        double lat, lng;
        try {
            lat = Double.parseDouble(latS);
            lng = Double.parseDouble(lngS);
        } catch (RuntimeException e) {
            throw new Fail(1, "请选择污染源位置");
        }
        if (Math.abs(lat) > 90 || Math.abs(lng) > 180 || (lat == 0 && lng == 0)) throw new Fail(1, "请选择污染源位置");
        String isCycle = str(b, "isCycle");
        if (isCycle == null) isCycle = "0";
        if (!isCycle.equals("0") && !isCycle.equals("1")) throw new Fail(1, "是否周期性的取值不正确");

        String id = modify ? old.id : String.valueOf(nextId++);
        List<Cycle> cycles = new ArrayList<>();
        JsonElement cl = b.get("cycleEntityList");
        if (cl != null && cl.isJsonArray()) {
            for (JsonElement e : cl.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject c = e.getAsJsonObject();
                cycles.add(cycle(id, str(c, "cycleType"), str(c, "cycleStartTime"), str(c, "cycleEndTime"), modify ? old.cycles : null));
            }
        }
        if (isCycle.equals("1") && cycles.isEmpty()) throw new Fail(1, "请选择污染周期");
        List<FileRef> refs = new ArrayList<>();
        JsonElement fl = b.get("fileEntityList");
        if (fl != null && fl.isJsonArray()) {
            for (JsonElement e : fl.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                FileRef r = new FileRef();
                r.fileUrlShort = str(e.getAsJsonObject(), "fileUrlShort");
                r.fileUrlLong = str(e.getAsJsonObject(), "fileUrlLong");
                if (blank(r.fileUrlShort) && blank(r.fileUrlLong)) continue;
                if (blank(r.fileUrlLong) && files.containsKey(r.fileUrlShort)) r.fileUrlLong = fileUrl(r.fileUrlShort);
                r.id = String.valueOf(nextId++);
                r.parentId = id;
                refs.add(r);
            }
        }
        Source s = modify ? old : new Source();
        s.id = id;
        s.name = name.trim();
        s.polluteSourceTypeDic = type;
        String address = str(b, "address");
        s.address = blank(address) ? gz.address(lat, lng) : address.trim();
        s.latitude = latS.trim();
        s.longitude = lngS.trim();
        s.remarks = str(b, "remarks");
        s.isCycle = isCycle;
        s.cycles = cycles;
        s.files = refs;
        s.auditStatus = "0";
        s.auditDate = null;
        s.auditRemarks = null;
        if (modify) {
            s.isModify = "1";
            s.modifyParentId = old.id;
            s.modifyDate = stamp();
        } else {
            s.isModify = "0";
            s.isValid = "0";
            s.createUserId = u.id;
            s.createUserName = u.realName;
            s.createDate = stamp();
            sources.put(s.id, s);
        }
    }
}

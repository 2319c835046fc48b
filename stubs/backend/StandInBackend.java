/*
 * Stands in for the app's HTTPS backend (the host behind brameTra.api.ApiRequests), which cannot be
 * had here. JDK HttpsServer on 127.0.0.1; records in memory, seeded from stubs/backend/seed.json
 * (the text TODAY or TODAY-N in it is read as today's date, or N days before). Every path of the
 * form table/list|detail|add|update|delete is answered from that table; Routes computes the rest.
 * Replies: {"errorCode":0 ok|1,"errorStr":..,"results":..,"endMark":0|1,"extraInfo":..}.
 * It also stands in for the upload store: a file POSTed to /file is kept under its md5 key and served
 * at /file/KEY.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

public final class StandInBackend {

    static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** Params that name no record field. */
    static final Set<String> NOT_FIELDS = new HashSet<>(Arrays.asList(
            "app_version", "page", "size", "Userid", "query_type", "is_show_all"));
    /** Params whose model field keeps the snake name. */
    static final Set<String> SNAKE_FIELDS = new HashSet<>(Arrays.asList("oc_image", "temp_id_image"));

    final Map<String, List<Map<String, Object>>> tables;
    final Map<String, Route> routes = new HashMap<>();
    final Routes domain;
    private final Map<String, Map<String, String>> last = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private HttpsServer server;

    interface Route {
        Map<String, Object> answer(Map<String, String> p);
    }

    private StandInBackend() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("TODAY(-\\d+)?").matcher(text);
        text = m.replaceAll(r -> LocalDate.now().minusDays(r.group(1) == null ? 0 : -Long.parseLong(r.group(1))).toString());
        tables = GSON.fromJson(text, new TypeToken<LinkedHashMap<String, List<Map<String, Object>>>>() { }.getType());
        domain = new Routes(this);
    }

    /** Starts on a free loopback port and points the app's host setting (api.host) at it. */
    public static StandInBackend start() {
        return start(0);
    }

    public static StandInBackend start(int port) {
        try {
            StandInBackend b = new StandInBackend();
            b.server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            // TLS with the key of the keystore that javax.net.ssl.keyStore names (the build makes it)
            b.server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
            b.server.createContext("/", b::handle);
            b.server.start();
            System.setProperty("api.host", "127.0.0.1:" + b.server.getAddress().getPort());
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Params of the last request to a path such as "car_info/add", or null. */
    public synchronized Map<String, String> lastParams(String path) {
        return last.get(path);
    }

    /** The live records of a table, e.g. "car_info" (keys as the app's model fields). */
    public synchronized List<Map<String, Object>> table(String name) {
        return records(name);
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in backend on https://" + System.getProperty("api.host"));
        Thread.currentThread().join();
    }

    /** The address where the uploaded file of a key is served. */
    String fileUrl(Object key) {
        return "https://127.0.0.1:" + server.getAddress().getPort() + "/file/" + key;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        if (path.matches("file(/.*)?")) {
            file(ex, path);
            return;
        }
        Map<String, String> p = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        Map<String, Object> reply;
        int code = 200;
        synchronized (this) {
            last.put(path, new LinkedHashMap<>(p));
            p.putIfAbsent("Userid", String.valueOf(ex.getRequestHeaders().getFirst("Userid")));
            try {
                reply = answer(path, p);
            } catch (IllegalStateException e) {
                reply = fail(e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = 500;
                reply = fail("服务器错误: " + e);
            }
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** POST /file keeps the body under its md5 and answers that key; GET /file/KEY serves the kept file. */
    private void file(HttpExchange ex, String path) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        synchronized (this) {
            if ("POST".equals(ex.getRequestMethod())) {
                String key = md5(body);
                files.put(key, body);
                body = key.getBytes(StandardCharsets.UTF_8);
            } else {
                body = files.get(path.substring(path.indexOf('/') + 1));
            }
        }
        ex.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) ex.getResponseBody().write(body);
        ex.close();
    }

    private static void form(String text, Map<String, String> p) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            p.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    Map<String, Object> answer(String path, Map<String, String> p) {
        Route r = routes.get(path);
        if (r != null) return r.answer(p);
        int i = path.indexOf('/');
        if (i < 0 || !tables.containsKey(path.substring(0, i))) return fail("未知接口: " + path);
        return generic(path.substring(0, i), path.substring(i + 1), p);
    }

    /** The shared shape: list (filtered by the params naming fields, paged), detail, add, update, delete. */
    Map<String, Object> generic(String table, String act, Map<String, String> p) {
        switch (act) {
            case "list":
                return page(views(table, find(table, p)), p);
            case "detail":
                List<Map<String, Object>> found = find(table, p);
                return found.isEmpty() ? fail("记录不存在") : ok(domain.view(table, found.get(0)));
            case "add":
                return ok(domain.view(table, add(table, p)), "添加成功");
            case "update":
                Map<String, Object> r = byId(table, p.get("id"));
                if (r == null) return fail("记录不存在");
                p.forEach((k, v) -> {
                    if (!NOT_FIELDS.contains(k) && !k.equals("id") && !"null".equals(v)
                            && !(k.equals("password") && v.isEmpty())) r.put(field(k), value(v));
                });
                return ok(domain.view(table, r), "更新成功");
            case "delete":
                return records(table).removeIf(x -> same(x.get("id"), p.get("id"))) ? ok(null, "删除成功") : fail("记录不存在");
            default:
                return fail("未知接口: " + table + "/" + act);
        }
    }

    List<Map<String, Object>> records(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    Map<String, Object> byId(String table, Object id) {
        for (Map<String, Object> r : records(table)) if (same(r.get("id"), id)) return r;
        return null;
    }

    /** Records whose fields equal the params that name one; query_type 1 / is_show_all 0 keep the open ones. */
    List<Map<String, Object>> find(String table, Map<String, String> p) {
        List<Map<String, Object>> rows = new ArrayList<>(records(table));
        for (Map.Entry<String, String> e : p.entrySet()) {
            String k = field(e.getKey());
            if (NOT_FIELDS.contains(e.getKey()) || rows.stream().noneMatch(r -> r.containsKey(k))) continue;
            rows.removeIf(r -> !same(r.get(k), e.getValue()));
        }
        if ("1".equals(p.get("query_type")) || "0".equals(p.get("is_show_all"))) rows.removeIf(r -> !same(r.get("status"), 0));
        return rows;
    }

    List<Map<String, Object>> views(String table, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) out.add(domain.view(table, r));
        return out;
    }

    Map<String, Object> add(String table, Map<String, String> p) {
        Map<String, Object> r = new LinkedHashMap<>();
        long id = 0;
        for (Map<String, Object> x : records(table)) id = Math.max(id, (long) num(x.get("id")));
        r.put("id", id + 1);
        p.forEach((k, v) -> {
            if (!NOT_FIELDS.contains(k)) r.put(field(k), value(v));
        });
        r.putIfAbsent("createTime", now());
        records(table).add(r);
        return r;
    }

    static Map<String, Object> ok(Object results) {
        return ok(results, "ok");
    }

    static Map<String, Object> ok(Object results, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", 0);
        m.put("errorStr", msg);
        m.put("results", results);
        m.put("endMark", 1);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        Map<String, Object> m = ok(null, msg);
        m.put("errorCode", 1);
        return m;
    }

    /** One page (page from 1, size default 10) when the request names a page; endMark 1 on the last. */
    static Map<String, Object> page(List<?> rows, Map<String, String> p) {
        int page = (int) num(p.get("page")), size = p.containsKey("size") ? (int) num(p.get("size")) : 10;
        Map<String, Object> reply = ok(rows);
        if (page > 0 && size > 0) {
            int from = Math.min(rows.size(), (page - 1) * size), to = Math.min(rows.size(), page * size);
            reply.put("results", new ArrayList<>(rows.subList(from, to)));
            reply.put("endMark", to >= rows.size() ? 1 : 0);
        }
        return reply;
    }

    static String field(String param) {
        if (SNAKE_FIELDS.contains(param)) return param;
        StringBuilder sb = new StringBuilder();
        for (String part : param.split("_")) sb.append(sb.length() == 0 ? part : part.isEmpty() ? "" : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        return sb.toString();
    }

    /** A param as stored: "null" is null, plain numbers are numbers (not phone numbers or codes with a leading 0). */
    static Object value(String v) {
        if (v == null || v.equals("null")) return null;
        if (v.matches("-?(0|[1-9]\\d{0,9})")) return Long.parseLong(v);
        if (v.matches("-?\\d+\\.\\d+")) return Double.parseDouble(v);
        return v;
    }

    static String text(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && !((Double) o).isInfinite()) return String.valueOf(((Double) o).longValue());
        return o == null ? "" : String.valueOf(o);
    }

    static boolean same(Object a, Object b) {
        return text(a).equals(text(b instanceof String ? value((String) b) : b));
    }

    static double num(Object o) {
        try {
            return Double.parseDouble(text(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "y-M-d[ H:m[:s]]" as "yyyy-MM-dd HH:mm:ss"; a bare date is the day's start, or its end; null if none. */
    static String time(String v, boolean end) {
        if (v == null) return null;
        String[] n = v.split("\\D+");
        if (n.length < 3 || n[0].isEmpty()) return null;
        int[] f = new int[6];
        for (int i = 0; i < 6; i++) f[i] = i < n.length ? Integer.parseInt(n[i]) : (end && i > 2 ? (i == 3 ? 23 : 59) : 0);
        return String.format("%04d-%02d-%02d %02d:%02d:%02d", f[0], f[1], f[2], f[3], f[4], f[5]);
    }

    static String day(String v) {
        String t = time(v, false);
        return t == null ? null : t.substring(0, 10);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static double metres(Object lat1, Object lng1, Object lat2, Object lng2) {
        double a1 = Math.toRadians(num(lat1)), a2 = Math.toRadians(num(lat2));
        double dLat = a2 - a1, dLng = Math.toRadians(num(lng2) - num(lng1));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a1) * Math.cos(a2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    static String md5(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

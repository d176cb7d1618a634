// Stand-in for the app's backend server, written for local runs and tests:
// an in-memory HTTP server (JDK HttpServer + Gson) on a localhost port. It serves every API path
// the app calls (see the *Routes classes), keeps all data in memory, and stores the app's file
// uploads. Nothing is canned: every answer comes from stored state, seeded from seed.json with
// what an admin would enter.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import stubserver.Call.Fail;
import stubserver.Call.Route;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Paths the app calls without access_token (RetrofitClient's ignore list). */
    private static final Set<String> OPEN = new HashSet<>(Arrays.asList(
            "api/app/getSmsCode", "api/my-oauth/token", "api/app/login", "api/app/loginWithCode"));
    static final int TOKEN_SECONDS = 7200;

    final Db db = new Db();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private String url;

    private StubServer() {
        AccountRoutes.register(this);
        StoreRoutes.register(this);
        OrderRoutes.register(this);
        MoveRoutes.register(this);
    }

    /** Starts on 127.0.0.1 at the port (0 = a free one) with the seed data loaded. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.url = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        s.loadSeed();
        s.http.createContext("/api/", s::api);
        s.http.createContext("/", s::file);
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    /** Base URL with a trailing slash, e.g. {@code http://127.0.0.1:41234/}. */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Standalone run: {@code java stubserver.StubServer [port]} (default 8080). */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server listening at " + s.url());
        Thread.currentThread().join();
    }

    // ---- hooks for runs and tests: what no screen of the app does --------------------------------

    /** The last SMS code generated for the phone (no SMS is sent), or null. */
    public synchronized String lastSmsCode(String phone) {
        return db.smsCodes.get(phone);
    }

    /** Back office: approves a store application (营业中); its owner becomes a merchant (ctype 1). */
    public synchronized void approveStore(long storeId) {
        JsonObject s = must(db.stores.get(storeId));
        s.addProperty("store_state", 2);
        s.addProperty("checkStatus", 1);
        s.addProperty("checkDate", Db.now());
        s.remove("closed_reason");
        must(db.users.get(Db.str(s, "uid"))).addProperty("ctype", 1);
    }

    /** Back office: rejects a store application (审核未通过) with a reason. */
    public synchronized void rejectStore(long storeId, String reason) {
        JsonObject s = must(db.stores.get(storeId));
        s.addProperty("store_state", 1);
        s.addProperty("checkStatus", 2);
        s.addProperty("checkDate", Db.now());
        s.addProperty("closed_reason", reason);
    }

    /** Back office: approves an activity (activity_review 1). */
    public synchronized void approveMove(long moveId) {
        JsonObject m = must(db.moves.get(moveId));
        m.addProperty("activity_review", 1);
        m.remove("review_message");
    }

    /** Back office: rejects an activity (activity_review 2) with the message the creator sees. */
    public synchronized void rejectMove(long moveId, String message) {
        JsonObject m = must(db.moves.get(moveId));
        m.addProperty("activity_review", 2);
        m.addProperty("review_message", message);
    }

    /** Back office: makes a store comment written without an order visible (state 0 → 1). */
    public synchronized void approveComment(String commentId) {
        JsonObject c = must(db.comments.get(commentId));
        c.addProperty("state", 1);
        OrderRoutes.rescore(db, Db.str(c, "store_id"));
    }

    /** Back office: moves a withdrawal on (0 审核中 → 1 审核通过 → 3 已到账). */
    public synchronized void setWithdrawState(String withdrawId, int state) {
        must(db.withdraws.get(withdrawId)).addProperty("state", state);
    }

    /** Makes every issued access_token invalid, so the app's next call gets 401 and refreshes. */
    public synchronized void expireTokens() {
        db.tokens.clear();
    }

    private static JsonObject must(JsonObject row) {
        if (row == null) throw new IllegalArgumentException("no such row");
        return row;
    }

    // ---- API dispatch ---------------------------------------------------------------------------

    void on(String path, Route r) {
        routes.put(path, r);
    }

    /** Issues an access_token for the user; its TokenBean fields. */
    JsonObject issueToken(JsonObject user) {
        String token = db.hex();
        db.tokens.put(token, new long[]{user.get("id").getAsLong(), System.currentTimeMillis() + TOKEN_SECONDS * 1000L});
        JsonObject t = new JsonObject();
        t.addProperty("access_token", token);
        t.addProperty("token_type", "bearer");
        t.addProperty("expires_in", TOKEN_SECONDS);
        t.addProperty("scope", "app");
        return t;
    }

    private void api(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/+", "/");
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw = readAll(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, error(404, "接口不存在：" + path));
                return;
            }
            Call c = new Call(query, body);
            synchronized (this) {
                if (!OPEN.contains(path)) {
                    long[] t = db.tokens.get(query.get("access_token"));
                    if (t == null || t[1] < System.currentTimeMillis() || db.users.get(t[0]) == null) {
                        send(ex, 401, error(401, "登录已失效，请重新登录"));
                        return;
                    }
                    c.user = db.users.get(t[0]);
                }
                send(ex, 200, answer(route, c));
            }
        } catch (RuntimeException e) {
            send(ex, 200, error(1, "请求数据错误：" + e.getMessage()));
        }
    }

    private JsonObject answer(Route route, Call c) {
        JsonObject env;
        try {
            Object result = route.run(c);
            env = error(0, "成功");
            if (result instanceof String) env.addProperty("result", (String) result);
            else if (result != null) env.add("result", (JsonElement) result);
            for (Map.Entry<String, JsonElement> e : c.top.entrySet()) env.add(e.getKey(), e.getValue());
        } catch (RuntimeException e) {
            if (!(e instanceof Fail)) e.printStackTrace();
            env = error(1, e instanceof Fail ? e.getMessage() : "请求数据错误：" + e);
            if (c.failResult != null) env.add("result", c.failResult);
        }
        return env;
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? part : part.substring(0, i), "UTF-8");
            q.put(k, i < 0 ? "" : URLDecoder.decode(part.substring(i + 1), "UTF-8"));
        }
        return q;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, JsonObject json) throws IOException {
        byte[] b = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    // ---- uploads --------------------------------------------------------------------------------

    /*
     * Uploads, for the app's MinioUtil (an object store with public reads), on the same host:
     *   PUT or POST  <url()><bucket>/<object path>   body = the file's raw bytes, Content-Type = its MIME type
     *     -> 200, header ETag, JSON {"code":0,"msg":"成功","result":"<url()><bucket>/<object path>"}
     *   GET or HEAD  <url()><bucket>/<object path>   -> the stored bytes with their Content-Type, no token
     *   PUT or HEAD  <url()><bucket>                 -> 200 (bucket make/exists, as an S3 client may ask)
     * The public URL the app stores in its beans is the upload URL itself, e.g.
     *   http://127.0.0.1:PORT/files/avatar/1f3a.jpg . Anything not under /api/ is this store.
     */
    private void file(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/+", "/");
        String method = ex.getRequestMethod();
        byte[] data;
        String type;
        synchronized (this) {
            if (method.equals("PUT") || method.equals("POST")) {
                byte[] raw = readAll(ex.getRequestBody());
                if (!key.contains("/")) {
                    ex.sendResponseHeaders(200, -1);
                    ex.close();
                    return;
                }
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                files.put(key, raw);
                fileTypes.put(key, ct == null || ct.startsWith("application/json") ? guessType(key) : ct);
                ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(raw)) + "\"");
                JsonObject env = error(0, "成功");
                env.addProperty("result", url + key);
                send(ex, 200, env);
                return;
            }
            data = files.get(key);
            type = fileTypes.get(key);
        }
        boolean bucket = !key.isEmpty() && !key.contains("/");
        if (data == null) {
            ex.sendResponseHeaders(bucket && method.equals("HEAD") ? 200 : 404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (method.equals("HEAD")) {
            ex.sendResponseHeaders(200, -1);
        } else {
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
        }
        ex.close();
    }

    private static String guessType(String key) {
        String t = URLConnection.guessContentTypeFromName(key);
        return t == null ? "application/octet-stream" : t;
    }

    // ---- seed -----------------------------------------------------------------------------------

    /**
     * Loads seed.json (class path /stubserver/seed.json, else stubs/server/stubserver/seed.json):
     * tables under the app's JSON keys, "{base}" standing for url(). Each "images" entry becomes a
     * plain-coloured PNG stored at that path, so seeded pictures load.
     */
    private void loadSeed() throws IOException {
        String text;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            Path p = Paths.get("stubs/server/stubserver/seed.json");
            if (in != null) text = new String(readAll(in), StandardCharsets.UTF_8);
            else if (Files.exists(p)) text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            else {
                System.err.println("[stub-server] seed.json not found; starting empty");
                return;
            }
        }
        JsonObject seed = JsonParser.parseString(text.replace("{base}", url)).getAsJsonObject();
        Object[][] tables = {{"storeTypes", db.storeTypes}, {"storeTags", db.tags}, {"users", db.users},
                {"stores", db.stores}, {"banners", db.banners}, {"services", db.services}, {"moves", db.moves}};
        for (Object[] t : tables) {
            JsonArray rows = seed.has((String) t[0]) ? seed.getAsJsonArray((String) t[0]) : new JsonArray();
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                JsonArray tagIds = (JsonArray) row.remove("storeTags");
                JsonArray tasks = (JsonArray) row.remove("activityTasks");
                ((Db.Table) t[1]).add(row);
                if (tagIds != null) StoreRoutes.setTags(db, Db.str(row, "id"), tagIds);
                if (tasks != null) MoveRoutes.setTasks(db, Db.str(row, "id"), tasks);
            }
        }
        if (seed.has("images")) {
            int[] colours = {0x8fc1e3, 0xf2b880, 0xa3d9a5, 0xe3a1c1, 0xc7b8ea, 0xf6e27f, 0x9ad1d4};
            int i = 0;
            for (JsonElement e : seed.getAsJsonArray("images")) {
                files.put(e.getAsString(), png(320, 160, colours[i++ % colours.length]));
                fileTypes.put(e.getAsString(), "image/png");
            }
        }
    }

    /** A plain one-colour RGB PNG (no AWT needed). */
    private static byte[] png(int w, int h, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            pixels.write(0);   // filter: none
            for (int x = 0; x < w; x++) {
                pixels.write(rgb >> 16 & 255);
                pixels.write(rgb >> 8 & 255);
                pixels.write(rgb & 255);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            pixels.writeTo(d);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}

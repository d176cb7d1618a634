// Stand-in for the app's backend server, written for local runs and tests:
// the in-memory tables (rows kept as JSON objects under the app's own JSON keys) and shared views.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Call.Fail;

final class Db {

    /** One table: rows by id, in insertion order. Ids are numbers or strings, as the app's bean declares them. */
    static final class Table {
        private final boolean stringIds;
        private long next = 1;
        final Map<String, JsonObject> rows = new LinkedHashMap<>();

        Table(boolean stringIds) {
            this.stringIds = stringIds;
        }

        /** Inserts the row; keeps an id it already has (seed rows), else assigns the next one. */
        JsonObject add(JsonObject row) {
            Long given = lng(row, "id");
            long id = given != null ? given : next;
            next = Math.max(next, id + 1);
            row.add("id", stringIds ? new JsonPrimitive(String.valueOf(id)) : new JsonPrimitive(id));
            rows.put(String.valueOf(id), row);
            return row;
        }

        JsonObject get(Object id) {
            return id == null ? null : rows.get(String.valueOf(id));
        }

        void remove(Object id) {
            rows.remove(String.valueOf(id));
        }

        List<JsonObject> where(Predicate<JsonObject> p) {
            return rows.values().stream().filter(p).collect(Collectors.toList());
        }

        List<JsonObject> where(String key, Object value) {
            return where(r -> eq(r, key, value));
        }

        JsonObject first(String key, Object value) {
            List<JsonObject> l = where(key, value);
            return l.isEmpty() ? null : l.get(0);
        }
    }

    final Table users = new Table(false), storeTypes = new Table(false), tags = new Table(false),
            stores = new Table(false), tagRels = new Table(false), banners = new Table(true),
            services = new Table(true), orders = new Table(true), coupons = new Table(true),
            userCoupons = new Table(true), favorites = new Table(true), comments = new Table(true),
            replies = new Table(true), bankCards = new Table(true), withdraws = new Table(true),
            addresses = new Table(true), feedback = new Table(true), moves = new Table(false),
            tasks = new Table(false), joins = new Table(false), records = new Table(false),
            praises = new Table(false), moveComments = new Table(false), moveCommentPraises = new Table(false);

    /** access_token → {user id, expiry millis}. */
    final Map<String, long[]> tokens = new HashMap<>();
    /** phone → last SMS code issued; phone → millis it was issued (removed once used). */
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Long> smsIssued = new HashMap<>();
    /** phone → the SMS code last used to log in: accepted as password by api/my-oauth/token. */
    final Map<String, String> smsLogins = new HashMap<>();
    final SecureRandom random = new SecureRandom();

    // ---- JSON helpers -------------------------------------------------------------------------

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Long lng(JsonObject o, String k) {
        String s = str(o, k);
        if (s == null || s.trim().isEmpty()) return null;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s.trim());
        }
    }

    static int num(JsonObject o, String k, int def) {
        Long v = lng(o, k);
        return v == null ? def : v.intValue();
    }

    static double dbl(JsonObject o, String k, double def) {
        String s = str(o, k);
        if (s == null || s.trim().isEmpty()) return def;
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            throw new Fail("数值格式不正确：" + s);
        }
    }

    /** Same value, compared as text (ids come as numbers or strings). */
    static boolean eq(JsonObject o, String k, Object v) {
        String s = str(o, k);
        return s != null && v != null && s.equals(String.valueOf(v));
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Copies the given keys that are present in src (and not JSON null) onto dst. */
    static JsonObject merge(JsonObject dst, JsonObject src, String... keys) {
        for (String k : keys) {
            JsonElement e = src.get(k);
            if (e != null && !e.isJsonNull()) dst.add(k, e.deepCopy());
        }
        return dst;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonObject page(Collection<? extends JsonElement> items) {
        JsonObject p = new JsonObject();
        p.add("list", arr(items));
        return p;
    }

    static <T> List<T> newestFirst(List<T> l) {
        List<T> r = new ArrayList<>(l);
        java.util.Collections.reverse(r);
        return r;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    /** A time as the app shows and sorts it, "yyyy-MM-dd HH:mm:ss"; seconds added when missing. */
    static String time(String s, String what) {
        if (s == null || !s.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}(:\\d{2})?")) throw new Fail(what + "格式不正确");
        return s.length() == 16 ? s + ":00" : s;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String hex() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    // ---- shared views -------------------------------------------------------------------------

    /** UserBean; the password only for the user's own row (the app re-sends it to log in again). */
    JsonObject userOut(Object id, boolean withPassword) {
        JsonObject u = users.get(id);
        if (u == null) return null;
        JsonObject o = u.deepCopy();
        if (!withPassword) o.remove("password");
        return o;
    }

    JsonObject storeOf(Object uid) {
        return stores.first("uid", uid);
    }

    JsonObject serviceOut(Object id) {
        JsonObject s = services.get(id);
        return s == null ? null : s.deepCopy();
    }

    /** StoreBean with its tag relations, selected tags plus their groups, type name, owner and distance. */
    JsonObject storeOut(JsonObject s, Double lat, Double lng) {
        JsonObject o = s.deepCopy();
        List<JsonObject> rels = tagRels.where("storeId", str(s, "id"));
        o.add("storeTags", arr(rels));
        List<JsonObject> bases = new ArrayList<>();
        for (JsonObject r : rels) {
            JsonObject tag = tags.get(str(r, "tagId"));
            if (tag == null) continue;
            JsonObject group = tags.get(str(tag, "pid"));
            if (group != null && !bases.contains(group)) bases.add(group);
            bases.add(tag);
        }
        o.add("storeTagBases", arr(bases));
        JsonObject type = storeTypes.get(str(s, "storeType"));
        if (type != null) o.addProperty("storeTypeName", str(type, "name"));
        JsonObject owner = userOut(str(s, "uid"), false);
        if (owner != null) o.add("userInfo", owner);
        Double d = distance(s, lat, lng);
        if (d != null) o.addProperty("distant", d.floatValue());
        return o;
    }

    /** Metres between the store's location and the given point (haversine), or null. */
    static Double distance(JsonObject store, Double lat, Double lng) {
        JsonElement loc = store.get("location");
        if (lat == null || lng == null || loc == null || !loc.isJsonObject()) return null;
        JsonObject l = loc.getAsJsonObject();
        if (str(l, "lat") == null || str(l, "lng") == null) return null;
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(dbl(l, "lat", 0));
        double dp = p2 - p1, dl = Math.toRadians(dbl(l, "lng", 0) - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Comparator<JsonObject> byDesc(String key) {
        return Comparator.comparing((JsonObject r) -> dbl(r, key, 0)).reversed();
    }
}

// Stand-in for the app's backend server, written for local runs and tests:
// store types, tag tree, banners, stores (application, editing, search) and their services.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.Call.Fail;

import static stubserver.Db.*;

final class StoreRoutes {
    private StoreRoutes() {
    }

    /** What the owner may set on a store; review state, score, sales and derived fields stay server-owned. */
    private static final String[] STORE = {"name", "sub_name", "address", "location", "banners", "bedNumber",
            "businessLicence", "doorToDoor", "idCardBack", "idCardFront", "mainImg", "nurseNumber", "openTime",
            "otherLicence", "ownerIdentityNumber", "ownerName", "phone", "startTime", "storeDetail", "storeType"};
    private static final String[] SERVICE = {"name", "sub_name", "price", "pic", "detail", "purchase_notes",
            "price_type", "discount_price", "state"};

    static void register(StubServer s) {
        Db db = s.db;

        // ---- what an admin enters ----
        s.on("api/store/getStoreTypes", c -> arr(db.storeTypes.rows.values()));
        s.on("api/store/getStoreTagsBase", c -> {
            String type = c.q("type");
            return arr(db.tags.where(t -> num(t, "pid", 0) == 0 && (type == null || eq(t, "store_type", type)))
                    .stream().map(g -> {
                        JsonObject o = g.deepCopy();
                        o.add("childTags", arr(db.tags.where("pid", str(g, "id"))));
                        return o;
                    }).collect(Collectors.toList()));
        });
        s.on("api/banner/getBanner", c -> arr(db.banners.where("enable", 1)));

        // ---- stores ----
        s.on("api/store/getStoreByUserId", c -> {
            JsonObject store = db.storeOf(c.q("uid") == null ? c.meId() : c.q("uid"));
            return store == null ? null : db.storeOut(store, null, null);
        });
        s.on("api/store/getStoreById", c -> {
            JsonObject store = db.stores.get(c.need("id"));
            if (store == null || (num(store, "store_state", 0) != 2 && !eq(store, "uid", c.me()))) throw new Fail("门店不存在");
            return db.storeOut(store, null, null);
        });
        s.on("api/store/addStore", c -> {
            JsonObject b = c.body();
            String me = c.self(str(b, "uid"));
            if (db.storeOf(me) != null) throw new Fail("您已提交过入驻申请");
            JsonObject store = check(db, merge(new JsonObject(), b, STORE));
            store.addProperty("uid", c.me());
            store.addProperty("store_state", 0);
            store.addProperty("checkStatus", 0);
            store.addProperty("store_score", 0);
            store.addProperty("sell_number", 0);
            db.stores.add(store);
            if (b.get("storeTags") instanceof JsonArray) setTags(db, str(store, "id"), b.getAsJsonArray("storeTags"));
            return null;
        });
        s.on("api/store/updateStore", c -> {
            JsonObject b = c.body(), store = db.stores.get(str(b, "id"));
            if (store == null || !eq(store, "uid", c.me())) throw new Fail("门店不存在");
            merge(store, check(db, merge(store.deepCopy(), b, STORE)), STORE);
            if (num(store, "store_state", 0) == 1) {   // re-applying after a rejection
                store.addProperty("store_state", 0);
                store.remove("closed_reason");
            }
            if (b.get("storeTags") instanceof JsonArray) setTags(db, str(store, "id"), b.getAsJsonArray("storeTags"));
            return null;
        });

        // ---- store lists: open stores (营业中) only, filtered, sorted and paged ----
        s.on("api/store/searchStore", c -> search(db, c, null));
        s.on("api/store/getStoreByScore", c -> search(db, c, "好评优先"));
        s.on("api/store/doorToDoor", c -> search(db, c, "上门"));

        // ---- services ----
        s.on("api/service/addService", c -> {
            JsonObject b = c.body();
            String me = c.self(str(b, "uid"));
            JsonObject store = db.storeOf(me);
            if (store == null || num(store, "store_state", 0) != 2) throw new Fail("门店尚未通过审核，无法添加服务");
            JsonObject svc = checkService(merge(new JsonObject(), b, SERVICE));
            svc.addProperty("uid", me);
            svc.addProperty("store_id", str(store, "id"));
            svc.addProperty("state", 0);
            svc.addProperty("sell_count", 0);
            db.services.add(svc);
            return null;
        });
        s.on("api/service/updateService", c -> {
            JsonObject b = c.body(), svc = db.services.get(str(b, "id"));
            if (svc == null || !eq(svc, "uid", c.me())) throw new Fail("服务不存在");
            merge(svc, checkService(merge(svc.deepCopy(), b, SERVICE)), SERVICE);
            return null;
        });
        s.on("api/service/deleteService", c -> {
            JsonObject svc = db.services.get(c.need("id"));
            if (svc == null || !eq(svc, "uid", c.me())) throw new Fail("服务不存在");
            boolean open = db.orders.where("sid", c.q("id")).stream().anyMatch(o -> {
                int st = num(o, "state", 0);
                return st == 0 || st == 1 || st == 3;
            });
            if (open) throw new Fail("该服务还有未完成的订单，暂时无法删除");
            db.services.remove(c.q("id"));
            return null;
        });
        s.on("api/service/getService", c -> {
            JsonObject store = db.storeOf(c.selfQ());
            return arr(store == null ? new ArrayList<>() : db.services.where("store_id", str(store, "id")));
        });
        s.on("api/service/getServiceByStoreId", c ->
                arr(db.services.where(v -> eq(v, "store_id", c.q("storeId")) && num(v, "state", 0) == 0)));
    }

    private static JsonObject check(Db db, JsonObject store) {
        if (blank(str(store, "name"))) throw new Fail("请填写门店名称");
        if (db.storeTypes.get(str(store, "storeType")) == null) throw new Fail("请选择门店类型");
        return store;
    }

    private static JsonObject checkService(JsonObject svc) {
        if (blank(str(svc, "name"))) throw new Fail("请填写服务名称");
        if (dbl(svc, "price", 0) < 0.01) throw new Fail("请填写正确的价格");
        return svc;
    }

    /** Replaces the store's tag relations by the given [{"tagId": …}] (ids of existing tags). */
    static void setTags(Db db, String storeId, JsonArray relations) {
        db.tagRels.where("storeId", storeId).forEach(r -> db.tagRels.remove(str(r, "id")));
        Set<String> seen = new HashSet<>();
        for (JsonElement e : relations) {
            if (!e.isJsonObject()) continue;
            String tagId = str(e.getAsJsonObject(), "tagId");
            if (db.tags.get(tagId) == null || !seen.add(tagId)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("tagId", Long.parseLong(tagId));
            r.addProperty("storeId", Long.parseLong(storeId));
            r.addProperty("createdTime", now());
            db.tagRels.add(r);
        }
    }

    /**
     * StoreFilterBean → PagingBean of stores: keyWord (name, sub_name, address), type, tagIds (one
     * of the chosen tags in each chosen group), address (contained), distance from personLocation;
     * order 离我最近 / 好评优先 / 销量最高, else score then sales; pageNum from 1, pageSize 10.
     */
    private static JsonObject search(Db db, Call c, String mode) {
        JsonObject f = c.body == null ? new JsonObject() : c.body;
        String kw = str(f, "keyWord"), type = str(f, "type"), addr = str(f, "address");
        String order = mode == null ? str(f, "order") : mode;
        JsonObject loc = f.get("personLocation") instanceof JsonObject ? f.getAsJsonObject("personLocation") : new JsonObject();
        Double lat = str(loc, "lat") == null ? null : dbl(loc, "lat", 0), lng = str(loc, "lng") == null ? null : dbl(loc, "lng", 0);
        Map<String, Set<String>> groups = new HashMap<>();
        if (f.get("tagIds") instanceof JsonArray)
            for (JsonElement e : f.getAsJsonArray("tagIds")) {
                JsonObject tag = db.tags.get(e.getAsString());
                if (tag != null) groups.computeIfAbsent(str(tag, "pid"), k -> new HashSet<>()).add(str(tag, "id"));
            }
        List<JsonObject> list = db.stores.where(st -> {
            if (num(st, "store_state", 0) != 2) return false;
            if ("上门".equals(mode) && num(st, "doorToDoor", 0) != 1) return false;
            if (!blank(kw) && !(has(st, "name", kw) || has(st, "sub_name", kw) || has(st, "address", kw))) return false;
            if (!blank(type) && !eq(st, "storeType", type)) return false;
            if (!blank(addr) && !"全城".equals(addr) && !"全部".equals(addr) && !has(st, "address", addr)) return false;
            Set<String> mine = db.tagRels.where("storeId", str(st, "id")).stream().map(r -> str(r, "tagId")).collect(Collectors.toSet());
            return groups.values().stream().allMatch(g -> g.stream().anyMatch(mine::contains));
        }).stream().map(st -> db.storeOut(st, lat, lng)).collect(Collectors.toList());
        Comparator<JsonObject> smart = byDesc("store_score").thenComparing(byDesc("sell_number"));
        if ("上门".equals(mode) || "离我最近".equals(order))
            list.sort(Comparator.comparing((JsonObject o) -> dbl(o, "distant", Double.MAX_VALUE)).thenComparing(smart));
        else if ("销量最高".equals(order)) list.sort(byDesc("sell_number").thenComparing(byDesc("store_score")));
        else list.sort(smart);
        int size = num(f, "pageSize", 10), pageNum = Math.max(1, num(f, "pageNum", 1));
        if (size <= 0) size = 10;
        int from = Math.min(list.size(), (pageNum - 1) * size);
        return page(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static boolean has(JsonObject o, String key, String part) {
        String v = str(o, key);
        return v != null && v.contains(part);
    }
}

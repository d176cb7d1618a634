// Stand-in for the app's backend server, written for local runs and tests:
// orders (the app pays on the phone and reports the new state), coupons, store comments and replies.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.Call.Fail;

import static stubserver.Db.*;

final class OrderRoutes {
    private OrderRoutes() {
    }

    private static final String[] COUPON = {"title", "sid", "typeId", "count", "discount", "fullPrice", "isOnlyNew",
            "startDate", "endDate", "userGetCount"};

    static void register(StubServer s) {
        Db db = s.db;

        // ---- orders: 0 待支付, 1 已支付, 2 已完成, 3 退款中, 4 已退款, 5 已取消, 6 已评价 ----
        s.on("api/order/addOrder", c -> {
            JsonObject b = c.body();
            String me = c.self(str(b, "uid"));
            JsonObject svc = db.services.get(str(b, "sid"));
            if (svc == null || num(svc, "state", 0) != 0) throw new Fail("该服务已下架");
            int number = Math.max(1, num(b, "number", 1)), state = num(b, "state", 0);
            double total = dbl(b, "total_money", dbl(svc, "price", 0) * number);
            double payed = dbl(b, "payed_money", total);
            if (state != 0 && state != 1) throw new Fail("订单状态不正确");
            if (payed < 0 || payed > total + 1e-6) throw new Fail("订单金额不正确");
            String discount = str(b, "discount_id");
            if (discount != null) usableCoupon(db, me, discount, svc, total);
            JsonObject o = new JsonObject();
            o.addProperty("uid", me);
            o.addProperty("store_id", str(svc, "store_id"));
            o.addProperty("sid", str(svc, "id"));
            o.addProperty("number", number);
            o.addProperty("total_money", (float) total);
            o.addProperty("payed_money", (float) payed);
            if (discount != null) o.addProperty("discount_id", discount);
            o.addProperty("state", state);
            o.addProperty("code", db.digits(6));
            o.addProperty("create_time", now());
            db.orders.add(o);
            o.addProperty("order_no", blank(str(b, "order_no")) ? "N" + now().replaceAll("\\D", "") + str(o, "id") : str(b, "order_no"));
            if (state == 1) paid(db, o);
            return orderOut(db, o);
        });
        s.on("api/order/updateOrder", c -> {
            JsonObject b = c.body(), o = db.orders.get(str(b, "id"));
            if (o == null) throw new Fail("订单不存在");
            boolean buyer = eq(o, "uid", c.me()), merchant = ownsStore(db, c, str(o, "store_id"));
            int from = num(o, "state", 0), to = num(b, "state", -1);
            boolean unpaid = dbl(o, "payed_money", 0) <= 0;
            boolean ok = buyer && from == 0 && (to == 1 || to == 5)
                    || buyer && from == 1 && to == (unpaid ? 4 : 3)
                    || merchant && from == 3 && to == 4;
            if (!ok) throw new Fail("当前订单状态不能进行该操作");
            o.addProperty("state", to);
            if (to == 1) paid(db, o);
            return null;
        });
        s.on("api/order/finishOrder", c -> {
            JsonObject o = db.orders.get(c.need("oid"));
            if (o == null || !ownsStore(db, c, str(o, "store_id"))) throw new Fail("订单不存在");
            if (num(o, "state", 0) != 1) throw new Fail("该订单当前不能核销");
            if (!eq(o, "code", c.need("code"))) throw new Fail("验证码错误");
            o.addProperty("state", 2);
            return null;
        });
        s.on("api/order/getOrder", c -> {
            c.failResult = page(new ArrayList<>());
            String me = c.selfQ();
            return page(newestFirst(db.orders.where("uid", me)).stream().map(o -> orderOut(db, o)).collect(Collectors.toList()));
        });
        s.on("api/order/getStoreOrderByUserId", c -> {
            JsonObject store = db.storeOf(c.selfQ());
            if (store == null) return new JsonArray();
            return arr(newestFirst(db.orders.where("store_id", str(store, "id"))).stream().map(o -> orderOut(db, o)).collect(Collectors.toList()));
        });
        s.on("api/order/getOrderStatistics", c -> {
            String me = c.selfQ();
            int[] n = new int[7];
            db.orders.where("uid", me).forEach(o -> n[num(o, "state", 0)]++);
            JsonObject store = db.storeOf(me);
            String storeId = store == null ? "-" : str(store, "id");
            JsonObject st = new JsonObject();
            st.addProperty("notPay", n[0]);
            st.addProperty("goingOn", n[1]);
            st.addProperty("notComment", n[2]);
            st.addProperty("afterSale", n[3]);
            st.addProperty("storeOrderCount", db.orders.where(o -> eq(o, "store_id", storeId) && num(o, "state", 0) == 1).size());
            st.addProperty("storeCommentCount", db.comments.where(m -> eq(m, "store_id", storeId)
                    && num(m, "state", 0) == 1 && num(m, "reply_state", 0) == 0).size());
            return st;
        });

        // ---- coupons: typeId 1 无门槛, 2 满减, 3 折扣, 4 体验券; state 0 on shelf, 1 off; used 0/1/2 ----
        s.on("api/coupon/addCoupon", c -> {
            JsonObject b = c.body(), store = db.storeOf(c.self(str(b, "uid")));
            if (store == null || num(store, "store_state", 0) != 2) throw new Fail("门店尚未通过审核");
            if (str(b, "storeId") != null && !eq(store, "id", str(b, "storeId"))) throw new Fail("无权操作");
            JsonObject cp = merge(new JsonObject(), b, COUPON);
            if (str(cp, "sid") == null) cp.addProperty("sid", "0");
            String sid = str(cp, "sid");
            if (!"0".equals(sid) && !eq(db.services.get(sid), "store_id", str(store, "id"))) throw new Fail("服务不存在");
            if (blank(str(cp, "title"))) throw new Fail("请填写优惠券名称");
            if (num(cp, "typeId", 0) < 1 || num(cp, "typeId", 0) > 4) throw new Fail("请选择优惠券类型");
            if (num(cp, "count", 0) < 1 || num(cp, "count", 0) > 9999) throw new Fail("发放数量应为1-9999");
            String start = time(str(cp, "startDate"), "开始时间"), end = time(str(cp, "endDate"), "结束时间");
            if (start.compareTo(end) > 0) throw new Fail("结束时间不能早于开始时间");
            cp.addProperty("uid", c.meId());
            cp.addProperty("storeId", str(store, "id"));
            cp.addProperty("state", 0);
            cp.addProperty("createDate", now());
            db.coupons.add(cp);
            return null;
        });
        s.on("api/coupon/deleteCoupon", c -> {
            JsonObject cp = db.coupons.get(c.need("id"));
            if (cp == null || !ownsStore(db, c, str(cp, "storeId"))) throw new Fail("优惠券不存在");
            cp.addProperty("state", 1);
            return null;
        });
        s.on("api/coupon/userGetCoupon", c -> {
            String me = c.selfQ();
            JsonObject cp = db.coupons.get(c.need("cid"));
            if (cp == null || num(cp, "state", 0) != 0 || !live(cp)) throw new Fail("优惠券已失效");
            if (db.userCoupons.where("cid", str(cp, "id")).size() >= num(cp, "count", 0)) throw new Fail("优惠券已领完");
            int limit = num(cp, "userGetCount", 0);
            if (limit > 0 && db.userCoupons.where(u -> eq(u, "cid", str(cp, "id")) && eq(u, "uid", me)).size() >= limit)
                throw new Fail("已达到领取上限");
            JsonObject uc = new JsonObject();
            uc.addProperty("uid", me);
            uc.addProperty("cid", str(cp, "id"));
            uc.addProperty("used", 0);
            uc.addProperty("state", 0);
            uc.addProperty("createDate", now());
            db.userCoupons.add(uc);
            return null;
        });
        s.on("api/coupon/getCouponByUserId", c -> {
            String me = c.selfQ();
            return arr(newestFirst(db.userCoupons.where("uid", me)).stream()
                    .filter(uc -> db.coupons.get(str(uc, "cid")) != null)
                    .map(uc -> couponInfo(db, db.coupons.get(str(uc, "cid")), expire(db, uc))).collect(Collectors.toList()));
        });
        s.on("api/coupon/getCouponByStoreId", c -> {
            String me = c.selfQ(), storeId = c.need("storeId");
            boolean owner = ownsStore(db, c, storeId);
            return arr(newestFirst(db.coupons.where(cp -> eq(cp, "storeId", storeId) && (owner || num(cp, "state", 0) == 0 && live(cp))))
                    .stream().map(cp -> couponInfo(db, cp, latestClaim(db, cp, me))).collect(Collectors.toList()));
        });
        s.on("api/coupon/getAllCoupons", c -> {
            c.failResult = page(new ArrayList<>());
            String me = c.selfQ();
            return page(newestFirst(db.coupons.where(cp -> num(cp, "state", 0) == 0 && live(cp)
                    && db.userCoupons.where("cid", str(cp, "id")).size() < num(cp, "count", 0)))
                    .stream().map(cp -> couponInfo(db, cp, latestClaim(db, cp, me))).collect(Collectors.toList()));
        });
        s.on("api/coupon/getCouponById", c -> {
            JsonObject uc = db.userCoupons.get(c.need("id"));
            if (uc == null || !eq(uc, "uid", c.me())) throw new Fail("优惠券不存在");
            return expire(db, uc).deepCopy();
        });

        // ---- store comments: state 1 shown, 0 waiting for review (written without an order) ----
        s.on("api/order/comment/addComment", c -> {
            JsonObject b = c.body();
            String me = c.self(str(b, "uid"));
            int score = num(b, "score", 0);
            if (score < 1 || score > 5) throw new Fail("请选择评分");
            if (blank(str(b, "comment"))) throw new Fail("请填写评价内容");
            JsonObject m = merge(new JsonObject(), b, "comment", "score", "urls", "photo_count");
            JsonObject order = db.orders.get(str(b, "order_id"));
            if (str(b, "order_id") != null) {
                if (order == null || !eq(order, "uid", me)) throw new Fail("订单不存在");
                if (num(order, "state", 0) != 2) throw new Fail("该订单当前不能评价");
                m.addProperty("order_id", str(order, "id"));
                m.addProperty("store_id", str(order, "store_id"));
                m.addProperty("service_id", str(order, "sid"));
                m.addProperty("state", 1);
            } else {
                if (db.stores.get(str(b, "store_id")) == null) throw new Fail("门店不存在");
                merge(m, b, "store_id", "service_id");
                m.addProperty("state", 0);
            }
            m.addProperty("uid", me);
            m.addProperty("reply_state", 0);
            m.addProperty("create_time", now());
            db.comments.add(m);
            if (order != null) order.addProperty("state", 6);
            rescore(db, str(m, "store_id"));
            return null;
        });
        s.on("api/order/comment/getStoreCommentByStoreId", c ->
                comments(db, m -> eq(m, "store_id", c.need("storeId")) && num(m, "state", 0) == 1));
        s.on("api/order/comment/getStoreCommentByServiceId", c ->
                comments(db, m -> eq(m, "service_id", c.need("serviceId")) && num(m, "state", 0) == 1));
        s.on("api/order/comment/getStoreCommentByUid", c -> {    // comments the user wrote
            String me = c.selfQ();
            return comments(db, m -> eq(m, "uid", me));
        });
        s.on("api/order/comment/getComment", c -> {              // comments on the user's store
            JsonObject store = db.storeOf(c.selfQ());
            String storeId = store == null ? "-" : str(store, "id");
            return comments(db, m -> eq(m, "store_id", storeId) && num(m, "state", 0) == 1);
        });
        s.on("api/comment/reply/addCommentReply", c -> {
            JsonObject b = c.body(), m = db.comments.get(str(b, "cid"));
            String me = c.self(str(b, "uid"));
            if (m == null || !ownsStore(db, c, str(m, "store_id"))) throw new Fail("评论不存在");
            if (!db.replies.where("cid", str(m, "id")).isEmpty()) throw new Fail("该评论已回复");
            if (blank(str(b, "content"))) throw new Fail("请填写回复内容");
            JsonObject r = new JsonObject();
            r.addProperty("cid", str(m, "id"));
            r.addProperty("uid", me);
            r.addProperty("toUid", str(m, "uid"));
            r.addProperty("content", str(b, "content"));
            r.addProperty("createTime", now());
            db.replies.add(r);
            m.addProperty("reply_state", 1);
            return null;
        });
        s.on("api/comment/reply/getCommentReplyMe", c -> {
            List<JsonObject> replies = newestFirst(db.replies.where("toUid", c.selfQ()));
            Set<String> users = new LinkedHashSet<>(), comments = new LinkedHashSet<>(), services = new LinkedHashSet<>();
            for (JsonObject r : replies) {
                users.add(str(r, "uid"));
                comments.add(str(r, "cid"));
                JsonObject m = db.comments.get(str(r, "cid"));
                if (m != null && str(m, "service_id") != null) services.add(str(m, "service_id"));
            }
            JsonObject o = new JsonObject();
            o.add("replies", arr(replies));
            o.add("users", arr(users.stream().map(u -> db.userOut(u, false)).filter(u -> u != null).collect(Collectors.toList())));
            o.add("comments", arr(comments.stream().map(db.comments::get).filter(m -> m != null).collect(Collectors.toList())));
            o.add("services", arr(services.stream().map(db::serviceOut).filter(v -> v != null).collect(Collectors.toList())));
            return o;
        });
    }

    private static boolean ownsStore(Db db, Call c, String storeId) {
        return eq(db.stores.get(storeId), "uid", c.me());
    }

    private static JsonObject orderOut(Db db, JsonObject o) {
        JsonObject r = o.deepCopy();
        JsonObject svc = db.serviceOut(str(o, "sid")), buyer = db.userOut(str(o, "uid"), false);
        if (svc != null) r.add("service", svc);
        if (buyer != null) r.add("userInfo", buyer);
        return r;
    }

    /** Paid: the coupon is used, the service and the store count the sale. */
    private static void paid(Db db, JsonObject o) {
        JsonObject uc = db.userCoupons.get(str(o, "discount_id"));
        if (uc != null) uc.addProperty("used", 1);
        int n = num(o, "number", 1);
        JsonObject svc = db.services.get(str(o, "sid")), store = db.stores.get(str(o, "store_id"));
        if (svc != null) svc.addProperty("sell_count", num(svc, "sell_count", 0) + n);
        if (store != null) store.addProperty("sell_number", num(store, "sell_number", 0) + n);
    }

    private static void usableCoupon(Db db, String me, String userCouponId, JsonObject svc, double total) {
        JsonObject uc = db.userCoupons.get(userCouponId);
        JsonObject cp = uc == null ? null : db.coupons.get(str(uc, "cid"));
        if (cp == null || !eq(uc, "uid", me) || num(expire(db, uc), "used", 0) != 0 || num(cp, "state", 0) != 0 || !live(cp)
                || !eq(cp, "storeId", str(svc, "store_id")) || !("0".equals(str(cp, "sid")) || eq(cp, "sid", str(svc, "id")))
                || total < dbl(cp, "fullPrice", 0))
            throw new Fail("优惠券不可用");
    }

    /** Started and not ended. */
    private static boolean live(JsonObject cp) {
        String now = now(), start = str(cp, "startDate"), end = str(cp, "endDate");
        return (start == null || start.compareTo(now) <= 0) && (end == null || end.compareTo(now) >= 0);
    }

    /** An unused claim of an ended coupon becomes invalid (used 2). */
    private static JsonObject expire(Db db, JsonObject uc) {
        JsonObject cp = db.coupons.get(str(uc, "cid"));
        String end = str(cp, "endDate");
        if (num(uc, "used", 0) == 0 && end != null && end.compareTo(now()) < 0) uc.addProperty("used", 2);
        return uc;
    }

    private static JsonObject latestClaim(Db db, JsonObject cp, String uid) {
        List<JsonObject> l = db.userCoupons.where(u -> eq(u, "cid", str(cp, "id")) && eq(u, "uid", uid));
        return l.isEmpty() ? null : expire(db, l.get(l.size() - 1));
    }

    /** CouponInfoBean: the coupon with its store, its service (unless for the whole store) and the claim. */
    private static JsonObject couponInfo(Db db, JsonObject cp, JsonObject claim) {
        JsonObject o = new JsonObject(), store = db.stores.get(str(cp, "storeId"));
        o.add("coupon", cp.deepCopy());
        if (store != null) o.add("store", db.storeOut(store, null, null));
        JsonObject svc = "0".equals(str(cp, "sid")) ? null : db.serviceOut(str(cp, "sid"));
        if (svc != null) o.add("service", svc);
        if (claim != null) o.add("userCoupon", claim.deepCopy());
        return o;
    }

    private static JsonArray comments(Db db, java.util.function.Predicate<JsonObject> p) {
        return arr(newestFirst(db.comments.where(p)).stream().map(m -> {
            JsonObject o = m.deepCopy(), author = db.userOut(str(m, "uid"), false), svc = db.serviceOut(str(m, "service_id"));
            if (author != null) o.add("userInfo", author);
            if (svc != null) o.add("service", svc);
            o.add("reply", arr(db.replies.where("cid", str(m, "id"))));
            return o;
        }).collect(Collectors.toList()));
    }

    /** store_score = the average score of the store's shown comments, one decimal. */
    static void rescore(Db db, String storeId) {
        JsonObject store = db.stores.get(storeId);
        if (store == null) return;
        List<JsonObject> shown = db.comments.where(m -> eq(m, "store_id", storeId) && num(m, "state", 0) == 1);
        double avg = shown.stream().mapToInt(m -> num(m, "score", 0)).average().orElse(0);
        store.addProperty("store_score", Math.round(avg * 10) / 10f);
    }
}

// Stand-in for the app's backend server, written for local runs and tests:
// log-in, tokens, SMS codes, the user's profile, favourites, shipping addresses, feedback,
// bank cards, merchant finance and withdrawals.
package stubserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Call.Fail;

import static stubserver.Db.*;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer s) {
        Db db = s.db;

        // ---- log-in and tokens ----
        s.on("api/app/getSmsCode", c -> {
            String phone = c.need("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
            String code = db.digits(6);
            db.smsCodes.put(phone, code);
            db.smsIssued.put(phone, System.currentTimeMillis());
            // The code is only printed to the server console and never delivered by SMS, even
            // though the reply says it was sent; a tester reads it from the log and passes it to
            // api/app/loginWithCode within five minutes.
            System.out.println("[stub-server] SMS code for " + phone + ": " + code + " (not sent)");
            return "验证码已发送";
        });
        s.on("api/app/loginWithCode", c -> {
            String phone = c.need("phone"), code = c.need("code");
            Long issued = db.smsIssued.get(phone);
            if (issued == null || !code.equals(db.smsCodes.get(phone))) throw new Fail("验证码错误");
            if (System.currentTimeMillis() - issued > 5 * 60_000) throw new Fail("验证码已过期，请重新获取");
            db.smsIssued.remove(phone);
            JsonObject u = db.users.first("phone", phone);
            if (u == null) {
                u = new JsonObject();
                u.addProperty("phone", phone);
                u.addProperty("alias", "用户" + phone.substring(7));
                u.addProperty("ctype", 0);
                db.users.add(u);
            }
            db.smsLogins.put(phone, code);
            c.top.add("token", s.issueToken(u));
            return db.userOut(u.get("id"), true);
        });
        s.on("api/app/login", c -> {
            JsonObject u = db.users.first("phone", c.need("phone"));
            String pw = c.need("password");
            if (u == null || !pw.equals(str(u, "password"))) throw new Fail("手机号或密码错误");
            c.top.add("token", s.issueToken(u));
            return db.userOut(u.get("id"), true);
        });
        s.on("api/my-oauth/token", c -> {
            String phone = c.q("username"), pw = c.q("password");
            JsonObject u = phone == null ? null : db.users.first("phone", phone);
            if (u == null || pw == null || !(pw.equals(str(u, "password")) || pw.equals(db.smsLogins.get(phone))))
                throw new Fail("用户名或密码错误");
            s.issueToken(u).entrySet().forEach(e -> c.top.add(e.getKey(), e.getValue()));
            return null;
        });

        // ---- the user ----
        s.on("api/app/getUserFavoriteStatistics", c -> {
            String me = c.selfQ();
            JsonObject o = new JsonObject();
            o.addProperty("serviceCount", db.favorites.where("uid", me).size());
            o.addProperty("footprintCount", 0);
            o.addProperty("askCount", 0);
            o.addProperty("postCount", 0);
            return o;
        });
        s.on("api/app/getUserByPhone", c -> {
            JsonObject u = db.users.first("phone", c.need("phone"));
            if (u == null) throw new Fail("用户不存在");
            return db.userOut(u.get("id"), eq(u, "id", c.me()));
        });
        s.on("api/app/updateUser", c -> {
            JsonObject b = c.body();
            c.self(str(b, "id"));
            if (b.has("password") && blank(str(b, "password"))) b.remove("password");
            merge(c.user, b, "account", "alias", "sex", "head_portrait", "introduction", "birth", "password");
            return null;
        });

        // ---- favourites (type 0 = a store) ----
        s.on("api/favorite/addFavorite", c -> {
            JsonObject b = c.body();
            String me = c.self(str(b, "uid")), fk = str(b, "fkId");
            int type = num(b, "type", 0);
            if (type == 0 && db.stores.get(fk) == null) throw new Fail("门店不存在");
            if (find(db, me, fk, type) != null) return null;
            JsonObject f = new JsonObject();
            f.addProperty("uid", me);
            f.addProperty("fkId", fk);
            f.addProperty("type", type);
            f.addProperty("createTime", now());
            db.favorites.add(f);
            return null;
        });
        s.on("api/favorite/getFavorite", c -> {
            String me = c.selfQ(), type = c.q("type");
            Double lat = c.q("lat") == null ? null : Double.valueOf(c.q("lat"));
            Double lng = c.q("lng") == null ? null : Double.valueOf(c.q("lng"));
            return arr(newestFirst(db.favorites.where(f -> eq(f, "uid", me) && (type == null || eq(f, "type", type))))
                    .stream().map(f -> {
                        JsonObject o = f.deepCopy(), store = db.stores.get(str(f, "fkId"));
                        if (num(f, "type", 0) == 0 && store != null) o.add("store", db.storeOut(store, lat, lng));
                        return o;
                    }).collect(Collectors.toList()));
        });
        s.on("api/favorite/isFavorite", c -> {
            String type = c.q("type");
            return find(db, c.selfQ(), c.need("fkId"), type == null ? 0 : Integer.parseInt(type));
        });
        s.on("api/favorite/deleteFavorite", c -> {
            JsonObject f = db.favorites.get(c.need("id"));
            if (f == null || !eq(f, "uid", c.me())) throw new Fail("收藏不存在");
            db.favorites.remove(c.q("id"));
            return null;
        });

        // ---- shipping addresses ----
        s.on("api/shippingAddress/addShippingAddress", c -> {
            JsonObject b = c.body();
            String me = c.self(str(b, "uid"));
            JsonObject a = checkAddress(merge(new JsonObject(), b, ADDRESS));
            a.addProperty("uid", me);
            a.addProperty("create_date", now());
            defaultAddress(db, me, a);
            return db.addresses.add(a);
        });
        s.on("api/shippingAddress/updateShippingAddress", c -> {
            JsonObject b = c.body(), a = db.addresses.get(str(b, "id"));
            if (a == null || !eq(a, "uid", c.me())) throw new Fail("地址不存在");
            JsonObject next = checkAddress(merge(a.deepCopy(), b, ADDRESS));
            merge(a, next, ADDRESS);
            defaultAddress(db, c.meId(), a);
            return null;
        });
        s.on("api/shippingAddress/getShippingAddress", c -> {
            String me = c.selfQ();
            List<JsonObject> l = newestFirst(db.addresses.where("uid", me));
            l.sort(Comparator.comparing((JsonObject a) -> -num(a, "is_default", 0)));
            return arr(l);
        });
        s.on("api/shippingAddress/deleteShippingAddress", c -> {
            JsonObject a = db.addresses.get(c.need("id"));
            if (a == null || !eq(a, "uid", c.me())) throw new Fail("地址不存在");
            db.addresses.remove(c.q("id"));
            return null;
        });

        // ---- feedback ----
        s.on("api/suggest/addSuggest", c -> {
            JsonObject b = c.body();
            String me = c.self(str(b, "uid"));
            if (blank(str(b, "suggest"))) throw new Fail("请填写反馈内容");
            JsonObject f = merge(new JsonObject(), b, "type", "phone", "suggest", "urls");
            f.addProperty("uid", me);
            f.addProperty("create_time", now());
            db.feedback.add(f);
            return null;
        });

        // ---- bank cards ----
        s.on("api/bank/getBankCard", c -> arr(newestFirst(db.bankCards.where("uid", c.selfQ()))));
        s.on("api/bank/addBankCard", c -> {
            JsonObject b = c.body();
            String me = c.self(str(b, "uid"));
            JsonObject card = checkCard(merge(new JsonObject(), b, CARD));
            card.addProperty("uid", me);
            card.addProperty("createTime", now());
            db.bankCards.add(card);
            return null;
        });
        s.on("api/bank/updateBankCard", c -> {
            JsonObject b = c.body(), card = db.bankCards.get(str(b, "id"));
            if (card == null || !eq(card, "uid", c.me())) throw new Fail("银行卡不存在");
            merge(card, checkCard(merge(card.deepCopy(), b, CARD)), CARD);
            return null;
        });

        // ---- merchant finance: income from the own store's orders, withdrawals ----
        s.on("api/finance/getUserFinance", c -> {
            String me = c.selfQ();
            double total = income(db, me, null, null)[2], finished = 0, frozen = 0;
            for (JsonObject w : db.withdraws.where("uid", me)) {
                int st = num(w, "state", 0);
                if (st == 3) finished += dbl(w, "amount", 0);
                else if (st == 0 || st == 1) frozen += dbl(w, "amount", 0);
            }
            List<JsonObject> cards = newestFirst(db.bankCards.where("uid", me));
            JsonObject f = new JsonObject();
            if (!cards.isEmpty()) {
                f.addProperty("name", str(cards.get(0), "name"));
                f.addProperty("card_no", str(cards.get(0), "bankCardNo"));
            }
            f.addProperty("total_money", money(total));
            f.addProperty("finished_money", money(finished));
            f.addProperty("left_money", money(total - finished));
            f.addProperty("freeze_money", money(frozen));
            f.addProperty("cash_out_count", withdrawnToday(db, me));
            return f;
        });
        s.on("api/finance/getTotalMoneyPeriod", c -> {
            double[] r = income(db, c.selfQ(), c.q("start"), c.q("end"));
            JsonObject o = new JsonObject();
            o.addProperty("payed_count", String.valueOf((int) r[0]));
            o.addProperty("refund_count", String.valueOf((int) r[1]));
            o.addProperty("total_money", money(r[2]));
            return o;
        });
        s.on("api/cashOut/addCashOut", c -> {
            JsonObject b = c.body();
            String me = c.self(str(b, "uid"));
            double amount = dbl(b, "amount", 0);
            if (amount < 5) throw new Fail("提现金额不能少于5元");
            double total = income(db, me, null, null)[2], used = 0;
            for (JsonObject w : db.withdraws.where("uid", me)) if (num(w, "state", 0) != 2) used += dbl(w, "amount", 0);
            if (amount > total - used + 1e-9) throw new Fail("可提现余额不足");
            if (withdrawnToday(db, me) > 0) throw new Fail("每天只能提现一次");
            List<JsonObject> cards = newestFirst(db.bankCards.where("uid", me));
            String card = blank(str(b, "bankCard")) ? (cards.isEmpty() ? null : str(cards.get(0), "bankCardNo")) : str(b, "bankCard");
            if (card == null) throw new Fail("请先添加银行卡");
            JsonObject w = new JsonObject();
            w.addProperty("uid", me);
            w.addProperty("amount", money(amount));
            w.addProperty("bankCard", card);
            w.addProperty("state", 0);
            w.addProperty("createDate", now());
            db.withdraws.add(w);
            w.addProperty("no", "TX" + now().replaceAll("\\D", "") + str(w, "id"));
            return null;
        });
        s.on("api/cashOut/getCashOut", c -> {
            String me = c.selfQ(), from = c.q("startTime"), to = c.q("endTime");
            return arr(newestFirst(db.withdraws.where(w -> eq(w, "uid", me) && within(str(w, "createDate"), from, to))));
        });
    }

    private static final String[] ADDRESS = {"name", "phone", "area", "address", "post_code", "is_default"};
    private static final String[] CARD = {"name", "idCardNo", "bankCardNo", "bankName", "bankArea", "phone"};

    private static JsonObject find(Db db, String uid, String fkId, int type) {
        List<JsonObject> l = db.favorites.where(f -> eq(f, "uid", uid) && eq(f, "fkId", fkId) && num(f, "type", 0) == type);
        return l.isEmpty() ? null : l.get(0);
    }

    private static JsonObject checkAddress(JsonObject a) {
        if (blank(str(a, "name")) || blank(str(a, "phone")) || blank(str(a, "address"))) throw new Fail("请填写完整的收货信息");
        return a;
    }

    /** One default address per user. */
    private static void defaultAddress(Db db, String uid, JsonObject a) {
        if (num(a, "is_default", 0) != 1) return;
        for (JsonObject other : db.addresses.where("uid", uid)) if (other != a) other.addProperty("is_default", 0);
    }

    private static JsonObject checkCard(JsonObject card) {
        if (blank(str(card, "name")) || blank(str(card, "bankCardNo")) || blank(str(card, "bankName")))
            throw new Fail("请填写完整的银行卡信息");
        return card;
    }

    static boolean within(String time, String from, String to) {
        return time != null && (from == null || time.compareTo(from) >= 0) && (to == null || time.compareTo(to) <= 0);
    }

    /**
     * Over the merchant's store orders created in [from, to]: {paid count (1, 2, 6), refund count
     * (3, 4), income = Σ payed_money of completed orders (2, 6)}.
     */
    static double[] income(Db db, String uid, String from, String to) {
        double[] r = new double[3];
        JsonObject store = db.storeOf(uid);
        if (store == null) return r;
        for (JsonObject o : db.orders.where(o -> eq(o, "store_id", str(store, "id")) && within(str(o, "create_time"), from, to))) {
            int st = num(o, "state", 0);
            if (st == 1 || st == 2 || st == 6) r[0]++;
            if (st == 3 || st == 4) r[1]++;
            if (st == 2 || st == 6) r[2] += dbl(o, "payed_money", 0);
        }
        return r;
    }

    private static int withdrawnToday(Db db, String uid) {
        return (int) db.withdraws.where("uid", uid).stream().filter(w -> String.valueOf(str(w, "createDate")).startsWith(today())).count();
    }
}

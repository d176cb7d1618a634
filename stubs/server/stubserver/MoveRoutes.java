// Stand-in for the app's backend server, written for local runs and tests:
// activities ("moves") with their tasks, joins, clock-in records, likes and comments.
// activity_review: 0 审核中, 1 通过, 2 已驳回, 3 已取消; activity_state follows the clock.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Call.Fail;

import static stubserver.Db.*;

final class MoveRoutes {
    private MoveRoutes() {
    }

    private static final String[] MOVE = {"activity_name", "cover_pic", "pay_mode", "charge", "activity_mode",
            "start_time", "end_time", "introduce", "shut_restrict", "check_mode", "stat", "address", "activity_tag", "num_limit"};
    private static final String[] TASK = {"activty_no", "task_name", "least_pic", "least_word", "stat", "task_details"};

    static void register(StubServer s) {
        Db db = s.db;

        s.on("api/app/getMoves", c -> {
            long me = c.me();
            String address = c.q("address"), pay = c.q("payMode"), tag = c.q("activityTag");
            List<JsonObject> list = db.moves.where(m -> {
                if (!eq(m, "uid", me) && num(m, "activity_review", 0) != 1) return false;
                if ("线上".equals(address) && num(m, "activity_mode", 0) != 1) return false;
                if (address != null && !"线上".equals(address) && !"全部".equals(address)
                        && !String.valueOf(str(m, "address")).contains(address)) return false;
                if ("收费".equals(pay) && num(m, "pay_mode", 0) != 1 || "免费".equals(pay) && num(m, "pay_mode", 0) != 0) return false;
                return tag == null || "全部".equals(tag) || tag.equals(str(m, "activity_tag"));
            }).stream().map(m -> moveOut(db, m, me)).collect(Collectors.toList());
            list = newestFirst(list);
            if ("热度最高".equals(c.q("order"))) list.sort(byDesc("join_count"));
            return page(list);
        });
        s.on("api/app/getActivityById", c -> moveOut(db, move(db, c.q("id")), c.me()));
        s.on("api/app/getTasks", c -> arr(tasks(db, str(move(db, c.q("activityId")), "id"))));
        s.on("api/app/getRecords", c -> {
            String aid = str(move(db, c.q("activityId")), "id"), task = c.q("taskId");
            return arr(newestFirst(db.records.where(r -> eq(r, "aid", aid) && (task == null || eq(r, "task_id", task))))
                    .stream().map(r -> {
                        JsonObject o = r.deepCopy(), u = db.userOut(str(r, "user_id"), false);
                        if (u != null) o.add("userInfo", u);
                        o.add("praises", arr(db.praises.where("tid", str(r, "id"))));
                        return o;
                    }).collect(Collectors.toList()));
        });
        s.on("api/app/joinActivity", c -> {
            JsonObject b = c.body(), m = move(db, str(b, "aid"));
            String me = c.self(str(b, "user_id"));
            if (num(m, "activity_review", 0) != 1) throw new Fail("活动未通过审核");
            if (state(m) == 2) throw new Fail("活动已结束");
            if (joined(db, m, me)) throw new Fail("您已参加该活动");
            int limit = num(m, "num_limit", 0);
            if (limit > 0 && db.joins.where("aid", str(m, "id")).size() >= limit) throw new Fail("活动人数已满");
            JsonObject j = new JsonObject();
            j.addProperty("aid", m.get("id").getAsLong());
            j.addProperty("user_id", c.me());
            j.addProperty("join_time", now());
            db.joins.add(j);
            // joining opens the user's record list with a record of no task (record_type 0)
            JsonObject r = new JsonObject();
            r.addProperty("aid", m.get("id").getAsLong());
            r.addProperty("user_id", c.me());
            r.addProperty("record_type", 0);
            r.addProperty("record_time", now());
            db.records.add(r);
            return null;
        });
        s.on("api/app/addLike", c -> {
            JsonObject b = c.body(), r = db.records.get(str(b, "tid"));
            String me = c.self(str(b, "tuid"));
            if (r == null) throw new Fail("打卡记录不存在");
            if (!db.praises.where(p -> eq(p, "tid", str(r, "id")) && eq(p, "tuid", me)).isEmpty()) throw new Fail("您已点过赞");
            JsonObject p = new JsonObject();
            p.addProperty("tuid", c.me());
            p.addProperty("tid", r.get("id").getAsLong());
            p.addProperty("aid", lng(r, "aid"));
            p.addProperty("uid", lng(r, "user_id"));
            p.addProperty("praise_time", now());
            db.praises.add(p);
            return null;
        });
        s.on("api/activity/comment/addActivityComment", c -> {
            JsonObject b = c.body(), m = move(db, str(b, "aid"));
            c.self(str(b, "uid"));
            boolean photos = b.get("photo_urls") instanceof JsonArray && b.getAsJsonArray("photo_urls").size() > 0;
            if (blank(str(b, "content")) && !photos) throw new Fail("请输入评论内容");
            JsonObject o = merge(new JsonObject(), b, "content", "photo_urls");
            o.addProperty("aid", m.get("id").getAsLong());
            o.addProperty("uid", c.me());
            o.addProperty("create_date", now());
            o.addProperty("like_count", 0);
            o.addProperty("state", 1);
            db.moveComments.add(o);
            return null;
        });
        s.on("api/activity/comment/likeActivityComment", c -> {
            JsonObject b = c.body(), mc = db.moveComments.get(str(b, "cid"));
            String me = c.self(str(b, "uid"));
            if (mc == null) throw new Fail("评论不存在");
            if (!db.moveCommentPraises.where(p -> eq(p, "cid", str(mc, "id")) && eq(p, "uid", me)).isEmpty()) throw new Fail("您已点过赞");
            JsonObject p = new JsonObject();
            p.addProperty("cid", mc.get("id").getAsLong());
            p.addProperty("aid", lng(mc, "aid"));
            p.addProperty("uid", c.me());
            p.addProperty("createDate", now());
            p.addProperty("state", 1);
            db.moveCommentPraises.add(p);
            mc.addProperty("like_count", num(mc, "like_count", 0) + 1);
            return null;
        });
        s.on("api/activity/comment/getActivityComment", c -> {
            String aid = str(move(db, c.q("aid")), "id"), order = c.q("order");
            List<JsonObject> list = newestFirst(db.moveComments.where("aid", aid));
            if ("like_count".equals(order)) list.sort(byDesc("like_count"));
            return page(list.stream().map(mc -> {
                JsonObject o = mc.deepCopy(), u = db.userOut(str(mc, "uid"), false);
                o.add("activityComment", mc.deepCopy());
                if (u != null) o.add("userInfo", u);
                return o;
            }).collect(Collectors.toList()));
        });
        s.on("api/app/selectJoinUserByAid", c -> {
            JsonObject m = move(db, c.q("aid"));
            if (!eq(m, "uid", c.me())) throw new Fail("只有活动发起人可以查看参与人员");
            return arr(db.joins.where("aid", str(m, "id")).stream().map(j -> db.userOut(str(j, "user_id"), false))
                    .filter(u -> u != null).collect(Collectors.toList()));
        });
        s.on("api/app/addMove", c -> {
            JsonObject b = c.body();
            c.self(str(b, "uid"));
            JsonObject m = check(merge(new JsonObject(), b, MOVE));
            JsonArray tasks = b.get("activityTasks") instanceof JsonArray ? b.getAsJsonArray("activityTasks") : new JsonArray();
            checkTasks(tasks);
            m.addProperty("uid", c.me());
            m.addProperty("activity_review", 0);
            db.moves.add(m);
            setTasks(db, str(m, "id"), tasks);
            return null;
        });
        s.on("api/app/updateMove", c -> {
            JsonObject b = c.body(), m = move(db, str(b, "id"));
            if (!eq(m, "uid", c.me())) throw new Fail("无权修改该活动");
            JsonObject next = check(merge(m.deepCopy(), b, MOVE));
            if (b.get("activityTasks") instanceof JsonArray) checkTasks(b.getAsJsonArray("activityTasks"));
            merge(m, next, MOVE);
            m.addProperty("activity_review", 0);
            m.remove("review_message");
            if (b.get("activityTasks") instanceof JsonArray) setTasks(db, str(m, "id"), b.getAsJsonArray("activityTasks"));
            return null;
        });
        s.on("api/app/cancelMove", c -> {
            JsonObject m = move(db, c.q("aid"));
            if (!eq(m, "uid", c.me())) throw new Fail("无权取消该活动");
            m.addProperty("activity_review", 3);
            return null;
        });
        s.on("api/app/addActivityRecord", c -> {
            JsonObject b = c.body(), m = move(db, str(b, "aid")), task = db.tasks.get(str(b, "task_id"));
            String me = c.self(str(b, "user_id"));
            if (!joined(db, m, me)) throw new Fail("请先参加活动");
            if (state(m) != 1) throw new Fail("活动不在进行中");
            if (task == null || !eq(task, "aid", str(m, "id"))) throw new Fail("任务不存在");
            if (!db.records.where(r -> eq(r, "task_id", str(task, "id")) && eq(r, "user_id", me)).isEmpty()) throw new Fail("该任务已打卡");
            JsonArray pics = b.get("picUrls") instanceof JsonArray ? b.getAsJsonArray("picUrls") : new JsonArray();
            if (pics.size() < num(task, "least_pic", 0)) throw new Fail("至少上传" + num(task, "least_pic", 0) + "张图片");
            if (String.valueOf(str(b, "mark_content")).length() < num(task, "least_word", 0))
                throw new Fail("打卡内容至少" + num(task, "least_word", 0) + "字");
            JsonObject r = merge(new JsonObject(), b, "mark_content", "picUrls", "upload_pic");
            r.addProperty("aid", m.get("id").getAsLong());
            r.addProperty("user_id", c.me());
            r.addProperty("task_id", task.get("id").getAsLong());
            r.addProperty("task_no", num(task, "activty_no", 0));
            r.addProperty("check_status", num(b, "check_status", 1));
            r.addProperty("record_type", num(b, "record_type", 1));
            r.addProperty("record_time", now());
            db.records.add(r);
            return null;
        });
    }

    private static JsonObject move(Db db, String id) {
        JsonObject m = db.moves.get(id);
        if (m == null) throw new Fail("活动不存在");
        return m;
    }

    private static JsonObject check(JsonObject m) {
        if (blank(str(m, "activity_name"))) throw new Fail("请填写活动名称");
        if (String.valueOf(str(m, "activity_name")).length() > 40) throw new Fail("活动名称不能超过40字");
        String start = time(str(m, "start_time"), "开始时间"), end = time(str(m, "end_time"), "结束时间");
        if (start.compareTo(end) >= 0) throw new Fail("结束时间必须晚于开始时间");
        m.addProperty("start_time", start);
        m.addProperty("end_time", end);
        if (num(m, "pay_mode", 0) == 1 && dbl(m, "charge", 0) <= 0) throw new Fail("请填写活动费用");
        return m;
    }

    /** 0 未开始, 1 进行中, 2 已结束, by the clock. */
    private static int state(JsonObject m) {
        String now = now();
        return now.compareTo(String.valueOf(str(m, "start_time"))) < 0 ? 0 : now.compareTo(String.valueOf(str(m, "end_time"))) > 0 ? 2 : 1;
    }

    private static boolean joined(Db db, JsonObject m, String uid) {
        return !db.joins.where(j -> eq(j, "aid", str(m, "id")) && eq(j, "user_id", uid)).isEmpty();
    }

    private static List<JsonObject> tasks(Db db, String aid) {
        List<JsonObject> l = db.tasks.where("aid", aid);
        l.sort(Comparator.comparing((JsonObject t) -> num(t, "activty_no", 0)));
        return l;
    }

    private static void checkTasks(JsonArray given) {
        for (JsonElement e : given)
            if (!e.isJsonObject() || blank(str(e.getAsJsonObject(), "task_name"))) throw new Fail("请填写任务名称");
    }

    /** Replaces the activity's tasks; numbered from 0 in the given order when activty_no is missing. */
    static void setTasks(Db db, String aid, JsonArray given) {
        db.tasks.where("aid", aid).forEach(t -> db.tasks.remove(str(t, "id")));
        int i = 0;
        for (JsonElement e : given) {
            JsonObject t = merge(new JsonObject(), e.getAsJsonObject(), TASK);
            if (str(t, "activty_no") == null) t.addProperty("activty_no", i);
            t.addProperty("aid", Long.parseLong(aid));
            db.tasks.add(t);
            i++;
        }
    }

    /** MoveBean with the clock state, counts, the caller's mark and the tasks. */
    private static JsonObject moveOut(Db db, JsonObject m, long viewer) {
        JsonObject o = m.deepCopy();
        String aid = str(m, "id");
        o.addProperty("activity_state", state(m));
        o.addProperty("join_count", db.joins.where("aid", aid).size());
        o.addProperty("clock_in_count", db.records.where(r -> eq(r, "aid", aid) && r.has("task_id")).size());
        o.addProperty("marked", joined(db, m, String.valueOf(viewer)) ? 1 : 0);
        o.add("activityTasks", arr(tasks(db, aid)));
        return o;
    }
}

// Stand-in for the app's backend server, written for local runs and tests:
// one API request as the route handlers see it, with the route interface and the business-error type.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** Query parameters, JSON body and the caller (resolved from access_token) of one API request. */
final class Call {
    /** A route: returns the envelope's {@code result} (a JsonElement, String or null) or throws {@link Fail}. */
    interface Route {
        Object run(Call c);
    }

    /** A business error: answered as HTTP 200 with {@code code 1} and this text as {@code msg}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String msg) {
            super(msg, null, false, false);
        }
    }

    final Map<String, String> query;
    final JsonObject body;
    /** The caller's user row; null only on the four open paths. */
    JsonObject user;
    /** Extra top-level envelope members (the login token, the refreshed access_token). */
    final JsonObject top = new JsonObject();
    /** Result to send along with a failure, for calls whose result the app reads even then. */
    JsonElement failResult;

    Call(Map<String, String> query, JsonObject body) {
        this.query = query;
        this.body = body;
    }

    /** A query parameter; null when absent or empty (OkHttp sends a bare name for a null token). */
    String q(String name) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    String need(String name) {
        String v = q(name);
        if (v == null) throw new Fail("缺少参数" + name);
        return v;
    }

    JsonObject body() {
        if (body == null) throw new Fail("请求数据为空");
        return body;
    }

    long me() {
        return user.get("id").getAsLong();
    }

    String meId() {
        return String.valueOf(me());
    }

    /** The caller's id; a given user id (query or body) must be the caller's own. */
    String self(String given) {
        if (given != null && !given.equals(meId())) throw new Fail("无权操作");
        return meId();
    }

    String selfQ() {
        return self(q("uid"));
    }
}

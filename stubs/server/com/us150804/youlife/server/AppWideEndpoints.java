/* Part of the backend stand-in: calls made from anywhere in the app (share reports, crash reports). */
package com.us150804.youlife.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AppWideEndpoints {
    /** points for the first share of a page */
    static final int FIRST_SHARE_POINTS = 5;

    private AppWideEndpoints() {
    }

    static void register(Backend b) {
        // 分享成功: the first share of a page by a user earns points
        b.on("api.sharehub.example", "/forwarding/doforward", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return Backend.fail(StartEndpoints.TOKEN_INVALID, "登录失效，请重新登录");
            }
            String userid = user.get("userid").getAsString();
            String page = String.valueOf(c.param("gotourl"));
            boolean first = true;
            for (JsonElement e : c.state.list("shares")) {
                JsonObject s = e.getAsJsonObject();
                first &= !(userid.equals(s.get("userid").getAsString()) && page.equals(s.get("gotourl").getAsString()));
            }
            JsonObject share = new JsonObject();
            share.addProperty("userid", userid);
            share.addProperty("gotourl", page);
            share.addProperty("totype", String.valueOf(c.param("totype")));
            c.state.list("shares").add(share);
            // the points the toast announces go to the user's points and their log (分享, task type 18)
            if (first) {
                MineEndpoints.earn(c.state, user, "18", FIRST_SHARE_POINTS, "首次分享");
            }
            Map<String, Object> m = Backend.ok(null);
            m.put("integral", first ? FIRST_SHARE_POINTS : 0);
            return m;
        });
        // 崩溃日志 (crashinfo.WXCrashHttpToServer): kept as sent, a guest's too (its token is empty)
        b.on("api.app.example", "/errorlog/adderrorlog", c -> {
            JsonObject log = new JsonObject();
            log.addProperty("token", c.token() == null ? "" : c.token());
            log.addProperty("sourcetype", c.param("sourcetype"));
            log.addProperty("title", c.param("title"));
            log.addProperty("content", c.param("content"));
            log.addProperty("systime", LoginEndpoints.now());
            c.state.list("errorlogs").add(log);
            return Backend.ok(null);
        });
    }
}

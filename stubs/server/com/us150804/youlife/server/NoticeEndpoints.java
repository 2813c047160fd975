/* Part of the backend stand-in: the message centre (newsnotice/ and the Messages tab): notice categories, notices, read/delete. */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class NoticeEndpoints {
    private static final int PAGE_SIZE = 20;

    private NoticeEndpoints() {
    }

    static void register(Backend b) {
        // 消息分类 with each one's unread count (Messages tab)
        b.on("api.community.example", "/usernotice/newgetusernoticecount", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return Backend.fail(StartEndpoints.TOKEN_INVALID, LoginEndpoints.EXPIRED);
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : c.state.list("noticecategories")) {
                JsonObject cat = e.getAsJsonObject();
                int unread = 0;
                for (JsonObject n : notices(c.state, user, cat.get("type").getAsString())) {
                    if (n.get("isclick").getAsInt() == 0) {
                        unread++;
                    }
                }
                JsonObject item = new JsonObject();
                item.add("newsName", cat.get("newsName"));
                item.add("type", cat.get("type"));
                item.addProperty("noreadcount", unread);
                out.add(item);
            }
            return Backend.ok(out);
        });
        // 某类消息, newest first, page by page (page from 1); the old message list reads "list"
        Backend.Endpoint list = c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return Backend.fail(StartEndpoints.TOKEN_INVALID, LoginEndpoints.EXPIRED);
            }
            List<JsonObject> all = notices(c.state, user, c.param("type"));
            all.sort((x, y) -> y.get("systime").getAsString().compareTo(x.get("systime").getAsString()));
            int page = Math.max(1, parseInt(c.param("page"), 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                JsonObject n = all.get(i).deepCopy();
                n.remove("userid");
                out.add(n);
            }
            Map<String, Object> m = Backend.ok(out);
            m.put("list", out);
            return m;
        };
        b.on("api.service.example", "/usernotice/newgetusernotice", list);
        b.on("api.notice-service.example", "/usernotice/getusernotice", list);
        // the old message list: read one, delete one, delete some, clear a category (the given ids, or all of it)
        MineEndpoints.on(b, "/usernotice/clicknotice", c -> change(c, c.param("id"), null, true), "api.service.example", "api.notice-service.example");
        MineEndpoints.on(b, "/usernotice/clearonenotice", c -> change(c, c.param("noticeid"), null, false), "api.service.example", "api.notice-service.example");
        MineEndpoints.on(b, "/usernotice/batchdelnotice", c -> change(c, c.param("ids"), null, false), "api.service.example", "api.notice-service.example");
        MineEndpoints.on(b, "/usernotice/clearnotice", c -> change(c, c.param("notids"), c.param("type"), false), "api.service.example", "api.notice-service.example");
        // 批量操作: type 1 = mark read, 2 = delete; notids comma-separated, within category assortment
        b.on("api.newsapp.example", "/usernotice/batchoperation", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return Backend.fail(StartEndpoints.TOKEN_INVALID, LoginEndpoints.EXPIRED);
            }
            List<String> ids = Arrays.asList(String.valueOf(c.param("notids")).split(","));
            String op = c.param("type");
            if (!"1".equals(op) && !"2".equals(op)) {
                return Backend.fail(10002, "操作类型错误");
            }
            Iterator<JsonElement> it = c.state.list("usernotices").iterator();
            while (it.hasNext()) {
                JsonObject n = it.next().getAsJsonObject();
                if (mine(n, user, c.param("assortment")) && ids.contains(n.get("id").getAsString())) {
                    if ("1".equals(op)) {
                        n.addProperty("isclick", 1);
                    } else {
                        it.remove();
                    }
                }
            }
            return Backend.ok(null);
        });
        // 车牌纠错是否已开通 (a notice's "go" button): the parking configuration's switch
        b.on("api.service.example", "/carcorrection/iscorrectionset", c -> {
            if (c.state.userByToken(c.token()) == null) {
                return Backend.fail(StartEndpoints.TOKEN_INVALID, LoginEndpoints.EXPIRED);
            }
            JsonObject cfg = c.state.table("parkingConfig");
            java.util.Map<String, Object> m = Backend.ok(null);
            m.put("isset", cfg.has("correctionset") ? cfg.get("correctionset").getAsInt() : 0);
            return m;
        });
    }

    /** marks read or deletes the user's notices with the given (comma-separated) ids; no ids but a type = all of that type */
    private static Object change(Backend.Call c, String ids, String type, boolean read) {
        JsonObject user = c.state.userByToken(c.token());
        if (user == null) {
            return MineEndpoints.expired();
        }
        List<String> wanted = Arrays.asList(String.valueOf(ids).split(","));
        boolean all = (ids == null || ids.replace(",", "").isEmpty()) && type != null;
        Iterator<JsonElement> it = c.state.list("usernotices").iterator();
        while (it.hasNext()) {
            JsonObject n = it.next().getAsJsonObject();
            if (mine(n, user, type) && (all || wanted.contains(n.get("id").getAsString()))) {
                if (read) {
                    n.addProperty("isclick", 1);
                } else {
                    it.remove();
                }
            }
        }
        return Backend.ok(null);
    }

    private static boolean mine(JsonObject n, JsonObject user, String type) {
        return user.get("userid").getAsString().equals(n.get("userid").getAsString())
                && (type == null || type.isEmpty() || type.equals(n.get("type").getAsString()));
    }

    private static List<JsonObject> notices(State s, JsonObject user, String type) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.list("usernotices")) {
            if (mine(e.getAsJsonObject(), user, type)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static int parseInt(String s, int dflt) {
        try {
            return s == null ? dflt : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}

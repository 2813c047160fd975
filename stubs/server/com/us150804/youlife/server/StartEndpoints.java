/* Part of the backend stand-in: the calls of the app's start (splash ad) and of the main screen. */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class StartEndpoints {
    /** the code the app treats as "token expired, log in again" */
    static final int TOKEN_INVALID = 10000;
    private static final String HOME = "api.homeapp.example";

    private StartEndpoints() {
    }

    static void register(Backend b) {
        // 启动页广告: the ad the server holds; code 0 = own ad, 1 = the ad network's, other = none
        b.api("pasqadvertisement.advertisement", c -> {
            JsonObject ad = c.state.table("advert");
            int mode = ad.has("mode") ? ad.get("mode").getAsInt() : 2;
            if (mode == 0) {
                return Backend.ok(ad.getAsJsonObject("ad"));
            }
            return Backend.fail(mode, mode == 1 ? "第三方广告" : "暂无广告");
        });
        // 免登录信息: the guest profile
        b.on(HOME, "/user/newlogins", c -> Backend.ok(c.state.data.getAsJsonObject("guest")));
        // 个人消息通知条数: per kind of the user's messages ("usernotices"), the unread (usercount, the Me tab's red point,
        // MainActivity.getUserNoticeCountSuccess) and all of them, with the newest one's words and time
        b.on(HOME, "/usernotice/getusernoticecount", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return Backend.fail(TOKEN_INVALID, "登录失效，请重新登录");
            }
            String userid = user.get("userid").getAsString();
            Map<String, JsonObject> byType = new java.util.LinkedHashMap<>();
            for (JsonElement e : c.state.list("usernotices")) {
                JsonObject n = e.getAsJsonObject();
                if (userid.equals(n.get("userid").getAsString())) {
                    JsonObject item = byType.get(n.get("type").getAsString());
                    if (item == null) {
                        item = new JsonObject();
                        item.add("type", n.get("type"));
                        item.addProperty("usercount", 0);
                        item.addProperty("userallcount", 0);
                        item.addProperty("userlasttime", "");
                        byType.put(n.get("type").getAsString(), item);
                    }
                    item.addProperty("usercount", item.get("usercount").getAsInt() + (n.get("isclick").getAsInt() == 0 ? 1 : 0));
                    item.addProperty("userallcount", item.get("userallcount").getAsInt() + 1);
                    if (n.get("systime").getAsString().compareTo(item.get("userlasttime").getAsString()) > 0) {
                        item.add("usernotice", n.get("content"));
                        item.add("userlasttime", n.get("systime"));
                    }
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject item : byType.values()) {
                out.add(item);
            }
            return Backend.ok(out);
        });
        // 签到设置 and 消息设置 of the user
        b.on(HOME, "/signset/getusersignset", c -> userPart(c, "signset"));
        b.on(HOME, "/appmsgset/getappmsgset", c -> userPart(c, "msgset"));
        // 私信同步: the user's letters after the last synchronised id (sent as softtype), with the new max id; each with the
        // sender's picture and its time as systime (PushMsgPrivateLetter, ChatListPresenters)
        b.on(HOME, "/gamsync/getusergamsync", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return Backend.fail(TOKEN_INVALID, "登录失效，请重新登录");
            }
            long after = c.param("softtype") == null ? 0 : Long.parseLong(c.param("softtype"));
            long max = after;
            JsonArray out = new JsonArray();
            for (JsonElement e : c.state.list("letters")) {
                JsonObject l = e.getAsJsonObject();
                long id = l.get("id").getAsLong();
                if (id > after && user.get("userid").getAsString().equals(l.get("touserid").getAsString())) {
                    JsonObject o = l.deepCopy();
                    JsonObject from = NeighbourEndpoints.gamUser(c.state, l.get("senduserid").getAsString());
                    o.addProperty("senduserpic", from == null ? "" : from.get("userpicurl").getAsString());
                    o.add("systime", l.get("sendtime"));
                    out.add(o);
                    max = Math.max(max, id);
                }
            }
            Map<String, Object> m = ParkingEndpoints.ok("maxid", max);
            m.put("list", out);
            return m;
        });
    }

    private static Object userPart(Backend.Call c, String part) {
        JsonObject user = c.state.userByToken(c.token());
        if (user == null) {
            return Backend.fail(TOKEN_INVALID, "登录失效，请重新登录");
        }
        return Backend.ok(user.get(part));
    }
}

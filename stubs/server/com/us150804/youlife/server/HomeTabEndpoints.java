/*
 * Part of the backend stand-in: the home tab's own screens on api.app-host.example (home/): the property office's
 * phone list and the Zaker news channels (the user's channels, a channel's news by page, saving the user's channels).
 */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class HomeTabEndpoints {
    private static final String HOST = "api.app-host.example";

    private HomeTabEndpoints() {
    }

    static void register(Backend b) {
        // 物业电话 of the user's community
        b.on(HOST, "/propertyphone/getpropertyphone", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : c.state.list("propertyPhones")) {
                if (user.get("communityid").getAsString().equals(e.getAsJsonObject().get("communityid").getAsString())) {
                    out.add(e);
                }
            }
            return MineEndpoints.list(out);
        });
        // 用户订阅的频道: the user's saved channels, or the default ones (a guest has no token)
        b.on(HOST, "/newszaker/getuserchannellist2", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null && c.token() != null && !c.token().isEmpty()) {
                return MineEndpoints.expired();
            }
            JsonObject channels = channels(c);
            Map<String, Object> m = ParkingEndpoints.ok("allchannels", channels.get("all").getAsString());
            m.put("channels", user != null && user.has("newschannels") ? user.get("newschannels").getAsString()
                    : channels.get("default").getAsString());
            m.put("lockchannels", channels.get("lock").getAsString());
            return m;
        });
        // 频道资讯, 20 a page
        b.on(HOST, "/newszaker/getchannelinfo2", c -> {
            JsonObject news = c.state.table("channelNews");
            String channel = String.valueOf(c.param("channel"));
            if (!all(c).contains(channel)) {
                return Backend.fail(1, "频道不存在");
            }
            return MineEndpoints.list(ParkingEndpoints.page(c, news.has(channel) ? news.getAsJsonArray(channel) : new JsonArray(), 20));
        });
        // 保存用户订阅的频道: known channels only, the locked ones first
        b.on(HOST, "/newszaker/savechannels", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            String saved = c.param("channels") == null ? "" : c.param("channels");
            List<String> mine = Arrays.asList(saved.split(","));
            List<String> lock = Arrays.asList(channels(c).get("lock").getAsString().split(","));
            if (!all(c).containsAll(mine) || mine.size() < lock.size() || !mine.subList(0, lock.size()).equals(lock)) {
                return Backend.fail(1, "频道有误");
            }
            user.addProperty("newschannels", saved);
            return Backend.ok(null);
        });
    }

    private static JsonObject channels(Backend.Call c) {
        return c.state.table("newsChannels");
    }

    private static List<String> all(Backend.Call c) {
        return Arrays.asList(channels(c).get("all").getAsString().split(","));
    }
}

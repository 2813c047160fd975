/*
 * Part of the backend stand-in: community and city choice (index/ CommunitySelect, CitySelect, old CityPresenters and
 * IdenPresenters): community search, switching the user's community, pending certifications, the city list, a
 * community's post counts (newNeighbor CommunitySorts), and the AMap geocoder (restapi.amap.com/v3/geocode/geo) answered
 * from the seeded "cities".
 */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

final class CommunityEndpoints {
    private CommunityEndpoints() {
    }

    static void register(Backend b) {
        // 小区列表 of a city, filtered by name, grouped by initial; with the user's certified communities
        b.on("api.example", "/community/getnewsearchcommunity", c -> {
            JsonObject user = c.state.userByToken(c.token());
            String name = c.param("name") == null ? "" : c.param("name").trim();
            TreeMap<String, JsonArray> groups = new TreeMap<>();
            JsonArray certified = new JsonArray();
            for (JsonElement e : c.state.list("communities")) {
                JsonObject comm = e.getAsJsonObject();
                String id = comm.get("id").getAsString();
                if (user != null && HouseEndpoints.certifiedOwner(c.state, user, id)) {
                    certified.add(entity(c.state, comm));
                }
                if (!comm.get("cityid").getAsString().equals(c.param("cityid")) || !comm.get("name").getAsString().contains(name)) {
                    continue;
                }
                JsonObject extra = extra(c.state, id);
                String alpha = extra.has("alpha") ? extra.get("alpha").getAsString() : "#";
                groups.computeIfAbsent(alpha, k -> new JsonArray()).add(entity(c.state, comm));
            }
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("alpha", g.getKey());
                group.add("list", g.getValue());
                list.add(group);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            d.add("certification", certified);
            JsonObject templet = community(c.state, c.state.data.getAsJsonObject("guest").getAsJsonObject("communityInfo").get("communityid").getAsString());
            d.add("templet", templet == null ? null : entity(c.state, templet));
            return Backend.ok(d);
        });
        // 切换小区: the new community's info and the power configuration (LoginInfoManager.saveCommunityInfo)
        b.on("api.service.example", "/user/newchangecommunity", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            if (community(c.state, c.param("communityid")) == null) {
                return Backend.fail(10019, "小区不存在");
            }
            user.addProperty("communityid", c.param("communityid"));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("communityInfo", LoginEndpoints.communityInfo(c.state, user));
            d.put("powerConfig", c.state.data.getAsJsonObject("guest").get("powerConfig"));
            return Backend.ok(d);
        });
        // 社区帖子统计: the community's posts (a deleted one, state -1, not counted) and their distinct authors
        b.on("api.community.example", "/index/getcommpoststat", NeighbourEndpoints.auth((c, u) -> {
            int posts = 0;
            java.util.Set<String> authors = new java.util.HashSet<>();
            for (JsonElement e : c.state.list("posts")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("communityid").getAsString().equals(c.param("communityid"))
                        && !(p.has("state") && p.get("state").getAsInt() == -1)) {
                    posts++;
                    authors.add(p.get("userid").getAsString());
                }
            }
            JsonObject map = new JsonObject();
            map.addProperty("postcount", posts);
            map.addProperty("postjoincount", authors.size());
            return NeighbourEndpoints.withMap(map);
        }));
        // 待认证的住宅和车位 of the user in a community
        b.on("api.service.example", "/community/getwaitcertinfo", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            // CommunitySelect (from My houses) sends the community's name in "communityid"
            String id = String.valueOf(c.param("communityid"));
            for (JsonElement e : c.state.list("communities")) {
                if (community(c.state, id) == null && e.getAsJsonObject().get("name").getAsString().equals(id)) {
                    id = e.getAsJsonObject().get("id").getAsString();
                }
            }
            JsonObject map = new JsonObject();
            map.addProperty("isownercert", HouseEndpoints.certifiedOwner(c.state, user, id) ? 1 : 0);
            Map<String, Object> m = ParkingEndpoints.ok("map", map);
            m.put("resilist", HouseEndpoints.pending(c.state, user, id));
            m.put("parklist", new JsonArray());
            return m;
        });
        // 业主权限 in the user's community (old screens: "map")
        b.on("api.service.example", "/user/checkuserpower", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject info = LoginEndpoints.communityInfo(c.state, user);
            JsonObject map = info.getAsJsonObject("powerInfo").deepCopy();
            map.add("ownerpower", info.get("ownerpower"));
            Map<String, Object> m = Backend.ok(map);
            m.put("map", map);
            return m;
        });
        // 城市列表, grouped by initial (both city pickers: index/ CitySelect, CommunitySelect and watercard/ SelectCity)
        b.api("deviceinfo.queryCityEntity", c -> {
            TreeMap<String, JsonArray> groups = new TreeMap<>();
            for (JsonElement e : c.state.list("cities")) {
                JsonObject city = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("id", city.get("id"));
                item.add("areaCode", city.get("areaCode"));
                item.add("areaName", city.get("areaName"));
                item.add("firstLetter", city.get("pinYin")); // the water-card city search reads it
                groups.computeIfAbsent(city.get("pinYin").getAsString(), k -> new JsonArray()).add(item);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("pinYin", g.getKey());
                group.add("list", g.getValue());
                out.add(group);
            }
            return Backend.ok(out);
        });
        // 高德地理编码: the seeded cities whose name the address holds (or that hold the address)
        b.on("restapi.amap.com", "/v3/geocode/geo", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            // Any non-empty key passes in this stub, unlike the AMap web service, which also
            // answers INVALID_USER_KEY for a key it does not recognise.
            if (c.param("key") == null || c.param("key").isEmpty()) {
                m.put("status", "0");
                m.put("info", "INVALID_USER_KEY");
                m.put("infocode", "10001");
                return m;
            }
            String address = c.param("address") == null ? "" : c.param("address").trim();
            JsonArray geocodes = new JsonArray();
            for (JsonElement e : c.state.list("cities")) {
                JsonObject city = e.getAsJsonObject();
                String cityName = city.get("areaName").getAsString();
                // Only the seeded cities can match here, by a plain substring test in either
                // direction. AMap, by contrast, geocodes any address down to district, street or
                // house number.
                if (!address.isEmpty() && (address.contains(cityName) || cityName.contains(address))) {
                    JsonObject g = new JsonObject();
                    g.addProperty("formatted_address", city.get("province").getAsString() + cityName);
                    g.addProperty("country", "中国");
                    g.add("province", city.get("province"));
                    g.add("citycode", city.get("areaCode"));
                    g.addProperty("city", cityName);
                    g.add("adcode", city.get("id"));
                    g.add("location", city.get("location"));
                    // Every match is reported with level 市, unlike AMap, which sets the level to
                    // how precisely it resolved the address.
                    g.addProperty("level", "市");
                    geocodes.add(g);
                }
            }
            m.put("status", "1");
            m.put("info", "OK");
            m.put("infocode", "10000");
            m.put("count", String.valueOf(geocodes.size()));
            m.put("geocodes", geocodes);
            return m;
        });
    }

    /** a seeded community by id, or null */
    static JsonObject community(State s, String id) {
        for (JsonElement e : s.list("communities")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** what the seed adds to a community beyond the "communities" list (initial, car prefix, county) */
    static JsonObject extra(State s, String id) {
        JsonObject all = s.table("communityextra");
        return all.has(id) ? all.getAsJsonObject(id) : new JsonObject();
    }

    /** a community as the app's CommunityEntity reads it, with its number of users */
    private static JsonObject entity(State s, JsonObject comm) {
        String id = comm.get("id").getAsString();
        int users = 0;
        for (JsonElement e : s.list("users")) {
            if (id.equals(e.getAsJsonObject().get("communityid").getAsString())) {
                users++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("name", comm.get("name"));
        o.add("address", comm.get("address"));
        o.addProperty("usercount", String.valueOf(users));
        o.addProperty("isNew", extra(s, id).has("isNew") ? extra(s, id).get("isNew").getAsInt() : 0);
        return o;
    }
}

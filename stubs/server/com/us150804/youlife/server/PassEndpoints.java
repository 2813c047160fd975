/* Part of the backend stand-in: visitor passes (sharepass) and shake-to-open (shakepass:
 * the door-open log, red packets; the keys themselves come from the home part's bluetooth/getuserbluetooth294). */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.us150804.youlife.server.Backend.fail;
import static com.us150804.youlife.server.NoticeEndpoints.parseInt;
import static com.us150804.youlife.server.ParkingEndpoints.auth;
import static com.us150804.youlife.server.ParkingEndpoints.find;
import static com.us150804.youlife.server.ParkingEndpoints.is;
import static com.us150804.youlife.server.ParkingEndpoints.nextId;
import static com.us150804.youlife.server.ParkingEndpoints.ok;
import static com.us150804.youlife.server.ParkingEndpoints.s;

final class PassEndpoints {
    private static final String PASS = "api.visitorpass.example";

    private PassEndpoints() {
    }

    /**
     * a pass as the lists show it: invalid once its day has passed; type is its kind, as the detail and the sent list read
     * it: 0 = a visitor without a car, 1 = a visitor with a car (plate and residence), 2 = a car alone (no residence)
     */
    private static JsonObject view(JsonObject t) {
        JsonObject o = t.deepCopy();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        o.addProperty("isinvalid", s(t, "visitdate").compareTo(today) < 0 ? 1 : 0);
        o.addProperty("type", s(t, "visitcard").isEmpty() ? 0 : s(t, "residencename").isEmpty() ? 2 : 1);
        o.remove("userid");
        return o;
    }

    private static boolean mine(JsonObject t, JsonObject u) {
        return is(t, "userid", s(u, "userid")) || is(t, "visitphone", s(u, "phone"));
    }

    static void register(Backend b) {
        // 我的车位 (the pass form only asks whether the list is empty; the Me tab lists it)
        Backend.Endpoint spaces = auth((c, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.state.list("parkingSpaces")) {
                JsonObject sp = e.getAsJsonObject();
                if (is(sp, "userid", s(u, "userid"))) {
                    JsonObject o = new JsonObject();
                    o.add("id", sp.get("id"));
                    o.add("parkingSpaceName", sp.get("parkingSpaceName"));
                    o.add("communityname", sp.get("communityname"));
                    // the Me tab's parking list (mine_old.Me_Car_AuthorizationActivity) reads these
                    o.add("name", sp.get("parkingSpaceName"));
                    o.addProperty("communityid", s(sp, "communityId"));
                    o.addProperty("parkinglotid", s(sp, "parkinglotid"));
                    o.addProperty("parkinglotname", s(sp, "parkinglotName"));
                    o.addProperty("communitylocation", s(sp, "communityLocation"));
                    o.addProperty("latitude", s(sp, "locLatitude"));
                    o.addProperty("longitude", s(sp, "locLongtitude"));
                    o.addProperty("isnew", parseInt(s(sp, "isnew"), 1)); // 0: a space of the old system
                    o.addProperty("isexpire", parseInt(s(sp, "state"), 0) == 1 ? 1 : 0);
                    o.addProperty("expiretime", s(sp, "parkingServiceEndDate"));
                    // above 0: a car is in the space, which 共享授权 then refuses to let (Car_Unauthorization_Adapter)
                    o.addProperty("state", parseInt(s(sp, "parkingSpaceState"), 0));
                    // 长期共享 hands the space's city on to the rent-out form (RentCarportActivity)
                    JsonObject community = find(c.state.list("communities"), "id", s(sp, "communityId"));
                    o.addProperty("cityid", community == null ? "" : s(community, "cityid"));
                    o.addProperty("cityname", community == null ? "" : s(community, "cityname"));
                    JsonArray users = new JsonArray();
                    int type = 0; // 0 共享, 1 查看共享, 2 已授权, 3 查看出租
                    if (find(c.state.list("carportRents"), "parkingareaid", s(sp, "id")) != null) {
                        type = 3;
                    } else if (find(c.state.list("spaceShares"), "spaceid", s(sp, "id")) != null) {
                        type = 1;
                    } else if (parseInt(s(sp, "type"), 0) == 1) {
                        type = 2;
                        JsonObject user = new JsonObject();
                        user.addProperty("powerid", s(sp, "id"));
                        user.addProperty("name", s(sp, "userName"));
                        user.addProperty("phone", s(sp, "userPhone"));
                        user.addProperty("rentbegindate", s(sp, "useStartDate"));
                        user.addProperty("rentenddate", s(sp, "useEndDate"));
                        users.add(user);
                    }
                    o.addProperty("type", type);
                    o.add("userlist", users);
                    out.add(o);
                }
            }
            return ok("list", out);
        });
        b.on(PASS, "/parkingarea/getownerparkingarea", spaces);
        b.on("api.app.example", "/parkingarea/getownerparkingarea", spaces);
        // 我的住所
        b.on(PASS, "/residence/getuserresidence", auth((c, u) -> {
            JsonArray out = new JsonArray();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            for (JsonElement e : c.state.list("passResidences")) {
                if (is(e.getAsJsonObject(), "userid", s(u, "userid"))) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.remove("userid");
                    // past its expiretime the form refuses the house (SharePassActivity: 该房产已过期)
                    o.addProperty("istodateshow", !s(o, "expiretime").isEmpty() && s(o, "expiretime").compareTo(today) < 0 ? 1 : 0);
                    out.add(o);
                }
            }
            return ok("list", out);
        }));
        b.on(PASS, "/traffic/addtraffic", auth((c, u) -> {
            JsonObject home = find(c.state.list("passResidences"), "id", c.param("residenceid"));
            // the form sends no residence for a car alone (a plate and no address)
            boolean car = c.param("card") != null && !c.param("card").isEmpty();
            if (home == null ? !car || !"".equals(c.param("residenceid")) : !is(home, "userid", s(u, "userid"))) {
                return fail(1, "请选择住所");
            }
            if (c.param("visitdate") == null || c.param("visitdate").isEmpty()) {
                return fail(2, "您还没有填写通行日期");
            }
            JsonArray all = c.state.list("visitorPasses");
            JsonObject t = new JsonObject();
            String id = String.valueOf(nextId(all));
            t.addProperty("id", id);
            t.addProperty("userid", s(u, "userid"));
            t.addProperty("ownername", s(u, "nickname"));
            t.addProperty("ownerphone", s(u, "phone"));
            t.addProperty("communityname", home == null ? "" : s(home, "communityname"));
            t.addProperty("residencename", home == null ? "" : s(home, "name"));
            t.addProperty("visitdate", c.param("visitdate"));
            t.addProperty("visitcard", c.param("card") == null ? "" : c.param("card"));
            // doors open only to a visitor of a residence; a car alone gets none (-1: the detail shows no 门禁权限 row), though
            // the form still sends its default power
            t.addProperty("power", home == null ? -1 : parseInt(c.param("power"), 0));
            t.addProperty("visitname", c.param("visitname") == null ? "" : c.param("visitname"));
            t.addProperty("visitphone", c.param("visitphone") == null ? "" : c.param("visitphone"));
            t.addProperty("leavemsg", c.param("leavemsg") == null ? "" : c.param("leavemsg"));
            t.addProperty("gotourl", "http://share.app.example/traffic/pass.html?id=" + id);
            if (home != null) {
                t.add("positionx", home.get("positionx"));
                t.add("positiony", home.get("positiony"));
            }
            all.add(t);
            java.util.Map<String, Object> m = ok(null, null);
            m.put("id", id);
            m.put("gotourl", s(t, "gotourl"));
            return m;
        }));
        Backend.Endpoint list = auth((c, u) -> {
            int type = parseInt(c.param("type"), 0);
            JsonArray out = new JsonArray();
            JsonArray all = c.state.list("visitorPasses");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject t = all.get(i).getAsJsonObject();
                boolean sent = is(t, "userid", s(u, "userid"));
                if (type == 0 ? sent : !sent && is(t, "visitphone", s(u, "phone"))) {
                    out.add(view(t));
                }
            }
            return ok("list", ParkingEndpoints.page(c, out, 10));
        });
        b.on(PASS, "/traffic/getusertraffic", list);
        b.on("api.sharepass.example", "/traffic/getusertraffic", list);
        b.on(PASS, "/traffic/getusertrafficinfo", auth((c, u) -> {
            JsonObject t = find(c.state.list("visitorPasses"), "id", c.param("trafficid"));
            return t == null || !mine(t, u) ? fail(1, "通行证不存在") : ok("map", view(t));
        }));
        b.on(PASS, "/traffic/removetraffic", auth((c, u) -> {
            JsonObject t = find(c.state.list("visitorPasses"), "id", c.param("id"));
            if (t == null || !mine(t, u)) {
                return fail(1, "通行证不存在");
            }
            c.state.list("visitorPasses").remove(t);
            return ok(null, null);
        }));

        // 开门记录: only a door the user holds a key to (the home part's "doorkeys", named as the app's UnitKey reads them)
        Backend.Endpoint trafficLog = auth((c, u) -> {
            JsonObject key = null;
            for (JsonElement e : c.state.list("doorkeys")) {
                if (is(e.getAsJsonObject(), "userid", s(u, "userid")) && is(e.getAsJsonObject(), "bluename", c.param("bluename"))) {
                    key = e.getAsJsonObject();
                }
            }
            if (key == null) {
                return fail(1, "无此门禁权限");
            }
            JsonArray log = c.state.list("doorLogs");
            JsonObject l = new JsonObject();
            l.addProperty("id", nextId(log));
            l.addProperty("userid", s(u, "userid"));
            l.addProperty("bluename", c.param("bluename"));
            l.addProperty("type", parseInt(c.param("type"), 0));
            l.addProperty("systime", LoginEndpoints.now());
            log.add(l);
            return ok(null, null);
        });
        b.on("api.shakeapp.example", "/usertrafficlog/addtrafficlog", trafficLog);
        // the old shake screen (propertyservices.ShakeRedActivity) logs on api.shake-service.example through loopj, whose one
        // HttpContext shared by all requests can give it the Host header of its red-packet call in flight: any host
        b.on("*", "/usertrafficlog/addtrafficlog", trafficLog);
        // 摇一摇红包: the tickets of the community's first order the user has not yet received
        b.api("api.advert.getredenvelope", auth((c, u) -> {
            for (JsonElement e : c.state.list("redEnvelopes")) {
                JsonObject order = e.getAsJsonObject();
                if (!is(order, "communityid", c.param("communityid"))) {
                    continue;
                }
                JsonArray open = new JsonArray();
                for (JsonElement t : order.getAsJsonArray("tickets")) {
                    if (!t.getAsJsonObject().has("userid")) {
                        JsonObject id = new JsonObject();
                        id.add("userticketid", t.getAsJsonObject().get("userticketid"));
                        open.add(id);
                    }
                }
                if (open.size() > 0) {
                    JsonObject d = new JsonObject();
                    d.add("list", open);
                    d.add("logo", order.get("logo"));
                    d.add("orderid", order.get("orderid"));
                    d.add("type", order.get("type"));
                    return ok("data", d);
                }
            }
            return ok("data", null);
        }));
        b.api("api.advert.reciveredenvelope", auth((c, u) -> {
            JsonObject order = find(c.state.list("redEnvelopes"), "orderid", c.param("orderid"));
            if (order == null) {
                return fail(1, "红包不存在");
            }
            JsonArray out = new JsonArray();
            for (String id : (c.param("userticketid") == null ? "" : c.param("userticketid")).split(",")) {
                JsonObject t = find(order.getAsJsonArray("tickets"), "userticketid", id);
                if (t == null) {
                    continue;
                }
                if (t.has("userid") && !is(t, "userid", s(u, "userid"))) {
                    continue;
                }
                JsonObject r = t.deepCopy();
                r.remove("userid");
                r.addProperty("state", t.has("userid") ? 3 : 1);
                if (!t.has("userid")) {
                    t.addProperty("systime", LoginEndpoints.now()); // when it was got: the card wallet's red-packet row shows it
                }
                t.addProperty("userid", s(u, "userid"));
                out.add(r);
            }
            return out.size() == 0 ? fail(2, "红包已被领完") : ok("data", out);
        }));
    }
}

/* Part of the backend stand-in: parking spaces and their cars (pacarspacemanage), shared spaces (shareparking),
 * carport rent-out (rentcarport), plate correction (parkingerror) and bike anti-theft (tumbrel); with the small
 * helpers (token check, paging, both envelope spellings, uploads) that PassEndpoints and CertificationEndpoints reuse. */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import static com.us150804.youlife.server.Backend.fail;
import static com.us150804.youlife.server.LoginEndpoints.now;
import static com.us150804.youlife.server.NoticeEndpoints.parseInt;

final class ParkingEndpoints {
    private static final String PROPERTY = "property.example";
    private static final String PARK = "test.parking.example";

    private ParkingEndpoints() {
    }

    /** an endpoint that needs a logged-in user */
    interface UserEndpoint {
        Object handle(Backend.Call c, JsonObject user) throws Exception;
    }

    static Backend.Endpoint auth(UserEndpoint e) {
        return c -> {
            norm(c);
            JsonObject u = c.state.userByToken(c.token());
            return u == null ? MineEndpoints.expired() : e.handle(c, u);
        };
    }

    /** gateway bodies whose "params" is a JSON string (ParamsUtils.setBodyMap, HttpBodyUtils.getBodyRequestPark) */
    static void norm(Backend.Call c) {
        if (c.apiParams == null && c.json != null && c.json.has("params") && c.json.get("params").isJsonPrimitive()) {
            JsonElement p = new JsonParser().parse(c.json.get("params").getAsString());
            if (p.isJsonObject()) {
                c.apiParams = p.getAsJsonObject();
            }
        }
    }

    /** success with both envelope spellings (errcode/errmsg and code/msg), plus one payload key */
    static Map<String, Object> ok(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("errcode", 0);
        m.put("msg", "成功");
        m.put("errmsg", "成功");
        if (key != null) {
            m.put(key, value);
        }
        return m;
    }

    /** an old-stack list: 99999 when the page is empty, as the app's callers expect */
    static Map<String, Object> oldList(JsonArray page) {
        return page.size() == 0 ? fail(99999, "暂无数据") : ok("list", page);
    }

    /** one page (1-based "page", "pagesize" or the default size) of a list */
    static JsonArray page(Backend.Call c, JsonArray all, int size) {
        int p = parseInt(c.param("page"), 1);
        size = parseInt(c.param("pagesize"), size);
        JsonArray out = new JsonArray();
        for (int i = Math.max(p - 1, 0) * size; i < all.size() && out.size() < size; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static boolean is(JsonObject o, String k, String v) {
        return v != null && s(o, k).equals(v);
    }

    static JsonObject find(JsonArray list, String k, String v) {
        for (JsonElement e : list) {
            if (is(e.getAsJsonObject(), k, v)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static int nextId(JsonArray list) {
        int max = 0;
        for (JsonElement e : list) {
            max = Math.max(max, parseInt(s(e.getAsJsonObject(), "id"), 0));
        }
        return max + 1;
    }

    /** copies the named request parameters into o */
    static void copy(Backend.Call c, JsonObject o, String... names) {
        for (String n : names) {
            if (c.param(n) != null) {
                o.addProperty(n, c.param(n));
            }
        }
    }

    /** a stored upload: its id and url (answered in the shapes of every upload caller) */
    static Object upload(Backend.Call c) {
        JsonArray ups = c.state.list("uploads");
        JsonObject u = new JsonObject();
        int id = nextId(ups);
        String name = c.param("file") == null ? "pic" + id + ".jpg" : c.param("file");
        u.addProperty("id", String.valueOf(id));
        u.addProperty("fileurl", "https://res.app.example/upload/" + id + "/" + name);
        ups.add(u);
        Map<String, Object> m = ok("id", u.get("id").getAsString());
        m.put("fileurl", s(u, "fileurl"));
        JsonObject data = new JsonObject();
        data.addProperty("url", s(u, "fileurl"));
        m.put("data", data);
        return m;
    }

    static void register(Backend b) {
        spaces(b);
        sharing(b);
        rentOut(b);
        correction(b);
        bikes(b);
    }

    // ---- 车位管理 (xUtils gateway on property.example; params travel as a JSON string) ----

    static JsonArray mySpaces(Backend.Call c, JsonObject user, String community) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.state.list("parkingSpaces")) {
            JsonObject sp = e.getAsJsonObject();
            boolean mine = is(sp, "userid", s(user, "userid")) || is(sp, "userPhone", s(user, "phone"));
            if (mine && (community == null || community.isEmpty() || is(sp, "communityId", community))) {
                out.add(sp);
            }
        }
        return out;
    }

    private static JsonObject mySpace(Backend.Call c, JsonObject user, String id) {
        for (JsonElement e : mySpaces(c, user, null)) {
            if (is(e.getAsJsonObject(), "id", id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** the user's plates (relations with and without a space) */
    private static JsonArray myCars(Backend.Call c, JsonObject user, String community) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.state.list("spaceCars")) {
            JsonObject car = e.getAsJsonObject();
            if (is(car, "userid", s(user, "userid")) && (community == null || is(car, "communityId", community))) {
                out.add(car);
            }
        }
        return out;
    }

    /** a space as the user sees it: one let to the user (not the user's own) is 3, 租用 (CarSpaceTypeEnum.RENT), not 1, 出租 */
    private static JsonObject seenBy(JsonObject sp, JsonObject user) {
        if (is(sp, "userid", s(user, "userid"))) {
            return sp;
        }
        JsonObject o = sp.deepCopy();
        o.addProperty("type", 3);
        return o;
    }

    private static JsonObject limit(Backend.Call c) {
        JsonObject d = new JsonObject();
        d.addProperty("limitapp", c.state.table("parkingConfig").has("limitapp") ? c.state.table("parkingConfig").get("limitapp").getAsInt() : 0);
        return d;
    }

    private static void spaces(Backend b) {
        b.api("appfixedparkingspace.parkingSpaceList", auth((c, u) -> {
            JsonObject d = limit(c);
            JsonArray list = new JsonArray();
            for (JsonElement e : mySpaces(c, u, c.param("communityId"))) {
                list.add(seenBy(e.getAsJsonObject(), u));
            }
            d.add("parkingSpaceList", list);
            return Backend.ok(d);
        }));
        b.api("appfixedparkingspace.noInCarList", auth((c, u) -> {
            JsonObject d = limit(c);
            JsonArray plates = new JsonArray();
            for (JsonElement e : myCars(c, u, c.param("communityId"))) {
                JsonObject car = e.getAsJsonObject();
                JsonObject seen = find(plates, "carNo", s(car, "carNo"));
                if (seen == null) {
                    plates.add(car.deepCopy());
                } else if (parseInt(s(car, "isInLib"), 0) == 1) {
                    seen.addProperty("isInLib", 1);
                }
            }
            d.add("parkingSpacesCarNoList", plates);
            return Backend.ok(d);
        }));
        b.api("appfixedparkingspace.parkingSpace.info", auth((c, u) -> {
            JsonObject sp = mySpace(c, u, c.param("id"));
            if (sp == null) {
                return fail(1, "车位不存在");
            }
            JsonObject d = new JsonObject();
            JsonObject seen = seenBy(sp, u);
            for (String k : new String[]{"id", "type", "ownerName", "inLibCarNo", "inTime", "inSpace"}) {
                d.add(k, seen.get(k));
            }
            JsonArray cars = new JsonArray();
            for (JsonElement e : c.state.list("spaceCars")) {
                if (is(e.getAsJsonObject(), "spaceId", s(sp, "id"))) {
                    cars.add(e);
                }
            }
            d.add("carNos", cars);
            return Backend.ok(d);
        }));
        b.api("appfixedparkingspace.lockCar", auth((c, u) -> {
            JsonObject sp = mySpace(c, u, c.param("parkingSpaceId"));
            if (sp == null) {
                return fail(1, "车位不存在");
            }
            if (!is(sp, "inLibCarNo", c.param("carNo"))) {
                return fail(2, "车辆不在库内");
            }
            boolean lock = parseInt(c.param("carLockState"), 0) == 1;
            sp.addProperty("carLockState", lock ? 1 : 0);
            if (!lock) {
                sp.addProperty("tenantLockState", 0);
            }
            return Backend.ok(null);
        }));
        b.api("appfixedparkingspace.lockCarInfo", auth((c, u) -> {
            JsonObject car = find(myCars(c, u, null), "id", c.param("id"));
            if (car == null) {
                return fail(1, "车牌不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", s(car, "id"));
            for (String k : new String[]{"autoLockCarSwitch", "autoLockCarTime", "autoLockCarRule", "autoUnlockCarSwitch", "autoUnlockCarTime", "autoUnlockCarRule"}) {
                d.addProperty(k, car.has(k) ? s(car, k) : (k.endsWith("Switch") ? "0" : ""));
            }
            return Backend.ok(d);
        }));
        b.api("appfixedparkingspace.relationCarNoUpdate", auth((c, u) -> {
            JsonObject car = find(myCars(c, u, null), "id", c.param("id"));
            if (car == null) {
                return fail(1, "车牌不存在");
            }
            copy(c, car, "autoLockCarSwitch", "autoLockCarTime", "autoLockCarRule", "autoUnlockCarSwitch", "autoUnlockCarTime", "autoUnlockCarRule");
            return Backend.ok(null);
        }));
        // 出租 (old screen and the long-term sharing screen, which adds the rent)
        b.api("appfixedparkingspace.rentParkingSpace", auth((c, u) -> {
            JsonObject sp = mySpace(c, u, c.param("id"));
            if (sp == null) {
                return fail(1, "车位不存在");
            }
            if (parseInt(s(sp, "type"), 0) == 1) {
                return fail(2, "该车位已出租");
            }
            if (c.param("useStartDate") == null || c.param("useEndDate") == null
                    || c.param("useEndDate").compareTo(c.param("useStartDate")) < 0) {
                return fail(3, "租用时间有误");
            }
            sp.addProperty("type", 1);
            copy(c, sp, "userName", "userPhone", "useStartDate", "useEndDate", "rent");
            return Backend.ok(null);
        }));
        b.api("appfixedparkingspace.renewParkingSpace", auth((c, u) -> {
            JsonObject sp = mySpace(c, u, c.param("id"));
            if (sp == null || parseInt(s(sp, "type"), 0) != 1) {
                return fail(1, "车位未出租");
            }
            if (c.param("useEndDate") == null || c.param("useEndDate").compareTo(s(sp, "useEndDate")) <= 0) {
                return fail(2, "续租结束时间须晚于当前到期时间");
            }
            copy(c, sp, "useEndDate", "rent");
            return Backend.ok(null);
        }));
        b.api("appfixedparkingspace.revocationLease4App", auth((c, u) -> {
            JsonObject sp = mySpace(c, u, c.param("id"));
            if (sp == null || parseInt(s(sp, "type"), 0) != 1) {
                return fail(1, "车位未出租");
            }
            sp.addProperty("type", 0);
            for (String k : new String[]{"userName", "userPhone", "useStartDate", "useEndDate"}) {
                sp.addProperty(k, "");
            }
            sp.remove("rent");
            return Backend.ok(null);
        }));
        b.api("appfixedparkingspace.deleteRelationCarNo", auth((c, u) -> {
            JsonObject car = find(myCars(c, u, null), "id", c.param("id"));
            if (car == null) {
                return fail(1, "车牌不存在");
            }
            c.state.list("spaceCars").remove(car);
            return Backend.ok(null);
        }));
        b.api("appfixedparkingspace.deleteRelationCarNoBatch", auth((c, u) -> {
            int n = 0;
            for (JsonElement e : myCars(c, u, c.param("communityId"))) {
                if (is(e.getAsJsonObject(), "carNo", c.param("carNo"))) {
                    c.state.list("spaceCars").remove(e);
                    n++;
                }
            }
            return n == 0 ? fail(1, "车牌不存在") : Backend.ok(null);
        }));
        b.api("appfixedparkingspace.queryMyNotRelationCars", auth((c, u) -> {
            JsonArray out = new JsonArray();
            JsonArray mine = myCars(c, u, c.param("communityId"));
            for (JsonElement e : mine) {
                JsonObject car = e.getAsJsonObject();
                boolean onSpace = false;
                for (JsonElement o : mine) {
                    onSpace |= is(o.getAsJsonObject(), "carNo", s(car, "carNo")) && is(o.getAsJsonObject(), "spaceId", c.param("spaceId"));
                }
                if (!onSpace && find(out, "carNo", s(car, "carNo")) == null) {
                    JsonObject p = new JsonObject();
                    p.addProperty("carNo", s(car, "carNo"));
                    p.addProperty("ownerName", s(car, "ownerName"));
                    out.add(p);
                }
            }
            return Backend.ok(out);
        }));
        b.api("appfixedparkingspace.relationCarNo", auth((c, u) -> {
            JsonArray add = c.apiParams != null && c.apiParams.has("carNoEntities") ? c.apiParams.getAsJsonArray("carNoEntities") : new JsonArray();
            JsonArray cars = c.state.list("spaceCars");
            for (JsonElement e : add) {
                JsonObject a = e.getAsJsonObject();
                if (mySpace(c, u, s(a, "spaceId")) == null) {
                    return fail(1, "车位不存在");
                }
                for (JsonElement o : cars) {
                    if (is(o.getAsJsonObject(), "spaceId", s(a, "spaceId")) && is(o.getAsJsonObject(), "carNo", s(a, "carNo"))) {
                        return fail(2, s(a, "carNo") + "已关联该车位");
                    }
                }
            }
            for (JsonElement e : add) {
                JsonObject a = e.getAsJsonObject();
                JsonObject car = new JsonObject();
                car.addProperty("id", nextId(cars));
                car.addProperty("userid", s(u, "userid"));
                car.addProperty("communityId", c.param("communityId"));
                car.addProperty("spaceId", parseInt(s(a, "spaceId"), 0));
                car.addProperty("carNo", s(a, "carNo"));
                car.addProperty("ownerName", s(a, "ownerName"));
                car.addProperty("isInLib", 0);
                cars.add(car);
            }
            return Backend.ok(null);
        }));
        b.api("appfixedparkingspace.updateRelationCarNo", auth((c, u) -> {
            JsonObject car = find(myCars(c, u, null), "id", c.param("id"));
            if (car == null) {
                return fail(1, "车牌不存在");
            }
            copy(c, car, "carNo", "ownerName");
            return Backend.ok(null);
        }));
        b.api("appfixedparkingspace.updateRelationCarNoBatch", auth((c, u) -> {
            int n = 0;
            for (JsonElement e : myCars(c, u, c.param("communityId"))) {
                if (is(e.getAsJsonObject(), "carNo", c.param("carNo"))) {
                    e.getAsJsonObject().addProperty("carNo", c.param("updateCarNo"));
                    n++;
                }
            }
            return n == 0 ? fail(1, "车牌不存在") : Backend.ok(null);
        }));
    }

    // ---- 共享车位 (gateway on api.host.example) ----

    private static JsonObject openShare(Backend.Call c, String spaceid) {
        return find(c.state.list("spaceShares"), "spaceid", spaceid);
    }

    private static void sharing(Backend b) {
        b.api("parksharespace.isOpenSharing", auth((c, u) ->
                openShare(c, c.param("spaceid")) != null ? fail(1, "该车位已开启共享") : Backend.ok(null)));
        b.api("parksharespace.publishspace", auth((c, u) -> {
            JsonObject sp = mySpace(c, u, c.param("parkingspaceid"));
            if (sp == null) {
                return fail(1, "车位不存在");
            }
            if (openShare(c, c.param("parkingspaceid")) != null) {
                return fail(2, "该车位已开启共享");
            }
            JsonArray shares = c.state.list("spaceShares");
            JsonObject sh = new JsonObject();
            sh.addProperty("id", nextId(shares));
            sh.addProperty("userid", s(u, "userid"));
            sh.addProperty("spaceid", c.param("parkingspaceid"));
            copy(c, sh, "communityname", "appointments", "appointmentPhone", "location", "startdate", "enddate", "weeks");
            sh.addProperty("spacename", c.param("parkingspacename"));
            sh.addProperty("sharetype", parseInt(c.param("sharedatetype"), 0));
            sh.addProperty("prices", Double.parseDouble(c.param("price") == null ? "0" : c.param("price")));
            sh.add("sharetimes", c.apiParams.has("sharetime") ? c.apiParams.get("sharetime") : new JsonArray());
            sh.add("publishinfo", new JsonArray());
            shares.add(sh);
            sp.addProperty("reserveState", 1);
            sp.addProperty("nowIsReserve", 1);
            sp.addProperty("publishState", 1);
            return ok(null, null);
        }));
        b.api("parksharespace.mysharespacelist", auth((c, u) -> {
            JsonObject sh = openShare(c, c.param("spaceid"));
            if (sh == null || !is(sh, "userid", s(u, "userid"))) {
                return fail(1, "该车位暂无共享");
            }
            JsonObject d = sh.deepCopy();
            d.remove("userid");
            d.remove("spaceid");
            return ok("data", d);
        }));
        b.api("parksharespace.revokespace", auth((c, u) -> {
            JsonObject sh = find(c.state.list("spaceShares"), "id", c.param("id"));
            if (sh == null || !is(sh, "userid", s(u, "userid"))) {
                return fail(1, "共享不存在");
            }
            if (sh.getAsJsonArray("publishinfo").size() > 0) {
                return fail(2, "已有预约，无法撤销");
            }
            c.state.list("spaceShares").remove(sh);
            JsonObject sp = mySpace(c, u, s(sh, "spaceid"));
            if (sp != null) {
                sp.addProperty("reserveState", 0);
                sp.addProperty("nowIsReserve", 0);
                sp.addProperty("publishState", 0);
            }
            return ok(null, null);
        }));
    }

    // ---- 车位出租 (parking.example gateway, params as a JSON string) ----

    private static void rentOut(Backend b) {
        b.on("images.example", "/resources/uploadpic", ParkingEndpoints::upload);
        b.api("rentout.parkingarearelease", auth((c, u) -> {
            JsonArray rents = c.state.list("carportRents");
            if (find(rents, "parkingareaid", c.param("parkingareaid")) != null) {
                return fail(1, "该车位已发布出租");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", String.valueOf(nextId(rents)));
            r.addProperty("userid", s(u, "userid"));
            copy(c, r, "rentman", "phone", "parklotid", "parkinglot", "cityid", "cityname", "countyid", "countyname", "parkingareaid",
                    "parkingareaname", "price", "company", "position", "parkareamode", "desc", "picurl", "address", "longitude",
                    "latitude", "title", "communityid", "isnew", "communityname");
            r.addProperty("releasetime", now());
            rents.add(r);
            return ok(null, null);
        }));
        b.api("rentout.getleaseparkingrentdetails", auth((c, u) -> {
            JsonObject r = find(c.state.list("carportRents"), "id", c.param("id"));
            if (r == null) {
                r = find(c.state.list("carportRents"), "parkingareaid", c.param("id"));
            }
            if (r == null) {
                return fail(1, "出租信息不存在");
            }
            JsonObject d = new JsonObject();
            d.addProperty("title", s(r, "title"));
            d.addProperty("address", s(r, "address"));
            d.addProperty("areaurl", s(r, "picurl"));
            d.addProperty("areaname", s(r, "parkingareaname"));
            d.addProperty("communityname", s(r, "communityname"));
            d.addProperty("price", s(r, "price"));
            d.addProperty("company", parseInt(s(r, "company"), 0));
            d.addProperty("parktype", parseInt(s(r, "position"), 0));
            d.addProperty("parkmodel", parseInt(s(r, "parkareamode"), 0));
            d.addProperty("rentman", s(r, "rentman"));
            d.addProperty("releasetime", s(r, "releasetime"));
            d.addProperty("desc", s(r, "desc"));
            return ok("data", d);
        }));
        b.api("rentout.recallparkingarea", auth((c, u) -> {
            JsonObject r = find(c.state.list("carportRents"), "parkingareaid", c.param("parkingareaid"));
            if (r == null) {
                r = find(c.state.list("carportRents"), "id", c.param("parkingareaid"));
            }
            if (r == null || !is(r, "userid", s(u, "userid"))) {
                return fail(1, "出租信息不存在");
            }
            c.state.list("carportRents").remove(r);
            return ok(null, null);
        }));
    }

    // ---- 车牌纠错 (loopj on test.parking.example) ----

    private static void correction(Backend b) {
        b.on(PARK, "/times/parkinglot/getcorrgate", auth((c, u) -> {
            boolean in = false;
            for (JsonElement e : c.state.list("spaceCars")) {
                in |= is(e.getAsJsonObject(), "carNo", c.param("card")) && parseInt(s(e.getAsJsonObject(), "isInLib"), 0) == 1;
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : c.state.list("parkingGates")) {
                JsonObject g = e.getAsJsonObject();
                if (is(g, "communityid", s(u, "communityid"))) {
                    JsonObject o = g.deepCopy();
                    o.addProperty("iscarin", in ? "1" : "0");
                    out.add(o);
                }
            }
            return oldList(out);
        }));
        b.on(PARK, "/times/carcorrection/saveapply", auth((c, u) -> {
            JsonObject gate = find(c.state.list("parkingGates"), "id", c.param("aisleid"));
            if (gate == null || c.param("card") == null || c.param("card").isEmpty()) {
                return fail(1, "请选择车牌和闸口");
            }
            JsonArray list = c.state.list("plateCorrections");
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId(list));
            a.addProperty("userid", s(u, "userid"));
            a.addProperty("phone", s(u, "phone"));
            a.addProperty("card", c.param("card"));
            a.addProperty("aislename", s(gate, "aislename"));
            a.addProperty("systime", now());
            a.addProperty("flag", 0);
            list.add(a);
            return ok(null, null);
        }));
        b.on(PARK, "/times/carcorrection/getuserapplylist", auth((c, u) -> {
            JsonArray mine = new JsonArray();
            JsonArray all = c.state.list("plateCorrections");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (is(all.get(i).getAsJsonObject(), "userid", s(u, "userid"))) {
                    mine.add(all.get(i));
                }
            }
            return oldList(page(c, mine, 10));
        }));
        b.on(PARK, "/times/Car/getcorrcard", auth((c, u) -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : myCars(c, u, null)) {
                String card = s(e.getAsJsonObject(), "carNo");
                if (find(out, "card", card) == null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("card", card);
                    out.add(o);
                }
            }
            return oldList(out);
        }));
        b.on(PARK, "/times/Car/getcardstate", auth((c, u) ->
                find(myCars(c, u, null), "carNo", c.param("card")) != null ? ok(null, null) : fail(1, "该车牌未绑定您的车位")));
        b.on(PARK, "/times/carcorrection/iscorrectionset", auth((c, u) -> {
            JsonObject cfg = c.state.table("parkingConfig");
            return ok("isset", cfg.has("correctionset") ? cfg.get("correctionset").getAsInt() : 0);
        }));
        // 物业电话 (the correction form's and the bike pages' phone lists)
        Backend.Endpoint phones = auth((c, u) -> {
            String community = c.param("communityid") == null ? s(u, "communityid") : c.param("communityid");
            JsonArray out = new JsonArray();
            for (JsonElement e : c.state.list("propertyPhones")) {
                if (is(e.getAsJsonObject(), "communityid", community)) {
                    out.add(e);
                }
            }
            return oldList(page(c, out, 20));
        });
        b.on("api.service.example", "/propertyphone/getpropertyphone", phones);
        b.on("api.bikeservice.example", "/propertyphone/getpropertyphone", phones);
        b.on("api.bikeservice.example", "/bike/getpropertyphone", phones);
    }

    // ---- 二轮车防盗 (loopj on several bike hosts) ----

    /** the user's own bikes and those shared to the user's phone */
    private static JsonArray myBikes(Backend.Call c, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.state.list("bikes")) {
            JsonObject bk = e.getAsJsonObject();
            boolean shared = find(bk.getAsJsonArray("share"), "mobilephone", s(u, "phone")) != null;
            if (is(bk, "userid", s(u, "userid")) || shared) {
                out.add(bk);
            }
        }
        return out;
    }

    private static JsonObject ownBike(Backend.Call c, JsonObject u, String id) {
        JsonObject bk = find(c.state.list("bikes"), "id", id);
        return bk != null && is(bk, "userid", s(u, "userid")) ? bk : null;
    }

    /** fills a bike from the add/change form */
    private static Object saveBike(Backend.Call c, JsonObject u, JsonObject bk, int lock) {
        copy(c, bk, "communityid", "color", "brand");
        bk.addProperty("devicetype", parseInt(c.param("devicetype"), 0));
        JsonObject community = find(c.state.list("communities"), "id", s(bk, "communityid"));
        if (community == null) {
            return fail(1, "请选择小区");
        }
        bk.addProperty("communityname", s(community, "name"));
        bk.addProperty("cityid", s(community, "cityid"));
        bk.addProperty("cityname", s(community, "cityname"));
        JsonArray device = new JsonArray();
        for (String no : (c.param("deviceno") == null ? "" : c.param("deviceno")).split(",")) {
            if (!no.isEmpty()) {
                JsonObject d = new JsonObject();
                d.addProperty("id", s(bk, "id") + "-" + (device.size() + 1));
                d.addProperty("deviceno", no);
                device.add(d);
            }
        }
        bk.add("device", device);
        bk.addProperty("ishavedevice", device.size() > 0 ? 1 : 0);
        JsonArray res = new JsonArray();
        for (String id : (c.param("resourceid") == null ? "" : c.param("resourceid")).split(",")) {
            JsonObject up = find(c.state.list("uploads"), "id", id);
            if (up != null) {
                JsonObject r = new JsonObject();
                r.addProperty("resourceid", id);
                r.addProperty("resourceurl", s(up, "fileurl"));
                r.addProperty("isdefault", id.equals(c.param("defaultresourceid")) ? 1 : 0);
                res.add(r);
            }
        }
        bk.add("resource", res);
        bk.addProperty("fileurl", res.size() > 0 ? s(res.get(0).getAsJsonObject(), "resourceurl") : "");
        if (lock >= 0) {
            bk.addProperty("islock", lock);
        }
        return ok(null, null);
    }

    private static void bikes(Backend b) {
        b.on("res.bikeservice.example", "/resources/uploadpic", auth((c, u) -> upload(c)));
        Backend.Endpoint add = auth((c, u) -> {
            JsonArray all = c.state.list("bikes");
            JsonObject bk = new JsonObject();
            bk.addProperty("id", String.valueOf(nextId(all)));
            bk.addProperty("userid", s(u, "userid"));
            bk.addProperty("username", s(u, "nickname"));
            bk.addProperty("userphone", s(u, "phone"));
            bk.addProperty("bikeno", String.format("E%06d", nextId(all)));
            bk.addProperty("isshare", 0);
            bk.addProperty("state", 0);
            bk.addProperty("islock", 0);
            bk.addProperty("systime", now());
            for (String k : new String[]{"areaname", "parklotname", "communitynamelock"}) {
                bk.addProperty(k, "");
            }
            bk.add("share", new JsonArray());
            all.add(bk);
            return saveBike(c, u, bk, c.path.endsWith("saveandlock") ? 1 : 0);
        });
        b.on("api.bikeservice.example", "/bike/adduserbike", add);
        b.on("api.bikeservice.example", "/bike/saveandlock", add);
        b.on("api.bikeservice.example", "/bike/changebike", auth((c, u) -> {
            JsonObject bk = ownBike(c, u, c.param("id"));
            return bk == null ? fail(1, "车辆不存在") : saveBike(c, u, bk, -1);
        }));
        b.on("api.bikeservice.example", "/bike/getbiketimeset", auth((c, u) -> {
            JsonObject bk = ownBike(c, u, c.param("id"));
            if (bk == null) {
                return fail(1, "车辆不存在");
            }
            JsonObject t = bk.has("timeset") ? bk.getAsJsonObject("timeset") : new JsonObject();
            JsonObject m = new JsonObject();
            m.addProperty("id", s(bk, "id"));
            m.addProperty("isopen", parseInt(s(t, "isopen"), 0));
            for (String k : new String[]{"open", "close"}) {
                JsonObject i = new JsonObject();
                i.addProperty("settime", s(t, k + "settime"));
                i.addProperty("isopen", parseInt(s(t, k + "type"), 0));
                i.addProperty("setweek", s(t, k + "setweek"));
                m.add(k + "info", i);
            }
            return ok("map", m);
        }));
        b.on("api.bikeservice.example", "/bike/changeopenclose", auth((c, u) -> {
            JsonObject bk = ownBike(c, u, c.param("id"));
            if (bk == null) {
                return fail(1, "车辆不存在");
            }
            JsonObject t = new JsonObject();
            copy(c, t, "isopen", "opentype", "opensettime", "opensetweek", "closetype", "closesettime", "closesetweek");
            bk.add("timeset", t);
            return ok(null, null);
        }));
        b.on("api.bikeservice.example", "/bike/getuserbikealerm", auth((c, u) -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : c.state.list("bikeAlarms")) {
                if (is(e.getAsJsonObject(), "userid", s(u, "userid"))) {
                    mine.add(e);
                }
            }
            return oldList(page(c, mine, 10));
        }));
        b.on("api.bikeservice.example", "/bike/removeuserbikealerm", auth((c, u) -> {
            JsonObject a = find(c.state.list("bikeAlarms"), "id", c.param("logid"));
            if (a == null || !is(a, "userid", s(u, "userid"))) {
                return fail(1, "记录不存在");
            }
            c.state.list("bikeAlarms").remove(a);
            return ok(null, null);
        }));
        b.on("api.bikeapp.example", "/bike/getbikelist", auth((c, u) -> oldList(myBikes(c, u))));
        b.on("api.bikeapp.example", "/bike/getnewbikeinfo", auth((c, u) -> {
            JsonObject bk = find(myBikes(c, u), "id", c.param("id"));
            return bk == null ? fail(1, "车辆不存在") : ok("map", bk);
        }));
        b.on("*", "/bike/setlock", auth((c, u) -> {
            JsonObject bk = find(myBikes(c, u), "id", c.param("id"));
            if (bk == null) {
                return fail(1, "车辆不存在");
            }
            bk.addProperty("islock", parseInt(c.param("islock"), 0));
            JsonObject m = new JsonObject();
            m.addProperty("communityname", s(bk, "communityname"));
            m.addProperty("parklotname", s(bk, "parklotname"));
            return ok("map", m);
        }));
        b.on("api.appserver.example", "/bike/deletebike", auth((c, u) -> {
            JsonObject bk = ownBike(c, u, c.param("id"));
            if (bk == null) {
                return fail(1, "车辆不存在");
            }
            c.state.list("bikes").remove(bk);
            return ok(null, null);
        }));
        b.on("api.service.example", "/bike/getsharelist", auth((c, u) -> {
            JsonObject bk = ownBike(c, u, c.param("id"));
            return bk == null ? fail(1, "车辆不存在") : oldList(bk.getAsJsonArray("share"));
        }));
        b.on("api.service.example", "/bike/bikeshare", auth((c, u) -> {
            JsonObject bk = ownBike(c, u, c.param("id"));
            if (bk == null) {
                return fail(1, "车辆不存在");
            }
            JsonArray share = bk.getAsJsonArray("share");
            if (is(u, "phone", c.param("mobilephone")) || find(share, "mobilephone", c.param("mobilephone")) != null) {
                return fail(2, "该手机号已共享");
            }
            JsonObject sh = new JsonObject();
            int id = 0;
            for (JsonElement e : c.state.list("bikes")) {
                id = Math.max(id, nextId(e.getAsJsonObject().getAsJsonArray("share")) - 1);
            }
            sh.addProperty("id", String.valueOf(id + 1));
            JsonObject to = null;
            for (JsonElement e : c.state.list("users")) {
                to = is(e.getAsJsonObject(), "phone", c.param("mobilephone")) ? e.getAsJsonObject() : to;
            }
            sh.addProperty("shareuserid", to == null ? "" : s(to, "userid"));
            sh.addProperty("sharename", c.param("sharename"));
            sh.addProperty("mobilephone", c.param("mobilephone"));
            sh.addProperty("sharetime", now());
            share.add(sh);
            bk.addProperty("isshare", 1);
            return ok(null, null);
        }));
        b.on("api.service.example", "/bike/delshare", auth((c, u) -> {
            for (JsonElement e : c.state.list("bikes")) {
                JsonObject bk = e.getAsJsonObject();
                JsonObject sh = find(bk.getAsJsonArray("share"), "id", c.param("id"));
                if (sh != null && is(bk, "userid", s(u, "userid"))) {
                    bk.getAsJsonArray("share").remove(sh);
                    bk.addProperty("isshare", bk.getAsJsonArray("share").size() > 0 ? 1 : 0);
                    return ok(null, null);
                }
            }
            return fail(1, "共享不存在");
        }));
    }
}

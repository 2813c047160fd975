/*
 * Part of the backend stand-in: houses and the powers people hold on them (mine/ My houses, add house, owner's and tenant's
 * house detail, sharing). "houses" holds each community's buildings/units/rooms; "residencepowers" one person's (phone's)
 * power on a house: powertype 3 owner, 1 family, 2 tenant (the codes the app sends: AddHouseModel, SharePeopleAdd); realState 1 pending, 2 approved, 3 rejected;
 * ownerCheckState 1 while the house's owner has to confirm. The house screens read a family share as type 4 (MyHouseListAdapter,
 * HouseInfoTenantActivity) and, among the owner's sharers, landlordRelation 1 family, 0 tenant (HouseInfoOwnerActivity).
 */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class HouseEndpoints {
    private HouseEndpoints() {
    }

    static void register(Backend b) {
        // 楼栋 / 单元 / 房间 of a community: buildingId 0 = the buildings, unitId 0 = the building's units, else the unit's rooms
        b.api("IHumanPasqAppV294Service.selstHouseInfo", c -> {
            String building = String.valueOf(c.param("buildingId"));
            String unit = String.valueOf(c.param("unitId"));
            JsonArray out = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement e : c.state.list("houses")) {
                JsonObject h = e.getAsJsonObject();
                if (!h.get("communityid").getAsString().equals(c.param("communityId"))) {
                    continue;
                }
                String id;
                String name;
                if ("0".equals(building)) {
                    id = h.get("buildingid").getAsString();
                    name = h.get("buildingname").getAsString();
                } else if ("0".equals(unit)) {
                    if (!building.equals(h.get("buildingid").getAsString())) {
                        continue;
                    }
                    id = h.get("unitid").getAsString();
                    name = h.get("unitname").getAsString();
                } else {
                    if (!unit.equals(h.get("unitid").getAsString())) {
                        continue;
                    }
                    id = h.get("id").getAsString();
                    name = h.get("name").getAsString();
                }
                if (seen.add(id)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", id);
                    o.addProperty("name", name);
                    out.add(o);
                }
            }
            return Backend.ok(out);
        });
        // 房屋列表 of a community (property staff)
        b.api("IHumanPasqAppV294Service.selstHouseInfoList", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.state.list("houses")) {
                JsonObject h = e.getAsJsonObject();
                if (h.get("communityid").getAsString().equals(c.param("communityId"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("houseId", h.get("id").getAsString());
                    o.addProperty("houseName", h.get("name").getAsString());
                    o.addProperty("buildingName", h.get("buildingname").getAsString());
                    o.addProperty("unitName", h.get("unitname").getAsString());
                    out.add(o);
                }
            }
            return Backend.ok(out);
        });
        // 同城小区
        b.on("api.hostone.example", "/user/queryidenticalcommunity", c -> {
            if (c.state.userByToken(c.token()) == null) {
                return MineEndpoints.expired();
            }
            JsonObject here = CommunityEndpoints.community(c.state, c.param("communityid"));
            JsonArray out = new JsonArray();
            for (JsonElement e : c.state.list("communities")) {
                JsonObject o = e.getAsJsonObject();
                if (here == null || here.get("cityid").getAsString().equals(o.get("cityid").getAsString())) {
                    JsonObject item = new JsonObject();
                    item.add("id", o.get("id"));
                    item.add("name", o.get("name"));
                    out.add(item);
                }
            }
            return Backend.ok(out);
        });
        // 添加房屋 (residenceid = a house: the user applies) / 添加共享人 (residenceid = the owner's power: the owner shares)
        MineEndpoints.on(b, "/residence/saveresidencepower294", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            String rid = String.valueOf(c.param("residenceid"));
            JsonObject ownerPower = power(c.state, rid);
            JsonObject house;
            String phone;
            String name;
            int type = NoticeEndpoints.parseInt(c.param("powertype"), 1);
            boolean byOwner = ownerPower != null && isMine(ownerPower, user) && ownerPower.get("powertype").getAsInt() == 3
                    && ownerPower.get("realState").getAsInt() == 2;
            if (byOwner) {
                house = house(c.state, ownerPower.get("houseid").getAsString());
                phone = c.param("phone");
                name = c.param("name");
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return Backend.fail(10004, "手机号格式错误");
                }
            } else {
                house = house(c.state, rid);
                phone = user.get("phone").getAsString();
                name = user.has("nickname") ? user.get("nickname").getAsString() : phone;
            }
            if (house == null) {
                return Backend.fail(10016, "房屋不存在");
            }
            for (JsonElement e : c.state.list("residencepowers")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("houseid").equals(house.get("id")) && p.get("phone").getAsString().equals(phone) && p.get("realState").getAsInt() != 3) {
                    return Backend.fail(10017, "已添加过该房屋");
                }
            }
            boolean hasOwner = owner(c.state, house.get("id").getAsString()) != null;
            JsonObject p = new JsonObject();
            p.addProperty("id", String.valueOf(nextId(c.state)));
            p.add("houseid", house.get("id"));
            p.addProperty("phone", phone);
            p.addProperty("name", name);
            p.addProperty("powertype", type);
            // shared by the owner: in force at once; an application: pending, and the owner confirms a non-owner's
            p.addProperty("realState", byOwner ? 2 : 1);
            p.addProperty("ownerCheckState", !byOwner && type != 3 && hasOwner ? 1 : 0);
            p.addProperty("reject", "");
            p.addProperty("rentbegindate", c.param("rentbegindate") == null ? "" : c.param("rentbegindate"));
            p.addProperty("rentenddate", c.param("rentenddate") == null ? "" : c.param("rentenddate"));
            p.addProperty("houseroom", NoticeEndpoints.parseInt(c.param("houseroom"), 0));
            p.addProperty("systime", LoginEndpoints.now());
            c.state.list("residencepowers").add(p);
            return Backend.ok(null);
        }, "api.hostone.example", "api.service.example");
        // 我的房屋: the user's own (owner) and other powers
        b.on("api.sample.example", "/resicert/getownercertresi295", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonArray owner = new JsonArray();
            JsonArray notOwner = new JsonArray();
            for (JsonElement e : c.state.list("residencepowers")) {
                JsonObject p = e.getAsJsonObject();
                if (isMine(p, user)) {
                    JsonObject item = myHouse(c.state, p);
                    (p.get("powertype").getAsInt() == 3 ? owner : notOwner).add(item);
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("owner", owner);
            d.put("notOwner", notOwner);
            return Backend.ok(d);
        });
        // 我的社区: how many of the user's powers wait for approval (待认证)
        b.on("api.service.example", "/resicert/getwaitcertcount", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            int count = 0;
            for (JsonElement e : c.state.list("residencepowers")) {
                JsonObject p = e.getAsJsonObject();
                if (isMine(p, user) && p.get("realState").getAsInt() == 1) {
                    count++;
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("waitcertcount", count);
            return ParkingEndpoints.ok("map", d);
        });
        // 房屋详情 of one of the user's powers; an owner also sees everyone else's power on the house
        b.on("api.portal.example", "/resicert/getresiinfo300", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject p = power(c.state, c.param("id"));
            if (p == null || !isMine(p, user)) {
                return Backend.fail(10016, "房屋不存在");
            }
            JsonObject d = myHouse(c.state, p);
            JsonObject own = owner(c.state, p.get("houseid").getAsString());
            d.addProperty("householder", own != null ? own.get("name").getAsString() : "");
            d.addProperty("powerid", p.get("id").getAsString());
            d.addProperty("houseroom", p.get("houseroom").getAsInt());
            d.addProperty("rentbegindate", p.get("rentbegindate").getAsString());
            d.addProperty("expiretime", p.get("rentenddate").getAsString());
            // shake 0 on, 1 the share has run out, 2 no access to the house; authentication (AR face) the same, with 1 = no
            // AR face entered yet (HouseInfoOwnerActivity, HouseInfoTenantActivity)
            boolean inForce = p.get("realState").getAsInt() == 2;
            String end = p.get("rentenddate").getAsString();
            boolean shareOver = p.get("powertype").getAsInt() != 3 && !end.isEmpty()
                    && end.compareTo(LoginEndpoints.now().substring(0, 10).replace('-', '.')) < 0;
            d.addProperty("shake", !inForce ? 2 : shareOver ? 1 : 0);
            d.addProperty("authentication", !inForce ? 3 : shareOver ? 2 : user.has("arphoto") ? 0 : 1);
            d.addProperty("IsCertification", realname(c.state, p.get("phone").getAsString()));
            JsonArray others = new JsonArray();
            if (p.get("powertype").getAsInt() == 3) {
                for (JsonElement e : c.state.list("residencepowers")) {
                    JsonObject o = e.getAsJsonObject();
                    if (o != p && o.get("houseid").equals(p.get("houseid"))) {
                        JsonObject row = new JsonObject();
                        row.add("phone", o.get("phone"));
                        row.add("rentbegindate", o.get("rentbegindate"));
                        row.add("rentenddate", o.get("rentenddate"));
                        row.add("powerid", o.get("id"));
                        row.addProperty("landlordRelation", o.get("powertype").getAsInt() == 1 ? 1 : 0);
                        row.add("remarkname", o.get("name"));
                        row.add("houseroom", o.get("houseroom"));
                        row.addProperty("IsCertification", realname(c.state, o.get("phone").getAsString()) == 1 ? 1 : 0);
                        row.add("realState", o.get("realState"));
                        row.add("reject", o.get("reject"));
                        row.add("ownerCheckState", o.get("ownerCheckState"));
                        others.add(row);
                    }
                }
            }
            d.add("powerlist", others);
            return Backend.ok(d);
        });
        // 删除房屋 / 移除共享人: the user's own power, or (the house's owner) anyone's on it
        MineEndpoints.on(b, "/residence/deleteresidencepower294", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject p = power(c.state, c.param("powerid"));
            if (p == null || !(isMine(p, user) || isOwnerOf(c.state, user, p))) {
                return Backend.fail(10016, "房屋不存在");
            }
            c.state.list("residencepowers").remove(p);
            return Backend.ok(null);
        }, "api.sample.example", "api.portal.example");
        // 修改共享有效期 (the house's owner)
        Backend.Endpoint renew = c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            // the old renewal screen names the power "id"
            JsonObject p = power(c.state, c.param(c.path.endsWith("294") ? "powerid" : "id"));
            if (p == null || !isOwnerOf(c.state, user, p)) {
                return Backend.fail(10016, "房屋不存在");
            }
            String begin = String.valueOf(c.param("begindate"));
            String end = String.valueOf(c.param("enddate"));
            if (end.compareTo(begin) < 0) {
                return Backend.fail(10018, "结束日期不能早于开始日期");
            }
            p.addProperty("rentbegindate", begin);
            p.addProperty("rentenddate", end);
            return Backend.ok(null);
        };
        b.on("api.service.example", "/residence/renewresidencepower294", renew);
        b.on("api.app.example", "/residence/renewresidencepower", renew);
        // 业主审核共享人: checkStatus 0 = confirm, 2 = reject
        b.api("IHumanPasqAppV294Service.updateOwnerCheckStaus", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject p = power(c.state, c.param("relateId"));
            if (p == null || !isOwnerOf(c.state, user, p)) {
                return Backend.fail(10016, "房屋不存在");
            }
            boolean confirm = "0".equals(c.param("checkStatus"));
            p.addProperty("realState", confirm ? 2 : 3);
            p.addProperty("ownerCheckState", 0);
            p.addProperty("reject", confirm ? "" : "业主驳回");
            return Backend.ok(null);
        });
    }

    /** 车辆通行申报 (index/ CarReport*): cars declared on the user's houses; "housecars" checkState 0 pending, 1 passed, 2 rejected */
    static void registerCars(Backend b) {
        b.api("IHumanPasqAppV294Service.queryMyHousesAndCar", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonArray groups = new JsonArray();
            for (JsonElement e : c.state.list("residencepowers")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("phone").getAsString().equals(c.param("contactMobile"))) {
                    continue;
                }
                JsonObject h = myHouse(c.state, p);
                JsonObject g = new JsonObject();
                g.add("communityId", h.get("communityid"));
                g.add("communityName", h.get("communityname"));
                g.add("houseId", p.get("houseid"));
                g.add("houseAddress", h.get("resiname"));
                g.add("houseRoom", h.get("resiname"));
                g.add("rentBeginDate", p.get("rentbegindate"));
                g.add("rentEndDate", p.get("rentenddate"));
                g.add("expireTime", p.get("rentenddate"));
                g.add("isNew", h.get("isNew"));
                g.add("istenelt", h.get("istenelt"));
                g.add("realState", p.get("realState"));
                g.add("ownerCheckState", p.get("ownerCheckState"));
                g.add("reject", p.get("reject"));
                g.add("shareNum", h.get("sharenumber"));
                g.addProperty("isLongTerm", p.get("rentenddate").getAsString().isEmpty() ? 1 : 0);
                JsonArray cars = new JsonArray();
                for (JsonElement ce : c.state.list("housecars")) {
                    JsonObject car = ce.getAsJsonObject();
                    if (car.get("houseId").equals(p.get("houseid")) && car.get("phone").equals(p.get("phone"))) {
                        JsonObject o = new JsonObject();
                        for (String f : new String[]{"id", "number", "color", "brand", "parkingName", "checkState", "reject"}) {
                            o.add(f, car.get(f));
                        }
                        cars.add(o);
                    }
                }
                g.add("communityCarReviewBeanList", cars);
                groups.add(g);
            }
            JsonObject d = new JsonObject();
            d.add("list", groups);
            return Backend.ok(d);
        });
        b.api("IHumanPasqAppV294Service.addCar", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject cond = c.apiParams.getAsJsonObject("cond");
            String number = cond.has("number") ? cond.get("number").getAsString() : "";
            if (number.length() < 7) {
                return Backend.fail(10024, "请输入正确的车牌号");
            }
            boolean onMyHouse = false;
            for (JsonElement e : c.state.list("residencepowers")) {
                JsonObject p = e.getAsJsonObject();
                onMyHouse |= isMine(p, user) && p.get("houseid").equals(cond.get("houseId"));
            }
            if (!onMyHouse) {
                return Backend.fail(10016, "房屋不存在");
            }
            for (JsonElement e : c.state.list("housecars")) {
                if (e.getAsJsonObject().get("number").getAsString().equals(number)) {
                    return Backend.fail(10025, "该车辆已申报");
                }
            }
            JsonObject car = cond.deepCopy();
            long max = 0;
            for (JsonElement e : c.state.list("housecars")) {
                max = Math.max(max, Long.parseLong(e.getAsJsonObject().get("id").getAsString().substring(3)));
            }
            car.addProperty("id", "car" + (max + 1));
            car.add("phone", user.get("phone"));
            car.addProperty("parkingName", "");
            car.addProperty("checkState", 0);
            car.addProperty("reject", "");
            c.state.list("housecars").add(car);
            return Backend.ok(null);
        });
        // state 0 = withdraw the declaration
        b.api("IHumanPasqAppV294Service.updateCar", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject cond = c.apiParams.getAsJsonObject("cond");
            for (JsonElement e : c.state.list("housecars")) {
                JsonObject car = e.getAsJsonObject();
                if (car.get("id").equals(cond.get("id")) && car.get("phone").equals(user.get("phone"))) {
                    if (cond.has("state") && cond.get("state").getAsInt() == 0) {
                        c.state.list("housecars").remove(car);
                    }
                    return Backend.ok(null);
                }
            }
            return Backend.fail(10026, "车辆不存在");
        });
        // 数据字典: 4 车身颜色, 7 车辆品牌
        b.on("api.example", "/sysdictionary/getsysdictionary", c -> {
            JsonObject dict = c.state.table("dictionary");
            String type = String.valueOf(c.param("type"));
            return Backend.ok(dict.has(type) ? dict.get(type) : new JsonArray());
        });
    }

    /** one row of My houses (MyHouse) */
    private static JsonObject myHouse(State s, JsonObject p) {
        JsonObject h = house(s, p.get("houseid").getAsString());
        JsonObject comm = CommunityEndpoints.community(s, h.get("communityid").getAsString());
        int type = p.get("powertype").getAsInt();
        int shares = 0;
        for (JsonElement e : s.list("residencepowers")) {
            if (e.getAsJsonObject() != p && e.getAsJsonObject().get("houseid").equals(p.get("houseid"))) {
                shares++;
            }
        }
        String resiname = h.get("buildingname").getAsString() + h.get("unitname").getAsString() + h.get("name").getAsString();
        JsonObject o = new JsonObject();
        o.add("id", p.get("id"));
        o.addProperty("certtype", p.get("realState").getAsInt() == 2 ? 1 : 0);
        o.add("communityid", h.get("communityid"));
        o.addProperty("communityname", comm == null ? "" : comm.get("name").getAsString());
        o.addProperty("address", (comm == null ? "" : comm.get("address").getAsString()) + resiname);
        o.add("phone", p.get("phone"));
        o.addProperty("resiname", resiname);
        o.addProperty("type", type == 1 ? 4 : type);
        o.addProperty("isowner", type == 3 ? 1 : 0);
        o.add("rentenddate", p.get("rentenddate"));
        o.addProperty("systemtime", LoginEndpoints.now().substring(0, 10).replace('-', '.')); // the day, as the house screens read dates
        o.addProperty("state", p.get("realState").getAsInt() == 2 ? 1 : 0);
        JsonObject extra = CommunityEndpoints.extra(s, h.get("communityid").getAsString());
        o.addProperty("isNew", extra.has("isNew") ? extra.get("isNew").getAsInt() : 0); // the community's system (SharePeopleAddActivity)
        o.addProperty("sharenumber", type == 3 ? shares : 0);
        o.addProperty("istenelt", type == 2 ? 1 : 0);
        o.add("realState", p.get("realState"));
        o.add("reject", p.get("reject"));
        o.add("ownerCheckState", p.get("ownerCheckState"));
        return o;
    }

    static JsonObject house(State s, String id) {
        for (JsonElement e : s.list("houses")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject power(State s, String id) {
        for (JsonElement e : s.list("residencepowers")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** the approved owner's power on a house */
    private static JsonObject owner(State s, String houseid) {
        for (JsonElement e : s.list("residencepowers")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("houseid").getAsString().equals(houseid) && p.get("powertype").getAsInt() == 3 && p.get("realState").getAsInt() == 2) {
                return p;
            }
        }
        return null;
    }

    /** the real-name state of the user with that phone: 0 none, 1 passed, 2 in review, 3 failed (PersonalInfoActivity) */
    private static int realname(State s, String phone) {
        JsonObject u = LoginEndpoints.byPhone(s, phone);
        JsonObject a = u == null ? null : LoginEndpoints.account(s, u);
        return a != null && a.has("realname") ? a.get("realname").getAsInt() : 0;
    }

    static boolean isMine(JsonObject p, JsonObject user) {
        return p.get("phone").getAsString().equals(user.get("phone").getAsString());
    }

    private static boolean isOwnerOf(State s, JsonObject user, JsonObject p) {
        JsonObject own = owner(s, p.get("houseid").getAsString());
        return own != null && isMine(own, user);
    }

    private static long nextId(State s) {
        long max = 500;
        for (JsonElement e : s.list("residencepowers")) {
            max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
        }
        return max + 1;
    }

    /** whether the user is an approved owner of a house in the community */
    static boolean certifiedOwner(State s, JsonObject user, String communityid) {
        for (JsonElement e : s.list("residencepowers")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject h = house(s, p.get("houseid").getAsString());
            if (isMine(p, user) && p.get("powertype").getAsInt() == 3 && p.get("realState").getAsInt() == 2
                    && h != null && h.get("communityid").getAsString().equals(communityid)) {
                return true;
            }
        }
        return false;
    }

    /** the user's powers in a community still waiting for approval (getwaitcertinfo) */
    static JsonArray pending(State s, JsonObject user, String communityid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("residencepowers")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject h = house(s, p.get("houseid").getAsString());
            if (isMine(p, user) && p.get("realState").getAsInt() == 1 && h != null && h.get("communityid").getAsString().equals(communityid)) {
                JsonObject own = owner(s, h.get("id").getAsString());
                JsonObject comm = CommunityEndpoints.community(s, communityid);
                JsonObject o = new JsonObject();
                o.addProperty("householder", own != null ? own.get("name").getAsString() : p.get("name").getAsString());
                o.add("phone", p.get("phone"));
                o.addProperty("communityname", comm == null ? "" : comm.get("name").getAsString());
                o.addProperty("resiname", h.get("buildingname").getAsString() + h.get("unitname").getAsString() + h.get("name").getAsString());
                out.add(o);
            }
        }
        return out;
    }
}

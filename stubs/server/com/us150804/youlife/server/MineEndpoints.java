/*
 * Part of the backend stand-in: the Me tab (mine/ and the old mine_old/ screens): profile, pictures, wallet, points,
 * third-party bindings, help and feedback. The old screens (loopj) read errcode/errmsg and "map"/"list", the new ones
 * (Retrofit) code/msg and "data"/"list"; the answers carry both names.
 */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.us150804.youlife.server.Backend.fail;
import static com.us150804.youlife.server.Backend.ok;

/**
 * Registers the Me-tab handlers on a Backend; most of them look up the caller by token in the
 * shared State (failing with expired() when none is found), then read or change that State's JSON
 * tables and lists in place, so changes are visible to later calls. The shared helpers work
 * together: ofUser filters one list by userid and sorts it newest first by its systime string,
 * page cuts that into pages of PAGE_SIZE with userid removed, wallet creates a zero balance and
 * points record the first time it is asked for, and earn adds a points log and raises the wallet's
 * points. on() registers one handler under several hosts.
 */
final class MineEndpoints {
    static final int PAGE_SIZE = 20;

    private MineEndpoints() {
    }

    static void register(Backend b) {
        registerOldParking(b);
        // 社区认证 (old, mine_old.Me_Community): the current community with the user's certification there, and every
        // community where the user holds an approved power on a house
        b.on("api.community.example", "/commcertification/getusercommunity", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            String current = user.get("communityid").getAsString();
            JsonObject comm = CommunityEndpoints.community(c.state, current);
            JsonObject cur = new JsonObject();
            cur.addProperty("name", comm == null ? "" : comm.get("name").getAsString());
            cur.addProperty("address", comm == null ? "" : comm.get("address").getAsString());
            cur.addProperty("iscert", HouseEndpoints.certifiedOwner(c.state, user, current) ? 1 : 0);
            // certstate 0 = an owner application still in review (ApproveClickListener)
            cur.addProperty("certstate", HouseEndpoints.pending(c.state, user, current).size() > 0 ? 0 : 1);
            JsonArray certlist = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement e : c.state.list("residencepowers")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject h = HouseEndpoints.house(c.state, p.get("houseid").getAsString());
                if (HouseEndpoints.isMine(p, user) && p.get("realState").getAsInt() == 2 && h != null
                        && seen.add(h.get("communityid").getAsString())) {
                    JsonObject cm = CommunityEndpoints.community(c.state, h.get("communityid").getAsString());
                    JsonObject o = new JsonObject();
                    o.add("id", h.get("communityid"));
                    o.addProperty("name", cm == null ? "" : cm.get("name").getAsString());
                    o.addProperty("address", cm == null ? "" : cm.get("address").getAsString());
                    certlist.add(o);
                }
            }
            Map<String, Object> m = ParkingEndpoints.ok("current", cur);
            m.put("certlist", certlist);
            return m;
        });
        // 个人信息
        b.on("api.service.example", "/user/newgetmyuserinfo294", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("userinfo", LoginEndpoints.userinfo(c.state, user));
            return ok(d);
        });
        // 修改个人信息: whichever of the fields the request names
        on(b, "/user/saveuserinfo", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            if (c.param("nickname") != null) {
                user.addProperty("nickname", c.param("nickname"));
            }
            JsonObject a = LoginEndpoints.account(c.state, user);
            for (String f : new String[]{"name", "birthday", "signature", "building"}) {
                if (c.param(f) != null) {
                    a.addProperty(f, c.param(f));
                }
            }
            for (String f : new String[]{"sex", "isshowname", "isshowbuilding"}) {
                if (c.param(f) != null) {
                    a.addProperty(f, NoticeEndpoints.parseInt(c.param(f), 0));
                }
            }
            if (c.param("userpic") != null) {
                JsonObject pic = c.state.table("pictures").getAsJsonObject(c.param("userpic"));
                a.addProperty("picid", c.param("userpic"));
                a.addProperty("userpic", pic != null ? pic.get("fileurl").getAsString() : c.param("userpic"));
            }
            return ok(null);
        }, "api.sample.example", "api.service.example");
        on(b, "/system/getsystime", c -> ParkingEndpoints.ok("systime", LoginEndpoints.now()), "api.sample.example", "api.app.example");
        // 上传图片: the picture is kept under a new id
        on(b, "/resources/uploadpic", c -> {
            if (c.state.userByToken(c.token()) == null) {
                return expired();
            }
            JsonObject pics = c.state.table("pictures");
            String id = "pic" + (pics.size() + 1);  // pictures are never removed
            String name = "image.jpg";
            for (Map.Entry<String, String> p : c.params.entrySet()) {
                if (!"token".equals(p.getKey()) && !"softtype".equals(p.getKey())) {
                    name = p.getValue();
                }
            }
            JsonObject pic = new JsonObject();
            pic.addProperty("fileurl", "https://images.example/upload/" + id + "/" + name);
            pics.add(id, pic);
            Map<String, Object> m = ParkingEndpoints.ok("id", id);
            m.put("fileurl", pic.get("fileurl").getAsString());
            return m;
        }, "timesres.sample.example", "timesres.service.example", "res.service.example", "res.photowall.example", "res.example");
        // 照片墙
        b.on("api.photowall.example", "/photowall/getphotowall", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            JsonObject a = LoginEndpoints.account(c.state, user);
            JsonArray out = new JsonArray();
            for (JsonElement id : a.has("photowall") ? a.getAsJsonArray("photowall") : new JsonArray()) {
                JsonObject pic = c.state.table("pictures").getAsJsonObject(id.getAsString());
                JsonObject o = new JsonObject();
                o.add("id", id);
                o.addProperty("fileurl", pic == null ? "" : pic.get("fileurl").getAsString());
                out.add(o);
            }
            return list(out);
        });
        on(b, "/photowall/savephotowall", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            JsonArray wall = new JsonArray();
            for (String id : String.valueOf(c.param("picids")).split(",")) {
                if (!id.isEmpty()) {
                    wall.add(id);
                }
            }
            LoginEndpoints.account(c.state, user).add("photowall", wall);
            return ok(null);
        }, "api.sample.example", "api.photowall.example");
        // 用户标签: the user's tags out of the system's tag list
        on(b, "/userselftag/getuserselftag", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            JsonObject a = LoginEndpoints.account(c.state, user);
            JsonArray out = new JsonArray();
            for (JsonElement t : c.state.list("selftags")) {
                if (a.has("tags") && a.getAsJsonArray("tags").contains(t.getAsJsonObject().get("id"))) {
                    JsonObject item = new JsonObject();
                    item.add("id", t.getAsJsonObject().get("id"));
                    item.add("name", t.getAsJsonObject().get("name"));
                    out.add(item);
                }
            }
            return list(out);
        }, "api.sample.example", "api.app.example");

        // 余额和积分
        on(b, "/balance/getbalance", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            JsonObject d = new JsonObject();
            d.addProperty("integral", integral(c.state, user));
            d.addProperty("balance", balance(c.state, user));
            Map<String, Object> m = ok(d);
            m.put("map", d);
            return m;
        }, "wallet.homeapp.example", "gamapi.service.example", "api.service.example", "gamapi.example-service.example");
        // 余额明细, newest first
        on(b, "/balance/getbalancelist", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            return list(page(ofUser(c.state, "balancelogs", user), c.param("page")));
        }, "gamapi.sample.example", "api.service.example");
        // 提现到微信: needs a bound WeChat; extractmoney (or, from the old screen, the whole balance)
        on(b, "/balance/cashbalance", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            if (bindingOf(c.state, user, "2") == null) {
                return fail(10013, "请先绑定微信");
            }
            BigDecimal have = BigDecimal.valueOf(balance(c.state, user));
            BigDecimal amount = c.param("extractmoney") != null ? new BigDecimal(c.param("extractmoney")) : have;
            if (amount.signum() <= 0 || amount.compareTo(have) > 0) {
                return fail(10014, "余额不足");
            }
            BigDecimal left = have.subtract(amount);
            wallet(c.state, user).addProperty("balance", left);
            JsonObject log = new JsonObject();
            log.addProperty("userid", user.get("userid").getAsString());
            log.addProperty("title", "提现");
            log.addProperty("businesstype", "2");
            log.addProperty("type", 2);
            log.addProperty("typepic", "");
            log.addProperty("money", amount.negate());
            log.addProperty("balance", left);
            log.addProperty("systime", LoginEndpoints.now());
            c.state.list("balancelogs").add(log);
            return ok(null);
        }, "gamapi.hostone.example", "api.service.example");
        // 积分明细, newest first
        on(b, "/integral/getintegrallog", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            return list(page(ofUser(c.state, "integrallogs", user), c.param("page")));
        }, "api.portal.example", "api.example-service.example");
        // 积分任务: today's points and times of each asked task type
        on(b, "/integral/gettaskstate", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            String today = LoginEndpoints.now().substring(0, 10);
            JsonObject tasks = c.state.table("integraltasks");
            JsonArray out = new JsonArray();
            for (String type : String.valueOf(c.param("types")).split(",")) {
                if (type.isEmpty() || !tasks.has(type)) {
                    continue;
                }
                int points = 0;
                int times = 0;
                for (JsonObject l : ofUser(c.state, "integrallogs", user)) {
                    if (l.has("type") && type.equals(l.get("type").getAsString()) && l.get("systime").getAsString().startsWith(today)) {
                        points += l.get("integral").getAsInt();
                        times++;
                    }
                }
                JsonObject t = new JsonObject();
                t.addProperty("type", type);
                t.addProperty("todayinte", points);
                t.addProperty("didtimes", times);
                t.addProperty("isfinished", times >= tasks.getAsJsonObject(type).get("perday").getAsInt());
                out.add(t);
            }
            return list(out);
        }, "api.sample.example", "api.example-service.example");

        // 任务积分 (e.g. reading help): the task's points while under its daily limit
        b.on("api.example-service.example", "/integral/upduserintebytype", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            JsonObject task = c.state.table("integraltasks").getAsJsonObject(String.valueOf(c.param("type")));
            if (task == null) {
                return fail(10002, "任务类型错误");
            }
            String today = LoginEndpoints.now().substring(0, 10);
            int times = 0;
            for (JsonObject l : ofUser(c.state, "integrallogs", user)) {
                if (l.has("type") && l.get("type").getAsString().equals(c.param("type")) && l.get("systime").getAsString().startsWith(today)) {
                    times++;
                }
            }
            if (times >= task.get("perday").getAsInt()) {
                return fail(10023, "今日任务已完成");
            }
            int points = task.has("points") ? task.get("points").getAsInt() : 0;
            earn(c.state, user, c.param("type"), points, task.get("name").getAsString());
            return ok(null);
        });
        // 等级规则: its days at the top level, where the old 用户等级 screen (MePresenters) reads them
        b.on("api.app.example", "/integral/getintegralrule", c -> {
            Map<String, Object> m = ParkingEndpoints.ok(null, null);
            for (Map.Entry<String, JsonElement> e : c.state.table("integralrule").entrySet()) {
                m.put(e.getKey(), e.getValue());
            }
            return m;
        });
        // 赠予券: state 0 = still valid (unused, not expired), -1 = used or expired; isexchange picks exchanged or given ones;
        // istodate 1 = 即将过期, a voucher not yet expired that ends within 7 days; 99999 when none
        b.on("api.example-service.example", "/merchantgoodslog/getgoodsloglist", c -> {
            JsonObject user = LoginEndpoints.byId(c.state, c.param("userid"));
            if (user == null) {
                return expired();
            }
            boolean valid = "0".equals(c.param("state"));
            String today = LoginEndpoints.now().substring(0, 10);
            String soon = java.time.LocalDate.now().plusDays(7).toString();
            boolean overtime = false;
            JsonArray out = new JsonArray();
            for (JsonObject g : ofUser(c.state, "goodslogs", user)) {
                boolean expired = g.get("endtime").getAsString().compareTo(today) < 0;
                boolean used = g.get("cancellstate").getAsInt() == 1;
                if (String.valueOf(c.param("isexchange")).equals(g.get("isexch").getAsString()) && valid == !(expired || used)) {
                    JsonObject o = g.deepCopy();
                    o.remove("userid");
                    o.addProperty("istodate", !expired && g.get("endtime").getAsString().substring(0, 10).compareTo(soon) <= 0 ? 1 : 0);
                    o.addProperty("isused", used);
                    if (expired && !used) {
                        o.addProperty("cancellstate", -1); // the used list's 已过期 mark
                    }
                    out.add(o);
                    overtime |= expired;
                }
            }
            Map<String, Object> m = out.size() == 0 ? fail(99999, "暂无数据") : list(out);
            JsonObject map = new JsonObject();
            map.addProperty("ishaveovertime", overtime);
            m.put("map", map);
            return m;
        });
        // 赠送 (我的订单 → 赠予): the caller's voucher goes to the chosen user, among his 赠予券 (isexch 1) with the giver's name
        b.on("api.example-service.example", "/merchantgoodslog/presentcertificate", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            for (JsonObject g : ofUser(c.state, "goodslogs", user)) {
                if (g.get("id").getAsString().equals(c.param("id"))) {
                    g.addProperty("userid", c.param("userid"));
                    g.addProperty("isexch", 1);
                    g.addProperty("preusername", user.get("nickname").getAsString());
                    return ok(null);
                }
            }
            return fail(10002, "券不存在");
        });

        // 第三方绑定: one row per platform, isbinding 1 when bound
        on(b, "/bindinguser/getbindinglist", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            JsonArray out = new JsonArray();
            for (String type : new String[]{"1", "2", "3"}) {
                JsonObject bind = bindingOf(c.state, user, type);
                JsonObject row = new JsonObject();
                row.addProperty("type", Integer.parseInt(type));
                row.addProperty("isbinding", bind == null ? 0 : 1);
                for (String f : new String[]{"account", "thirdid", "thirdtoken", "unionid"}) {
                    row.addProperty(f, bind != null && bind.has(f) && !bind.get(f).isJsonNull() ? bind.get(f).getAsString() : "");
                }
                out.add(row);
            }
            return list(out);
        }, "gamapi.sample.example", "gamapi.service.example");
        on(b, "/bindinguser/addthird", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                user = LoginEndpoints.byPhone(c.state, c.param("phone"));
            }
            if (user == null) {
                return expired();
            }
            if (bindingOf(c.state, user, c.param("type")) != null) {
                return fail(10012, "该平台已绑定其他账号");
            }
            for (JsonElement e : c.state.list("thirdbindings")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("type").getAsString().equals(c.param("type")) && o.get("thirdid").getAsString().equals(c.param("thirdid"))) {
                    return fail(10012, "该账号已绑定其他手机号");
                }
            }
            LoginEndpoints.addBinding(c.state, user, c.param("type"), c.param("thirdid"), c.param("account"));
            JsonObject bind = bindingOf(c.state, user, c.param("type"));
            bind.addProperty("thirdtoken", c.param("thirdtoken"));
            bind.addProperty("unionid", c.param("unionid"));
            return ok(null);
        }, "gamapi.sample.example", "gamapi.service.example");
        b.on("gamapi.service.example", "/bindinguser/deletethird", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            JsonObject bind = bindingOf(c.state, user, c.param("type"));
            if (bind == null) {
                return fail(10015, "未绑定该平台");
            }
            c.state.list("thirdbindings").remove(bind);
            return ok(null);
        });
        // 是否关注公众号: the bound WeChat account with that unionid
        b.on("gamapi.service.example", "/bindinguser/getwchatcheck", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            JsonObject bind = bindingOf(c.state, user, "2");
            JsonObject d = new JsonObject();
            d.addProperty("isfollow", bind != null && bind.has("isfollow") && String.valueOf(c.param("unionid")).equals(
                    bind.has("unionid") ? bind.get("unionid").getAsString() : "") ? bind.get("isfollow").getAsInt() : 0);
            Map<String, Object> m = ok(d);
            m.put("map", d);
            return m;
        });

        // 帮助列表
        on(b, "/help/gethelptype", c -> list(c.state.list("helps")), "gamapi.portal.example", "api.service.example");
        // 意见反馈
        on(b, "/feedback/addfeedback", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            if (c.param("content") == null || c.param("content").trim().isEmpty()) {
                return fail(10002, "请填写反馈内容");
            }
            JsonObject f = new JsonObject();
            f.addProperty("userid", user.get("userid").getAsString());
            for (String k : new String[]{"type", "title", "content", "picid", "linkinfo", "phonemodel"}) {
                f.addProperty(k, c.param(k));
            }
            f.addProperty("systime", LoginEndpoints.now());
            c.state.list("feedbacks").add(f);
            return ok(null);
        }, "gamapi.service.example", "api.service.example", "api.community.example");

        // 每日签到: once a day, points for the day's sign-in and the days signed in a row
        b.on("api.sample.example", "/signlog/addsignlog294", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            java.time.LocalDate day = java.time.LocalDate.now();
            java.util.Set<String> signed = signedDays(c.state, user);
            if (signed.contains(day.toString())) {
                return fail(10022, "今日已签到");
            }
            int days = 1;
            while (signed.contains(day.minusDays(days).toString())) {
                days++;
            }
            int points = c.state.table("integraltasks").getAsJsonObject("1").get("points").getAsInt();
            earn(c.state, user, "1", points, "每日签到");
            JsonObject d = new JsonObject();
            d.addProperty("integral", points);
            d.addProperty("continuitydays", days);
            return ok(d);
        });
        // 抽奖 (ScratchCardActivity): the prizes' pictures, the user's draws left, the rule, and everyone's wins, newest first
        b.on("api.app.example", "/drawrecord/getsysrecordlist", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            JsonObject lottery = c.state.table("lottery");
            JsonObject map = new JsonObject();
            map.addProperty("remainluckdrawtimes", drawsLeft(c.state, user));
            map.add("drawrule", lottery.get("drawrule"));
            map.add("piclist", lottery.get("prizes"));
            JsonArray out = new JsonArray();
            JsonArray wins = c.state.list("drawrecords");
            for (int i = wins.size() - 1; i >= 0; i--) {
                JsonObject w = wins.get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("systime", w.get("systime"));
                String id = w.get("userid").getAsString();
                JsonObject who = NeighbourEndpoints.gamUser(c.state, id);
                row.add("username", (who != null ? who : LoginEndpoints.byId(c.state, id)).get("nickname"));
                row.add("rewardcontent", w.get("prizename"));
                out.add(row);
            }
            Map<String, Object> m = list(out);
            m.put("map", map);
            return m;
        });
        // a draw: the seeded prizes in turn, one draw fewer, the win kept as the user's and given: points (type 1) to his
        // points, a voucher (type 2) as a usable coupon of his
        b.on("api.app.example", "/activitysign/draw", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            int left = drawsLeft(c.state, user);
            if (left <= 0) {
                return fail(10027, "您的抽奖机会已用完");
            }
            JsonArray prizes = c.state.table("lottery").getAsJsonArray("prizes");
            JsonObject prize = prizes.get(ofUser(c.state, "drawrecords", user).size() % prizes.size()).getAsJsonObject();
            c.state.table("drawsleft").addProperty(user.get("userid").getAsString(), left - 1);
            JsonObject win = new JsonObject();
            win.addProperty("id", String.valueOf(c.state.list("drawrecords").size() + 1));
            win.add("userid", user.get("userid"));
            win.add("prizename", prize.get("rewarddesc"));
            win.addProperty("systime", LoginEndpoints.now());
            c.state.list("drawrecords").add(win);
            if (prize.get("type").getAsInt() == 1) {
                earn(c.state, user, "draw", prize.get("points").getAsInt(), "抽奖奖励");
            } else if (prize.get("type").getAsInt() == 2) {
                JsonObject coupon = prize.getAsJsonObject("coupon").deepCopy();
                coupon.addProperty("userticketid", "draw" + win.get("id").getAsString());
                coupon.add("userid", user.get("userid"));
                coupon.addProperty("kind", "coupon");
                coupon.addProperty("state", 1);
                c.state.list("usertickets").add(coupon);
            }
            Map<String, Object> m = ok(null);
            m.put("map", prize);
            return m;
        });
        // 签到抽奖规则
        b.on("api.app.example", "/signset/getsignrule", c -> {
            JsonObject d = new JsonObject();
            d.add("signrule", c.state.table("lottery").get("signrule"));
            return ParkingEndpoints.ok("map", d);
        });
        // 中奖记录: the user's wins, 99999 when none
        b.on("api.example-service.example", "/drawrecord/getuserrecordlist", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            return ParkingEndpoints.oldList(page(ofUser(c.state, "drawrecords", user), c.param("page")));
        });
        // 版本检查: the version the server offers against the app's
        b.on("api.vendor.example", "/user/isversionupd", c -> {
            JsonObject v = c.state.table("appversion");
            Map<String, Object> m = ParkingEndpoints.ok("version", v.get("version").getAsString());
            m.put("apkurl", v.get("apkurl").getAsString());
            m.put("appcontent", v.get("appcontent").getAsString());
            m.put("updstate", newer(v.get("version").getAsString(), String.valueOf(c.param("version"))) ? v.get("updstate").getAsInt() : 3);
            m.put("isfirst", 0);
            return m;
        });
        // 消息设置 / 签到设置 of the user (read back by the main screen)
        b.on("api.service.example", "/appmsgset/saveappmsgset", c -> savePart(c, "msgset",
                "chatreceive", "chatdetails", "voiceopen", "voicekey", "shockopen", "nightopen", "carremind"));
        b.on("api.service.example", "/signset/saveusersignset", c -> savePart(c, "signset", "isdailypopups", "issuspendremind"));
        // 个人标签: the system's tags and the user's own, the user's choice, a new tag of the user
        on(b, "/userselftag/getsysselftag", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            JsonArray out = new JsonArray();
            for (JsonElement t : c.state.list("selftags")) {
                JsonObject o = t.getAsJsonObject();
                if (!o.has("userid") || o.get("userid").equals(user.get("userid"))) {
                    JsonObject item = new JsonObject();
                    item.add("id", o.get("id"));
                    item.add("name", o.get("name"));
                    out.add(item);
                }
            }
            return list(out);
        }, "api.app.example");
        b.on("api.app.example", "/userselftag/addselftag", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            String name = c.param("name") == null ? "" : c.param("name").trim();
            if (name.isEmpty()) {
                return fail(10002, "请输入标签名称");
            }
            JsonObject tag = new JsonObject();
            tag.addProperty("id", "t" + (c.state.list("selftags").size() + 1));
            tag.addProperty("name", name);
            tag.add("userid", user.get("userid"));
            c.state.list("selftags").add(tag);
            Map<String, Object> m = ok(null);
            m.put("id", tag.get("id").getAsString());
            return m;
        });
        b.on("api.app.example", "/userselftag/saveuserselftag", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return expired();
            }
            JsonArray tags = new JsonArray();
            for (String id : String.valueOf(c.param("tagids")).split(",")) {
                if (!id.isEmpty() && !"null".equals(id)) {
                    tags.add(id);
                }
            }
            LoginEndpoints.account(c.state, user).add("tags", tags);
            return ok(null);
        });
    }

    private static Object savePart(Backend.Call c, String part, String... fields) {
        JsonObject user = c.state.userByToken(c.token());
        if (user == null) {
            return expired();
        }
        if (!user.has(part)) {
            user.add(part, new JsonObject());
        }
        for (String f : fields) {
            if (c.param(f) != null) {
                if ("voicekey".equals(f)) {
                    user.getAsJsonObject(part).addProperty(f, c.param(f));
                } else {
                    user.getAsJsonObject(part).addProperty(f, NoticeEndpoints.parseInt(c.param(f), 0));
                }
            }
        }
        return ok(null);
    }

    /** whether dotted version a is newer than b */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? NoticeEndpoints.parseInt(x[i], 0) : 0;
            int q = i < y.length ? NoticeEndpoints.parseInt(y[i], 0) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }

    /**
     * 我的车位 (old, mine_old.Me_Car_GivePowerActivity / NewAuthorizationAdapter) on a space of the old system (isnew 0):
     * authorise one person for a period, renew and revoke it; the space keeps its user the way the Me tab's list
     * (PassEndpoints) reads it, the power's id being the space's.
     */
    private static void registerOldParking(Backend b) {
        b.on("api.app.example", "/parkingarea/saveparkingareapower294", ParkingEndpoints.auth((c, u) -> {
            JsonObject sp = ParkingEndpoints.find(c.state.list("parkingSpaces"), "id", c.param("parkingareaid"));
            if (sp == null || !ParkingEndpoints.is(sp, "userid", u.get("userid").getAsString())) {
                return fail(10030, "车位不存在");
            }
            if (NoticeEndpoints.parseInt(ParkingEndpoints.s(sp, "type"), 0) == 1) {
                return fail(10031, "该车位已授权他人");
            }
            if (c.param("phone") == null || !c.param("phone").matches("1\\d{10}")) {
                return fail(10004, "手机号格式错误");
            }
            if (c.param("rentbegindate") == null || c.param("rentenddate") == null
                    || c.param("rentenddate").compareTo(c.param("rentbegindate")) < 0) {
                return fail(10005, "授权时间有误");
            }
            sp.addProperty("type", 1);
            sp.addProperty("userName", c.param("name"));
            sp.addProperty("userPhone", c.param("phone"));
            sp.addProperty("useStartDate", c.param("rentbegindate"));
            sp.addProperty("useEndDate", c.param("rentenddate"));
            sp.addProperty("rent", c.param("rent"));
            return ok(null);
        }));
        b.on("api.app.example", "/parkingarea/deleteparkingareapower", ParkingEndpoints.auth((c, u) -> {
            JsonObject sp = ParkingEndpoints.find(c.state.list("parkingSpaces"), "id", c.param("powerid"));
            if (sp == null || !ParkingEndpoints.is(sp, "userid", u.get("userid").getAsString())
                    || NoticeEndpoints.parseInt(ParkingEndpoints.s(sp, "type"), 0) != 1) {
                return fail(10032, "授权不存在");
            }
            sp.addProperty("type", 0);
            for (String k : new String[]{"userName", "userPhone", "useStartDate", "useEndDate"}) {
                sp.addProperty(k, "");
            }
            sp.remove("rent");
            return ok(null);
        }));
        // 续租 (mine_old.Car_ReletActivity): the authorised person's period, from the new dates
        b.on("api.app.example", "/parkingarea/renewparkingareapower294", ParkingEndpoints.auth((c, u) -> {
            JsonObject sp = ParkingEndpoints.find(c.state.list("parkingSpaces"), "id", c.param("id"));
            if (sp == null || !ParkingEndpoints.is(sp, "userid", u.get("userid").getAsString())
                    || NoticeEndpoints.parseInt(ParkingEndpoints.s(sp, "type"), 0) != 1) {
                return fail(10032, "授权不存在");
            }
            if (c.param("begindate") == null || c.param("enddate") == null
                    || c.param("enddate").compareTo(c.param("begindate")) < 0) {
                return fail(10005, "授权时间有误");
            }
            sp.addProperty("useStartDate", c.param("begindate"));
            sp.addProperty("useEndDate", c.param("enddate"));
            return ok(null);
        }));
    }

    /** the same endpoint on several hosts (the app names one path under different hosts) */
    static void on(Backend b, String path, Backend.Endpoint e, String... hosts) {
        for (String h : hosts) {
            b.on(h, path, e);
        }
    }

    static Map<String, Object> expired() {
        return fail(StartEndpoints.TOKEN_INVALID, LoginEndpoints.EXPIRED);
    }

    /** a list answer: "list" (the list classes and the old screens) */
    static Map<String, Object> list(JsonArray items) {
        return ParkingEndpoints.ok("list", items);
    }

    /** the entries of a user in one kind of data, newest first */
    static List<JsonObject> ofUser(State s, String kind, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(kind)) {
            if (user.get("userid").getAsString().equals(e.getAsJsonObject().get("userid").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        out.sort((x, y) -> y.get("systime").getAsString().compareTo(x.get("systime").getAsString()));
        return out;
    }

    /** one page (from 1) of PAGE_SIZE entries */
    static JsonArray page(List<JsonObject> all, String page) {
        int p = Math.max(1, NoticeEndpoints.parseInt(page, 1));
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * PAGE_SIZE; i < Math.min(all.size(), p * PAGE_SIZE); i++) {
            JsonObject o = all.get(i).deepCopy();
            o.remove("userid");
            out.add(o);
        }
        return out;
    }

    static JsonObject wallet(State s, JsonObject user) {
        JsonObject w = s.table("wallets");
        String id = user.get("userid").getAsString();
        if (!w.has(id)) {
            JsonObject o = new JsonObject();
            o.addProperty("balance", 0);
            o.addProperty("integral", 0);
            w.add(id, o);
        }
        return w.getAsJsonObject(id);
    }

    static double balance(State s, JsonObject user) {
        return wallet(s, user).get("balance").getAsDouble();
    }

    /** the days (yyyy-MM-dd) the user signed in on: his 每日签到 points logs */
    static java.util.Set<String> signedDays(State s, JsonObject user) {
        java.util.Set<String> signed = new java.util.HashSet<>();
        for (JsonObject l : ofUser(s, "integrallogs", user)) {
            if (l.has("type") && "1".equals(l.get("type").getAsString())) {
                signed.add(l.get("systime").getAsString().substring(0, 10));
            }
        }
        return signed;
    }

    /** the user's draws left: the seeded count until he draws */
    static int drawsLeft(State s, JsonObject user) {
        JsonObject left = s.table("drawsleft");
        String id = user.get("userid").getAsString();
        return left.has(id) ? left.get(id).getAsInt() : s.table("lottery").get("draws").getAsInt();
    }

    static int integral(State s, JsonObject user) {
        return wallet(s, user).get("integral").getAsInt();
    }

    /** points earned by a task (its type): a points log of the user, and his points raised by them */
    static void earn(State s, JsonObject user, String type, int points, String remarks) {
        JsonObject log = new JsonObject();
        log.add("userid", user.get("userid"));
        log.addProperty("type", type);
        log.addProperty("integral", points);
        log.addProperty("remarks", remarks);
        log.addProperty("systime", LoginEndpoints.now());
        s.list("integrallogs").add(log);
        wallet(s, user).addProperty("integral", integral(s, user) + points);
    }

    static JsonObject bindingOf(State s, JsonObject user, String type) {
        for (JsonElement e : s.list("thirdbindings")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userid").getAsString().equals(user.get("userid").getAsString()) && o.get("type").getAsString().equals(type)) {
                return o;
            }
        }
        return null;
    }

    /** whether the user holds a certified owner's power on a house of that community */
    static boolean certifiedIn(State s, JsonObject user, String communityid) {
        return HouseEndpoints.certifiedOwner(s, user, communityid);
    }
}

/*
 * Part of the backend stand-in: log-in, registration, verification codes, passwords, third-party binding (loginRegister/,
 * set/, base/usermanager). A user's password is kept as the digest the app sends (Md5Passwd); a "sent" verification code
 * is kept in the state's "verificodes" table (phone -> {code, time}) so a later check or log-in compares it.
 */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

final class LoginEndpoints {
    static final String EXPIRED = "登录失效，请重新登录";
    private static final Random RANDOM = new Random();

    private LoginEndpoints() {
    }

    static void register(Backend b) {
        // 手机号是否注册: code 0 = registered, data 1 = has a password (password log-in), 0 = code log-in only
        b.on("api.server.example", "/user/isregister", c -> {
            JsonObject user = byPhone(c.state, c.param("phone"));
            if (user == null) {
                return Backend.fail(10001, "该手机号未注册");
            }
            return Backend.ok(password(c.state, user).isEmpty() ? 0 : 1);
        });
        b.on("api.server.example", "/user/sendverificode", LoginEndpoints::sendCode);
        b.on("api.server.example", "/user/newsendverificode", LoginEndpoints::sendCode);
        b.on("api.server.example", "/user/checkverificode", c -> {
            if (!codeMatches(c.state, c.param("phone"), c.param("verificode"))) {
                return Backend.fail(10005, "验证码错误");
            }
            return Backend.ok(null);
        });
        // 密码登录 (logintype 0) or 验证码登录 (logintype 1)
        b.on("api.service.example", "/user/newlogin", c -> {
            JsonObject user = byPhone(c.state, c.param("phone"));
            if ("1".equals(c.param("logintype"))) {
                if (!codeMatches(c.state, c.param("phone"), c.param("verificode"))) {
                    return Backend.fail(10005, "验证码错误");
                }
                if (user == null) {
                    return Backend.fail(10001, "该手机号未注册");
                }
                useCode(c.state, c.param("phone"));
            } else {
                if (user == null) {
                    return Backend.fail(10001, "该手机号未注册");
                }
                String stored = password(c.state, user);
                if (stored.isEmpty() || !stored.equalsIgnoreCase(String.valueOf(c.param("password")))) {
                    return Backend.fail(10003, "手机号或密码错误");
                }
            }
            return Backend.ok(loginData(c.state, user));
        });
        // 验证码登录/注册: an unknown phone becomes a new user
        b.on("api.service.example", "/user/verificodelogin", c -> {
            String phone = c.param("phone");
            if (!codeMatches(c.state, phone, c.param("verificode"))) {
                return Backend.fail(10005, "验证码错误");
            }
            useCode(c.state, phone);
            JsonObject user = byPhone(c.state, phone);
            if (user == null) {
                user = newUser(c.state, phone);
            }
            return Backend.ok(loginData(c.state, user));
        });
        // 忘记密码: phone + code + new digest
        b.on("api.server.example", "/user/findpassword", c -> {
            String phone = c.param("phone");
            JsonObject user = byPhone(c.state, phone);
            if (user == null) {
                return Backend.fail(10001, "该手机号未注册");
            }
            if (!codeMatches(c.state, phone, c.param("verificode"))) {
                return Backend.fail(10005, "验证码错误");
            }
            useCode(c.state, phone);
            account(c.state, user).addProperty("password", c.param("password"));
            return Backend.ok(null);
        });
        // 设置密码 of the logged-in user
        b.on("api.server.example", "/user/changepassword", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return Backend.fail(StartEndpoints.TOKEN_INVALID, EXPIRED);
            }
            account(c.state, user).addProperty("password", c.param("password"));
            return Backend.ok(null);
        });
        // 退出前校验是否设置过密码: "password" empty = none set
        b.on("api.server.example", "/user/checkpassword", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return Backend.fail(StartEndpoints.TOKEN_INVALID, EXPIRED);
            }
            Map<String, Object> m = Backend.fail(0, "成功");
            m.put("password", password(c.state, user));
            return m;
        });
        // 手机号是否已绑定该平台: code 0 = not yet bound
        b.on("api.server.example", "/user/isbinding", c -> {
            JsonObject user = byPhone(c.state, c.param("phone"));
            if (user != null && binding(c.state, c.param("type"), null, user.get("userid").getAsString()) != null) {
                return Backend.fail(10012, "该手机号已绑定其他账号");
            }
            return Backend.ok(null);
        });
        // 第三方登录: 10011 = this account is bound to no user
        b.on("thirdapi.service.example", "/bindinguser/newlogin", c -> {
            JsonObject bind = binding(c.state, c.param("type"), c.param("thirdid"), null);
            if (bind == null) {
                return Backend.fail(10011, "该账号未绑定手机号");
            }
            return Backend.ok(loginData(c.state, byId(c.state, bind.get("userid").getAsString())));
        });
        // 第三方绑定手机号 (also registers the phone)
        b.on("game.server.example", "/bindinguser/newaddthird", c -> {
            String phone = c.param("phone");
            if (!codeMatches(c.state, phone, c.param("verificode"))) {
                return Backend.fail(10005, "验证码错误");
            }
            useCode(c.state, phone);
            JsonObject user = byPhone(c.state, phone);
            if (user == null) {
                user = newUser(c.state, phone);
                if (c.param("account") != null) {
                    user.addProperty("nickname", c.param("account"));
                }
            }
            if (binding(c.state, c.param("type"), null, user.get("userid").getAsString()) != null) {
                return Backend.fail(10012, "该手机号已绑定其他账号");
            }
            addBinding(c.state, user, c.param("type"), c.param("thirdid"), c.param("account"));
            return Backend.ok(null);
        });
        // 极光推送绑定/解绑 (UserManager.bindJPush/unbindJpush): the user's registration id
        b.on("property.partner.example", "/message/saveUserSetup", c -> {
            c.state.table("jpush").addProperty(String.valueOf(c.param("userId")), String.valueOf(c.param("registrationId")));
            return Backend.ok(null);
        });
        b.on("property.partner.example", "/message/logout", c -> {
            c.state.table("jpush").remove(String.valueOf(c.param("userId")));
            return Backend.ok(null);
        });
    }

    /** 发送验证码: data is the time of sending; within 60 s of the last one the old time comes back with a non-zero code */
    private static Object sendCode(Backend.Call c) {
        String phone = c.param("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            Map<String, Object> m = Backend.fail(10004, "手机号格式错误");
            m.put("data", now());
            return m;
        }
        JsonObject codes = c.state.table("verificodes");
        long nowMs = System.currentTimeMillis();
        if (codes.has(phone) && nowMs - codes.getAsJsonObject(phone).get("millis").getAsLong() < 60_000) {
            Map<String, Object> m = Backend.fail(10006, "验证码已发送，请稍后再试");
            m.put("data", codes.getAsJsonObject(phone).get("time").getAsString());
            return m;
        }
        JsonObject sent = new JsonObject();
        sent.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        sent.addProperty("type", c.param("type"));
        sent.addProperty("time", now());
        sent.addProperty("millis", nowMs);
        codes.add(phone, sent);
        return Backend.ok(sent.get("time").getAsString());
    }

    private static boolean codeMatches(State s, String phone, String code) {
        JsonObject codes = s.table("verificodes");
        return phone != null && code != null && codes.has(phone)
                && code.equals(codes.getAsJsonObject(phone).get("code").getAsString());
    }

    private static void useCode(State s, String phone) {
        s.table("verificodes").remove(phone);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject byPhone(State s, String phone) {
        for (JsonElement e : s.list("users")) {
            if (phone != null && e.getAsJsonObject().has("phone") && phone.equals(e.getAsJsonObject().get("phone").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject byId(State s, String userid) {
        for (JsonElement e : s.list("users")) {
            if (e.getAsJsonObject().get("userid").getAsString().equals(userid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** the user's account record ("accounts": password digest and profile fields the users list does not hold), made on demand */
    static JsonObject account(State s, JsonObject user) {
        String userid = user.get("userid").getAsString();
        for (JsonElement e : s.list("accounts")) {
            if (userid.equals(e.getAsJsonObject().get("userid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("userid", userid);
        s.list("accounts").add(a);
        return a;
    }

    private static String password(State s, JsonObject user) {
        JsonObject a = account(s, user);
        return a.has("password") ? a.get("password").getAsString() : "";
    }

    private static JsonObject newUser(State s, String phone) {
        long max = 10000;
        for (JsonElement e : s.list("users")) {
            max = Math.max(max, e.getAsJsonObject().get("userid").getAsLong());
        }
        String userid = String.valueOf(max + 1);
        JsonObject u = new JsonObject();
        u.addProperty("userid", userid);
        u.addProperty("phone", phone);
        u.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("token", "tk-" + userid);
        u.addProperty("communityid", s.data.getAsJsonObject("guest").getAsJsonObject("communityInfo").get("communityid").getAsString());
        s.list("users").add(u);
        return u;
    }

    private static JsonObject binding(State s, String type, String thirdid, String userid) {
        for (JsonElement e : s.list("thirdbindings")) {
            JsonObject o = e.getAsJsonObject();
            if (String.valueOf(type).equals(o.get("type").getAsString())
                    && (thirdid == null || thirdid.equals(o.get("thirdid").getAsString()))
                    && (userid == null || userid.equals(o.get("userid").getAsString()))) {
                return o;
            }
        }
        return null;
    }

    static void addBinding(State s, JsonObject user, String type, String thirdid, String account) {
        JsonObject o = new JsonObject();
        o.addProperty("userid", user.get("userid").getAsString());
        o.addProperty("type", type);
        o.addProperty("thirdid", thirdid);
        o.addProperty("account", account);
        o.addProperty("systime", now());
        s.list("thirdbindings").add(o);
    }

    /** the "userinfo" block of a user, in the field names UserInfoEntity.getUserInfo reads */
    static JsonObject userinfo(State s, JsonObject user) {
        JsonObject a = account(s, user);
        JsonObject info = new JsonObject();
        info.addProperty("id", user.get("userid").getAsString());
        info.addProperty("token", user.get("token").getAsString());
        info.addProperty("phone", user.get("phone").getAsString());
        info.addProperty("nickname", user.has("nickname") ? user.get("nickname").getAsString() : "");
        String[] fields = {"name", "sex", "age", "birthday", "constellation", "signature", "userpic", "picid", "level",
                "realname", "isowner", "isvaverified", "isshowname", "isshowbuilding", "isupgrade", "opid"};
        for (String f : fields) {
            if (a.has(f)) {
                info.add(f, a.get(f));
            }
        }
        // ar: 0 the AR face is entered (addarhoto294), 1 not yet (PersonalInfoActivity.setARStr)
        info.addProperty("ar", user.has("arphoto") ? 0 : 1);
        // signin: 0 signed in today, 1 not yet (MineMainFragment.updateSignState)
        info.addProperty("signin", MineEndpoints.signedDays(s, user).contains(java.time.LocalDate.now().toString()) ? 0 : 1);
        info.addProperty("integral", MineEndpoints.integral(s, user));
        info.addProperty("balance", MineEndpoints.balance(s, user));
        return info;
    }

    /** the "communityInfo" block of a community (LoginEntity.getCommunityInfo), with the user's owner powers */
    static JsonObject communityInfo(State s, JsonObject user) {
        String id = user.get("communityid").getAsString();
        JsonObject comm = CommunityEndpoints.community(s, id);
        JsonObject guest = s.data.getAsJsonObject("guest").getAsJsonObject("communityInfo");
        if (comm == null) {
            return guest.deepCopy();
        }
        JsonObject info = new JsonObject();
        info.addProperty("communityid", id);
        info.addProperty("communityname", comm.get("name").getAsString());
        info.addProperty("communityaddress", comm.get("address").getAsString());
        JsonObject extra = CommunityEndpoints.extra(s, id);
        info.addProperty("carprefix", extra.has("carprefix") ? extra.get("carprefix").getAsString() : "");
        info.add("lat", comm.get("lat"));
        info.add("lng", comm.get("lng"));
        info.addProperty("cityid", comm.get("cityid").getAsString());
        info.addProperty("cityname", comm.get("cityname").getAsString());
        info.addProperty("countyid", extra.has("countyid") ? extra.get("countyid").getAsString() : "");
        info.addProperty("countyname", extra.has("countyname") ? extra.get("countyname").getAsString() : "");
        info.addProperty("sign", comm.has("issign") ? comm.get("issign").getAsInt() : 0);
        boolean owner = MineEndpoints.certifiedIn(s, user, id);
        JsonObject power = guest.getAsJsonObject("powerInfo").deepCopy();
        power.addProperty("isownercert", owner ? 1 : 0);
        power.addProperty("isresipower", owner ? 1 : 0);
        power.addProperty("ownerpowertype", owner ? 1 : 0);
        power.addProperty("isnew", extra.has("isNew") ? extra.get("isNew").getAsInt() : 0); // 新小区 (LoginInfoManager.isNewCommunity)
        info.add("powerInfo", power);
        JsonObject ownerpower = new JsonObject();
        for (String f : new String[]{"shake", "reserve", "resipower", "complaint"}) {
            ownerpower.addProperty(f, owner ? 1 : 0);
        }
        info.add("ownerpower", ownerpower);
        return info;
    }

    /** what LoginInfoManager.saveLoginEntity parses: urllink, userinfo (with token), taglist, communityInfo, powerConfig */
    static Map<String, Object> loginData(State s, JsonObject user) {
        JsonObject guest = s.data.getAsJsonObject("guest");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("urllink", guest.get("urllink"));
        d.put("userinfo", userinfo(s, user));
        JsonArray tags = new JsonArray();
        JsonObject a = account(s, user);
        if (a.has("tags")) {
            for (JsonElement t : a.getAsJsonArray("tags")) {
                JsonObject tag = new JsonObject();
                tag.add("id", t);
                tags.add(tag);
            }
        }
        d.put("taglist", tags);
        d.put("communityInfo", communityInfo(s, user));
        d.put("powerConfig", guest.get("powerConfig"));
        return d;
    }
}

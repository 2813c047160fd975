/*
 * Part of the backend stand-in: the card wallet's red packets and coupons (mine_old/discount, the message centre's red
 * packets) on the advert gateway apient.service.example/api/api/, which the old screens post as a form (ParamsUtils.setBody:
 * apiCode and a JSON "params" string). The JSON-gateway api.advert.reciveredenvelope (shake and notice red packets on
 * "redEnvelopes") is the shake part's; the list and the link also answer as JSON gateway calls.
 * "usertickets": kind "red" (state 0 unclaimed, 1 claimed) or "coupon" (state 1 usable, 2 used, 3 expired).
 * The old detail screens of a packet or coupon (mine_old ReadPacketDetail/TicketDetail, presenters.ShakeRedPresent) read
 * one ticket on advert.service.example.
 */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

final class CardEndpoints {
    private CardEndpoints() {
    }

    static void register(Backend b) {
        Map<String, Backend.Endpoint> apis = new HashMap<>();
        // 红包 (type 0) or 卡券 (type 1) of the user
        apis.put("api.advert.getredenvelopelist", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            String kind = "0".equals(c.param("type")) ? "red" : "coupon";
            JsonArray out = new JsonArray();
            for (JsonElement e : c.state.list("usertickets")) {
                JsonObject t = e.getAsJsonObject();
                if (isMine(t, user) && kind.equals(t.get("kind").getAsString())) {
                    out.add(view(t));
                }
            }
            // tickets the user grabbed by shaking ("redEnvelopes", the shake part's): a cash order's (type 0) count as claimed
            // packets, a coupon order's (type 1, which the shake screens open as coupons) as usable coupons
            for (JsonElement e : c.state.list("redEnvelopes")) {
                JsonObject order = e.getAsJsonObject();
                for (JsonElement t : order.getAsJsonArray("tickets")) {
                    if (t.getAsJsonObject().has("userid") && isMine(t.getAsJsonObject(), user)
                            && kind.equals(order.get("type").getAsInt() == 1 ? "coupon" : "red")) {
                        JsonObject o = view(t.getAsJsonObject());
                        o.add("orderid", order.get("orderid"));
                        o.addProperty("state", 1);
                        out.add(o);
                    }
                }
            }
            // a usable coupon past its date is listed as expired (3), as the detail's flag says
            String today = LoginEndpoints.now().substring(0, 10);
            for (JsonElement e : "coupon".equals(kind) ? out : new JsonArray()) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("state").getAsInt() == 1 && o.get("validate").getAsString().compareTo(today) < 0) {
                    o.addProperty("state", 3);
                }
            }
            return Backend.ok(out);
        });
        // 领取红包: a cash packet (type 0) goes to the wallet, a coupon packet (type 1) becomes a usable coupon
        apis.put("api.advert.reciveredenvelope", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject t = ticket(c.state, c.param("userticketid"));
            if (t == null || !isMine(t, user) || !"red".equals(t.get("kind").getAsString())) {
                return Backend.fail(10020, "红包不存在");
            }
            if (t.get("state").getAsInt() != 0) {
                return Backend.fail(10021, "红包已领取");
            }
            t.addProperty("state", 1);
            t.addProperty("gettime", LoginEndpoints.now());
            JsonArray out = new JsonArray();
            int type = t.get("type").getAsInt();
            if (type == 1) {
                JsonObject coupon = t.deepCopy();
                coupon.addProperty("userticketid", t.get("userticketid").getAsString() + "-c");
                coupon.addProperty("kind", "coupon");
                coupon.addProperty("state", 1);
                c.state.list("usertickets").add(coupon);
                out.add(view(coupon));
            } else {
                BigDecimal amount = t.get("amount").getAsBigDecimal();
                BigDecimal left = BigDecimal.valueOf(MineEndpoints.balance(c.state, user)).add(amount);
                MineEndpoints.wallet(c.state, user).addProperty("balance", left);
                JsonObject log = new JsonObject();
                log.add("userid", user.get("userid"));
                log.addProperty("title", "红包奖励");
                log.addProperty("businesstype", "1");
                log.addProperty("type", 1);
                log.addProperty("typepic", "");
                log.addProperty("money", amount);
                log.addProperty("balance", left);
                log.addProperty("systime", LoginEndpoints.now());
                c.state.list("balancelogs").add(log);
                JsonObject got = view(t);
                got.addProperty("state", 3);
                out.add(got);
            }
            return Backend.ok(out);
        });
        // 点击红包: its link
        apis.put("api.advert.clickred", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject t = ticket(c.state, c.param("userticketid"));
            if (t == null || !isMine(t, user)) {
                return Backend.fail(10020, "红包不存在");
            }
            return Backend.ok(t.has("redlink") ? t.get("redlink").getAsString() : "");
        });
        // 红包/卡券详情: the user's ticket ("id") as the detail screens read it, and who of its order got a share
        b.on("advert.service.example", "/getredenvelopeinfo", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject t = ticket(c.state, c.param("id"));
            if (t == null || !isMine(t, user)) {
                return Backend.fail(10020, "红包不存在");
            }
            Map<String, Object> m = Backend.ok(null);
            m.put("ticketinfo", detail(t));
            JsonArray got = new JsonArray();
            for (JsonElement e : c.state.list("usertickets")) {
                JsonObject o = e.getAsJsonObject();
                JsonObject who = NeighbourEndpoints.gamUser(c.state, o.get("userid").getAsString());
                if (o.has("gettime") && o.get("orderid").equals(t.get("orderid")) && who != null) {
                    JsonObject g = new JsonObject();
                    g.add("nickname", who.get("nickname"));
                    g.add("fileurl", who.get("userpicurl"));
                    g.add("amount", o.get("amount"));
                    g.add("createtime", o.get("gettime"));
                    got.add(g);
                }
            }
            m.put("redenvelopeinfolist", got);
            return m;
        });
        // 分享红包: the share of one of the user's tickets is recorded
        b.on("advert.service.example", "/shareredEnvelope", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject t = ticket(c.state, c.param("ticketid"));
            if (t == null || !isMine(t, user) || !t.get("orderid").getAsString().equals(c.param("advid"))) {
                return Backend.fail(10020, "红包不存在");
            }
            JsonObject share = new JsonObject();
            share.add("userid", user.get("userid"));
            share.add("advid", t.get("orderid"));
            share.add("ticketid", t.get("userticketid"));
            share.addProperty("systime", LoginEndpoints.now());
            c.state.list("redshares").add(share);
            return Backend.ok(null);
        });
        b.api("api.advert.getredenvelopelist", apis.get("api.advert.getredenvelopelist"));
        b.api("api.advert.clickred", apis.get("api.advert.clickred"));
        // the old screens' form posts: apiCode and the JSON "params" string
        b.on("apient.service.example", "/api/api/", c -> {
            c.apiCode = c.params.get("apiCode");
            String params = c.params.get("params");
            c.apiParams = params == null ? new JsonObject() : new JsonParser().parse(params).getAsJsonObject();
            Backend.Endpoint e = apis.get(c.apiCode);
            // the old shake screen's red packets (an order of "redEnvelopes") answer as on the JSON gateway
            if (e == null || shakeOrder(c.state, c.param("orderid"))) {
                e = b.gateway(c.apiCode);
            }
            if (e == null) {
                return Backend.fail(404, "no such api");
            }
            return e.handle(c);
        });
    }

    private static boolean shakeOrder(State s, String orderid) {
        for (JsonElement e : s.list("redEnvelopes")) {
            if (e.getAsJsonObject().get("orderid").getAsString().equals(orderid)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isMine(JsonObject t, JsonObject user) {
        return t.get("userid").getAsString().equals(user.get("userid").getAsString());
    }

    private static JsonObject ticket(State s, String id) {
        for (JsonElement e : s.list("usertickets")) {
            if (e.getAsJsonObject().get("userticketid").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * "ticketinfo" of the detail screens: flag 1 usable, 2 used, 4 expired (a packet: its state; past its date: 4), the
     * packet's names (redadvname, redlogo, reddetailpic) and the coupon's (productname, ticketname, merchantlogo, pic,
     * usecondition, usedate, qrurl: its code)
     */
    private static JsonObject detail(JsonObject t) {
        JsonObject o = view(t);
        int state = t.get("state").getAsInt();
        boolean expired = state == 3 || t.get("validate").getAsString().compareTo(LoginEndpoints.now().substring(0, 10)) < 0;
        o.addProperty("flag", expired ? 4 : state);
        o.add("ticketid", t.get("userticketid"));
        o.add("id", t.get("userticketid"));
        o.add("advid", t.get("orderid"));
        o.add("redadvname", t.get("redname"));
        o.add("redlogo", t.get("logourl"));
        o.add("reddetailpic", t.get("backgroundpic"));
        o.add("productname", t.get("redname"));
        o.add("ticketname", t.get("couponsname"));
        o.add("merchantlogo", t.get("logourl"));
        o.add("pic", t.get("backgroundpic"));
        o.add("usecondition", t.has("explanation") && !t.get("explanation").getAsString().isEmpty() ? t.get("explanation") : t.get("disexplanation"));
        o.add("usedate", t.get("validate"));
        o.add("qrurl", t.get("code"));
        return o;
    }

    private static JsonObject view(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("userid");
        o.remove("kind");
        return o;
    }
}

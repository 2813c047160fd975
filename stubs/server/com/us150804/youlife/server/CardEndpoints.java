/*
 * Part of the backend stand-in: the card wallet's red packets and coupons (mine_old/discount, the message centre's red
 * packets) on the advert gateway apient.service.example/api/api/, which the old screens post as a form (ParamsUtils.setBody:
 * apiCode and a JSON "params" string). The JSON-gateway api.advert.reciveredenvelope (shake and notice red packets on
 * "redEnvelopes") is the shake part's; the list and the link also answer as JSON gateway calls.
 * "usertickets": kind "red" (state 0 unclaimed, 1 claimed) or "coupon" (state 1 usable, 2 used, 3 expired).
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
            // packets the user grabbed by shaking ("redEnvelopes", the shake part's) count as claimed
            for (JsonElement e : "red".equals(kind) ? c.state.list("redEnvelopes") : new JsonArray()) {
                JsonObject order = e.getAsJsonObject();
                for (JsonElement t : order.getAsJsonArray("tickets")) {
                    if (t.getAsJsonObject().has("userid") && isMine(t.getAsJsonObject(), user)) {
                        JsonObject o = view(t.getAsJsonObject());
                        o.add("orderid", order.get("orderid"));
                        o.addProperty("state", 1);
                        out.add(o);
                    }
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

    private static JsonObject view(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("userid");
        o.remove("kind");
        return o;
    }
}

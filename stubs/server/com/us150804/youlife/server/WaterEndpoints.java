/*
 * Part of the backend stand-in: water cards, water dispensers and water orders (watercard/, bluetoothwater/, ordermanager/),
 * gateway calls on api.example, property.example and backend.example. Data under "water" in seed.json: communities
 * with water service (cityId: the seed's "cities"), vendors (a vendor runs the machines of one community and sells its cards), devices
 * (qrCodeNum, deviceType 1 BLE / 2 NB), recharge options (payLimit, presentedLimit in yuan), cards (owner userid;
 * residueMoney in yuan), shares (a card shared with a phone number), storeOrders (new-card and recharge orders) and
 * orders (water-taking orders). The app sends money in fen (yuan x 100); the data keeps yuan.
 * Online payments (payType 1) stay unpaid until the payment network tells the server otherwise: a test sets "paid" on
 * the order, as ChinaUMS's notification would.
 */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

import static com.us150804.youlife.server.ParkingEndpoints.s;
import static com.us150804.youlife.server.PropertyEndpoints.find;

final class WaterEndpoints {
    private WaterEndpoints() {
    }

    static void register(Backend b) {
        // (the city list, deviceinfo.queryCityEntity, is the community part's: CommunityEndpoints)
        // 已开通水卡的小区 of a city (all when no city), by the first letter of their spelling
        b.api("deviceinfo.queryCommunityByCity", c -> {
            String cityId = c.param("cityId");
            TreeMap<String, JsonArray> groups = new TreeMap<>();
            for (JsonElement e : arr(c, "communities")) {
                JsonObject o = e.getAsJsonObject();
                if (cityId == null || cityId.isEmpty() || cityId.equals(s(o, "cityId"))) {
                    JsonObject view = o.deepCopy();
                    view.remove("cityId");
                    groups.computeIfAbsent(s(o, "communitySpell").substring(0, 1).toUpperCase(), k -> new JsonArray()).add(view);
                }
            }
            return Backend.ok(sections(groups));
        });
        // 可办理的水卡 of a community: its vendors and their machines
        b.api("deviceinfo.queryCardInfoForApp", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(c, "vendors")) {
                JsonObject v = e.getAsJsonObject();
                if (s(v, "communityId").equals(c.param("communityId"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("homeVendorId", s(v, "accountId"));
                    o.addProperty("homeVendorName", s(v, "accountName"));
                    o.add("nameList", deviceNames(c, s(v, "accountId"), s(v, "communityId")));
                    out.add(o);
                }
            }
            return Backend.ok(out);
        });
        // 扫码办卡: the card a machine's code offers
        b.api("deviceinfo.queryApplicationDevice", c -> {
            JsonObject device = find(arr(c, "devices"), "qrCodeNum", c.param("qrCodeNum"));
            if (device == null) {
                return Backend.fail(10040, "设备不存在");
            }
            JsonObject v = find(arr(c, "vendors"), "accountId", s(device, "accountId"));
            JsonObject o = new JsonObject();
            o.addProperty("accountId", s(v, "accountId"));
            o.addProperty("homeVendorName", s(v, "accountName"));
            o.addProperty("communityId", s(device, "communityId"));
            o.addProperty("communityName", communityName(c, s(device, "communityId")));
            o.add("deviceNames", deviceNames(c, s(v, "accountId"), s(device, "communityId")));
            return Backend.ok(o);
        });
        // 扫码取水: the machine of a code (data null: no such machine)
        b.api("deviceinfo.queryDeviceInfoNewByApp", c -> {
            JsonObject device = find(arr(c, "devices"), "qrCodeNum", c.param("qrCodeNum"));
            if (device == null) {
                return Backend.ok(null);
            }
            JsonObject o = device.deepCopy();
            o.remove("qrCodeNum");
            o.remove("communityId");
            o.remove("accountId");
            return Backend.ok(o);
        });
        // 充值金额 of a vendor
        b.api("watercardmanager.queryCardManager", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(c, "rechargeOptions")) {
                if (s(e.getAsJsonObject(), "accountId").equals(c.param("accountId"))) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.remove("accountId");
                    out.add(o);
                }
            }
            return Backend.ok(out);
        });
        // 我的水卡: owned (主卡) and shared with my phone (副卡)
        b.api("watercarduserinfo.list", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(c, "cards")) {
                if (usable(c, e.getAsJsonObject(), user)) {
                    out.add(cardView(c, e.getAsJsonObject(), user));
                }
            }
            return Backend.ok(out);
        });
        b.api("watercarduserinfo.queryCardInfo", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject card = find(arr(c, "cards"), "storeCardNbr", c.param("storeCardNbr"));
            if (card == null || !usable(c, card, user)) {
                return Backend.fail(10030, "水卡不存在");
            }
            return Backend.ok(cardView(c, card, user));
        });
        // 设备所在小区的我的水卡
        b.api("watercarduserinfo.queryByDevice", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject device = find(arr(c, "devices"), "qrCodeNum", c.param("qrCodeNum"));
            if (device == null) {
                return Backend.fail(10040, "设备不存在");
            }
            JsonObject card = cardFor(c, device, user);
            JsonObject o = new JsonObject();
            o.add("waterCard", card == null ? null : cardView(c, card, user));
            o.add("rechargeState", find(arr(c, "vendors"), "accountId", s(device, "accountId")).get("rechargeState"));
            return Backend.ok(o);
        });
        // 办卡 / 充值 order (paid online)
        b.api("storeordermanager.InitiateStoreOrder", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject option = find(arr(c, "rechargeOptions"), "uuid", c.param("cardSaleId"));
            if (option == null || !s(option, "accountId").equals(c.param("accountId"))) {
                return Backend.fail(10041, "充值金额不存在");
            }
            BigDecimal pay = option.get("payLimit").getAsBigDecimal();
            if (c.param("rechargeMoney") == null || new BigDecimal(c.param("rechargeMoney")).compareTo(pay.movePointRight(2)) != 0) {
                return Backend.fail(10042, "充值金额有误");
            }
            String nbr = c.param("storeCardNbr");
            JsonObject card = nbr == null ? null : find(arr(c, "cards"), "storeCardNbr", nbr);
            if (nbr != null && (card == null || !mine(card, user))) {
                return Backend.fail(10043, "只有主卡可以充值");
            }
            JsonObject vendor = find(arr(c, "vendors"), "accountId", s(option, "accountId"));
            if (nbr == null && !s(vendor, "communityId").equals(c.param("communityId"))) {
                return Backend.fail(10044, "该社区不能办理此水卡");
            }
            if (nbr == null) {
                for (JsonElement e : arr(c, "cards")) {
                    JsonObject o = e.getAsJsonObject();
                    if (mine(o, user) && s(o, "accountId").equals(s(vendor, "accountId"))) {
                        return Backend.fail(10045, "您已办理该水卡");
                    }
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("merOrderId", merOrderId("S", nextId(c)));
            order.add("userid", user.get("userid"));
            order.addProperty("storeCardNbr", nbr);
            order.addProperty("accountId", s(vendor, "accountId"));
            order.addProperty("communityId", s(vendor, "communityId"));
            order.addProperty("cardSaleId", s(option, "uuid"));
            order.add("rechargeMoney", option.get("payLimit"));
            order.add("presentedMoney", option.get("presentedLimit"));
            order.addProperty("payName", "支付宝");
            order.addProperty("paid", false);
            order.addProperty("done", false);
            order.addProperty("createTime", LoginEndpoints.now());
            arr(c, "storeOrders").add(order);
            return Backend.ok(payInfo(s(order, "merOrderId"), pay));
        });
        // 充值记录: finished orders of the user
        b.api("storeordermanager.queryStoreOrderInfo", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            List<JsonObject> done = new ArrayList<>();
            for (JsonElement e : arr(c, "storeOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (mine(o, user) && o.get("done").getAsBoolean()) {
                    done.add(o);
                }
            }
            done.sort((x, y) -> s(y, "createTime").compareTo(s(x, "createTime")));
            JsonArray out = new JsonArray();
            for (JsonObject o : done) {
                JsonObject r = new JsonObject();
                r.addProperty("payName", s(o, "payName"));
                r.addProperty("rechargeMoney", s(o, "rechargeMoney"));
                r.addProperty("presentedMoney", s(o, "presentedMoney"));
                r.addProperty("createTime", s(o, "createTime"));
                out.add(r);
            }
            return Backend.ok(out);
        });
        // 订单状态 of an online payment: a paid card order is carried out once (card made or recharged)
        b.api("orderinfo.payQuery", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            String merOrderId = c.param("merOrderId");
            JsonObject store = find(arr(c, "storeOrders"), "merOrderId", merOrderId);
            JsonObject order = store != null ? store : find(arr(c, "orders"), "merOrderId", merOrderId);
            if (order == null || !mine(order, user)) {
                return Backend.fail(10051, "订单不存在");
            }
            if (!order.get("paid").getAsBoolean()) {
                return Backend.fail(10050, "订单未支付");
            }
            if (store == null) {
                return Backend.ok(orderView(c, order));
            }
            if (!store.get("done").getAsBoolean()) {
                BigDecimal money = store.get("rechargeMoney").getAsBigDecimal().add(store.get("presentedMoney").getAsBigDecimal());
                JsonObject card = store.get("storeCardNbr").isJsonNull() ? null : find(arr(c, "cards"), "storeCardNbr", s(store, "storeCardNbr"));
                if (card == null) {
                    String id = nextId(c);
                    card = new JsonObject();
                    card.addProperty("uuid", "wc-" + id);
                    card.addProperty("storeCardNbr", "88" + String.format("%06d", Long.parseLong(id)));
                    card.add("userid", user.get("userid"));
                    card.addProperty("accountId", s(store, "accountId"));
                    card.addProperty("communityId", s(store, "communityId"));
                    card.addProperty("residueMoney", 0);
                    arr(c, "cards").add(card);
                    store.addProperty("storeCardNbr", s(card, "storeCardNbr"));
                }
                card.addProperty("residueMoney", card.get("residueMoney").getAsBigDecimal().add(money));
                store.addProperty("done", true);
            }
            return Backend.ok(null);
        });
        // 共享: only the owner lists, adds and cancels
        b.api("watercardrelation.appQueryList", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject card = find(arr(c, "cards"), "uuid", c.param("cardUuid"));
            if (card == null || !mine(card, user)) {
                return Backend.fail(10060, "只有主卡可以共享");
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : arr(c, "shares")) {
                if (s(e.getAsJsonObject(), "cardUuid").equals(s(card, "uuid"))) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.remove("cardUuid");
                    out.add(o);
                }
            }
            return Backend.ok(out);
        });
        b.api("watercardrelation.save", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject card = find(arr(c, "cards"), "uuid", c.param("cardUuid"));
            if (card == null || !mine(card, user)) {
                return Backend.fail(10060, "只有主卡可以共享");
            }
            String phone = c.param("subCardPhone");
            if (phone == null || phone.equals(s(user, "phone"))) {
                return Backend.fail(10061, "不能共享给自己");
            }
            for (JsonElement e : arr(c, "shares")) {
                JsonObject s = e.getAsJsonObject();
                if (s(s, "cardUuid").equals(s(card, "uuid")) && s(s, "subCardPhone").equals(phone)) {
                    return Backend.fail(10062, "该用户已共享");
                }
            }
            JsonObject share = new JsonObject();
            share.addProperty("uuid", "sh-" + nextId(c));
            share.addProperty("cardUuid", s(card, "uuid"));
            share.addProperty("subCardOwner", c.param("subCardOwner"));
            share.addProperty("subCardPhone", phone);
            share.addProperty("times", LoginEndpoints.now());
            arr(c, "shares").add(share);
            return Backend.ok(null);
        });
        b.api("watercardrelation.cancelShare", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject share = find(arr(c, "shares"), "uuid", c.param("uuid"));
            JsonObject card = share == null ? null : find(arr(c, "cards"), "uuid", s(share, "cardUuid"));
            if (card == null || !mine(card, user)) {
                return Backend.fail(10063, "共享不存在");
            }
            arr(c, "shares").remove(share);
            return Backend.ok(null);
        });
        // 未取水订单 of the user at a machine (data null: none)
        b.api("orderinfo.appOrderInfoByQrCode", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject device = find(arr(c, "devices"), "qrCodeNum", c.param("qrCodeNum"));
            if (device == null) {
                return Backend.fail(10040, "设备不存在");
            }
            JsonObject open = untaken(c, device, user);
            return Backend.ok(open == null ? null : orderView(c, open));
        });
        // 在线支付取水 order
        b.api("orderinfo.InitiatePayment", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            Object refused = checkTake(c, user);
            if (refused != null) {
                return refused;
            }
            JsonObject order = newOrder(c, user, 1);
            return Backend.ok(payInfo(s(order, "merOrderId"), order.get("amount").getAsBigDecimal()));
        });
        // 水卡支付取水: the balance pays at once
        b.api("watercarduserinfo.subResidueMoney", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            Object refused = checkTake(c, user);
            if (refused != null) {
                return refused;
            }
            JsonObject device = find(arr(c, "devices"), "uuid", c.param("deviceUuid"));
            JsonObject card = find(arr(c, "cards"), "storeCardNbr", c.param("storeCardNbr"));
            if (card == null || !usable(c, card, user) || !card.equals(cardFor(c, device, user))) {
                return Backend.fail(10072, "该水卡不能在此设备使用");
            }
            BigDecimal yuan = new BigDecimal(c.param("amount")).movePointLeft(2);
            if (card.get("residueMoney").getAsBigDecimal().compareTo(yuan) < 0) {
                return Backend.fail(10073, "余额不足");
            }
            card.addProperty("residueMoney", card.get("residueMoney").getAsBigDecimal().subtract(yuan));
            JsonObject order = newOrder(c, user, 2);
            order.addProperty("paid", true);
            JsonObject o = new JsonObject();
            o.add("orderId", order.get("id"));
            o.add("merOrderId", order.get("merOrderId"));
            return Backend.ok(o);
        });
        // 已取水
        b.api("orderinfo.updateOrder", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject order = find(arr(c, "orders"), "merOrderId", c.param("merOrderId"));
            if (order == null || !mine(order, user) || !order.get("paid").getAsBoolean()) {
                return Backend.fail(10051, "订单不存在");
            }
            if (!order.has("takeWaterTime") || order.get("takeWaterTime").isJsonNull()) {
                order.addProperty("takeWaterTime", LoginEndpoints.now());
            }
            return Backend.ok(null);
        });
        // NB machines: the server tells the machine to pour; the machine reports coinState 0 (done)
        b.api("orderinfo.insertCoins", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject order = find(arr(c, "orders"), "id", c.param("orderId"));
            if (order == null || !mine(order, user) || !order.get("paid").getAsBoolean()) {
                return Backend.fail(10051, "订单不存在");
            }
            if (order.has("takeWaterTime") && !order.get("takeWaterTime").isJsonNull()) {
                return Backend.fail(10074, "该订单已取水");
            }
            // No machine is told to pour. The order gets coinState 0 at once, so the next
            // queryOrderCoinState already reports it done without any report from a machine.
            order.addProperty("coinState", 0);
            return Backend.ok(null);
        });
        b.api("orderinfo.queryOrderCoinState", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject order = find(arr(c, "orders"), "id", c.param("orderId"));
            if (order == null || !mine(order, user)) {
                return Backend.fail(10051, "订单不存在");
            }
            JsonObject o = new JsonObject();
            o.addProperty("coinState", order.has("coinState") ? order.get("coinState").getAsInt() : 4);
            return Backend.ok(o);
        });
        // 取水订单 (paid ones), newest first, page/limit
        b.api("orderinfo.appOrderListPage", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : arr(c, "orders")) {
                JsonObject o = e.getAsJsonObject();
                if (mine(o, user) && o.get("paid").getAsBoolean()) {
                    mine.add(o);
                }
            }
            mine.sort((x, y) -> Long.compare(y.get("id").getAsLong(), x.get("id").getAsLong()));
            int page = Math.max(1, NoticeEndpoints.parseInt(c.param("page"), 1));
            int limit = Math.max(1, NoticeEndpoints.parseInt(c.param("limit"), 10));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) {
                list.add(orderView(c, mine.get(i)));
            }
            JsonObject o = new JsonObject();
            o.add("list", list);
            return Backend.ok(o);
        });
        b.api("orderinfo.queryApporderInfo", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return MineEndpoints.expired();
            }
            JsonObject order = find(arr(c, "orders"), "uuid", c.param("uuid"));
            if (order == null || !mine(order, user)) {
                return Backend.fail(10051, "订单不存在");
            }
            return Backend.ok(orderView(c, order));
        });
    }

    /** a refusal of a new water order (unknown machine or amount, or an order still to be taken there), or null */
    private static Object checkTake(Backend.Call c, JsonObject user) {
        JsonObject device = find(arr(c, "devices"), "uuid", c.param("deviceUuid"));
        if (device == null) {
            return Backend.fail(10040, "设备不存在");
        }
        if (untaken(c, device, user) != null) {
            return Backend.fail(10070, "您有未取水订单，请先取水");
        }
        BigDecimal yuan = c.param("amount") == null ? null : new BigDecimal(c.param("amount")).movePointLeft(2);
        for (JsonElement e : device.getAsJsonArray("takeWaterAmount")) {
            if (yuan != null && new BigDecimal(e.getAsString()).compareTo(yuan) == 0) {
                return null;
            }
        }
        return Backend.fail(10071, "取水金额有误");
    }

    /** a water order for the amount asked (fen), its water worked out from the machine's price */
    private static JsonObject newOrder(Backend.Call c, JsonObject user, int payType) {
        JsonObject device = find(arr(c, "devices"), "uuid", c.param("deviceUuid"));
        BigDecimal yuan = new BigDecimal(c.param("amount")).movePointLeft(2);
        String id = nextId(c);
        JsonObject order = new JsonObject();
        order.addProperty("id", Long.parseLong(id));
        order.addProperty("uuid", "wo-" + id);
        order.addProperty("merOrderId", merOrderId("W", id));
        order.add("userid", user.get("userid"));
        order.addProperty("deviceUuid", s(device, "uuid"));
        order.addProperty("amount", yuan);
        order.addProperty("waterNum", yuan.multiply(device.get("waterPrice").getAsBigDecimal()));
        order.addProperty("payType", payType);
        order.addProperty("paid", false);
        order.add("takeWaterTime", null);
        order.addProperty("createTime", LoginEndpoints.now());
        arr(c, "orders").add(order);
        return order;
    }

    private static JsonObject untaken(Backend.Call c, JsonObject device, JsonObject user) {
        for (JsonElement e : arr(c, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (mine(o, user) && o.get("paid").getAsBoolean() && s(o, "deviceUuid").equals(s(device, "uuid"))
                    && (!o.has("takeWaterTime") || o.get("takeWaterTime").isJsonNull())) {
                return o;
            }
        }
        return null;
    }

    private static JsonObject orderView(Backend.Call c, JsonObject order) {
        JsonObject device = find(arr(c, "devices"), "uuid", s(order, "deviceUuid"));
        JsonObject user = LoginEndpoints.byId(c.state, s(order, "userid"));
        JsonObject o = new JsonObject();
        o.add("id", order.get("id"));
        o.add("uuid", order.get("uuid"));
        o.add("merOrderId", order.get("merOrderId"));
        o.add("deviceName", device.get("deviceName"));
        o.add("deviceNum", device.get("deviceNum"));
        o.add("deviceAddress", device.get("deviceAddress"));
        o.addProperty("communityName", communityName(c, s(device, "communityId")));
        o.add("waterPrice", device.get("waterPrice"));
        o.add("amount", order.get("amount"));
        o.add("waterNum", order.get("waterNum"));
        o.add("waterAccount", user.get("phone"));
        o.add("takeWaterTime", order.has("takeWaterTime") ? order.get("takeWaterTime") : null);
        o.add("payType", order.get("payType"));
        return o;
    }

    /** ChinaUMS order made: errCode SUCCESS and the data handed to the payment app */
    private static JsonObject payInfo(String merOrderId, BigDecimal yuan) {
        JsonObject request = new JsonObject();
        request.addProperty("merOrderId", merOrderId);
        request.addProperty("totalAmount", yuan.movePointRight(2).intValue());
        JsonObject data = new JsonObject();
        // No request goes to ChinaUMS here: errCode is always SUCCESS, and appPayRequest holds
        // only the order number and the total in fen. For example, a payLimit of 10 yuan gives a
        // totalAmount of 1000.
        data.addProperty("errCode", "SUCCESS");
        data.add("appPayRequest", request);
        JsonObject o = new JsonObject();
        o.addProperty("merOrderId", merOrderId);
        o.add("data", data);
        return o;
    }

    private static JsonObject cardView(Backend.Call c, JsonObject card, JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("uuid", card.get("uuid"));
        o.add("storeCardNbr", card.get("storeCardNbr"));
        o.add("accountId", card.get("accountId"));
        o.add("accountName", find(arr(c, "vendors"), "accountId", s(card, "accountId")).get("accountName"));
        o.add("communityId", card.get("communityId"));
        o.addProperty("communityName", communityName(c, s(card, "communityId")));
        o.add("residueMoney", card.get("residueMoney"));
        o.addProperty("cardStatus", mine(card, user) ? 1 : 2);
        o.add("applyDeviceNames", deviceNames(c, s(card, "accountId"), s(card, "communityId")));
        return o;
    }

    /** the user's card (own or shared) that pays at this machine, or null */
    private static JsonObject cardFor(Backend.Call c, JsonObject device, JsonObject user) {
        for (JsonElement e : arr(c, "cards")) {
            JsonObject card = e.getAsJsonObject();
            if (usable(c, card, user) && s(card, "accountId").equals(s(device, "accountId"))
                    && s(card, "communityId").equals(s(device, "communityId"))) {
                return card;
            }
        }
        return null;
    }

    private static boolean usable(Backend.Call c, JsonObject card, JsonObject user) {
        if (mine(card, user)) {
            return true;
        }
        for (JsonElement e : arr(c, "shares")) {
            JsonObject s = e.getAsJsonObject();
            if (s(s, "cardUuid").equals(s(card, "uuid")) && s(s, "subCardPhone").equals(s(user, "phone"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean mine(JsonObject o, JsonObject user) {
        return s(o, "userid").equals(s(user, "userid"));
    }

    private static JsonArray deviceNames(Backend.Call c, String accountId, String communityId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(c, "devices")) {
            JsonObject d = e.getAsJsonObject();
            if (s(d, "accountId").equals(accountId) && s(d, "communityId").equals(communityId)) {
                out.add(s(d, "deviceName") + "（" + s(d, "deviceNum") + "）");
            }
        }
        return out;
    }

    private static String communityName(Backend.Call c, String communityId) {
        JsonObject o = find(arr(c, "communities"), "communityId", communityId);
        return o == null ? "" : s(o, "communityName");
    }

    private static JsonArray sections(TreeMap<String, JsonArray> groups) {
        JsonArray out = new JsonArray();
        groups.forEach((letter, list) -> {
            JsonObject s = new JsonObject();
            s.addProperty("pinYin", letter);
            s.add("list", list);
            out.add(s);
        });
        return out;
    }

    /** merchant order numbers stay unique for as long as the stand-in runs, also across resets of its data */
    private static final AtomicLong ORDER_NO = new AtomicLong();

    private static String merOrderId(String kind, String id) {
        return kind + id + String.format("%04d", ORDER_NO.incrementAndGet());
    }

    private static String nextId(Backend.Call c) {
        JsonObject w = c.state.table("water");
        long id = w.get("nextId").getAsLong() + 1;
        w.addProperty("nextId", id);
        return String.valueOf(id);
    }

    private static JsonArray arr(Backend.Call c, String name) {
        JsonObject w = c.state.table("water");
        if (!w.has(name)) {
            w.add(name, new JsonArray());
        }
        return w.getAsJsonArray(name);
    }
}

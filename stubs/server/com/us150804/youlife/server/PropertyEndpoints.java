/*
 * Part of the backend stand-in: the property part (propertypay/, bulletin/, suggestion/ and the old propertyservices/
 * screens): bills, pay orders and receipts; community announcements; complaints and suggestions (work orders);
 * repair orders with their types, addresses, log and rating; the old complaint and notice screens; community activities.
 */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.us150804.youlife.server.NeighbourEndpoints.auth;

final class PropertyEndpoints {
    private static final int OLD_PAGE_SIZE = 10;

    private PropertyEndpoints() {
    }

    static void register(Backend b) {
        bills(b);
        bulletins(b);
        workOrders(b);
        repairs(b);
        oldScreens(b);
        oldParking(b);
    }

    // ---------------------------------------------------------------- 物业缴费 (ChargePasqAppService, IPayService)

    private static void bills(Backend b) {
        // 物业账单: the user's bills not yet settled, page by page (page from 1)
        b.api("ChargePasqAppService.queryChargeBillings", auth((c, u) -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject bill : mine(c.state.list("propertyBills"), u)) {
                if (bill.get("billingType").getAsInt() != 2) {
                    mine.add(bill);
                }
            }
            JsonArray page = new JsonArray();
            for (JsonObject bill : page(mine, c)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"billingId", "billingType", "chargeItemName", "houseRoom", "beginTime", "endTime", "paymentCloseDate"}) {
                    o.add(k, bill.get(k));
                }
                o.add("communityName", bill.get("deptmentName"));
                o.addProperty("totalFee", bill.get("totalFee").getAsString());
                page.add(o);
            }
            return Backend.ok(beanList(mine.size(), page));
        }));
        b.api("ChargePasqAppService.queryChargeBillingDetail", auth((c, u) -> {
            JsonObject bill = bill(c, u);
            if (bill == null) {
                return Backend.fail(1, "账单不存在");
            }
            JsonObject o = bill.deepCopy();
            o.remove("userid");
            return Backend.ok(o);
        }));
        // 支付下单: only a normal bill (0) gets an order; an abnormal (1) or settled (2) one answers its state alone
        b.api("IPayService.getPayInfo", auth((c, u) -> {
            JsonObject bill = bill(c, u);
            if (bill == null || !u.get("userid").getAsString().equals(c.param("userId"))) {
                return Backend.fail(1, "账单不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            int type = bill.get("billingType").getAsInt();
            info.put("billingType", type);
            if (type == 0) {
                JsonArray orders = c.state.list("payOrders");
                JsonObject order = new JsonObject();
                order.addProperty("merOrderId", "PO" + bill.get("billingId").getAsString() + "-" + (orders.size() + 1));
                order.add("billingId", bill.get("billingId"));
                order.addProperty("userid", u.get("userid").getAsString());
                order.addProperty("totalAmount", Math.round(bill.get("balanceFee").getAsDouble() * 100));
                order.addProperty("paid", false);
                orders.add(order);
                JsonObject request = new JsonObject();
                request.add("merOrderId", order.get("merOrderId"));
                request.add("totalAmount", order.get("totalAmount"));
                request.addProperty("msgType", "trade.precreate");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("errCode", "SUCCESS");
                data.put("appPayRequest", request);
                info.put("data", data);
            }
            return Backend.ok(info);
        }));
        // 支付结果: the bill's latest order; once the bank has told the server it is paid, the bill is settled and a
        // receipt is made (the bank's notice is the test's own call: payOrders[...].paid = true)
        b.api("IPayService.queryPayResult", auth((c, u) -> {
            JsonObject bill = bill(c, u);
            if (bill == null) {
                return Backend.fail(1, "账单不存在");
            }
            JsonObject order = null;
            for (JsonElement e : c.state.list("payOrders")) {
                if (same(e.getAsJsonObject(), "billingId", bill.get("billingId").getAsString())) {
                    order = e.getAsJsonObject();
                }
            }
            if (order == null || !order.get("paid").getAsBoolean()) {
                return Backend.ok(false);
            }
            if (bill.get("billingType").getAsInt() == 0) {
                double fee = bill.get("balanceFee").getAsDouble();
                bill.addProperty("billingType", 2);
                bill.addProperty("paidFee", bill.get("paidFee").getAsDouble() + fee);
                bill.addProperty("balanceFee", 0);
                // the payment joins the bill's 缴费明细 (chargeItemList, its sum chargeItemTotal), as the detail screens read it
                JsonObject item = new JsonObject();
                item.addProperty("receiptFee", fee);
                item.addProperty("receiptType", "支付");
                item.addProperty("creattime", LoginEndpoints.now());
                bill.getAsJsonArray("chargeItemList").add(item);
                bill.addProperty("chargeItemTotal", bill.get("chargeItemTotal").getAsDouble() + fee);
                JsonArray receipts = c.state.list("propertyReceipts");
                JsonObject r = new JsonObject();
                r.addProperty("receiptId", ParkingEndpoints.nextId(receipts) + 9000);
                r.addProperty("id", r.get("receiptId").getAsString());
                r.addProperty("userid", u.get("userid").getAsString());
                r.add("billingId", bill.get("billingId"));
                r.add("orderNum", order.get("merOrderId"));
                r.addProperty("receiptFee", fee);
                r.addProperty("createTime", LoginEndpoints.now());
                r.addProperty("isUnderLine", 0);
                receipts.add(r);
            }
            return Backend.ok(true);
        }));
        // 缴费记录, newest first
        b.api("ChargePasqAppService.queryChargeReceiptList", auth((c, u) -> {
            List<JsonObject> mine = mine(c.state.list("propertyReceipts"), u);
            mine.sort((x, y) -> y.get("createTime").getAsString().compareTo(x.get("createTime").getAsString()));
            JsonArray page = new JsonArray();
            for (JsonObject r : page(mine, c)) {
                JsonObject bill = find(c.state.list("propertyBills"), "billingId", r.get("billingId").getAsString());
                JsonObject o = new JsonObject();
                o.add("receiptId", r.get("receiptId"));
                o.addProperty("receiptFee", r.get("receiptFee").getAsString());
                o.add("createTime", r.get("createTime"));
                o.add("isUnderLine", r.get("isUnderLine"));
                o.add("communityName", bill.get("deptmentName"));
                for (String k : new String[]{"beginTime", "endTime", "chargeItemName", "houseRoom"}) {
                    o.add(k, bill.get(k));
                }
                page.add(o);
            }
            return Backend.ok(beanList(mine.size(), page));
        }));
        b.api("ChargePasqAppService.queryChargeReceiptDetail", auth((c, u) -> {
            JsonObject r = find(c.state.list("propertyReceipts"), "receiptId", c.param("receiptId"));
            if (r == null || !same(r, "userid", u.get("userid").getAsString())) {
                return Backend.fail(1, "缴费记录不存在");
            }
            JsonObject o = find(c.state.list("propertyBills"), "billingId", r.get("billingId").getAsString()).deepCopy();
            o.remove("userid");
            for (String k : new String[]{"orderNum", "receiptFee", "createTime"}) {
                o.add(k, r.get(k));
            }
            o.addProperty("chargeItemTime", r.get("createTime").getAsString());
            return Backend.ok(o);
        }));
    }

    private static JsonObject bill(Backend.Call c, JsonObject u) {
        JsonObject bill = find(c.state.list("propertyBills"), "billingId", c.param("billingId"));
        return bill != null && same(bill, "userid", u.get("userid").getAsString()) ? bill : null;
    }

    // ---------------------------------------------------------------- 社区公告 (new and old)

    private static void bulletins(Backend b) {
        b.api("ICustomerPasqAppService.queryNotices", auth((c, u) -> {
            List<JsonObject> all = ofCommunity(c.state.list("bulletins"), c.param("communityId"));
            all.sort((x, y) -> y.get("noticeTime").getAsString().compareTo(x.get("noticeTime").getAsString()));
            JsonArray page = new JsonArray();
            for (JsonObject n : page(all, c)) {
                JsonObject o = n.deepCopy();
                o.remove("communityid");
                o.remove("readers");
                o.addProperty("readNum", n.getAsJsonArray("readers").size());
                o.addProperty("isRead", n.getAsJsonArray("readers").contains(u.get("userid")) ? 1 : 0);
                page.add(o);
            }
            return Backend.ok(beanList(all.size(), page));
        }));
        // the announcement page the list opens in a web view: reading it marks it read
        b.on("api.noticeboard.example", "/apphtml2/gonggaoxiangqing.html", c -> {
            JsonObject n = find(c.state.list("bulletins"), "noticeCode", c.param("noticeCode"));
            if (n == null) {
                return "<html><body>公告不存在</body></html>";
            }
            JsonObject u = c.state.userByToken(c.param("token"));
            if (u != null && !n.getAsJsonArray("readers").contains(u.get("userid"))) {
                n.getAsJsonArray("readers").add(u.get("userid"));
            }
            return "<html><body><h1>" + n.get("title").getAsString() + "</h1><p>" + n.get("noticeContent").getAsString() + "</p></body></html>";
        });
        // 物业公告 (old screen), page by page, newest first; isread per user
        b.on("api.community.example", "/cmmnotice/getpropertynotice", auth((c, u) -> {
            List<JsonObject> all = ofCommunity(c.state.list("propertyNotices"), u.get("communityid").getAsString());
            all.sort((x, y) -> y.get("systime").getAsString().compareTo(x.get("systime").getAsString()));
            int page = Math.max(1, NoticeEndpoints.parseInt(c.param("page"), 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * OLD_PAGE_SIZE; i < Math.min(all.size(), page * OLD_PAGE_SIZE); i++) {
                JsonObject o = all.get(i).deepCopy();
                o.remove("communityid");
                o.remove("readers");
                o.addProperty("isread", all.get(i).getAsJsonArray("readers").contains(u.get("userid")) ? 1 : 0);
                out.add(o);
            }
            return out.size() == 0 ? Backend.fail(99999, "暂无数据") : MineEndpoints.list(out);
        }));
        b.on("api.community.example", "/cmmnotice/readnotice", auth((c, u) -> {
            JsonObject n = find(c.state.list("propertyNotices"), "id", c.param("id"));
            if (n == null) {
                return Backend.fail(1, "公告不存在");
            }
            if (!n.getAsJsonArray("readers").contains(u.get("userid"))) {
                n.getAsJsonArray("readers").add(u.get("userid"));
            }
            return Backend.ok(null);
        }));
    }

    // ---------------------------------------------------------------- 投诉建议 (work orders)

    private static void workOrders(Backend b) {
        // 上传图片: the file is kept under a new name, which the app sends back in attachmentIds
        b.on("property.service.example", "/upload", c -> {
            JsonArray files = c.state.list("uploadedFiles");
            String name = "wo-" + (files.size() + 1) + "-" + (c.param("file") == null ? "pic.jpg" : c.param("file"));
            files.add(name);
            return Backend.ok(name);
        });
        b.api("ICustomerPasqAppService.createWorkOrder", auth((c, u) -> {
            JsonObject w = gatewayParams(c).getAsJsonObject("workOrder");
            String details = w == null || !w.has("complaintDetails") ? "" : w.get("complaintDetails").getAsString().trim();
            if (details.isEmpty()) {
                return Backend.fail(1, "请填写投诉内容");
            }
            JsonArray all = c.state.list("workOrders");
            JsonObject o = new JsonObject();
            o.addProperty("workOrderCode", "WO" + (1000 + all.size() + 1));
            o.addProperty("userid", u.get("userid").getAsString());
            String community = w.has("communityId") ? w.get("communityId").getAsString() : u.get("communityid").getAsString();
            JsonObject cm = find(c.state.list("communities"), "id", community);
            o.addProperty("communityName", cm == null ? "" : cm.get("name").getAsString());
            o.addProperty("complaintDetails", details);
            o.addProperty("complainant", u.get("nickname").getAsString());
            o.add("contactMobile", w.get("contactMobile"));
            o.addProperty("orderState", "0");
            o.addProperty("orderReason", "");
            o.addProperty("complaintState", "未处理");
            o.addProperty("createTime", LoginEndpoints.now());
            JsonArray pics = new JsonArray();
            if (w.has("attachmentIds")) {
                for (JsonElement p : w.getAsJsonArray("attachmentIds")) {
                    if (!p.isJsonNull() && !p.getAsString().isEmpty()) {
                        pics.add(p);
                    }
                }
            }
            o.add("attachmentIds", pics);
            all.add(o);
            return Backend.ok(null);
        }));
        b.api("ICustomerPasqAppService.queryWorkOrders", auth((c, u) -> {
            List<JsonObject> mine = mine(c.state.list("workOrders"), u);
            mine.sort((x, y) -> y.get("createTime").getAsString().compareTo(x.get("createTime").getAsString()));
            JsonArray page = new JsonArray();
            for (JsonObject w : page(mine, c)) {
                JsonObject o = new JsonObject();
                for (String k : new String[]{"complaintDetails", "createTime", "communityName", "workOrderCode"}) {
                    o.add(k, w.get(k));
                }
                page.add(o);
            }
            return Backend.ok(beanList(mine.size(), page));
        }));
        b.api("ICustomerPasqAppService.queryWorkOrderDetail", auth((c, u) -> {
            JsonObject w = find(c.state.list("workOrders"), "workOrderCode", c.param("workOrderCode"));
            if (w == null || !same(w, "userid", u.get("userid").getAsString())) {
                return Backend.fail(1, "工单不存在");
            }
            JsonObject o = w.deepCopy();
            o.remove("userid");
            return Backend.ok(o);
        }));
    }

    /** a gateway call's params, also when the app sent them as a JSON string (HttpBodyWGUtils.getBodyJsonByG) */
    private static JsonObject gatewayParams(Backend.Call c) {
        if (c.apiParams != null) {
            return c.apiParams;
        }
        JsonElement p = c.json == null ? null : c.json.get("params");
        return p != null && p.isJsonPrimitive() ? new JsonParser().parse(p.getAsString()).getAsJsonObject() : new JsonObject();
    }

    // ---------------------------------------------------------------- 在线报修 (old screens)

    private static final String REPAIR = "api.repairhub.example";

    private static void repairs(Backend b) {
        // 报修设施: type 0 household, 1 public
        b.on(REPAIR, "/reservetype/getreservetype", auth((c, u) -> MineEndpoints.list(c.state.list("repairTypes"))));
        b.on(REPAIR, "/reserveaddress/getreserveaddress", auth((c, u) -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : ofCommunity(c.state.list("repairAddresses"), u.get("communityid").getAsString())) {
                JsonObject o = a.deepCopy();
                o.remove("communityid");
                out.add(o);
            }
            return MineEndpoints.list(out);
        }));
        b.on("res.repairhub.example", "/resources/uploadpic", auth((c, u) -> ParkingEndpoints.upload(c)));
        b.on(REPAIR, "/reserve/addreserve", auth((c, u) -> {
            JsonObject type = find(c.state.list("repairTypes"), "id", c.param("typeid"));
            if (type == null) {
                return Backend.fail(1, "请选择报修设施");
            }
            JsonArray all = c.state.list("repairs");
            JsonObject r = new JsonObject();
            String id = String.valueOf(ParkingEndpoints.nextId(all));
            r.addProperty("id", id);
            r.addProperty("userid", u.get("userid").getAsString());
            r.addProperty("reserveno", "BX" + (100000 + Integer.parseInt(id)));
            r.addProperty("systime", LoginEndpoints.now());
            r.addProperty("state", 0);
            r.addProperty("isok", 1);
            r.addProperty("propertyname", "");
            r.addProperty("processdate", "");
            r.addProperty("visitlinkman", "");
            r.addProperty("visitlinkphone", "");
            r.addProperty("views", "");
            r.addProperty("visitdate", "");
            r.addProperty("okdate", "");
            r.addProperty("evaluatelevel", 0);
            r.addProperty("evaluate", "");
            r.addProperty("evaluatedate", "");
            r.add("log", new JsonArray());
            fillRepair(c, u, r, type);
            all.add(r);
            log(r, 0, "报修已提交，等待物业处理");
            return Backend.ok(null);
        }));
        b.on(REPAIR, "/reserve/getuserreserve", auth((c, u) -> {
            List<JsonObject> mine = mine(c.state.list("repairs"), u);
            mine.sort((x, y) -> y.get("systime").getAsString().compareTo(x.get("systime").getAsString()));
            int page = Math.max(1, NoticeEndpoints.parseInt(c.param("page"), 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * OLD_PAGE_SIZE; i < Math.min(mine.size(), page * OLD_PAGE_SIZE); i++) {
                JsonObject o = mine.get(i).deepCopy();
                o.remove("userid");
                o.remove("log");
                out.add(o);
            }
            return out.size() == 0 ? Backend.fail(99999, "暂无数据") : MineEndpoints.list(out);
        }));
        b.on(REPAIR, "/reserve/getreservelog", auth((c, u) -> {
            JsonObject r = repair(c, u);
            if (r == null) {
                return Backend.fail(1, "报修单不存在");
            }
            JsonArray out = new JsonArray();
            for (int i = r.getAsJsonArray("log").size() - 1; i >= 0; i--) {
                out.add(r.getAsJsonArray("log").get(i));
            }
            return MineEndpoints.list(out);
        }));
        // 评价: only a finished order (3) is rated, once
        b.on(REPAIR, "/reserve/evaluatereserve", auth((c, u) -> {
            JsonObject r = repair(c, u);
            if (r == null || r.get("state").getAsInt() != 3) {
                return Backend.fail(1, "该报修单不能评价");
            }
            int level = NoticeEndpoints.parseInt(c.param("evaluatelevel"), 0);
            r.addProperty("state", 4);
            r.addProperty("evaluatelevel", level);
            r.addProperty("evaluate", c.param("evaluate") == null ? "" : c.param("evaluate"));
            r.addProperty("evaluatedate", LoginEndpoints.now());
            log(r, 4, "业主已评价");
            return Backend.ok(null);
        }));
        // 修改后重新提交: only a rejected order (-1) goes back to waiting (0)
        b.on(REPAIR, "/reserve/changetoreserve", auth((c, u) -> {
            JsonObject r = repair(c, u);
            if (r == null || r.get("state").getAsInt() != -1) {
                return Backend.fail(1, "该报修单不能修改");
            }
            JsonObject type = find(c.state.list("repairTypes"), "id", c.param("typeid"));
            if (type == null) {
                return Backend.fail(1, "请选择报修设施");
            }
            fillRepair(c, u, r, type);
            r.addProperty("state", 0);
            r.addProperty("views", "");
            log(r, 0, "报修已重新提交，等待物业处理");
            return Backend.ok(null);
        }));
        // 住宅 of the user (household repair address)
        b.on("api.app.example", "/residence/getuserresidence", auth((c, u) -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : mine(c.state.list("passResidences"), u)) {
                JsonObject o = h.deepCopy();
                o.remove("userid");
                out.add(o);
            }
            return MineEndpoints.list(out);
        }));
    }

    private static void fillRepair(Backend.Call c, JsonObject u, JsonObject r, JsonObject type) {
        r.add("typeid", type.get("id"));
        r.add("type", type.get("type"));
        r.add("typename", type.get("name"));
        r.add("pricedesc", type.get("pricedesc"));
        for (String k : new String[]{"feedback", "phone", "reservedate"}) {
            r.addProperty(k, c.param(k) == null ? "" : c.param(k));
        }
        String residence = c.param("residenceid") == null ? "0" : c.param("residenceid");
        String addressId = c.param("addressid") == null ? "0" : c.param("addressid");
        r.addProperty("residenceid", residence);
        r.addProperty("addressid", addressId);
        JsonObject place = "0".equals(residence) ? find(c.state.list("repairAddresses"), "id", addressId)
                : find(c.state.list("passResidences"), "id", residence);
        r.addProperty("address", place == null ? "" : place.get("name").getAsString());
        JsonArray pics = new JsonArray();
        for (String id : String.valueOf(c.param("picids")).split(",")) {
            for (JsonElement e : c.state.list("uploads")) {
                if (same(e.getAsJsonObject(), "id", id)) {
                    pics.add(e);
                }
            }
        }
        r.add("piclist", pics);
    }

    private static JsonObject repair(Backend.Call c, JsonObject u) {
        JsonObject r = find(c.state.list("repairs"), "id", c.param("reserveid"));
        return r != null && same(r, "userid", u.get("userid").getAsString()) ? r : null;
    }

    private static void log(JsonObject r, int state, String content) {
        JsonObject l = new JsonObject();
        l.addProperty("state", state);
        l.addProperty("content", content);
        l.addProperty("systime", LoginEndpoints.now());
        r.getAsJsonArray("log").add(l);
    }

    // ---------------------------------------------------------------- 投诉 (old screen)

    private static void oldScreens(Backend b) {
        // 社区物业 the user can complain to
        b.on("api.community.example", "/property/getcomproperty", auth((c, u) -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : ofCommunity(c.state.list("properties"), u.get("communityid").getAsString())) {
                JsonObject o = p.deepCopy();
                o.remove("communityid");
                out.add(o);
            }
            return MineEndpoints.list(out);
        }));
        b.on("api.community.example", "/complaint/addcomplaint", auth((c, u) -> {
            JsonObject p = find(c.state.list("properties"), "id", c.param("propertyid"));
            if (p == null) {
                return Backend.fail(1, "请选择物业");
            }
            String content = c.param("content") == null ? "" : c.param("content").trim();
            if (content.isEmpty()) {
                return Backend.fail(2, "请输入投诉内容");
            }
            JsonArray all = c.state.list("complaints");
            JsonObject o = new JsonObject();
            String id = String.valueOf(ParkingEndpoints.nextId(all));
            o.addProperty("id", id);
            o.addProperty("userid", u.get("userid").getAsString());
            o.addProperty("complaintno", "TS" + (100000 + Integer.parseInt(id)));
            o.add("propertyid", p.get("id"));
            o.add("propertyname", p.get("name"));
            o.addProperty("content", content);
            o.addProperty("state", 0);
            o.addProperty("views", "");
            o.addProperty("viewsdate", "");
            o.addProperty("systime", LoginEndpoints.now());
            JsonArray pics = new JsonArray();
            for (String pid : String.valueOf(c.param("picids")).split(",")) {
                for (JsonElement e : c.state.list("uploads")) {
                    if (same(e.getAsJsonObject(), "id", pid)) {
                        pics.add(e);
                    }
                }
            }
            o.add("piclist", pics);
            all.add(o);
            return Backend.ok(null);
        }));
        b.on("api.community.example", "/complaint/getusercomplaint", auth((c, u) -> {
            List<JsonObject> mine = mine(c.state.list("complaints"), u);
            mine.sort((x, y) -> y.get("systime").getAsString().compareTo(x.get("systime").getAsString()));
            int page = Math.max(1, NoticeEndpoints.parseInt(c.param("page"), 1));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * OLD_PAGE_SIZE; i < Math.min(mine.size(), page * OLD_PAGE_SIZE); i++) {
                JsonObject o = mine.get(i).deepCopy();
                o.remove("userid");
                out.add(o);
            }
            return MineEndpoints.list(out);
        }));
        // 社区活动 (CommunityActivity): the activities of the user's community; 我的活动 (MyWorkActivity): those the user
        // joined ("activityjoins"), newest first, with the time he joined (systime). 99999 when a page is empty.
        b.on("api.service.example", "/activity/getactivitinglist", auth((c, u) -> {
            JsonArray out = new JsonArray();
            for (JsonObject a : ofCommunity(c.state.list("activities"), u.get("communityid").getAsString())) {
                out.add(activity(c.state, a));
            }
            return ParkingEndpoints.oldList(ParkingEndpoints.page(c, out, OLD_PAGE_SIZE));
        }));
        b.on("api.service.example", "/activity/getuseractivity", auth((c, u) -> {
            List<JsonObject> joins = mine(c.state.list("activityjoins"), u);
            joins.sort((x, y) -> y.get("systime").getAsString().compareTo(x.get("systime").getAsString()));
            JsonArray out = new JsonArray();
            for (JsonObject j : joins) {
                JsonObject o = activity(c.state, find(c.state.list("activities"), "id", j.get("activityid").getAsString()));
                o.add("systime", j.get("systime"));
                out.add(o);
            }
            return ParkingEndpoints.oldList(ParkingEndpoints.page(c, out, OLD_PAGE_SIZE));
        }));
    }

    /** an activity as the lists read it: with its community's name, and endtype 1 (ended) once its enddate has passed */
    private static JsonObject activity(State s, JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject comm = CommunityEndpoints.community(s, a.get("communityid").getAsString());
        o.addProperty("communityname", comm == null ? "" : comm.get("name").getAsString());
        o.addProperty("endtype", a.get("enddate").getAsString().compareTo(LoginEndpoints.now().substring(0, 10)) < 0 ? 1 : 0);
        return o;
    }

    // ---------------------------------------------------------------- 我的车位 (old screens): spaces, plates, lock

    private static final String CARPARK = "api.carpark.example";

    private static void oldParking(Backend b) {
        // the user's spaces, each with the car on it (state 1) or empty (state 0)
        b.on(CARPARK, "/parkingarea/getuserparkingarea", auth((c, u) -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : mine(c.state.list("oldCarports"), u)) {
                JsonObject o = p.deepCopy();
                o.remove("userid");
                JsonObject link = find(c.state.list("oldParkingCars"), "parkingareaid", p.get("id").getAsString());
                JsonObject car = link == null ? null : find(c.state.list("oldCars"), "carid", link.get("carid").getAsString());
                o.addProperty("state", car == null ? 0 : 1);
                o.addProperty("carid", car == null ? "" : car.get("carid").getAsString());
                o.addProperty("card", car == null ? "" : car.get("card").getAsString());
                o.addProperty("carremarks", car == null ? "" : car.get("remarks").getAsString());
                o.addProperty("parkingcarid", link == null ? "" : link.get("parkingcarid").getAsString());
                o.addProperty("islock", link == null ? 0 : link.get("islock").getAsInt());
                out.add(o);
            }
            if (out.size() == 0) {
                return Backend.fail(99999, "暂无车位");
            }
            Map<String, Object> m = MineEndpoints.list(out);
            m.put("limitapp", c.state.table("parkingConfig").has("limitapp") ? c.state.table("parkingConfig").get("limitapp").getAsInt() : 0);
            return m;
        }));
        // the user's plates
        b.on(CARPARK, "/car/getoutcar", auth((c, u) -> {
            JsonArray out = new JsonArray();
            List<JsonObject> cars = mine(c.state.list("oldCars"), u);
            for (int i = 0; i < cars.size(); i++) {
                JsonObject o = cars.get(i).deepCopy();
                o.remove("userid");
                o.addProperty("position", i);
                o.addProperty("state", find(c.state.list("oldParkingCars"), "carid", o.get("carid").getAsString()) == null ? 0 : 1);
                out.add(o);
            }
            return out.size() == 0 ? Backend.fail(99999, "暂无车牌") : MineEndpoints.list(out);
        }));
        // 锁车 (state 1) / 解锁 (state 0) the car on one of the user's spaces
        b.on(CARPARK, "/car/lockcar", auth((c, u) -> {
            JsonObject link = find(c.state.list("oldParkingCars"), "parkingcarid", c.param("parkingcarid"));
            JsonObject space = link == null ? null : find(c.state.list("oldCarports"), "id", link.get("parkingareaid").getAsString());
            if (space == null || !same(space, "userid", u.get("userid").getAsString())) {
                return Backend.fail(1, "车辆不在您的车位上");
            }
            link.addProperty("islock", "1".equals(c.param("state")) ? 1 : 0);
            return Backend.ok(null);
        }));
        // the cars on one of the user's spaces
        b.on(CARPARK, "/car/getparkingareacar", auth((c, u) -> {
            if (space(c, u) == null) {
                return Backend.fail(1, "车位不存在");
            }
            JsonArray out = new JsonArray();
            int position = 0;
            for (JsonElement e : c.state.list("oldParkingCars")) {
                JsonObject link = e.getAsJsonObject();
                if (same(link, "parkingareaid", c.param("parkingareaid"))) {
                    JsonObject car = find(c.state.list("oldCars"), "carid", link.get("carid").getAsString());
                    JsonObject o = new JsonObject();
                    o.add("parkingcarid", link.get("parkingcarid"));
                    o.add("card", car.get("card"));
                    o.add("remarks", car.get("remarks"));
                    o.add("isinit", car.get("isinit"));
                    o.addProperty("position", position++);
                    o.addProperty("state", 1);
                    o.addProperty("lockstate", timer(link).get("state").getAsInt());
                    out.add(o);
                }
            }
            return out.size() == 0 ? Backend.fail(99999, "暂无车牌") : MineEndpoints.list(out);
        }));
        // 能否添加车牌: the space must be the user's
        b.on(CARPARK, "/parameters/isaddcard", auth((c, u) -> space(c, u) == null ? Backend.fail(1, "车位不存在") : Backend.ok(null)));
        // the user's plates not yet on this space
        b.on(CARPARK, "/car/getnotparkingcar", auth((c, u) -> {
            JsonArray out = new JsonArray();
            for (JsonObject car : mine(c.state.list("oldCars"), u)) {
                if (link(c, c.param("parkingareaid"), car.get("carid").getAsString()) == null) {
                    JsonObject o = car.deepCopy();
                    o.remove("userid");
                    out.add(o);
                }
            }
            return out.size() == 0 ? Backend.fail(99999, "暂无车牌") : MineEndpoints.list(out);
        }));
        // 添加车牌 to a space: the user's plates by id ("12,40,") and new ones (addjson [{card, remarks}])
        b.on(CARPARK, "/car/addcar", auth((c, u) -> {
            JsonObject space = space(c, u);
            if (space == null) {
                return Backend.fail(1, "车位不存在");
            }
            List<String> ids = new ArrayList<>();
            for (String id : String.valueOf(c.param("carids")).split(",")) {
                JsonObject car = find(c.state.list("oldCars"), "carid", id);
                if (car != null && same(car, "userid", u.get("userid").getAsString())) {
                    ids.add(id);
                }
            }
            String added = c.param("addjson");
            JsonArray cars = c.state.list("oldCars");
            if (added != null && added.trim().startsWith("[")) {
                for (JsonElement e : new JsonParser().parse(added).getAsJsonArray()) {
                    String card = e.getAsJsonObject().get("card").getAsString().trim();
                    if (card.length() < 7) {
                        return Backend.fail(2, "车牌号格式不正确");
                    }
                    JsonObject car = new JsonObject();
                    car.addProperty("carid", String.valueOf(900 + nextCarId(cars)));
                    car.addProperty("userid", u.get("userid").getAsString());
                    car.addProperty("card", card);
                    car.add("remarks", e.getAsJsonObject().get("remarks"));
                    car.addProperty("isinit", 1);
                    cars.add(car);
                    ids.add(car.get("carid").getAsString());
                }
            }
            JsonArray links = c.state.list("oldParkingCars");
            for (String id : ids) {
                if (link(c, space.get("id").getAsString(), id) == null) {
                    JsonObject l = new JsonObject();
                    l.addProperty("parkingcarid", String.valueOf(950 + links.size() + 1));
                    l.add("parkingareaid", space.get("id"));
                    l.addProperty("carid", id);
                    l.addProperty("islock", 0);
                    links.add(l);
                }
            }
            return Backend.ok(null);
        }));
        // 修改车牌: one of the user's plates (by the plate, or by its place on a space); a plate the user already has is refused
        Backend.Endpoint change = auth((c, u) -> {
            JsonObject link = find(c.state.list("oldParkingCars"), "parkingcarid", c.param("parkingcarid"));
            String carid = c.param("carid") != null ? c.param("carid") : link == null ? null : link.get("carid").getAsString();
            JsonObject car = find(c.state.list("oldCars"), "carid", carid);
            String card = c.param("card") == null ? "" : c.param("card").trim();
            if (car == null || !same(car, "userid", u.get("userid").getAsString())) {
                return Backend.fail(1, "车牌不存在");
            }
            if (card.length() < 7) {
                return Backend.fail(2, "车牌号格式不正确");
            }
            for (JsonObject other : mine(c.state.list("oldCars"), u)) {
                if (other != car && same(other, "card", card)) {
                    return Backend.fail(3, "该车牌已存在");
                }
            }
            car.addProperty("card", card);
            car.addProperty("remarks", c.param("remarks") == null ? "" : c.param("remarks"));
            Map<String, Object> m = Backend.ok(null);
            m.put("carid", carid);
            return m;
        });
        b.on(CARPARK, "/car/changeallcar", change);
        b.on(CARPARK, "/car/changecar", change);
        // 定时锁车 of a car on one of the user's spaces: auto unlock / lock times and week days
        b.on(CARPARK, "/locktimer/getlocktimesetinfo", auth((c, u) -> {
            JsonObject link = ownLink(c, u);
            if (link == null) {
                return Backend.fail(1, "车辆不在您的车位上");
            }
            JsonObject t = timer(link).deepCopy();
            t.addProperty("userid", u.get("userid").getAsString());
            t.add("parkingcarid", link.get("parkingcarid"));
            return ParkingEndpoints.ok("map", t);
        }));
        b.on(CARPARK, "/locktimer/savelocktimesetinfo", auth((c, u) -> {
            JsonObject link = ownLink(c, u);
            if (link == null) {
                return Backend.fail(1, "车辆不在您的车位上");
            }
            boolean on = "1".equals(c.param("state"));
            boolean open = "1".equals(c.param("openlockstate"));
            boolean close = "1".equals(c.param("closelockstate"));
            if (on && (!open && !close || open && empty(c.param("opentime")) || close && empty(c.param("closetime")))) {
                return Backend.fail(2, "请设置自动解锁或自动锁车的时间");
            }
            JsonObject t = timer(link);
            t.addProperty("state", on ? 1 : 0);
            t.addProperty("openstate", open ? 1 : 0);
            t.addProperty("closestate", close ? 1 : 0);
            for (String k : new String[]{"opentime", "closetime", "opentimes", "closetimes"}) {
                if (on) {
                    t.addProperty(k, c.param(k) == null ? "" : c.param(k));
                }
            }
            return Backend.ok(null);
        }));
        // 删除车牌 and its links to every space
        b.on(CARPARK, "/car/removecarbycar", auth((c, u) -> {
            JsonObject car = find(c.state.list("oldCars"), "carid", c.param("carid"));
            if (car == null || !same(car, "userid", u.get("userid").getAsString())) {
                return Backend.fail(1, "车牌不存在");
            }
            c.state.list("oldCars").remove(car);
            JsonArray links = c.state.list("oldParkingCars");
            for (int i = links.size() - 1; i >= 0; i--) {
                if (same(links.get(i).getAsJsonObject(), "carid", car.get("carid").getAsString())) {
                    links.remove(i);
                }
            }
            return Backend.ok(null);
        }));
    }

    private static JsonObject space(Backend.Call c, JsonObject u) {
        JsonObject space = find(c.state.list("oldCarports"), "id", c.param("parkingareaid"));
        return space != null && same(space, "userid", u.get("userid").getAsString()) ? space : null;
    }

    private static JsonObject link(Backend.Call c, String space, String carid) {
        for (JsonElement e : c.state.list("oldParkingCars")) {
            if (same(e.getAsJsonObject(), "parkingareaid", space) && same(e.getAsJsonObject(), "carid", carid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject ownLink(Backend.Call c, JsonObject u) {
        JsonObject link = find(c.state.list("oldParkingCars"), "parkingcarid", c.param("parkingcarid"));
        JsonObject space = link == null ? null : find(c.state.list("oldCarports"), "id", link.get("parkingareaid").getAsString());
        return space != null && same(space, "userid", u.get("userid").getAsString()) ? link : null;
    }

    /** a car's timed-lock setting, off and empty until first saved */
    private static JsonObject timer(JsonObject link) {
        if (!link.has("locktimer")) {
            JsonObject t = new JsonObject();
            t.addProperty("state", 0);
            t.addProperty("openstate", 0);
            t.addProperty("closestate", 0);
            for (String k : new String[]{"opentime", "closetime", "opentimes", "closetimes"}) {
                t.addProperty(k, "");
            }
            link.add("locktimer", t);
        }
        return link.getAsJsonObject("locktimer");
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int nextCarId(JsonArray cars) {
        int max = 0;
        for (JsonElement e : cars) {
            max = Math.max(max, Integer.parseInt(e.getAsJsonObject().get("carid").getAsString()) - 900);
        }
        return max + 1;
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> beanList(int amount, JsonArray page) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("amount", amount);
        m.put("beanList", page);
        return m;
    }

    /** one page of a new-style list (page from 1, limit rows) */
    private static List<JsonObject> page(List<JsonObject> all, Backend.Call c) {
        int page = Math.max(1, NoticeEndpoints.parseInt(c.param("page"), 1));
        int limit = Math.max(1, NoticeEndpoints.parseInt(c.param("limit"), 10));
        return all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit));
    }

    private static List<JsonObject> mine(JsonArray all, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all) {
            if (same(e.getAsJsonObject(), "userid", u.get("userid").getAsString())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<JsonObject> ofCommunity(JsonArray all, String community) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all) {
            if (same(e.getAsJsonObject(), "communityid", String.valueOf(community))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject find(JsonArray all, String key, String value) {
        for (JsonElement e : all) {
            if (same(e.getAsJsonObject(), key, value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean same(JsonObject o, String key, String value) {
        return value != null && o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString());
    }
}

/* Part of the backend stand-in: the home tab's dashboard (banner, quick functions, notices, services, shop, news, powers, keys). */
package com.us150804.youlife.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class HomeEndpoints {
    private static final String HOME = "api.homeapp.example";

    private HomeEndpoints() {
    }

    static void register(Backend b) {
        b.on(HOME, "/banner/getbanner", c -> Backend.ok(ofCommunity(c, home(c).getAsJsonArray("banners"))));
        b.on(HOME, "/userappquicktab/getindexquicktablist", c -> Backend.ok(home(c).get("quicktabs")));
        b.on(HOME, "/cmmnotice/newgettoppropertynotice", c -> {
            JsonArray notices = ofCommunity(c, home(c).getAsJsonArray("notices"));
            Map<String, Object> m = Backend.ok(notices);
            m.put("noreadcount", notices.size());
            return m;
        });
        b.on(HOME, "/newszaker/getnewstop9", c -> Backend.ok(home(c).get("news")));
        b.api("onestopcommerce.listApp", c -> Backend.ok(home(c).get("services")));
        b.api("onestopcommodity.listApp", c -> Backend.ok(home(c).get("shop")));
        // 功能权限: the community's functions, each the user's when they meet its featureRequirement; a guest has the
        // functions but no user authority
        b.on(HOME, "/user/getuserpower294", c -> {
            JsonObject user = c.state.userByToken(c.token());
            boolean house = false, space = false, realName = false;
            if (user != null) {
                String community = user.get("communityid").getAsString();
                house = MineEndpoints.certifiedIn(c.state, user, community);
                space = ParkingEndpoints.mySpaces(c, user, community).size() > 0;
                realName = "1".equals(ParkingEndpoints.s(LoginEndpoints.account(c.state, user), "realname"))
                        || "1".equals(ParkingEndpoints.s(user, "realname"));
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : home(c).getAsJsonArray("powers")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                if (user == null) {
                    p.addProperty("featureUserAuthority", 0);
                    p.addProperty("featureRequirement", 2);
                } else {
                    int requirement = p.get("featureRequirement").getAsInt();
                    p.addProperty("featureUserAuthority", meets(requirement, house, space, realName) ? 1 : 0);
                }
                out.add(p);
            }
            return Backend.ok(out);
        });
        Backend.Endpoint checkUserPower = c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return Backend.fail(StartEndpoints.TOKEN_INVALID, "登录失效，请重新登录");
            }
            JsonObject owner = new JsonObject();
            // the owner's powers in the user's community (LoginInfoManager.setOwner reads ownerpower)
            JsonObject info = LoginEndpoints.communityInfo(c.state, user);
            boolean certified = info.getAsJsonObject("powerInfo").get("isownercert").getAsInt() == 1;
            owner.addProperty("isownercert", certified ? 1 : 0);
            owner.addProperty("isresipower", certified ? 1 : 0);
            owner.addProperty("ownerpowertype", certified ? 1 : 0);
            owner.add("ownerpower", info.get("ownerpower"));
            return Backend.ok(owner);
        };
        b.on(HOME, "/user/checkuserpower", checkUserPower);
        // the same, asked by the new neighbour tab before a house post
        b.on("api.community.example", "/user/checkuserpower", checkUserPower);
        // 开门钥匙 of the user
        b.on(HOME, "/bluetooth/getuserbluetooth294", c -> {
            JsonObject user = c.state.userByToken(c.token());
            JsonArray out = new JsonArray();
            if (user != null) {
                for (JsonElement e : c.state.list("doorkeys")) {
                    if (user.get("userid").getAsString().equals(e.getAsJsonObject().get("userid").getAsString())) {
                        out.add(e);
                    }
                }
            }
            return Backend.ok(out);
        });
        // 未读消息数 of the partner's message box (success is the string "1")
        b.on("msg.partnerapp.example", "/jianfuzengxiao/api/msgInfo/getUnreadCount.html", c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            Map<String, Object> data = new LinkedHashMap<>();
            int unread = 0;
            for (JsonElement e : c.state.list("notices")) {
                if (String.valueOf(c.param("userId")).equals(e.getAsJsonObject().get("userid").getAsString())) {
                    unread++;
                }
            }
            data.put("unreadCount", unread);
            m.put("code", "1");
            m.put("msg", "成功");
            m.put("data", data);
            return m;
        });
    }

    /**
     * featureRequirement as JumpRightManager.showWhichTips reads it: 0 none, 1 not offered, 2 logged in, 3 a certified
     * house, 4 a parking space, 5 house or space, 6 house and space, 7 real name
     */
    private static boolean meets(int requirement, boolean house, boolean space, boolean realName) {
        switch (requirement) {
            case 0:
            case 2:
                return true;
            case 3:
                return house;
            case 4:
                return space;
            case 5:
                return house || space;
            case 6:
                return house && space;
            case 7:
                return realName;
            default:
                return false;
        }
    }

    private static JsonObject home(Backend.Call c) {
        return c.state.table("home");
    }

    /** the entries of the caller's community: the user's, or the guest's default one */
    private static JsonArray ofCommunity(Backend.Call c, JsonArray all) {
        JsonObject user = c.state.userByToken(c.token());
        String community = user != null ? user.get("communityid").getAsString()
                : c.state.data.getAsJsonObject("guest").getAsJsonObject("communityInfo").get("communityid").getAsString();
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (!o.has("communityid") || community.equals(o.get("communityid").getAsString())) {
                out.add(o);
            }
        }
        return out;
    }
}

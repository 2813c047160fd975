/* Part of the backend stand-in: the shop (Youzan) log-in and the bank page's address. */
package com.us150804.youlife.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class MallEndpoints {
    private MallEndpoints() {
    }

    static void register(Backend b) {
        // the shop's log-in of an app user: a shop token and the cookie its pages read, per user
        b.api("youzan.login", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return Backend.fail(StartEndpoints.TOKEN_INVALID, "登录失效，请重新登录");
            }
            return Backend.ok(shopToken("yz-user-" + user.get("userid").getAsString()));
        });
        // a guest's shop token, for the client the app names
        b.on("api.example", "/youzan/inittoken", c -> {
            if (c.param("client_id") == null || c.param("client_secret") == null) {
                return Backend.fail(1, "缺少 client_id");
            }
            return Backend.ok(shopToken("yz-guest-" + c.param("client_id")));
        });
        // the bank's page for the user: its address carries the user id
        b.on("api.app-server.example", "/ccbresult/decodeparam", c -> {
            JsonObject user = c.state.userByToken(c.token());
            if (user == null) {
                return Backend.fail(StartEndpoints.TOKEN_INVALID, "登录失效，请重新登录");
            }
            return Backend.ok("https://companybank.ccb.example/life/index.html?ccbParam=" + user.get("userid").getAsString());
        });
    }

    private static Map<String, Object> shopToken(String token) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("access_token", token);
        t.put("cookie_key", "open_cookie_yl");
        t.put("cookie_value", token);
        return t;
    }
}

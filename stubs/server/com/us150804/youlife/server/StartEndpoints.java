/* Part of the backend stand-in: the calls of the app's start (splash ad) and of the main screen. */
package com.us150804.youlife.server;

import com.google.gson.JsonObject;

final class StartEndpoints {
    private StartEndpoints() {
    }

    static void register(Backend b) {
        // 启动页广告: the ad the server holds; code 0 = own ad, 1 = the ad network's, other = none
        b.api("pasqadvertisement.advertisement", c -> {
            JsonObject ad = c.state.table("advert");
            int mode = ad.has("mode") ? ad.get("mode").getAsInt() : 2;
            if (mode == 0) {
                return Backend.ok(ad.getAsJsonObject("ad"));
            }
            return Backend.fail(mode, mode == 1 ? "第三方广告" : "暂无广告");
        });
    }
}

/* Part of the backend stand-in: real-name verification (certification: picture upload, AR photo, realname300,
 * getUserIdInfo300) and the web pages' calls (webview: certificate upload, face comparison, the fuel page's code). */
package com.us150804.youlife.server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import static com.us150804.youlife.server.Backend.fail;
import static com.us150804.youlife.server.ParkingEndpoints.auth;
import static com.us150804.youlife.server.ParkingEndpoints.find;
import static com.us150804.youlife.server.ParkingEndpoints.ok;
import static com.us150804.youlife.server.ParkingEndpoints.s;

final class CertificationEndpoints {
    private static final String API = "api.app.example";
    private static final String[] INFO = {"name", "sex", "nationality", "birthday", "residence", "idNo", "authority", "startDate", "endDate"};

    private CertificationEndpoints() {
    }

    /** an upload this server stored, named by its id or its url */
    private static boolean uploaded(Backend.Call c, String idOrUrl) {
        return idOrUrl != null && (find(c.state.list("uploads"), "id", idOrUrl) != null
                || find(c.state.list("uploads"), "fileurl", idOrUrl) != null);
    }

    private static boolean allUploaded(Backend.Call c, String ids) {
        for (String id : ids.split(",")) {
            if (!uploaded(c, id)) {
                return false;
            }
        }
        return true;
    }

    static String md5(String text) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, d));
    }

    static void register(Backend b) {
        b.on("res.app.example", "/resources/uploadpic", ParkingEndpoints::upload);
        // AR 照片: the proof is the url of an uploaded picture
        b.on(API, "/user/addarhoto294", auth((c, u) -> {
            if (!uploaded(c, c.param("proof"))) {
                return fail(1, "请先上传照片");
            }
            u.addProperty("arphoto", c.param("proof"));
            return ok(null, null);
        }));
        // 提交实名认证: ID card pictures (two) and the face picture must be uploads; the user is then verified (state 1; the
        // status screen reads 0 none, 1 passed, 2 in review, 3 rejected)
        b.on(API, "/user/realname300", auth((c, u) -> {
            String cards = c.param("idCardImages");
            String face = c.param("faceImage");
            if (face == null || !uploaded(c, face) || (cards != null && !allUploaded(c, cards))) {
                return fail(1, "请上传证件照片和人脸照片");
            }
            JsonObject info = c.state.table("realNames").has(s(u, "userid"))
                    ? c.state.table("realNames").getAsJsonObject(s(u, "userid")) : new JsonObject();
            if (cards == null && !info.has("idNo")) {
                return fail(2, "请上传身份证照片");
            }
            ParkingEndpoints.copy(c, info, INFO);
            ParkingEndpoints.copy(c, info, "img1", "img2", "img3");
            info.addProperty("sex", NoticeEndpoints.parseInt(s(info, "sex"), 0));
            info.addProperty("state", 1);
            info.addProperty("remarks", "");
            c.state.table("realNames").add(s(u, "userid"), info);
            LoginEndpoints.account(c.state, u).addProperty("realname", 1); // the profile's realname (LoginEndpoints.userinfo)
            return ok(null, null);
        }));
        b.on(API, "/user/getUserIdInfo300", auth((c, u) -> {
            JsonObject info = c.state.table("realNames").getAsJsonObject(s(u, "userid"));
            JsonObject d = new JsonObject();
            if (info == null) {
                d.addProperty("state", 0);
                return ok("data", d);
            }
            for (String k : INFO) {
                if (info.has(k)) {
                    d.add(k, info.get(k));
                }
            }
            // the pictures too: the status page shows img3, the face (CertifictStateActivity.refreshState)
            for (String k : new String[]{"img1", "img2", "img3"}) {
                if (info.has(k)) {
                    d.add(k, info.get(k));
                }
            }
            d.add("state", info.get("state"));
            d.add("remarks", info.get("remarks"));
            return ok("data", d);
        }));
        // 人脸比对: both pictures must be this server's uploads, and not the same one
        b.on(API, "/user/facecomparision", auth((c, u) -> {
            String id = c.param("idimg");
            String face = c.param("faceimg");
            return uploaded(c, id) && uploaded(c, face) && !id.equals(face) ? ok(null, null) : fail(1, "人脸比对不通过");
        }));
        // 加油页面密钥: sign = md5(app_key + phone + platformId + timestamp); one code per platform and phone
        b.on("api.example", "/tuanyou/getsecretcode", c -> {
            String phone = c.param("phone");
            String want = md5(c.param("app_key") + phone + c.param("platformId") + c.param("timestamp"));
            JsonObject r = new JsonObject();
            if (phone == null || phone.isEmpty() || !want.equals(c.param("sign"))) {
                r.addProperty("code", 401);
                r.addProperty("message", "签名错误");
                return r;
            }
            JsonObject codes = c.state.table("fuelCodes");
            String key = c.param("platformId") + ":" + phone;
            if (!codes.has(key)) {
                codes.addProperty(key, md5(key + ":" + codes.size()).substring(0, 16));
            }
            r.addProperty("code", 200);
            r.addProperty("message", "成功");
            r.addProperty("result", codes.get(key).getAsString());
            return r;
        });
    }
}

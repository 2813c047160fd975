/*
 * Builds OkHttp request bodies for the app's JSON API, mostly as a signed envelope holding
 * apiCode, appId, token, timeStamp, params and sign. Most public getBodyRequest* methods hand off
 * to a private getBodyJson* builder. That builder fills the envelope from the current login token
 * and time, then adds an MD5 sign made with one of six app id and secret pairs. Most builders sign
 * in a fixed field order through a signParms* helper, while the House builder sorts the envelope
 * with getSortJson and signs it with signParams. prepareImagePart stands apart and wraps a file as
 * a multipart image part.
 */
package com.us150804.youlife.app.utils;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.EncodeUtils;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpBodyUtils {
    /**
     * App id and secret pairs: each appId is written into the envelope, while its matching secret
     * only enters the MD5 input, once at each end.
     */
    private static final String appId = "YOUR_APP_ID";
    private static final String appSecret = "YOUR_APP_SECRET";
    private static final String appIdHouse = "YOUR_APP_ID_WG";
    private static final String appSecretHouse = "YOUR_APP_SECRET_WG";

    private static final String appIdYouZan = "YOUR_APP_ID_YOUZAN";
    private static final String appSecretYouZan = "YOUR_APP_SECRET_YOUZAN";

    private static final String appIdSplash = "YOUR_APP_ID_SPLASH";
    private static final String appSecretSplash = "YOUR_APP_SECRET_SPLASH";

    private static final String appIdCommodity = "YOUR_APP_ID_COMMODITY";
    private static final String appSecretCommodity = "YOUR_APP_SECRET_COMMODITY";

    private static final String appIdPark = "YOUR_APP_ID_PARK";
    private static final String appSecretPark = "YOUR_APP_SECRET_PARK";

    public static MultipartBody.Part prepareImagePart(String partName, File file) {
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);
        // 注意：不是 application/json
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Serialises the token-bearing signed envelope under the caller's media type;
     * getBodyRequest(apiCode, body) passes application/json.
     */
    public static RequestBody getBodyRequestBase(String  mediaType , String apiCode, Map<String, 
            Object> body) {
        return RequestBody.create(MediaType.parse(mediaType), getBodyJson(apiCode, body).toString());
    }

    /**
     * Same as getBodyRequestBase, but uses the token-free envelope, where token is sent as an
     * empty string and params as a JSON string.
     */
    public static RequestBody getBodyRequestNoTokenBase(String  mediaType , String apiCode, Map<String, 
            Object> body) {
        return RequestBody.create(MediaType.parse(mediaType), getBodyJsonNoToken(apiCode, body).toString());
    }

    public static RequestBody getBodyRequest(String apiCode, Map<String, Object> body) {
        return getBodyRequestBase("application/json" , apiCode , body);
    }

    /**
     * Sends the map as plain JSON with no envelope, appId, token or sign.
     */
    public static RequestBody getBodyRequest(Map<String, Object> body) {
        JSONObject jsonObject = new JSONObject(body);
        return getBodyRequest(jsonObject);
    }

    /**
     * The object's toString text becomes the body unchanged; OkHttp encodes it as UTF-8 because
     * the media type names no charset.
     */
    public static RequestBody getBodyRequest(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

    }

    /**
     * Envelope under the House app id, signed over the sorted envelope instead of a hand-written
     * field order.
     */
    public static RequestBody getBodyRequestHouse(String apiCode, Map<String, Object> body) {
        return RequestBody.create(MediaType.parse("application/json"), getBodyJsonHouse(apiCode,
                body).toString());
    }

    public static RequestBody getBodyRequestSplash(String apiCode, Map<String, Object> body) {
        return RequestBody.create(MediaType.parse("application/json"), getBodyJsonSplash(apiCode,
                body).toString());
    }

    public static RequestBody getBodyRequestYouZan(String apiCode, Map<String, Object> body) {
        return RequestBody.create(MediaType.parse("application/json"), getBodyJsonYouZan(apiCode, body).toString());
    }

    /**
     * Envelope whose params field is a Gson-encoded string rather than a nested object.
     */
    public static RequestBody getBodyRequestPark(String apiCode, Map<String, Object> body) {
        return RequestBody.create(MediaType.parse("application/json"), getBodyJsonPark(apiCode, body).toString());
    }

    public static RequestBody getBodyRequestCommodity(String apiCode, Map<String, Object> body) {
        return RequestBody.create(MediaType.parse("application/json"), getBodyJsonCommodity(apiCode, body).toString());
    }

    public static RequestBody getBodyRequestNoToken(String apiCode, Map<String, Object> body) {
        return RequestBody.create(MediaType.parse("application/json"), getBodyJsonNoToken(apiCode,
                body).toString());
    }

    /**
     * Envelope under the default app id pair. The sign input uses params.toString(), the text of
     * the same object that is nested under params. If a put throws, the stack trace is printed and
     * the partly built object is returned, which may lack sign.
     */
    private static JSONObject getBodyJson(String apiCode, Map<String, Object> body) {
        /**
         * 请求参数：apiCode、appId、token、timeStamp、params(apiCode对应的API参数，Json对象）、sign
         * 签名：密钥 + 按键名升序的键值连接（sign除外）+ 密钥，MD5后转成小写
         */
        JSONObject json = new JSONObject();
        try {
            json.put("apiCode", apiCode);
            json.put("appId", appId);
            // The token is read once so the token field and the sign input see the same value.
            String token = LoginInfoManager.INSTANCE.getToken();
            json.put("token", token);
            // The time string is likewise read once, so the timeStamp field and the sign always
            // match.
            String timeStamp = TimeUtils.getNowString();
            json.put("timeStamp", timeStamp);
            JSONObject params = new JSONObject(body);
            json.put("params", params);
            String sign = signParms(apiCode, params.toString(), token, timeStamp);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static JSONObject getBodyJsonHouse(String apiCode, Map<String, Object> body) {
        /**
         * 请求参数：
         * apiCode    String    是    接口编号
         * appId    String    是    平台提供给项目APPID
         * token    String    是    请求接口用户Token
         * timeStamp    String    是    请求接口时间戳
         * params    Json对象    是    apiCode对应的API参数(Json对象）
         * sign    String    是    签名
         */
        JSONObject json = new JSONObject();
        try {
            json.put("apiCode", apiCode);
            json.put("appId", appIdHouse);
            // A null token becomes an empty string here, so the sorted sign input reads "token"
            // followed by nothing.
            String token = LoginInfoManager.INSTANCE.getToken() == null ? "" : LoginInfoManager.INSTANCE.getToken();
            json.put("token", token);
            String timeStamp = TimeUtils.getNowString();
            json.put("timeStamp", timeStamp);
            JSONObject params = new JSONObject(body);
            json.put("params", params);
            // The sign is computed before sign is put, so the sorted copy holds only the five
            // other fields. The TreeMap orders them apiCode, appId, params, timeStamp, token,
            // which is the same order the signParms* helpers write out by hand.
            String sign = signParams(getSortJson(json), appSecretHouse);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static JSONObject getBodyJsonSplash(String apiCode, Map<String, Object> body) {
        /**
         * 请求参数：
         * apiCode    String    是    接口编号
         * appId    String    是    平台提供给项目APPID
         * token    String    是    请求接口用户Token
         * timeStamp    String    是    请求接口时间戳
         * params    Json对象    是    apiCode对应的API参数(Json对象）
         * sign    String    是    签名
         */
        JSONObject json = new JSONObject();
        try {
            json.put("apiCode", apiCode);
            json.put("appId", appIdSplash);
            String token = LoginInfoManager.INSTANCE.getToken() == null ? "" : LoginInfoManager.INSTANCE.getToken();
            json.put("token", token);
            String timeStamp = TimeUtils.getNowString();
            json.put("timeStamp", timeStamp);
            JSONObject params = new JSONObject(body);
            json.put("params", params);
            // Same layout as getBodyJson, but with the Splash pair and a null token mapped to an
            // empty string.
            String sign = signParmsSplash(apiCode, params.toString(), token, timeStamp);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static JSONObject getBodyJsonYouZan(String apiCode, Map<String, Object> body) {
        /**
         * 请求参数：
         * | apiCode   | String   | 是  | 接口编号                      |
         * | appId     | String   | 是  | 平台提供给项目APPID           |
         * | token     | String   | 是  | 请求接口用户Token             |
         * | timeStamp | String   | 是  | 请求接口时间戳                |
         * | params    | Json对象 | 是  | apiCode对应的API参数(Json对象）  |
         * | sign      | String   | 是  | 签名                        |
         */
        JSONObject json = new JSONObject();
        try {
            json.put("apiCode", apiCode);
            json.put("appId", appIdYouZan);
            String token = LoginInfoManager.INSTANCE.getToken() == null ? "" : LoginInfoManager.INSTANCE.getToken();
            json.put("token", token);
            String timeStamp = TimeUtils.getNowString();
            json.put("timeStamp", timeStamp);
            JSONObject params = new JSONObject(body);
            json.put("params", params);
            String sign = signParmsYouZan(apiCode, params.toString(), token, timeStamp);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * params here is Gson output put as a string, so the body carries it as an escaped JSON
     * string, and the sign covers that same Gson text.
     */
    private static JSONObject getBodyJsonPark(String apiCode, Map<String, Object> body) {
        /**
         * 请求参数：apiCode、appId、token、timeStamp、params(Gson序列化的字符串)、sign
         */
        JSONObject json = new JSONObject();
        try {
            json.put("apiCode", apiCode);
            json.put("appId", appIdPark);
            String token = LoginInfoManager.INSTANCE.getToken() == null ? "" : LoginInfoManager.INSTANCE.getToken();
            json.put("token", token);
            String timeStamp = TimeUtils.getNowString();
            json.put("timeStamp", timeStamp);
            Gson gson = new Gson();
            String params = gson.toJson(body);
            json.put("params", params);
            // params is already a String, so toString returns it unchanged.
            String sign = signParmsPark(apiCode, params.toString(), token, timeStamp);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private static JSONObject getBodyJsonCommodity(String apiCode, Map<String, Object> body) {
        /**
         * 请求参数：apiCode、appId、token、timeStamp、params(Json对象)、sign
         */
        JSONObject json = new JSONObject();
        try {
            json.put("apiCode", apiCode);
            json.put("appId", appIdCommodity);
            String token = LoginInfoManager.INSTANCE.getToken() == null ? "" : LoginInfoManager.INSTANCE.getToken();
            json.put("token", token);
            String timeStamp = TimeUtils.getNowString();
            json.put("timeStamp", timeStamp);
            JSONObject params = new JSONObject(body);
            json.put("params", params);
            String sign = signParmsCommodity(apiCode, params.toString(), token, timeStamp);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * token is fixed to an empty string and params is sent as a JSON string; the sign uses that
     * same string with an empty token under the default app id pair.
     */
    private static JSONObject getBodyJsonNoToken(String apiCode, Map<String, Object> body) {
        /**
         * 请求参数：
         * | apiCode   | String   | 是  | 接口编号                      |
         * | appId     | String   | 是  | 平台提供给项目APPID           |
         * | token     | String   | 是  | 空字符串                      |
         * | timeStamp | String   | 是  | 请求接口时间戳                |
         * | params    | String   | 是  | apiCode对应的API参数(Json字符串）  |
         * | sign      | String   | 是  | 签名                        |
         */
        JSONObject json = new JSONObject();
        try {
            json.put("apiCode", apiCode);
            json.put("appId", appId);
            json.put("token", "");
            String timeStamp = TimeUtils.getNowString();
            json.put("timeStamp", timeStamp);
            JSONObject params = new JSONObject(body);
            String paramsStr = params.toString();
            json.put("params", paramsStr);
            String sign = signParms(apiCode, paramsStr, "", timeStamp);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Concatenates the secret, then each field name followed by its value in ascending key order,
     * then the secret again, and returns the lowercased MD5. Example: apiCode "A1", params "{}",
     * timeStamp T and token K give
     * secret+"apiCodeA1"+"appId"+appId+"params{}"+"timeStampT"+"tokenK"+secret. A null token is
     * appended as the text "null".
     */
    private static String signParms(String apiCode, String params, String token,
            String timeStamp) {
        /**
         * 密钥 + 按键名升序的键值连接（sign除外）+ 密钥，MD5后转成小写
         */
        String appkey = appSecret
                + ("apiCode" + apiCode)
                + ("appId" + appId)
                + ("params" + params)
                + ("timeStamp" + timeStamp)
                + ("token" + token)
                + appSecret;
        return EncodeUtils.encryptMD5ToString(appkey).toLowerCase();
    }

    private static String signParamsHouse(String apiCode, String params, String token,
            String timeStamp) {
        /**
         * 密钥 + 按键名升序的键值连接（sign除外）+ 密钥，MD5后转成小写
         */
        String appkey = appSecretHouse
                + ("apiCode" + apiCode)
                + ("appId" + appIdHouse)
                + ("params" + params)
                + ("timeStamp" + timeStamp)
                + ("token" + token)
                + appSecretHouse;
        return EncodeUtils.encryptMD5ToString(appkey).toLowerCase();
    }

    /**
     * Same concatenation as signParms, with the Splash pair; the YouZan, Park, Commodity and House
     * helpers differ only in which pair they use.
     */
    private static String signParmsSplash(String apiCode, String params, String token,
            String timeStamp) {
        /**
         * 密钥 + 按键名升序的键值连接（sign除外）+ 密钥，MD5后转成小写
         */
        String appkey = appSecretSplash
                + ("apiCode" + apiCode)
                + ("appId" + appIdSplash)
                + ("params" + params)
                + ("timeStamp" + timeStamp)
                + ("token" + token)
                + appSecretSplash;
        return EncodeUtils.encryptMD5ToString(appkey).toLowerCase();
    }

    private static String signParmsYouZan(String apiCode, String params, String token, String timeStamp) {
        /**
         * 密钥 + 按键名升序的键值连接（sign除外）+ 密钥，MD5后转成小写
         */
        String appkey = appSecretYouZan
                + ("apiCode" + apiCode)
                + ("appId" + appIdYouZan)
                + ("params" + params)
                + ("timeStamp" + timeStamp)
                + ("token" + token)
                + appSecretYouZan;
        return EncodeUtils.encryptMD5ToString(appkey).toLowerCase();
    }

    private static String signParmsPark(String apiCode, String params, String token, String timeStamp) {
        /**
         * 密钥 + 按键名升序的键值连接（sign除外）+ 密钥，MD5后转成小写
         */
        String appkey = appSecretPark
                + ("apiCode" + apiCode)
                + ("appId" + appIdPark)
                + ("params" + params)
                + ("timeStamp" + timeStamp)
                + ("token" + token)
                + appSecretPark;
        return EncodeUtils.encryptMD5ToString(appkey).toLowerCase();
    }

    private static String signParmsCommodity(String apiCode, String params, String token, String timeStamp) {
        /**
         * 密钥 + 按键名升序的键值连接（sign除外）+ 密钥，MD5后转成小写
         */
        String appkey = appSecretCommodity
                + ("apiCode" + apiCode)
                + ("appId" + appIdCommodity)
                + ("params" + params)
                + ("timeStamp" + timeStamp)
                + ("token" + token)
                + appSecretCommodity;
        return EncodeUtils.encryptMD5ToString(appkey).toLowerCase();
    }

    /**
     * Copies the top-level keys into a TreeMap, which orders them by String.compareTo, so the
     * order is case-sensitive and uppercase comes before lowercase. It then builds a new
     * JSONObject from that map; nested values are carried over as they are, not sorted.
     */
    public static JSONObject getSortJson(JSONObject param) {
        //字典序
        Iterator<String> keyIterator = param.keys();
        SortedMap<String, Object> sortedMap = new TreeMap<>();
        String key;
        while (keyIterator.hasNext()) {
            key = keyIterator.next();
            sortedMap.put(key, param.opt(key));
        }
        return new JSONObject(sortedMap);
    }

    /**
     * Walks the keys in the object's iteration order, appending each key followed by its value,
     * between two copies of appKey; callers pass a sorted copy to fix that order. Values go
     * through optString, so a nested object such as params contributes its JSON text. unescapeJava
     * turns Java-style escapes in that text back into plain characters before hashing.
     */
    public static String signParams(JSONObject param, String appKey) {
        // 密钥 + 键值连接（sign除外）+ 密钥，MD5后转成小写
        Iterator<String> keyIterator = param.keys();
        String key;
        String val;
        StringBuilder sb1 = new StringBuilder();
        sb1.append(appKey);
        while (keyIterator.hasNext()) {
            key = keyIterator.next();
            // Skipping sign lets an already-signed object be passed without the old sign entering
            // the hash input.
            if ("sign".equals(key)) {
                continue;
            }
            val = param.optString(key);
            sb1.append(key);
            sb1.append(StringEscapeUtils.unescapeJava(val));
        }
        sb1.append(appKey);
        return EncodeUtils.encryptMD5ToString(sb1.toString()).toLowerCase();
    }
}

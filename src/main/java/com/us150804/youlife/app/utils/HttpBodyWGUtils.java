/*
 * Builds the same kind of signed JSON envelope as the main body helper, but with a single app id
 * and secret pair, and logs each envelope through Timber once it is built. getBodyRequest sends
 * the login token with params as a nested object. getBodyRequestNoToken sends an empty token with
 * params as a JSON string, and getBodyJsonByG sends the token with params as a Gson string. Each
 * builder signs with signParms in the fixed order apiCode, appId, params, timeStamp, token,
 * between two copies of the secret.
 */
package com.us150804.youlife.app.utils;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.EncodeUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class HttpBodyWGUtils {
    /**
     * The appId is written into each envelope; the secret only enters the sign input.
     */
    private static final String appId = "YOUR_APP_ID_WG";
    private static final String appSecret = "YOUR_APP_SECRET_WG";

    public static MultipartBody.Part prepareImagePart(String partName, File file) {
        // create RequestBody instance from file
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), file);
        // 注意：不是 application/json
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    public static RequestBody getBodyRequestBase(String  mediaType , String apiCode, Map<String, 
            Object> body) {
        return RequestBody.create(MediaType.parse(mediaType), getBodyJson(apiCode, body).toString());
    }

    public static RequestBody getBodyRequestNoTokenBase(String  mediaType , String apiCode, Map<String, 
            Object> body) {
        return RequestBody.create(MediaType.parse(mediaType), getBodyJsonNoToken(apiCode, body).toString());
    }

    public static RequestBody getBodyRequest(String apiCode, Map<String, Object> body) {
        return getBodyRequestBase("application/json" , apiCode , body);
    }

    public static RequestBody getBodyRequestNoToken(String apiCode, Map<String, Object> body) {
        return RequestBody.create(MediaType.parse("application/json"), getBodyJsonNoToken(apiCode,
                body).toString());
    }

    /**
     * Signed envelope whose params field is the Gson text of the map rather than a nested object.
     */
    public static RequestBody getBodyJsonByG(String apiCode, Map<String, Object> body) {
        return RequestBody.create(MediaType.parse("application/json"), getBodyJsonByGson(apiCode,
                body).toString());
    }

    private static JSONObject getBodyJson(String apiCode, Map<String, Object> body) {
        /**
         * 请求参数：apiCode、appId、token、timeStamp、params(apiCode对应的API参数，Json对象）、sign
         * 签名：密钥 + 按键名升序的键值连接（sign除外）+ 密钥，MD5后转成小写
         */
        JSONObject json = new JSONObject();
        try {
            json.put("apiCode", apiCode);
            json.put("appId", appId);
            // Read once so the token field and the sign input see the same token.
            String token = LoginInfoManager.INSTANCE.getToken();
            json.put("token", token);
            String timeStamp = TimeUtils.getNowString();
            json.put("timeStamp", timeStamp);
            JSONObject params = new JSONObject(body);
            json.put("params", params);
            String sign = signParms(apiCode, params.toString(), token, timeStamp);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs a masked copy; the returned object keeps the real token.
        Timber.d("请求参数:%s" , maskToken(json));
        return json;
    }

    private static JSONObject getBodyJsonNoToken(String apiCode, Map<String, Object> body) {
        /**
         * 请求参数：apiCode、appId、token(空字符串)、timeStamp、params(Json字符串）、sign
         * 签名：密钥 + 按键名升序的键值连接（sign除外）+ 密钥，MD5后转成小写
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
        // Logged without masking, because token is always the empty string in this envelope.
        Timber.d("请求参数:%s" , json.toString());
        return json;
    }

    /**
     * params is put as a string, so the sign covers exactly the Gson text that is sent.
     */
    private static JSONObject getBodyJsonByGson(String apiCode, Map<String, Object> body) {
        /**
         * 请求参数：apiCode、appId、token、timeStamp、params(Gson序列化的字符串）、sign
         * 签名：密钥 + 按键名升序的键值连接（sign除外）+ 密钥，MD5后转成小写
         */
        JSONObject json = new JSONObject();
        try {
            json.put("apiCode", apiCode);
            json.put("appId", appId);
            String token = LoginInfoManager.INSTANCE.getToken();
            json.put("token", token);
            String timeStamp = TimeUtils.getNowString();
            json.put("timeStamp", timeStamp);
            String params = new Gson().toJson(body);
            json.put("params", params);
            String sign = signParms(apiCode, params.toString(), token, timeStamp);
            json.put("sign", sign);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Timber.d("请求参数:%s" , maskToken(json));
        return json;
    }

    // 日志中隐藏用户Token
    private static String maskToken(JSONObject json) {
        // Round-trips the envelope through its string form to get a separate copy, so replacing
        // token with *** never touches the object that is sent. Returns an empty string if that
        // copy cannot be parsed.
        try {
            JSONObject copy = new JSONObject(json.toString());
            // When getToken returned null, put left no token key in the envelope, so there is
            // nothing to mask.
            if (copy.has("token")) {
                copy.put("token", "***");
            }
            return copy.toString();
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Lowercased MD5 of secret + "apiCode"+apiCode + "appId"+appId + "params"+params +
     * "timeStamp"+timeStamp + "token"+token + secret; a null token is appended as the text "null".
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
}

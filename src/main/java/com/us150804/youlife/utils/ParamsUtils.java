/*
 * Builds signed request parameters. Each builder puts apiCode, appId, token, timeStamp and params,
 * then adds a sign: a lower-cased MD5 of those values, each after its field name, with app_secret
 * at both ends. setLoginBody signs an empty token with signLoginParms. The other builders take the
 * token from LoginInfoManager, turn the map into JSON with GsonTools, and sign with signParms. The
 * sent params string and timestamp must be the ones that were signed.
 */
package com.us150804.youlife.utils;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine_old.GsonTools;

import java.util.HashMap;
import java.util.Map;

/**
 * 得到请求需要的参数
 */

public class ParamsUtils {
    /**
     * Sent as the appId field, and it is also part of every sign.
     */
    public final static String appId = "YOUR_APP_ID";
    /**
     * Never sent; it only wraps the signed string at both ends.
     */
    public final static String app_secret = "YOUR_APP_SECRET";

    /**
     * 签名  sign = md5(app_secret+apiCode+appId+params+timeStamp+token+ app_secret)
     * <p>
     * 计算sign,这里紧紧传递了部分参数，实现步骤如下：
     * <p>
     * 1）按参数名排序
     * <p>
     * 2）将排序好的参数名和参数值拼装在一起
     * <p>
     * 3）拼接上app_secret
     * <p>
     * 4）md5编码后转小写方法返回
     * <p>
     * 最终得到的代码如下：
     * <p>
     * sign = md5(app_secret+apiCode+appId+params+timeStamp+token+ app_secret)
     *
     * @param apiCode   apiCode
     * @param params    params
     * @param timeStamp timeStamp
     * @return str.toLowerCase()
     */
    public static String signLoginParms(String apiCode, String params, String timeStamp) {
        // For apiCode "A1", params "{}" and timeStamp "T", this hashes
        // app_secret+"apiCodeA1appId"+appId+"params{}timeStampTtoken"+app_secret; the token slot
        // is empty, matching the "" token that setLoginBody sends.
        StringBuffer signasc = new StringBuffer();
        signasc.append(app_secret);// 这里追加各个参数
        signasc.append("apiCode");// 这里追加各个参数
        signasc.append(apiCode);// 这里追加各个参数
        signasc.append("appId");// 这里追加各个参数
        signasc.append(appId);// 这里追加各个参数
        signasc.append("params");// 这里追加各个参数
        signasc.append(params);// 这里追加各个参数
        signasc.append("timeStamp");// 这里追加各个参数
        signasc.append(timeStamp);// 这里追加各个参数
        signasc.append("token");// 这里追加各个参数
        signasc.append("");// 这里追加各个参数
        signasc.append(app_secret);// 这里追加各个参数
        String str = EncodeUtils.encryptMD5ToString(signasc.toString());
        return str.toLowerCase();
    }

    /**
     * Same layout as signLoginParms, except the token value sits between "token" and the closing
     * app_secret.
     */
    public static String signParms(String apiCode, String params, String token, String timeStamp) {
        StringBuffer signasc = new StringBuffer();
        signasc.append(app_secret);// 这里追加各个参数
        signasc.append("apiCode");// 这里追加各个参数
        signasc.append(apiCode);// 这里追加各个参数
        signasc.append("appId");// 这里追加各个参数
        signasc.append(appId);// 这里追加各个参数
        signasc.append("params");// 这里追加各个参数
        signasc.append(params);// 这里追加各个参数
        signasc.append("timeStamp");// 这里追加各个参数
        signasc.append(timeStamp);// 这里追加各个参数
        signasc.append("token");// 这里追加各个参数
        signasc.append(token);// 这里追加各个参数
        signasc.append(app_secret);// 这里追加各个参数
        String str = EncodeUtils.encryptMD5ToString(signasc.toString());
        return str.toLowerCase();
    }

    /**
     * 登录 apicode
     *
     * @param apiCode apicode
     * @param params  params
     * @return requestParams
     */
    public static RequestParams setLoginBody(String apiCode, String params) {
        RequestParams requestParams = new RequestParams();
        String apiCode1 = apiCode;
        requestParams.put("apiCode", apiCode1);
        requestParams.put("appId", appId);
        requestParams.put("token", "");
        // One timestamp string is used both for the timeStamp field and for the sign.
        String data = DateUtil.getCurrentDate();
        requestParams.put("timeStamp", data);
        requestParams.put("params", params);
        String sign = signLoginParms(apiCode1, params, data);
        requestParams.put("sign", sign);
        return requestParams;
    }


    /**
     * 除登录外 apicode
     *
     * @param apiCode apicode
     * @param paras   params
     * @return 请求参数
     */
    public static RequestParams setBody(String apiCode, Map<String, Object> paras) {
        RequestParams requestParams = new RequestParams();
        String apiCode1 = apiCode;
        requestParams.put("apiCode", apiCode1);
        requestParams.put("appId", appId);
        // Starts empty, so if getToken throws, no token field is put but the sign still uses "" in
        // the token slot.
        String token = "";
        try {
            token = LoginInfoManager.INSTANCE.getToken();
            requestParams.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = DateUtil.getCurrentDate();
        requestParams.put("timeStamp", data);
        // The map is serialized once, so the params field and the signed text are the same string.
        String params = GsonTools.toJson(paras);
        requestParams.put("params", params);
        String sign = signParms(apiCode1, params, token, data);
        requestParams.put("sign", sign);
        return requestParams;
    }


    /**
     * 除登录外 apicode
     *
     * @param apiCode apicode
     * @param paras   params
     * @return 请求参数
     */
    public static Map<String, Object> setBodyMap(String apiCode, Map<String, Object> paras) {
        // Same steps as setBody, but it returns a plain HashMap instead of RequestParams.
        Map<String, Object> requestParams = new HashMap<>();
        String apiCode1 = apiCode;
        requestParams.put("apiCode", apiCode1);
        requestParams.put("appId", appId);
        String token = "";
        try {
            token = LoginInfoManager.INSTANCE.getToken();
            requestParams.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = DateUtil.getCurrentDate();
        requestParams.put("timeStamp", data);
        String params = GsonTools.toJson(paras);
        requestParams.put("params", params);
        String sign = signParms(apiCode1, params, token, data);
        requestParams.put("sign", sign);
        return requestParams;
    }

    /**
     * 参数为对象数组
     *
     * @param apiCode     apiCode
     * @param replaceName replaceName
     * @param paras       对象列表
     * @return 请求参数
     */
    public static Map<String, Object> setBodyMap2(String apiCode, String replaceName, Map[] paras) {
        Map<String, Object> requestParams = new HashMap<>();
        String apiCode1 = apiCode;
        requestParams.put("apiCode", apiCode1);
        requestParams.put("appId", appId);
        String token = "";
        try {
            token = LoginInfoManager.INSTANCE.getToken();
            requestParams.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String data = DateUtil.getCurrentDate();
        requestParams.put("timeStamp", data);
        // The array's JSON is stored under replaceName instead of "params", but the sign still
        // labels it "params".
        String params = GsonTools.toJson(paras);
        requestParams.put(replaceName, params);
        String sign = signParms(apiCode1, params, token, data);
        requestParams.put("sign", sign);
        return requestParams;
    }
}

/*
 * Passes native results back to web-page calls asynchronously. The page registers a callback under
 * an action name through addCallBack. Later, a native result method builds a JSON object and hands
 * it to callBack under a fixed action name. callBack removes the registration before answering, so
 * each registration is answered at most once. A result arriving with no registration is dropped.
 * All state lives in the single enum instance's map.
 */
package com.us150804.youlife.webview.mvp.jsbridge;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import kernal.idcard.android.ResultMessage;

/**
 * H5 调用原生后的异步回传：每个 action 的回调在页面调用时登记，原生取得结果后按 action 回传给页面
 */
public enum JsNCallBack {
    INSTANCE;

    private final Map<String, CallBackFunction> callBacks = new HashMap<>();

    public void addCallBack(String action, CallBackFunction function) {
        // Registering the same action again replaces the earlier callback, which is then never
        // answered.
        callBacks.put(action, function);
    }

    private void callBack(String action, JSONObject result) {
        // The entry is removed rather than read, so a second result for the same action is dropped
        // unless the page registers again first.
        CallBackFunction function = callBacks.remove(action);
        if (function != null) {
            function.onCallBack(result.toString());
        }
    }

    /**
     * 回传登录信息（拒绝授权时为空）
     */
    public void jsNReturnToken(String token, String userId, String opid) {
        JSONObject json = new JSONObject();
        // With org.json on Android, putting a null value removes the key. A refusal that passes
        // nulls therefore sends {}.
        try {
            json.put("token", token);
            json.put("userid", userId);
            json.put("opid", opid);
        } catch (JSONException e) {
            // If a put fails, the callback still fires, with whatever keys were already added.
            e.printStackTrace();
        }
        callBack("jsNGetToken", json);
    }

    /**
     * 回传选择或拍摄的图片（失败时为空）
     */
    public void jsNReturnImage(String path) {
        JSONObject json = new JSONObject();
        try {
            json.put("path", path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callBack("jsNGetPhoto", json);
    }

    /**
     * 回传身份证识别结果：姓名、性别、民族、出生、住址、身份证号
     */
    public void jsNReturnCard(ResultMessage message, String picPath) {
        JSONObject json = new JSONObject();
        try {
            // Only indices 1 to 6 of the recognition result are read; index 0 is skipped. An array
            // shorter than 7 throws ArrayIndexOutOfBoundsException, which this catch does not
            // handle, so the page is never answered.
            String[] r = message.GetRecogResult;
            json.put("name", r[1]);
            json.put("sex", r[2]);
            json.put("nationality", r[3]);
            json.put("birthday", r[4]);
            json.put("address", r[5]);
            json.put("idno", r[6]);
            json.put("path", picPath);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callBack("jsNGetIDCard", json);
    }

    /**
     * 回传实名认证结果
     */
    public void jsNRealNameAuth(String realNameAuth, String realNameId, String realName, String faceImgUrl, String idFrontUrl, String idBackUrl) {
        JSONObject json = new JSONObject();
        try {
            json.put("realNameAuth", realNameAuth);
            json.put("realNameId", realNameId);
            json.put("realName", realName);
            json.put("faceImgUrl", faceImgUrl);
            json.put("idFrontUrl", idFrontUrl);
            json.put("idBackUrl", idBackUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callBack("jsNRealNameAuth", json);
    }
}

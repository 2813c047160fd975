/*
 * Sends coupon and red-envelope requests to one API endpoint and passes the results to the
 * TViewUpdate view given to the constructor, as android Message objects. Each request body is
 * built by ParamsUtils.setBody from a remote method name and a parameter map, and every map
 * carries softtype 0. Each reply is parsed into a map: a "code" of 0 means success and the "data"
 * field becomes message.obj, while other codes usually show the server's "msg" as a toast. The
 * four requests share no state apart from the view, so they can be called in any order.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.ParamsUtils;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的优惠卷界面
 */
public class MyCouponPresent extends TPresenter {
    private Context context;

    public MyCouponPresent(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }

    /**
     * 获取列表
     *
     * @param token
     * @param type
     */
    public void getRedenvelopelist(String token, int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("softtype", 0);
        // The reply's "data" is cast to a List, so the view gets a list in setViewContent with
        // what 0.
        HttpUtil.post("http://apient.service.example/api/api/", ParamsUtils.setBody("api.advert.getredenvelopelist", params), new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Map map = GsonTools.fromJson(result, new TypeToken<Map<String, Object>>() {
                });
                // The code is read through its string form and parsed as an int, so it is compared
                // the same way whatever type the parsed map holds for it.
                int code = Integer.parseInt(String.valueOf(map.get("code")));
                Message message = new Message();
                if (code == 0) {
                    message.obj = (List) map.get("data");
                    message.what = 0;
                    ifViewUpdate.setViewContent(message);
                } else {
                    // On failure the server's message is toasted and setViewHide gets the same
                    // what 0 as success, so the view tells the two apart by which callback runs.
                    String msg = (String) map.get("msg");
                    ifViewUpdate.setToastShow(msg);
                    message.what = 0;
                    ifViewUpdate.setViewHide(message);
                }
            }

            @Override
            public void onError(int statusCode, String message, Throwable error) {
                super.onError(statusCode, message, error);
                Message message1 = new Message();
                message1.what = 0;
                ifViewUpdate.setViewHide(message1);
                ifViewUpdate.setToastShow("服务器压力过大，请稍后重试");
            }
        });
    }

    /**
     * 获取红包
     *
     * @param token
     * @param type
     */
    public void getRedenvelope(String token, int type, String communityid) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("type", type);
        params.put("softtype", 0);
        params.put("communityid", communityid);
        HttpUtil.post("http://apient.service.example/api/api/", ParamsUtils.setBody("api.advert.getredenvelope", params), new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Map map = GsonTools.fromJson(result, new TypeToken<Map<String, Object>>() {
                });
                int code = Integer.parseInt(String.valueOf(map.get("code")));
                Message message = new Message();
                if (code == 0) {
                    message.obj = (Map) map.get("data");
                    message.what = 0;
                    ifViewUpdate.setViewContent(message);
                }
            }
        });
    }

    /**
     * 领取红包
     *
     * @param token
     * @param userticketid
     * @param orderid
     */
    public void receiveredenvelope(String token, String userticketid, String orderid, int type, int flag) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("userticketid", userticketid);
        params.put("orderid", orderid);
        params.put("softtype", 0);
        HttpUtil.post("http://apient.service.example/api/api/", ParamsUtils.setBody("api.advert.reciveredenvelope", params), new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Map map = GsonTools.fromJson(result, new TypeToken<Map<String, Object>>() {
                });
                int code = Integer.parseInt(String.valueOf(map.get("code")));
                Message message = new Message();
                if (code == 0) {
                    message.obj = (List) map.get("data");
                    message.arg1 = type;
                    if (flag == 1) {
                        message.what = 0;
                        ifViewUpdate.setViewOverALL(message);
                    } else {
                        message.what = 2;
                        ifViewUpdate.setViewContent(message);
                    }
                } else {
                    LogUtils.i("全局", code);
                    String msg = (String) map.get("msg");
                    ifViewUpdate.setToastShow(msg);
                    if (flag == 1) {
                        message.what = 1;
                        ifViewUpdate.setViewOverALL(message);
                    } else {
                        message.what = 2;
                        ifViewUpdate.setViewHide(message);
                    }
                }
            }

            @Override
            public void onError(int statusCode, String message, Throwable error) {
                super.onError(statusCode, message, error);
                ifViewUpdate.setToastShow("服务器压力过大，请稍后重试");
                Message message1 = new Message();
                if (flag == 1) {
                    message1.what = 1;
                    ifViewUpdate.setViewOverALL(message1);
                } else {
                    message1.what = 2;
                    ifViewUpdate.setViewHide(message1);
                }
            }
        });
    }

    /**
     * 点击红包，返回外链地址
     * 只取userticketid中第一个逗号前的记录ID
     */
    public void clickRed(String token, String userticketid) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // Only the part before the first comma is sent, so "12,34" becomes "12" and a value
        // without a comma goes as is. A null value throws here, before any request.
        params.put("userticketid", userticketid.split(",")[0]);
        params.put("softtype", 0);
        HttpUtil.post("http://apient.service.example/api/api/", ParamsUtils.setBody("api.advert.clickred", params), new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Map map = GsonTools.fromJson(result, new TypeToken<Map<String, Object>>() {
                });
                int code = Integer.parseInt(String.valueOf(map.get("code")));
                Message message = new Message();
                if (code == 0) {
                    // "data" is turned into a string whatever its type, and the resulting link
                    // goes to setViewDataChange with what 0. A non-zero code reaches the view only
                    // through no callback at all.
                    String url = String.valueOf(map.get("data"));
                    message.what = 0;
                    message.obj = url;
                    ifViewUpdate.setViewDataChange(message);
                    LogUtils.i("外链", url);
                }
            }
        });
    }
}

/*
 * Posts a prepared JSON body to the API entrance through HttpUtil.xUtilsPost and turns a
 * successful reply into an Android Message for a TViewUpdate. The reply's code field decides
 * whether the screen gets it through setViewContent or setViewShow.
 */
package com.us150804.youlife.pacarspacemanage.http;

import android.os.Message;

import com.us150804.youlife.base.callback.XUtilsCallBack;
import com.us150804.youlife.pacarspacemanage.util.GsonTools;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TViewUpdate;

import java.util.Map;

import org.xutils.http.RequestParams;

public class HttpXutilConnect {

    /**
     * route is concatenated with no separator, so the base address is used exactly as given when
     * route is "".
     */
    public static void post(final TViewUpdate tViewUpdate, String json, final int tag, String route) {
        RequestParams params = new RequestParams("http://property.example/api_entrance" + route);
        params.setAsJsonContent(true);
        params.setBodyContent(json);
        HttpUtil.xUtilsPost(params, new XUtilsCallBack() {
            @Override
            public void onSucceed(String json) {
                Map map = (Map) GsonTools.fromJson(json);
                Message message = new Message();
                message.what = tag;
                message.obj = map;
                // The code is compared as text. A code of "0" goes to setViewContent, and any
                // other code goes to setViewShow. Both receive the same Message, with the caller's
                // tag as what and the whole parsed map as obj.
                if (map.get("code").toString().equals("0")) {
                    tViewUpdate.setViewContent(message);
                } else {
                    tViewUpdate.setViewShow(message);
                }
            }
        });
    }
}

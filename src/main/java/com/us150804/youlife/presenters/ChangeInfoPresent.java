/*
 * Switches the signed-in user's current community on the server and, on success, stores the
 * returned community data before moving the view on.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.callback.AsyncHttpCodeCall;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import org.json.JSONObject;

public class ChangeInfoPresent extends TPresenter {

    public Context mContext;

    public ChangeInfoPresent(TViewUpdate ifViewUpdate, Context mContext) {
        super(ifViewUpdate);
        this.mContext = mContext;
    }

    //切换社区
    public void changeCommunity(String communityid) {
        RequestParams params = new RequestParams();
        params.put("communityid", communityid);
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        HttpUtil.post("https://api.service.example/user/newchangecommunity", params, new AsyncHttpCodeCall() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // This endpoint answers with code, msg and data rather than errcode and
                    // errmsg. The community data is saved before viewGoNext is called with what 3,
                    // so the store is updated before the view is told to go on.
                    if (json.getInt("code") == 0) {
                        LoginInfoManager.INSTANCE.saveCommunityInfo(json.getJSONObject("data"));
                        Message msg = new Message();
                        msg.what = 3;
                        ifViewUpdate.viewGoNext(msg);
                    } else {
                        ifViewUpdate.setToastShow(json.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any Exception is caught, not only JSONException, so a missing data object or
                    // a throw from saveCommunityInfo also ends in the failure toast, with no
                    // navigation.
                    e.printStackTrace();
                    ifViewUpdate.setToastShow("切换社区失败");
                }
            }

            @Override
            public void onError(int statusCode, String error_msg, Throwable e) {
                super.onError(statusCode, error_msg, e);
                ifViewUpdate.setToastShow("切换社区失败");
            }
        });
    }
}

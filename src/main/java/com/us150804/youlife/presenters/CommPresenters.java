/*
 * Sends a request to join a group and reports the outcome to the view: errcode 0 sends a Message
 * with what 0 to viewToBack, and any other code shows the server's errmsg as a toast.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import org.json.JSONException;
import org.json.JSONObject;

public class CommPresenters extends TPresenter {
    public CommPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }

    public Context context;

    /**
     * No loading dialog is shown and onError is not overridden, so transport failures get only the
     * base AsyncHttpCallBack handling.
     */
    public void joinGroup(String token, String groupid, String userid, String content) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("groupid", groupid);
        params.put("userid", userid);
        params.put("content", content);
        params.put("softtype", 0);
        HttpUtil.post("http://api.community.example/groupnotice/applyaddgroup", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    Message message = new Message();
                    if (jsonObject.getInt("errcode") == 0) {
                        message.what = 0;
                        ifViewUpdate.viewToBack(message);
                    } else {
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ifViewUpdate.setToastShow("申请失败");
                }
            }
        });
    }
}

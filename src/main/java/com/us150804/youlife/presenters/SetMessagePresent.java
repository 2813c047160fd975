/*
 * Sends the user's message-notification settings to the server and reports the result to the view
 * as a toast. saveAppMsgSet turns each boolean flag into 1 or 0 and posts it with the token. The
 * callback then reads errcode from the JSON reply: zero shows a fixed success text, any other
 * value shows the server's errmsg, and a transport error shows a fixed network-failure text.
 */
package com.us150804.youlife.presenters;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import org.json.JSONException;
import org.json.JSONObject;

public class SetMessagePresent extends TPresenter {


    private Context context;

    public SetMessagePresent() {
    }

    public SetMessagePresent(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }

    /**
     * 保存消息设置
     * @param token                     用户的token
     * @param isChatReceive             是否接收聊天消息
     * @param isChatDetails             是否显示聊天详情
     * @param isVoiceOpen               是否开启语音提醒
     * @param voiceKey                  语音提醒播报内容
     * @param isShockOpen               是否允许震动提醒
     * @param isNightOpen               是否开启夜间推送
     * @param isCarRemind               车载提示
     *
     * 外部请求时，直接提供boolean类型的参数就好。
     */

    public void saveAppMsgSet(String token,boolean isChatReceive,boolean isChatDetails,boolean isVoiceOpen,int voiceKey,boolean isShockOpen,boolean isNightOpen,boolean isCarRemind) {
        RequestParams params = new RequestParams();
        params.put("token",token);
        // softtype is always sent as 0 by this method.
        params.put("softtype", 0);
        // Each boolean goes out as an integer: for example, isChatReceive true sends chatreceive=1
        // and false sends chatreceive=0.
        params.put("chatreceive", isChatReceive ? 1:0);
        params.put("chatdetails",isChatDetails?1:0);
        params.put("voiceopen",isVoiceOpen?1:0);
        // voicekey is the only setting sent as a string, so a voiceKey of 3 goes out as "3".
        params.put("voicekey",""+voiceKey);
        params.put("shockopen",isShockOpen?1:0);
        params.put("nightopen",isNightOpen?1:0);
        params.put("carremind",isCarRemind?1:0);
        HttpUtil.post("http://api.service.example/appmsgset/saveappmsgset", params, new AsyncHttpCallBack() {

            @Override
            public void onSuccess(String t) {
                try {
                    JSONObject mJsonObj = new JSONObject(t);
                    // getInt throws JSONException when errcode is missing or not numeric. That
                    // exception is only printed, so in that case the view gets no toast at all.
                    int statue = mJsonObj.getInt("errcode");
                    if (statue == 0) {
                        ifViewUpdate.setToastShow("保存设置成功！");
                    } else {
                        ifViewUpdate.setToastShow(mJsonObj.getString("errmsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                // The base handler runs first, then the view always shows the same network
                // message, whatever the errorNo.
                ifViewUpdate.setToastShow("设置失败，请检查网络连接！");
            }
        });
    }
}

/*
 * Follows and unfollows topic circles and tells the list view which row changed. add_topic and
 * remove_topic post the logged-in token, the topic id and softtype 0. On errcode 0 the view gets
 * setViewDataChange with what 3 for a follow or 4 for an unfollow, and the row position as obj.
 * Server errors, non-JSON replies and transport errors all toast a message and call setViewHide
 * with what 8. The two methods differ only in URL, success code and failure text. Of the public
 * list fields, only tj is created, in the two-argument constructor.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.TopicPostEntity;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicPresenters extends TPresenter {

    private DialogLoading mypDialog = null;
    public List<TopicPostEntity> noToic;
    public List<Map<String, String>> tj;
    public List<Map<String, String>> nodata;

    public Context mContext;

    /**
     * With this constructor tj and mContext stay null.
     */
    public TopicPresenters() {
    }

    public TopicPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        // tj starts as an empty list; nothing in this class adds to it.
        tj = new ArrayList<Map<String, String>>();
        this.mContext = context;
    }


    /**
     * 关注圈子
     *
     * @param id 圈子id
     * @param position 列表位置
     */
    public void add_topic(String id,final int position) {
        RequestParams rp = new RequestParams();
        // The token is read from LoginInfoManager when the call is made, not when the presenter is
        // created.
        rp.put("token", LoginInfoManager.INSTANCE.getToken());
        rp.put("topicid", id);
        rp.put("softtype", 0);

        HttpUtil.post("http://api.service.example/followtopic/addfollowtopic", rp,
                new AsyncHttpCallBack() {

                    @Override
                    public void onError(int errorNo, String strMsg, Throwable t) {
                        super.onError(errorNo, strMsg, t);
                        ifViewUpdate.setToastShow("关注圈子失败");
                        Message message = new Message();
                        // what 8 is the shared failure code for follow and unfollow alike, so the
                        // view cannot tell which request failed from the code alone.
                        message.what = 8;
                        ifViewUpdate.setViewHide(message);
                    }

                    @Override
                    public void onSuccess(String t) {

                        try {
                            Message message = new Message();
                            JSONObject mJsonObj = new JSONObject(t);
                            int statue = mJsonObj.getInt("errcode");
                            if (statue == 0) {
                                message.what = 3;
                                // position is boxed to an Integer in obj, so the view must cast it
                                // back to read the row.
                                message.obj = position;
                                ifViewUpdate.setViewDataChange(message);
                            } else {
                                // A non-zero errcode toasts the server's errmsg and then sends the
                                // same what 8 hide as a transport failure.
                                ifViewUpdate.setToastShow(mJsonObj.getString("errmsg"));
                                Message message1 = new Message();
                                message1.what = 8;
                                ifViewUpdate.setViewHide(message1);
                            }
                        } catch (JSONException e) {
                            ifViewUpdate.setToastShow("关注圈子失败");
                            Message message = new Message();
                            message.what = 8;
                            ifViewUpdate.setViewHide(message);
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 取消关注圈子
     *
     * @param id 圈子id
     * @param position 列表位置
     */
    public void remove_topic(String id,final int position) {
        RequestParams rp = new RequestParams();
        rp.put("token", LoginInfoManager.INSTANCE.getToken());
        rp.put("topicid", id);
        rp.put("softtype", 0);

        HttpUtil.post("http://api.service.example/followtopic/removefollowtopic", rp,
                new AsyncHttpCallBack() {

                    @Override
                    public void onError(int errorNo, String strMsg, Throwable t) {
                        super.onError(errorNo, strMsg, t);
                        ifViewUpdate.setToastShow("取消关注圈子失败");
                        Message message = new Message();
                        message.what = 8;
                        ifViewUpdate.setViewHide(message);
                    }

                    @Override
                    public void onSuccess(String t) {

                        try {
                            Message message = new Message();
                            JSONObject mJsonObj = new JSONObject(t);
                            int statue = mJsonObj.getInt("errcode");
                            if (statue == 0) {
                                // Success code 4 lets the view tell an unfollow apart from a
                                // follow, which uses 3, for the same row position.
                                message.what = 4;
                                message.obj = position;
                                ifViewUpdate.setViewDataChange(message);

                            } else {
                                ifViewUpdate.setToastShow(mJsonObj.getString("errmsg"));
                                Message message1 = new Message();
                                message1.what = 8;
                                ifViewUpdate.setViewHide(message1);
                            }
                        } catch (JSONException e) {
                            // A parse failure here falls back to the same fixed unfollow-failure
                            // toast and what 8 hide as the onError path.
                            ifViewUpdate.setToastShow("取消关注圈子失败");
                            Message message = new Message();
                            message.what = 8;
                            ifViewUpdate.setViewHide(message);
                            e.printStackTrace();
                        }
                    }
                });
    }

}

/*
 * Backs a chat list screen by combining the local chat store DBManager_Chat with server calls that
 * fetch pending messages, clear notices and load another user's profile. Local reads such as
 * findData answer at once through setViewContent, while the HTTP methods answer later from their
 * callbacks. The what code tells results apart: 1 for the session list and for moving to a chat, 2
 * for fetched messages, 3 for a profile. When the message fetch fails, setViewHide gets what 1.
 * Several methods only pass their arguments through to the store.
 */
package com.us150804.youlife.presenters;

import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DBManager_Chat;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatListPresenters extends TPresenter {
    /**
     * The local chat store, used by findData, deleteAllXX, checkMember and AddMember.
     */
    public DBManager_Chat dBManager_Chat;

    public ChatListPresenters(DBManager_Chat dBManager_Chat, TViewUpdate thisTViewUpdate){
        super(thisTViewUpdate);
        this.dBManager_Chat = dBManager_Chat;
    }

    public void GoChatting(String communityname, String username){
        Message msg = new Message();
        msg.what = 1;
        // The view gets one string joining both names with a comma: "A" and "B" become "A,B".
        msg.obj = communityname+","+username;
        ifViewUpdate.viewGoNext(msg);
    }

    /**
     * The user's sessions come from checkMember, and findSinglefinalNum is consulted only when
     * there is at least one; otherwise an empty list is sent. Either way the view gets what 1
     * before this method returns.
     */
    public void findData(String userID){
        List<Map<String, String>> sessionList = new ArrayList<>();
        sessionList = dBManager_Chat.checkMember(userID);
        List<Map<String, String>> finalResult = new ArrayList<>();
        if(sessionList.size() > 0){
            finalResult = dBManager_Chat.findSinglefinalNum(userID, sessionList);
        }
        Message msg = new Message();
        msg.what = 1;
        msg.obj = finalResult;
        ifViewUpdate.setViewContent(msg);
    }

    /**
     * userID is final so the callback can tag the result with it.
     */
    public void getPushMessageSave(String token, final String userID){
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("softtype",0);
        HttpUtil.post("http://api.service.example/gamsync/getusergamsync", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    Message msg = new Message();
                    if(json.getInt("errcode")==0){
                        Map<String, Object> maxMap = new HashMap<>();
                        // maxid and userid share one try, so if maxid is missing or not a number
                        // neither value is stored and the first element is an empty map.
                        try {
                            maxMap.put("maxid", json.getLong("maxid") + "");
                            maxMap.put("userid", userID);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        JSONArray jArray = json.getJSONArray("list");
                        List<Map<String, Object>> List = new ArrayList<Map<String, Object>>();

                        for (int i = 0, n = jArray.length(); i < n; i++) {
                            // A non-object array element throws outside the per-item try to the
                            // outer catch, which hides the view and discards every parsed row.
                            JSONObject jsonObj = jArray.getJSONObject(i);

                            Map<String, Object> map = new HashMap<String, Object>();
                            try {
                                // type is required: without it the per-item catch drops the whole
                                // message, while any other missing field only drops its own key.
                                String chatType = jsonObj.getString("type");
                                map.put("chatType", chatType);
                                try {
                                    map.put("senduserid", jsonObj.getString("senduserid"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("sendusername",
                                            jsonObj.getString("sendusername"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("senduserpic", jsonObj
                                            .getString("senduserpic") == null ? ""
                                            : jsonObj.getString("senduserpic"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // msgtype is stored as an Integer, while the other fields are
                                    // strings.
                                    map.put("msgtype", jsonObj.getInt("msgtype"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("content", jsonObj.getString("content"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("fileurl", jsonObj.getString("fileurl") == null ? ""
                                            : jsonObj.getString("fileurl"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("systime", jsonObj.getString("systime"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Messages of type "1" also carry groupid, groupname and grouppic.
                                if (chatType.equals("1")) {
                                    try {
                                        map.put("groupid", jsonObj.getString("groupid"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("groupname", jsonObj.getString("groupname"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("grouppic", jsonObj.getString("grouppic"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                List.add(map);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The maxid map goes first, so messages start at index 1: 3 parsed
                        // messages give a list of 4.
                        List.add(0, maxMap);
                        msg.what = 2;
                        msg.obj = List;
                        ifViewUpdate.setViewContent(msg);
                    }else{
                        // errcode 99999 skips the toast but, like any other nonzero code, hides
                        // the view with what 1; if errmsg is missing, the catch hides the view
                        // with no toast.
                        if(json.getInt("errcode")!=99999) {
                            String error = json.getString("errmsg");
                            ifViewUpdate.setToastShow(error);
                        }
                        msg.what = 1;
                        ifViewUpdate.setViewHide(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 1;
                    ifViewUpdate.setViewHide(msg);
                }

            }

            @Override
            public void onError(int statusCode, String error_msg, Throwable e) {
                super.onError(statusCode, error_msg, e);
                Message msg = new Message();
                msg.what = 1;
                ifViewUpdate.setViewHide(msg);
            }
        });
    }

    /**
     * Success sends what 0 through setViewDataChange, a server error toasts errmsg and hides the
     * view with what 0, and an unparseable reply only prints the stack trace.
     */
    public void clearPersonAlert(String accessToken){
        RequestParams params = new RequestParams();
        params.put("token", accessToken);
        params.put("softtype",0);
        HttpUtil.post("https://api.service.example/usernotice/clearnotice", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    Message msg = new Message();
                    if(json.getInt("errcode")==0){
                        msg.what = 0;
                        ifViewUpdate.setViewDataChange(msg);
                    }else{
                        msg.what = 0;
                        String error = json.getString("errmsg");
                        ifViewUpdate.setToastShow(error);
                        ifViewUpdate.setViewHide(msg);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    public void deleteAllXX(String userID, String chatID){
        dBManager_Chat.deleteAllByID(userID, chatID);
        dBManager_Chat.deleteByID(userID, chatID);
    }

    public int checkMember(String userid, String chatid, int chattype){
        return dBManager_Chat.checkMemeber(userid, chatid, chattype);
    }

    public void AddMember(String userid, String memberid, String membername, String memberpic, int chattype){
        dBManager_Chat.addMemeber(userid, memberid, membername, memberpic, chattype);
    }

    /**
     * userid is final so the callback can add it to the result map.
     */
    public void getPersonInfo(String token, final String userid){
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("userid", userid);
        params.put("softtype",0);
        HttpUtil.post("http://api.service.example/user/getoneuserinfo", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    Message msg = new Message();
                    JSONObject dataJson = new JSONObject(response);
                    if(dataJson.getInt("errcode")==0) {
                        // The profile is read from the map object, and its nickname is stored
                        // under the key username; what 3 carries the result to setViewContent.
                        JSONObject json = dataJson.getJSONObject("map");
                        Map<String, Object> map = new HashMap<String, Object>();
                        try {
                            map.put("username", json.getString("nickname"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The whole piclist loop shares one try, so one element without
                            // fileurl drops the entire piclist key, not just that picture: 3
                            // pictures with a bad second one give no piclist.
                            JSONArray array = json.getJSONArray("piclist");
                            List<String> datas = new ArrayList<String>();
                            JSONObject jsonObject;
                            for (int i = 0, n = array .length(); i < n; i++) {
                                jsonObject = array.getJSONObject(i);
                                String url = jsonObject.getString("fileurl");
                                datas.add(url);
                            }
                            map.put("piclist", datas);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // userid comes from the argument rather than the reply, so the result
                        // always names the user that was requested.
                        map.put("userid", userid);
                        msg.what = 3;
                        msg.obj = map;
                        ifViewUpdate.setViewContent(msg);
                    }else{
                        // A server error only toasts errmsg; an unparseable reply only prints the
                        // stack trace, and in that case the view gets no message.
                        String error = dataJson.getString("errmsg");
                        ifViewUpdate.setToastShow(error);
                    }

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String error_msg, Throwable e) {
                // A failed request shows a fixed failure toast.
                super.onError(statusCode, error_msg, e);
                ifViewUpdate.setToastShow("获取聊天对象信息失败");
            }
        });
    }
}

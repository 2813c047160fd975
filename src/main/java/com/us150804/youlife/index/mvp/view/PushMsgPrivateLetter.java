/*
 * Downloads the logged-in user's pending chat messages and stores them in the local chat database.
 * It also fetches one user's profile so that user can be added as a chat member.
 * getPushMessageSave parses the server reply into a list of maps whose first entry holds maxid and
 * the target userid. save() splits the rest into single and group messages, refreshes stored
 * sender names and avatars, persists them, and then broadcasts a refresh. getPersonInfo leads
 * through personInfo back into getPushMessageSave, so looking up a profile always ends with a
 * history sync for that user. All persistent state lives in DBManager_Chat and LoginInfoManager;
 * the enum itself holds none.
 */
package com.us150804.youlife.index.mvp.view;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DBManager_Chat;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.chat.ChattingActivity;
import com.us150804.youlife.utils.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 保存消息
 */

public enum PushMsgPrivateLetter {
     /**
      * The single enum constant serves as the shared instance; every caller goes through INSTANCE.
      */
     INSTANCE;

    // 下载聊天记录列表(进入聊天调用)
    public void getPushMessageSave(final String userID) {
        // The request sends only the session token and softtype 0; it names no chat partner, so
        // userID is used only to tag the result.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        HttpUtil.post("https://api.chat-sync.example/gamsync/getusergamsync", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String s) {
                try {
                    org.json.JSONObject object = new org.json.JSONObject(s);
                    Message msg = new Message();
                    // Only errcode 0 is treated as success; any other code goes to the error
                    // branch below.
                    if (object.getInt("errcode") == 0) {
                        // This header map ends up at index 0 of the list, and save() reads maxid
                        // and userid from that position. If maxid cannot be read as a long, the
                        // response is not saved.
                        Map<String, Object> maxMap = new HashMap<>();
                        try {
                            maxMap.put("maxid", object.getLong("maxid") + "");
                            maxMap.put("userid", userID);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        org.json.JSONArray jsonArray = object.getJSONArray("list");
                        List<Map<String, Object>> pushs = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            org.json.JSONObject mjson = jsonArray.getJSONObject(i);
                            Map<String, Object> mmap = new HashMap<>();
                            try {
                                // type is read outside the per-field try blocks, so an entry
                                // without it throws to the outer catch and is dropped entirely.
                                String chatType = mjson.getString("type");
                                mmap.put("chatType", chatType);
                                try {
                                    // Each optional field has its own try block, so a missing key
                                    // leaves only that key absent from the map and the rest of the
                                    // entry is kept.
                                    mmap.put("senduserid", mjson.getString("senduserid"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mmap.put("sendusername", mjson.getString("sendusername"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mmap.put("senduserpic", mjson.getString("senduserpic") == null ? "" : mjson.getString("senduserpic"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mmap.put("msgtype", mjson.getInt("msgtype"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mmap.put("content", mjson.getString("content"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mmap.put("fileurl", mjson.getString("fileurl") == null ? "" : mjson.getString("fileurl"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    mmap.put("systime", mjson.getString("systime"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Group id, name and picture are read only for type "1"; in save()
                                // every type other than "0" still lands in the group list.
                                if (chatType.equals("1")) {
                                    try {
                                        mmap.put("groupid", mjson.getString("groupid"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        mmap.put("groupname", mjson.getString("groupname"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        mmap.put("grouppic", mjson.getString("grouppic"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                pushs.add(mmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The header is inserted after the loop so it sits at index 0 ahead of all
                        // parsed entries, even when the list is empty.
                        pushs.add(0, maxMap);
                        save(pushs);
                    } else {
                        int code = object.getInt("errcode");
                        // Error code 99999 is silent; any other non-zero code shows the server's
                        // errmsg as a short toast.
                        if (code != 99999) {
                            ToastUtils.showShort(object.getString("errmsg"));
                        }
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON or lacks errcode or list is only logged, so
                    // nothing is saved and no broadcast is sent.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i, String s, Throwable throwable) {
                super.onError(i, s, throwable);
            }
        });
    }
        /**
         * Expects lists.get(0) to be the header map built by getPushMessageSave; an empty list
         * would throw at get(0).
         */
        private void save(List<Map<String, Object>> lists) {
            List<Map<String, Object>> singleList = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> groupList = new ArrayList<Map<String, Object>>();
            Map<String, Object> maxMap = lists.get(0);
            String max = maxMap.get("maxid").toString();
            // maxid is stored against the logged-in user's id, not the chat partner's, and the
            // returned code decides below whether messages are saved.
            int result = DBManager_Chat.getInstance().saveMaxID(max, LoginInfoManager.INSTANCE.getUser_id());
            String maxuserID = maxMap.get("userid").toString();
            // Starts at 1 to skip the header entry.
            for (int i = 1; i < lists.size(); i++) {
                Map<String, Object> mymap = lists.get(i);
                String chatType = mymap.get("chatType").toString();
                // Routing is by exact string: "0" is a single chat, and anything else, for example
                // "1" or "2", is treated as a group message.
                if (chatType.equals("0"))
                    singleList.add(mymap);
                else groupList.add(mymap);
            }
            for (int i = 0; i < singleList.size(); i++) {
                Map<String, Object> map = singleList.get(i);
                // An entry missing any sender field skips only the name and avatar refresh; it was
                // already added to singleList and is still saved.
                if (map.get("senduserid") == null || map.get("senduserpic") == null || map.get("sendusername") == null) {
                    continue;
                }
                String senduserid = map.get("senduserid").toString();
                String senduserpic = map.get("senduserpic").toString();
                String sendusername = map.get("sendusername").toString();
                // getUserTx returns the stored avatar for this sender. The avatar is rewritten
                // only when a stored value exists and differs, so unknown senders are not inserted
                // here.
                String sendusername2 = DBManager_Chat.getInstance().getUserTx(LoginInfoManager.INSTANCE.getUser_id(), senduserid);
                if (!sendusername2.equals("")) {
                    if (!senduserpic.equals(sendusername2)) {
                        DBManager_Chat.getInstance().updateUseTx(LoginInfoManager.INSTANCE.getUser_id(), senduserid, senduserpic);
                    }
                }
                // Same pattern for the display name: the name is updated only when a stored name
                // exists and differs from the incoming one.
                String username2 = DBManager_Chat.getInstance().getUsername(LoginInfoManager.INSTANCE.getUser_id(), senduserid);
                if (!username2.equals("")) {
                    if (!sendusername.equals(username2)) {
                        DBManager_Chat.getInstance().updateUseName(LoginInfoManager.INSTANCE.getUser_id(), senduserid, sendusername);
                    }
                }
            }
            // Messages are written only when saveMaxID returned 0 or 1. The name and avatar
            // updates above have already happened regardless of this result.
            if (result == 0 || result == 1) {
                if (singleList.size() > 0) {
                    DBManager_Chat.getInstance().saveSingleMult(singleList, LoginInfoManager.INSTANCE.getUser_id());
                }
                if (groupList.size() > 0) {
                    DBManager_Chat.getInstance().saveGroupMult(groupList, LoginInfoManager.INSTANCE.getUser_id());
                }
            }
            // If the chat screen is open on the same user that was synced, only that screen is
            // told to reload; otherwise the message list is refreshed.
            if (ChattingActivity.isForeground && ChattingActivity.userID.equals(maxuserID)) {
                // 发送消息给chat刷新界面
                processChat(maxuserID);
            } else {
                // 刷新小息列表
                processXiaoxi();

            }
        }

        // 发送消息给chat刷新界面
        private void processChat(String userid) {
            Intent intent = new Intent();
            intent.setAction("com.us150804.youlife.chat_chatting_find");
            intent.putExtra("userid", userid);
            // The local broadcast needs a Context, taken from the current top activity; the
            // receiver matches on the action string and reads the userid extra.
            LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity()).sendBroadcast(intent);

        }

        // 刷新小息列表的广播
        private void processXiaoxi() {
            Intent intent = new Intent();
            intent.setAction("com.us150804.youlife.刷新消息列表");
            // The receiver gets a count of 1 no matter how many messages were saved.
            intent.putExtra("count", 1);
            //发送广播
            LocalBroadcastManager.getInstance(ActivityUtils.getTopActivity()).sendBroadcast(intent);

        }

        /**
         * 查询个人信息(聊天界面直接调用,聊天消息体里未获取到个人信息时调)
         */
        public void getPersonInfo(final String userid) {
            // The request carries the token, the target userid and softtype 0.
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("userid", userid);
            params.put("softtype", 0);
            HttpUtil.post("https://api.chat-sync.example/user/getoneuserinfo", params, new AsyncHttpCallBack() {
                @Override
                public void onSuccess(String s) {
                    try {
                        Message msg = new Message();
                        org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                        if (jsonObject.getInt("errcode") == 0) {
                            org.json.JSONObject objectMap = jsonObject.getJSONObject("map");
                            Map<String, Object> map = new HashMap<>();
                            try {
                                // The server's nickname is stored under the key username, which
                                // personInfo reads.
                                map.put("username", objectMap.getString("nickname"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Only the fileurl of each picture is kept; any parse error leaves
                                // piclist out of the map, and personInfo then falls back to an
                                // empty avatar.
                                List<String> piclist = new ArrayList<>();
                                org.json.JSONArray array = objectMap.getJSONArray("piclist");
                                for (int i = 0; i < array.length(); i++) {
                                    org.json.JSONObject mobject = array.getJSONObject(i);
                                    piclist.add(mobject.getString("fileurl"));
                                }
                                map.put("piclist", piclist);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            map.put("userid", userid);
                            // userid is put in the map unconditionally, so personInfo can rely on
                            // it even when nickname or piclist failed to parse.
                            personInfo(map);
                        } else {
                            ToastUtils.showShort(jsonObject.getString("errmsg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int i, String s, Throwable throwable) {
                    super.onError(i, s, throwable);
                    // A network failure shows a toast, and personInfo and the history sync are not
                    // run.
                    ToastUtils.showShort( "获取聊天对象信息失败");
                }
            });
        }

        private void personInfo(Map<String, Object> map) {
            // A missing username becomes "", and the avatar tx stays "" unless the picture list
            // has at least one entry.
            String username = map.get("username") == null ? "" : map.get("username").toString();
            String userid = map.get("userid").toString();
            List<String> piclist = (List<String>) map.get("piclist");
            String tx = "";
            if (piclist != null) {
                if (piclist.size() > 0) {
                    try {
                        // The first picture in the list becomes the avatar; later ones are
                        // ignored.
                        tx = piclist.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Chat type 1 is passed both to the check and to the insert, so the member row is
            // created only when the check returns 0.
            int result = checkchatFromMember(LoginInfoManager.INSTANCE.getUser_id(), userid, 1);
            if (result == 0) {// 不存在
                AddChat2Member(LoginInfoManager.INSTANCE.getUser_id(), userid, username, tx, 1);
            }
            // The sync runs whether or not a member was added.
            getPushMessageSave(userid);
        }

        /**
         * 查询聊天对象是否已在聊天表中
         *
         * @param loningId  登入标识
         * @param chatterId 被查询对象标识
         * @param chattype  被查询对象类型
         */
        public int checkchatFromMember(String loningId, String chatterId, int chattype) {
            // Thin pass-through to DBManager_Chat.checkMemeber; the caller treats 0 as "not
            // present".
            int result = DBManager_Chat.getInstance().checkMemeber(loningId, chatterId, chattype);
            return result;
        }

        /**
         * 添加到聊天表
         *
         * @param loningId  登入标识
         * @param chatterId 被查询对象标识
         * @param userheadpic 被查询用户头像
         * @param chattype  被查询对象类型
         */
        public void AddChat2Member(String loningId, String chatterId, String username, String userheadpic, int chattype) {
            // Delegates the insert to DBManager_Chat.addMemeber with the same argument order it
            // receives.
            DBManager_Chat.getInstance().addMemeber(loningId, chatterId, username, userheadpic, chattype);
        }

}

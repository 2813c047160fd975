/*
 * Drives the chat screen. It reads and changes conversation data in the local chat store, fetches
 * the peer's profile, and posts messages over HTTP. Pictures and voice take two steps. upload
 * sends the file and gives the screen its server id and url, and a later sendMsg or resSendMsg
 * call carries them in the message. Every result reaches the TViewUpdate kept by TPresenter as a
 * Message whose what code picks the case.
 */
package com.us150804.youlife.presenters;

import android.app.Activity;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DBManager_Chat;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.ChatMsgData;
import com.us150804.youlife.entity.ChatSingleEntity;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Presenter of the chat screen. History, members and read marks come from the local chat store;
 * pictures and voice are uploaded first and then sent as a message with the uploaded file's id.
 * Results reach the screen as:
 * setViewContent 1 first history page, 2 an older page, 3 no older page, 4 the peer's profile
 * from the server, 5 from the local store, 6 close the sending dialog;
 * setViewHide 0 there is no history yet;
 * setViewShow 0 / 1 a voice / picture whose upload failed (kept to be sent again);
 * setViewDataChange 3 / 4 a voice / picture uploaded (send it), 5 / 6 re-uploaded (send it
 * again), 0 a new message sent, 1 a message sent again, 2 (obj = list position) sending failed.
 */
public class ChattingPresenters extends TPresenter {

    /**
     * Rows asked of findPage for each history page. A page with fewer rows is still shown; only an
     * empty result ends paging.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The token and softtype=0 are appended to this address in upload, while the send and profile
     * requests carry them as form fields.
     */
    private static final String UPLOAD_URL = "https://upload.example/resources/uploadpic?token=";
    private static final String SEND_URL = "http://api.service.example/gamsync/addgamsync";

    /**
     * Every local read or change forwards to this store with the account as its first argument.
     */
    private final DBManager_Chat dBManager_Chat;
    private final Activity context;

    public ChattingPresenters(TViewUpdate ifViewUpdate, DBManager_Chat dBManager_Chat, Activity context) {
        super(ifViewUpdate);
        this.dBManager_Chat = dBManager_Chat;
        this.context = context;
    }

    /**
     * A new formatter is built on every call, so no SimpleDateFormat is shared between calls. The
     * output is year-month-day hour:minute:second on the local clock.
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * Used for every upload and send result except a failed upload of a new file, which goes
     * through setViewShow instead.
     */
    private void send(int what, Object obj) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        ifViewUpdate.setViewDataChange(msg);
    }

    // ------------------------------------------------------------------ members and profile

    public int checkMember(String account, String userid, int chatType) {
        return dBManager_Chat.checkMemeber(account, userid, chatType);
    }

    public void AddMember(String account, String userid, String username, String userphoto, int chatType) {
        dBManager_Chat.addMemeber(account, userid, username, userphoto, chatType);
    }

    /** The peer's name and pictures from the server (setViewContent 4) */
    public void getPersonInfo(final String userid) {
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("userid", userid);
        // softtype 0 is sent with every request this class makes.
        params.put("softtype", 0);
        HttpUtil.post("http://api.service.example/user/getoneuserinfo", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject dataJson = new JSONObject(response);
                    // Only errcode 0 gives the screen a profile. Any other code shows the server's
                    // errmsg as a toast.
                    if (dataJson.getInt("errcode") == 0) {
                        JSONObject json = dataJson.getJSONObject("map");
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("username", json.optString("nickname"));
                        List<String> datas = new ArrayList<String>();
                        // A missing piclist gives the screen an empty list rather than null. An
                        // entry without fileurl throws, and the catch then drops the whole result.
                        JSONArray array = json.optJSONArray("piclist");
                        if (array != null) {
                            for (int i = 0; i < array.length(); i++) {
                                datas.add(array.getJSONObject(i).getString("fileurl"));
                            }
                        }
                        map.put("piclist", datas);
                        // userid is copied from the argument; it is not read from the response.
                        map.put("userid", userid);
                        Message msg = new Message();
                        msg.what = 4;
                        msg.obj = map;
                        ifViewUpdate.setViewContent(msg);
                    } else {
                        ifViewUpdate.setToastShow(dataJson.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String error_msg, Throwable e) {
                super.onError(statusCode, error_msg, e);
                ifViewUpdate.setToastShow("获取聊天对象信息失败");
            }
        });
    }

    /** The peer's name and head picture from the local store (setViewContent 5) */
    public void getPersonInfoLocal(String account, String userid) {
        // Both values come straight from the store, so whatever it returns for an unknown user is
        // passed on as is.
        Map<String, String> map = new HashMap<String, String>();
        map.put("username", dBManager_Chat.getUsername(account, userid));
        map.put("usertx", dBManager_Chat.getUserTx(account, userid));
        Message msg = new Message();
        msg.what = 5;
        msg.obj = map;
        ifViewUpdate.setViewContent(msg);
    }

    // ------------------------------------------------------------------ history and local changes

    private LinkedList<ChatMsgData> toChatMsgData(List<ChatSingleEntity> list, String userPhoto, int chatType) {
        // Converts store rows into the screen's message objects one for one, keeping the store's
        // order.
        LinkedList<ChatMsgData> datas = new LinkedList<ChatMsgData>();
        for (ChatSingleEntity chat : list) {
            ChatMsgData data = new ChatMsgData();
            data.msg_id = chat._id;
            data.msgid = chat.recordid;
            data.msgtype = chat.msgType;
            // The flag is stored as an int, and only 1 counts as sent by this user.
            data.comeFromSelf = chat.comfromSelf == 1;
            data.chatType = chatType;
            data.url = chat.url;
            data.upLoad = chat.upLoadResult;
            data.sendCoder = chat.sendResult;
            data.sendTime = chat.chatTime;
            // Own messages use the logged-in user's picture. In chatType 2 each row carries its
            // sender's picture. In every other chat type, the peer's messages all use the
            // userPhoto argument.
            data.photo = data.comeFromSelf ? LoginInfoManager.INSTANCE.getUser_pic() : (chatType == 2 ? chat.userUrl : userPhoto);
            data.sendName = chat.userName;
            if (chat.msgType == 1 || chat.msgType == 2) {
                // For pictures and voice, a non-empty local path takes priority over the server
                // url. For example, filePath "" with url set gives the url.
                data.newmsg = chat.filePath != null && chat.filePath.length() > 0 ? chat.filePath : chat.url;
            } else {
                data.newmsg = chat.content;
            }
            if (chat.msgType == 2) {
                data.voiceTime = chat.recoderTime;
                // A voice message counts as looked at when it is one's own or readyy is 1, but
                // isClick depends only on readyy. So an own unplayed voice has isLook true and
                // isClick false. Every other type is always marked as looked at.
                data.isLook = data.comeFromSelf || chat.readyy == 1;
                data.isClick = chat.readyy == 1;
            } else {
                data.isLook = true;
            }
            datas.add(data);
        }
        return datas;
    }

    /**
     * Loads history from the local store: page 1 is the newest page (setViewContent 1, or
     * setViewHide 0 when there is none), a later page the messages older than msg_id_small.
     */
    public void getHistory(String account, String userid, String userPhoto, long msg_id_small, int pageNo, int chatType) {
        if (pageNo > 1) {
            getHistoryChange(account, userid, userPhoto, msg_id_small, pageNo, chatType);
            return;
        }
        // The newest page passes 0 as the boundary, and older pages pass msg_id_small.
        List<ChatSingleEntity> list = dBManager_Chat.findPage(account, userid, 0, PAGE_SIZE, chatType);
        Message msg = new Message();
        if (list.isEmpty()) {
            msg.what = 0;
            ifViewUpdate.setViewHide(msg);
        } else {
            msg.what = 1;
            msg.obj = toChatMsgData(list, userPhoto, chatType);
            ifViewUpdate.setViewContent(msg);
        }
    }

    /** Loads the page older than msg_id_small (setViewContent 2, or 3 when there is none) */
    public void getHistoryChange(String account, String userid, String userPhoto, long msg_id_small, int pageNo, int chatType) {
        // A boundary of 0 or less means there is no older page, and the store is not asked. For
        // example, msg_id_small 0 on page 2 gives setViewContent 3.
        List<ChatSingleEntity> list = msg_id_small > 0
                ? dBManager_Chat.findPage(account, userid, msg_id_small, PAGE_SIZE, chatType)
                : new ArrayList<ChatSingleEntity>();
        Message msg = new Message();
        if (list.isEmpty()) {
            msg.what = 3;
        } else {
            msg.what = 2;
            msg.obj = toChatMsgData(list, userPhoto, chatType);
        }
        ifViewUpdate.setViewContent(msg);
    }

    /** Marks the conversation as read */
    public void updateWordAndImg(String account, String userid) {
        dBManager_Chat.updateReadAll(account, userid);
    }

    /** Marks a voice message as played */
    public void updateYY(String account, String id, String userid) {
        dBManager_Chat.updateYY(account, id, userid);
    }

    public void deleteSingleByID(String account, long id, String userid) {
        dBManager_Chat.deleteSingleByID(account, id, userid);
    }

    /** Deletes the conversation: its messages and its member row */
    public void deleteAllXX(String account, String userid) {
        // The messages go first, then the member row. If the first call throws, the member row
        // stays.
        dBManager_Chat.deleteAllByID(account, userid);
        dBManager_Chat.deleteByID(account, userid);
    }

    // ------------------------------------------------------------------ uploads

    private interface Uploaded {
        /**
         * done receives the server's id as text plus the file url. failed carries no reason.
         */
        void done(String id, String fileurl);

        void failed();
    }

    private void upload(String token, String path, final Uploaded uploaded) {
        RequestParams params = new RequestParams();
        try {
            // Putting a File into RequestParams throws when the file is missing. In that case
            // failed runs at once and no request is made.
            params.put("file", new File(path));
        } catch (Exception e) {
            uploaded.failed();
            return;
        }
        HttpUtil.post(UPLOAD_URL + token + "&softtype=0", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    // optInt yields 0 when errcode is absent, so a body without errcode counts as
                    // success as long as id and fileurl can be read.
                    if (json.optInt("errcode") == 0) {
                        uploaded.done(json.get("id").toString(), json.getString("fileurl"));
                    } else {
                        uploaded.failed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    uploaded.failed();
                }
            }

            @Override
            public void onError(int statusCode, String responseBody, Throwable e) {
                super.onError(statusCode, responseBody, e);
                uploaded.failed();
            }
        });
    }

    /**
     * A failed upload of a new file hands the screen a placeholder with the path, and for voice
     * the length, so the file can be kept and sent again. A failed re-upload reports only its list
     * position through code 2.
     */
    private void uploadFailed(int what, Map<String, Object> placeholder) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = placeholder;
        ifViewUpdate.setViewShow(msg);
        ifViewUpdate.setToastShow("发送失败");
    }

    public void upLoadPic(String token, final String path) {
        upload(token, path, new Uploaded() {
            @Override
            public void done(String id, String fileurl) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", id);
                map.put("fileurl", fileurl);
                // The local path travels with the server url so that the later send can show the
                // local file.
                map.put("filePath", path);
                send(4, map);
            }

            @Override
            public void failed() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("path", path);
                uploadFailed(1, map);
            }
        });
    }

    public void upLoadVoice(String token, final String path, final int voiceTime) {
        upload(token, path, new Uploaded() {
            @Override
            public void done(String id, String fileurl) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", id);
                map.put("fileurl", fileurl);
                map.put("filePath", path);
                // The length is turned into text here, so the screen always reads voiceTime as a
                // String. reUpLoadVoice already receives it as text.
                map.put("voiceTime", voiceTime + "");
                send(3, map);
            }

            @Override
            public void failed() {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("path", path);
                map.put("voiceTime", voiceTime + "");
                uploadFailed(0, map);
            }
        });
    }

    public void reUpLoadPic(String token, final long _id, final String path, final int position) {
        upload(token, path, new Uploaded() {
            @Override
            public void done(String id, String fileurl) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", id);
                // _id and position name the stored row and the list slot being retried, and both
                // are handed back unchanged.
                map.put("_id", _id);
                map.put("fileurl", fileurl);
                map.put("filePath", path);
                map.put("position", position);
                send(6, map);
            }

            @Override
            public void failed() {
                // A failed re-upload shares code 2 with failed sending, and obj is the list
                // position.
                send(2, position);
            }
        });
    }

    public void reUpLoadVoice(String token, final long _id, final String path, final String voiceTime, final int position) {
        upload(token, path, new Uploaded() {
            @Override
            public void done(String id, String fileurl) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", id);
                map.put("_id", _id);
                map.put("fileurl", fileurl);
                map.put("filePath", path);
                map.put("voiceTime", voiceTime);
                map.put("position", position);
                send(5, map);
            }

            @Override
            public void failed() {
                send(2, position);
            }
        });
    }

    // ------------------------------------------------------------------ sending

    /**
     * Posts one message to the peer (touserid) or group: msgtype 0 text, 1 picture, 2 voice (text =
     * its length), 3 card; fileid / fileurl of the uploaded file. done gets the server's record id
     * or null when sending failed.
     */
    private void post(String token, String userID, int msgtype, String text, String fileId, String fileUrl,
                      int chatType, final Sent done) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("touserid", userID);
        // chatType is sent as type, so one endpoint serves both kinds of chat.
        params.put("type", chatType);
        params.put("msgtype", msgtype);
        params.put("content", text);
        params.put("fileid", fileId);
        params.put("fileurl", fileUrl);
        params.put("softtype", 0);
        HttpUtil.post(SEND_URL, params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.getInt("errcode") == 0) {
                        JSONObject map = json.optJSONObject("map");
                        // A success without a map object yields "" rather than null, so callers
                        // still treat the message as sent. null is kept for failure only.
                        done.sent(map == null ? "" : map.optString("id"));
                    } else {
                        // If errmsg is missing, getString throws, and the catch still reports
                        // failure once.
                        ifViewUpdate.setToastShow(json.getString("errmsg"));
                        done.sent(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    done.sent(null);
                }
            }

            @Override
            public void onError(int statusCode, String responseBody, Throwable e) {
                super.onError(statusCode, responseBody, e);
                done.sent(null);
            }
        });
    }

    private interface Sent {
        void sent(String recordId);
    }

    private ChatMsgData message(int msgtype, String text, String filePath, String fileUrl, int chatType) {
        ChatMsgData data = new ChatMsgData();
        data.comeFromSelf = true;
        data.msgtype = msgtype;
        data.chatType = chatType;
        data.url = fileUrl;
        // The send time is taken when the server's answer arrives, because message is only called
        // from the Sent callbacks.
        data.sendTime = now();
        data.photo = LoginInfoManager.INSTANCE.getUser_pic();
        if (msgtype == 1 || msgtype == 2) {
            data.newmsg = filePath;
        } else {
            data.newmsg = text;
        }
        if (msgtype == 2) {
            data.voiceTime = text;
        }
        data.isLook = true;
        return data;
    }

    /** Sends a new message; the screen stores and shows it (setViewDataChange 0) */
    public void sendMsg(String token, String userID, final int msgtype, final String text, String fileId,
                        final String filePath, final String fileUrl, final int chatType) {
        post(token, userID, msgtype, text, fileId, fileUrl, chatType, new Sent() {
            @Override
            public void sent(String recordId) {
                ChatMsgData data = message(msgtype, text, filePath, fileUrl, chatType);
                // A failed send still produces a message, with an empty msgid and sendCoder 2,
                // while a success has sendCoder 1. upLoad is 1 in both cases.
                data.msgid = recordId == null ? "" : recordId;
                data.upLoad = 1;
                data.sendCoder = recordId == null ? 2 : 1;
                // position -1 marks a message that is not yet in the list. resSendMsg passes the
                // list slot it retries instead.
                data.position = -1;
                send(0, data);
            }
        });
    }

    /** Sends the product card of an H5 page (msgtype 3) */
    public void sendMsgType3(String token, String userID, int msgtype, String text, String fileId,
                             String filePath, String fileUrl, int chatType) {
        // msgtype is passed on as given; it is not forced to 3.
        sendMsg(token, userID, msgtype, text, fileId, filePath, fileUrl, chatType);
    }

    /** Sends a stored message again (setViewDataChange 1, or 2 with its position on failure) */
    public void resSendMsg(String token, String userID, final long _id, final int msgtype, final String text,
                           String fileId, final String filePath, final String fileUrl, final int chatType,
                           final int position, int flag) {
        post(token, userID, msgtype, text, fileId, fileUrl, chatType, new Sent() {
            @Override
            public void sent(String recordId) {
                // Unlike sendMsg, a failed re-send builds no message and reports only the list
                // position.
                if (recordId == null) {
                    send(2, position);
                    return;
                }
                ChatMsgData data = message(msgtype, text, filePath, fileUrl, chatType);
                // _id carries the local row id of the message being re-sent, and position carries
                // its slot in the list.
                data.msg_id = _id;
                data.msgid = recordId;
                data.upLoad = 1;
                data.sendCoder = 1;
                data.position = position;
                send(1, data);
            }
        });
    }
}

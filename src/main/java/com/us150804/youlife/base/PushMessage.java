/*
 * Turns custom push messages into local notifications that open the matching screen. onReceive
 * sorts broadcasts by action. For a custom message, a worker thread stores the JSON body in data,
 * waits two seconds and posts what 1 to the handler, which runs initNotify. initNotify parses and
 * filters the message, creates a fresh NoticeManager and resultIntent, and hands them to
 * msgNoToken or msgWithToken. Their helpers fill in the intent's target and extras through the
 * shared static context before the notice is shown. Many types also post EventBus events or local
 * broadcasts so that open screens refresh.
 */
package com.us150804.youlife.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.app.base.USBaseActivity;
import com.us150804.youlife.app.base.USBaseApplication;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.noticemanager.NoticeManager;
import com.us150804.youlife.base.settingmanager.SettingManager;
import com.us150804.youlife.base.soundManager.SoundManager;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.bulletin.mvp.view.activity.BulletinDetailActivity;
import com.us150804.youlife.chat.ChattingActivity;
import com.us150804.youlife.chat.PersonAlert;
import com.us150804.youlife.entity.EventTag;
import com.us150804.youlife.index.mvp.view.PushMsgPrivateLetter;
import com.us150804.youlife.index.mvp.view.activity.MainActivity;
import com.us150804.youlife.loginRegister.mvp.view.activity.LoginActivity;
import com.us150804.youlife.mine.mvp.view.activity.MyHouseActivity;
import com.us150804.youlife.mine.mvp.view.activity.MyIntegralActivity;
import com.us150804.youlife.mine_old.GetMyFailureTicketActivity;
import com.us150804.youlife.mine_old.GetMyTicketActivity;
import com.us150804.youlife.mine_old.Me_Balance_Withdrawal;
import com.us150804.youlife.mine_old.Me_Community;
import com.us150804.youlife.mine_old.Me_Complaint;
import com.us150804.youlife.mine_old.Me_Publish_New;
import com.us150804.youlife.newNeighbor.Neigh_CarportDetail;
import com.us150804.youlife.newNeighbor.Neigh_CommonDetail;
import com.us150804.youlife.newNeighbor.Neigh_QuestionDetail;
import com.us150804.youlife.newNeighbor.Neigh_RoomDetail;
import com.us150804.youlife.newsnotice.mvp.view.activity.NewsNoticeInfoActivity;
import com.us150804.youlife.pacarspacemanage.activity.CarSpaceManagerActivity;
import com.us150804.youlife.parkingerror.ParkRecoveryActivity;
import com.us150804.youlife.presenters.ChangeInfoPresent;
import com.us150804.youlife.propertypay.mvp.view.activity.PropertyPayDetailActivity;
import com.us150804.youlife.propertypay.mvp.view.activity.RecordsDetailActivity;
import com.us150804.youlife.propertyservices.MaintainOrder;
import com.us150804.youlife.propertyservices.MessageActivity;
import com.us150804.youlife.propertyservices.ParkingActivity;
import com.us150804.youlife.splash.mvp.view.activity.SplashActivity;
import com.us150804.youlife.suggestion.mvp.view.activity.SuggestionDetailActivity;
import com.us150804.youlife.tumbrel.TumbrelDetail;
import com.us150804.youlife.utils.SystemUtil;
import com.us150804.youlife.views.ActWebView;
import com.us150804.youlife.views.ActWebView2_2;
import com.us150804.youlife.views.TViewUpdate;
import com.us150804.youlife.webview.mvp.view.activity.USWebViewActivity;
import com.us150804.youlife.youzan.mvp.view.activity.YouZanActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 极光推送接收类
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class PushMessage extends BroadcastReceiver implements TViewUpdate{

    public static final int notifyId = 100;

    public static final String click_Notification = "PushMessage_click_Notification";

    /**
     * Assigned the DBManager_Chat singleton in chatMsg each time a chat message that names a
     * sender arrives.
     */
    public DBManager_Chat dBManager_Chat;

    public PushMsgPrivateLetter pushMsgPrivateLetter;

    /**
     * Recreated by communityNotice, Wg2ndSuggestion and Wg2ndCommunityNotice with this receiver as
     * its TViewUpdate view, so its results come back through setViewShow, setToastShow and the
     * other callbacks below.
     */
    public ChangeInfoPresent changeInfoPresent;

    USBaseApplication tBaseApp;

    /**
     * Static and overwritten at the start of every onReceive. The handler and every routing helper
     * read it instead of taking a Context, so it must be set before the worker thread posts to the
     * handler.
     */
    private static Context context;

    /**
     * Built fresh in initNotify for each message. switchMsgOrNot and chatMsg may overwrite its
     * title, content and ticker before initNotify calls show.
     */
    private NoticeManager mNoticeManager;

    /**
     * Replaced with an empty Intent in initNotify for each message. The routing helpers set its
     * target class and extras, and it is attached to the notice at the end. A branch that sets no
     * class leaves it with no target.
     */
    Intent resultIntent = null;

    String R1 = "cn.jpush.android.intent.REGISTRATION";

    /***********************处理推送接收消息***************************/
    public void onReceive(Context context, Intent intent) {

        // Stored first, because the delayed handler call and the helpers use this static field
        // rather than the onReceive parameter.
        PushMessage.context = context;
        this.tBaseApp = (USBaseApplication) context.getApplicationContext();
        LogUtils.i("极光新疆%s", "" + intent.getAction());

        // action and bundle are captured as effectively final locals, so the anonymous Runnables
        // below can still read the extras after onReceive has returned.
        String action = intent.getAction();
        Bundle bundle = intent.getExtras();

        /********************监听开机广播*******************/
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {       //开机广播

            // Boot path: a worker thread waits two seconds and then sends what 98 to the handler.
            // handleMessage acts only on what 1, so this branch leads to nothing further in this
            // class. The outer catch covers only thread creation, and errors inside run are
            // swallowed by the inner catch.
            try {
                new Thread(new Runnable() {
                    public void run() {
                        android.os.Message setToListView = handler.obtainMessage(98);
                        try {
                            Thread.sleep(2000);
                            setToListView.sendToTarget();

                        } catch (Exception e) {
                        }
                    }
                }).start();

            } catch (Exception e) {
            }
        }
        /********************注册成功回调*******************/
        else if ("cn.jpush.android.REGISTRATION_ID".equals(intent.getAction())) {      //极光推送注册成功回调

            // Registration path: the MESSAGE extra is only written to the log.
            String mPushMessage = bundle.getString("cn.jpush.android.MESSAGE");
            LogUtils.i("接收极光消息",mPushMessage);
        }
        /********************接收消息回调*******************/
        else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent
                .getAction())) {      //接收消息回调
            // The notification-received path mirrors the boot path with what 99. It logs the alert
            // text after the two-second wait, and no notification is built from it here.
            try {
                new Thread(new Runnable() {
                    public void run() {
                        android.os.Message setToListView = handler.obtainMessage(99);
                        try {
                            String mPushMessage = bundle.getString("cn.jpush.android.ALERT");
                            Thread.sleep(2000);
                            setToListView.sendToTarget();
                            LogUtils.i("接收极光消息新疆" ,""+ mPushMessage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            } catch (Exception e) {
            }


        }
        /********************推送消息点击回调**********-*********/
        else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(action)) {          //打开通知栏

            // An opened notification is only logged; nothing is routed from this action.
            LogUtils.i("点击打开通知, 打开通知");
        }
        /********************接收自定义消息回调********-*********/
        else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {      //接收自定义消息回调
            // The custom-message path is the only one that reaches initNotify. The body is written
            // to data before sendToTarget, so handleMessage reads it on the handler's thread about
            // two seconds later.
            try {
                new Thread(new Runnable() {
                    public void run() {
                        android.os.Message setToListView = handler.obtainMessage(1);
                        try {
                            data = bundle.getString("cn.jpush.android.MESSAGE");
                            LogUtils.i("自定义消息", data);
                            Thread.sleep(2000);
                            setToListView.sendToTarget();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Latest custom-message body, written by a worker thread and read by handleMessage. Each new
     * custom message replaces it.
     */
    private String data;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this receiver, so
     * initNotify and all routing run there rather than on the worker threads above.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // Only what 1 from the custom-message path is acted on. The what 98 and what 99
            // messages from the boot and notification paths fall through with no effect.
            if (msg.what == 1) {
                initNotify(data, context);
            }
        }
    };


    /********************通知处理***********-************/
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initNotify(String successMsg, Context context) {
        // These defaults are used when fields are missing: type 0, empty title and content, and
        // sendtime 0 until it is read below.
        JSONObject jsonObject = null;
        String typeStr = "";
        int type = 0;
        String content = "";
        String title = "";
        long sendtime = 0;
        LogUtils.i("极光", successMsg);

        // A body that is not valid JSON ends processing with no notification.
        try {
            jsonObject = new JSONObject(successMsg);
        } catch (JSONException e1) {
            e1.printStackTrace();
            return;
        }

        try {
            typeStr = jsonObject.getString("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Types starting with "z" keep type = 0 and are routed only by the string switch in
        // msgWithToken. Any other value must be numeric. A missing "type" leaves typeStr empty,
        // and a value that is not numeric ends processing with no notification.
        if (!typeStr.startsWith("z")) {
            try {
                // For example, typeStr "200501" parses to 200501, while "z0101" skips this block
                // and keeps type 0. An empty typeStr from a missing key reaches parseInt, throws,
                // and returns.
                type = Integer.parseInt(typeStr);               //消息类型
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return;
            }
        }

        // Broadcasts of 90101/90201/90202 carry a "toids" array, and all others a "lsttag" array.
        // A message whose array names none of the user's tags ends processing with no
        // notification.
        if (type == 90101 || type == 90201 || type == 90202) {
            // toids and lsttag return true when their array is missing, empty or unreadable, so
            // only a non-empty array that fails to match blocks the message.
            if (!toids(jsonObject)) {
                return;
            }
        } else {
            if (!lsttag(jsonObject)) {
                return;
            }
        }

        // A missing title or content stays "", and the notice is still built with it.
        try {
            title = jsonObject.getString("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            content = jsonObject.getString("content");         //内容
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or non-numeric sendtime is replaced by the current time, so the age check
        // below passes for such messages.
        try {
            sendtime = jsonObject.getLong("sendtime");        //发送时间
        } catch (Exception e) {
            sendtime = System.currentTimeMillis();
            LogUtils.i("当前时间", sendtime);
            e.printStackTrace();
        }


        try {
            // 3600 * 1000 * 24 * 7 = 604,800,000 ms, which is seven days and fits in an int. A
            // message sent eight days ago gives a difference of 691,200,000 and is dropped; one
            // sent a day ago gives about 86,400,000 and goes on. The check compares sendtime
            // directly with currentTimeMillis, so both are taken as milliseconds.
            if (System.currentTimeMillis() - sendtime > 3600 * 1000 * 24 * 7) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A fresh manager and intent per message keep the target and extras of an earlier message
        // out of this one.
        mNoticeManager = new NoticeManager();

        resultIntent = new Intent();
        // By default the ticker repeats the title, and type is the parsed number, which is 0 for
        // "z" types. Routing helpers may override the title, content and ticker afterwards.
        mNoticeManager.setTitle(title)
                .setContent(content)
                .setTicker(title).setType(type);

        // Without a login token, every notification opens SplashActivity. msgNoToken never picks
        // another class, and this line sets the class after msgNoToken returns.
        if (LoginInfoManager.INSTANCE.getToken() == null || LoginInfoManager.INSTANCE.getToken().equals("")) {
            msgNoToken(type, title, content, jsonObject);
            resultIntent.setClass(context, SplashActivity.class);
        } else {
            // typeStr is passed as well because "z" types carry type 0 and can be matched only by
            // their string.
            msgWithToken(type, title, content, jsonObject, typeStr);
        }
        // show runs for every message that gets this far, whether or not a branch set a target
        // class.
        mNoticeManager.setIntent(resultIntent).show(context);
    }

    //推送打开APP
    private void msgNoToken(int type, String title, String content, JSONObject jsonObject) {
        // The grouped codes share one break. With no token they keep the notice text from
        // initNotify and trigger nothing else. Only 30101, 50001/50201 and 50002/50003 do extra
        // work on this path.
        switch (type) {
            //系统推送
            case 10001:
            case 10002:
            case 10003:
            case 10101:
            case 10102:
            case 10103:
            case 10104:
            case 10105:
            case 10106:
            case 10107:
            case 10108:

                //小区推送
            case 20001:
            case 20002:
            case 20003:

                //产品推送
            case 20101:
            case 20102:
            case 20103:
            case 20104:
            case 20105:
            case 20201:
            case 20301:
                //消息推送
            case 30001:
            case 30002:
            case 30003:
            case 30004:
            case 30005:
            case 30006:
            case 30007:
            case 30008:
            case 30091:
            case 30092:
            case 30093:
            case 30094:
            case 30102:
            case 30103:
            case 30104:
            case 30292:
            case 30311:
            case 30312:
            case 30392:
            case 30492:
            case 30999:
                //授权推送
            case 50101:
            case 50202:
            case 50203:
            case 50209:
                //注册成功
            case 60001:
                //邀请人收到自行车
            case 60002:

            case 100201:
            case 100202:
            case 100203:
            case 100204:
            case 100205:
            case 100206:
            case 100207:
            case 100208:

            case 200401:
            case 200402:

            case 400101:
            case 400102:

            case 400201:
            case 400202:
            case 400203:
            case 400204:
            case 400205:
            case 400301:
            case 400302:
            case 400303:
            case 400304:
            case 400305:
            case 400306:
            case 400307:
            case 400308:


                break;
            // 30101 may replace the notice text with the chat sender and a message summary, or
            // with generic text, depending on the settings.
            case 30101:
                switchMsgOrNot(jsonObject);
                break;
            case 50001:
            case 50201:
                // The dialog depends on the police switch, and the notification is shown either
                // way.
                if (SettingManager.INSTANCE.getSwitchPolice()) {
                    SettingManager.INSTANCE.alarmDialog(context, content);
                }
                break;
            case 50002:
            case 50003:
                // The content is shown as a toast as well as in the notification.
                ToastUtils.showShort(content);
                break;
            default:
                // Unlisted types land here, including "z" types, whose type is 0. This class
                // matches the one initNotify sets afterwards.
                resultIntent.setClass(context, SplashActivity.class);
                break;
        }
    }

    /**
     * Rewrites the pending notice text for a chat push received while logged out, but only when
     * the message switch is on. Otherwise the push's own title and content stay.
     */
    private void switchMsgOrNot(JSONObject jsonObject) {
        JSONObject danObject_ = new JSONObject();
        if (SettingManager.INSTANCE.getSwitchMsg()) {
            try {
                // A missing map leaves danObject_ as the empty object, so the first getString
                // below throws and the notice text stays as initNotify set it.
                danObject_ = jsonObject.getJSONObject("map");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                String userName = danObject_.getString("usernickname");
                int type_ = danObject_.getInt("msgtype");
                String userID = danObject_.getString("userid");
                String msgBrief = null;
                // msgtype 0 uses the chat text, 1 to 3 use fixed placeholder labels, and any other
                // value leaves msgBrief null, which is then passed to setContent.
                if (type_ == 0) {
                    msgBrief = danObject_.getString("content");
                } else if (type_ == 1) {
                    msgBrief = "[图片]";
                } else if (type_ == 2) {
                    msgBrief = "[语音]";
                } else if (type_ == 3) {
                    msgBrief = "[图文]";
                }


                // With the detail switch on, the sender's nickname and the summary are shown. With
                // it off, a fixed title and generic text keep both the sender and the content out
                // of the notification.
                if (SettingManager.INSTANCE.getSwitchMsgDetail()) {

                    mNoticeManager
                            .setTitle(userName)
                            .setContent(msgBrief)
                            .setTicker(userName);
                } else {

                    mNoticeManager
                            .setTitle("平安社区")
                            .setContent("一位联系人给您发来一条新消息")
                            .setTicker("平安社区");

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    //推送打开页面
    private void msgWithToken(int type, String title, String content, JSONObject jsonObject, String typeStr) {
        Timber.i("有赞type%s", type);
        JSONObject danObject_ = new JSONObject();
        // The string switch on typeStr runs first. "z" types open USWebViewActivity with a fixed
        // page URL. Their int type is 0, so the int switch below matches no case and this target
        // stays in place.
        switch (typeStr) {
            case "z0101":
            case "z0102":
            case "z0103":
            case "z0104":
            case "z0105":
            case "z0106":
            case "z0201":
            case "z0202":
            case "z0203":
            case "z0204":
            case "z0205":
            case "z0206":
            case "z0207":
            case "z0208":
            case "z0209":
            case "z0210":
            case "z0301":
            case "z0302":
            case "z0303":
                resultIntent.setClass(context, USWebViewActivity.class);
                resultIntent.putExtra("url", "https://portal.example/api/index_t.html");
                break;
        }

        // Each case sets resultIntent's target class and extras, and some also trigger refresh
        // events. Types not listed leave the intent without a class. Most targets get "entry"
        // true, while 10113, 90101 and 90201/90202 use "entryFrom" instead.
        switch (type) {

            //系统推送
            case 10001:
                // NewsNoticeInfoActivity cases here pass sysMsgType 2 with entry true. 30094 and
                // 20301 pass sysMsgType 0.
                resultIntent.setClass(context, NewsNoticeInfoActivity.class);
                resultIntent.putExtra("sysMsgType", 2);
                resultIntent.putExtra("entry", true);
                break;

            case 10002:
                resultIntent.setClass(context, LoginActivity.class);
                resultIntent.putExtra("entry", true);
                break;


            case 10003:
                break;

            case 10101:
                resultIntent.setClass(context, NewsNoticeInfoActivity.class);
                resultIntent.putExtra("sysMsgType", 2);
                resultIntent.putExtra("entry", true);
                processAlert(context, type);
                break;

            case 10102:
                resultIntent.setClass(context, NewsNoticeInfoActivity.class);
                resultIntent.putExtra("sysMsgType", 2);
                resultIntent.putExtra("entry", true);
                break;

            case 10107:
                resultIntent.setClass(context, NewsNoticeInfoActivity.class);
                resultIntent.putExtra("sysMsgType", 2);
                resultIntent.putExtra("entry", true);
                // processBluePower sends a local refresh broadcast through the static context.
                // processUserPower, where it is called, posts an EventBus event.
                processBluePower(context);
                break;

            case 10108:
                resultIntent.setClass(context, NewsNoticeInfoActivity.class);
                resultIntent.putExtra("sysMsgType", 2);
                resultIntent.putExtra("entry", true);
                processUserPower();
                processBluePower(context);
                break;
            case 10103:
                resultIntent.setClass(context, NewsNoticeInfoActivity.class);
                resultIntent.putExtra("sysMsgType", 2);
                resultIntent.putExtra("entry", true);
                processUserPower();
                processBluePower(context);
                break;

            case 10104:
                resultIntent.setClass(context, NewsNoticeInfoActivity.class);
                resultIntent.putExtra("sysMsgType", 2);
                resultIntent.putExtra("entry", true);
                processUserPower();
                processBluePower(context);
                break;

            case 10105:
                resultIntent.setClass(context, Me_Community.class);
                resultIntent.putExtra("entry", true);
                processBluePower(context);
                break;

            case 10106:
                resultIntent.setClass(context, Me_Community.class);
                resultIntent.putExtra("entry", true);
                break;




            case 10121:
            case 10122:
                // 10121 and 10122 post only the user event, not the local broadcast.
                resultIntent.setClass(context, MyHouseActivity.class);
                resultIntent.putExtra("sysMsgType", 2);
                resultIntent.putExtra("entry", true);
                processUserPower();
                break;

            //小区推送
            case 20001:
                // communityNotice may switch the current community before it sets MessageActivity
                // as the target.
                communityNotice(jsonObject, title, content);
                break;

            case 20002:
                String iGotoURL;
                // One try covers all three reads, so any missing piece sets the URL to "". A map
                // that has gotourl but no id throws at id, and the URL is still "". The id value
                // is read only to require that it is present.
                try {
                    danObject_ = jsonObject.getJSONObject("map");
                    danObject_.getString("id");
                    iGotoURL = danObject_.getString("gotourl");
                } catch (Exception e) {
                    e.printStackTrace();
                    iGotoURL = "";
                }

                resultIntent.setClass(context, ActWebView.class);
                resultIntent.putExtra("type", 2);
                resultIntent.putExtra("url", iGotoURL);
                break;

            case 20003:
                //活动界面
                String gotoUrl = "";
                // picurl is optional, but gotourl is read first. If gotourl is missing, the
                // exception skips the picurl read and both extras are "".
                String picUrl = "";
                try {
                    danObject_ = jsonObject.getJSONObject("map");
                    gotoUrl = danObject_.getString("gotourl");
                    try {
                        picUrl = danObject_.getString("picurl");
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                resultIntent.setClass(context, ActWebView.class);
                resultIntent.putExtra("type", 7);
                resultIntent.putExtra("url", gotoUrl);
                resultIntent.putExtra("picurl", picUrl);

                break;

            //产品推送
            case 20101:
                // 20101 to 20105 run the same steps: record the id with maintainpush, which also
                // sends a refresh broadcast, then open MaintainOrder. A missing map or id skips
                // maintainpush, but the target is still set.
                try {
                    danObject_ = jsonObject.getJSONObject("map");
                    String maintainid = danObject_.getString("id");
                    maintainpush(maintainid);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                resultIntent.setClass(context, MaintainOrder.class);
                resultIntent.putExtra("entry", true);
                break;

            case 20102:
                try {
                    danObject_ = jsonObject.getJSONObject("map");
                    String maintainid = danObject_.getString("id");
                    maintainpush(maintainid);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                resultIntent.setClass(context, MaintainOrder.class);
                resultIntent.putExtra("entry", true);
                break;

            case 20103:
                try {
                    danObject_ = jsonObject.getJSONObject("map");
                    String maintainid = danObject_.getString("id");
                    maintainpush(maintainid);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                resultIntent.setClass(context, MaintainOrder.class);
                resultIntent.putExtra("entry", true);
                break;

            case 20104:
                try {
                    danObject_ = jsonObject.getJSONObject("map");
                    String maintainid = danObject_.getString("id");
                    maintainpush(maintainid);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                resultIntent.setClass(context, MaintainOrder.class);
                resultIntent.putExtra("entry", true);
                break;

            case 20105:
                try {
                    danObject_ = jsonObject.getJSONObject("map");
                    String maintainid = danObject_.getString("id");
                    maintainpush(maintainid);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                resultIntent.setClass(context, MaintainOrder.class);
                resultIntent.putExtra("entry", true);
                break;

            //认证
            case 10113:
                // Only users whose login entity has correctioncar 1 get a target here; others keep
                // an intent with no class.
                if (LoginInfoManager.INSTANCE.getLoginEntity().getCorrectioncar() == 1) {
                    resultIntent.setClass(context, ParkRecoveryActivity.class);
                    resultIntent.putExtra("entryFrom", true);
                }
                break;

            //消息推送
            case 30001:
                // publishPost adds the post's id, types and praise count as extras.
                publishPost(jsonObject);
                break;

            case 30002:
                // postComment and postReply choose the post detail screen from posttype and
                // housetype.
                postComment(jsonObject, title, content);
                break;

            case 30003:
                postReply(jsonObject, title, content);
                break;

            case 30005:
            case 30006:
                break;

            case 30092:
                break;

            case 30093:
                postNotPassed(jsonObject, title, content);
                break;

            case 30094:
                // This case passes sysMsgType 0, unlike the NewsNoticeInfoActivity cases that pass
                // 2.
                resultIntent.setClass(context, NewsNoticeInfoActivity.class);
                resultIntent.putExtra("entry", true);
                resultIntent.putExtra("sysMsgType", 0);
                break;

            case 30101:
                // chatMsg saves or fetches chat data, may rewrite the notice text, and then either
                // targets ChattingActivity or launches the app straight away.
                chatMsg(jsonObject);
                break;

            case 30102:
                resultIntent.setClass(context, ChattingActivity.class);
                resultIntent.putExtra("entry", true);
                break;

            case 30103:
                break;

            case 30311:
                // awardQA and awardBackQA pick a wallet or points screen from rewardtype.
                // noAwardQA routes to a post detail screen the way postReply does.
                awardQA(jsonObject, title, content);
                break;

            case 30312:
                noAwardQA(jsonObject, title, content);
                break;

            case 30392:
                awardBackQA(jsonObject, title, content);
                break;

            case 30999:
                // redOutLine routes by redtype and forwards the red-packet id, amounts and link.
                redOutLine(jsonObject, title, content);
                break;

            //车辆授权推送
            case 50101:
                resultIntent.setClass(context, MainActivity.class);
                resultIntent.putExtra("entry", true);
                break;

            case 50001:
                resultIntent.setClass(context, NewsNoticeInfoActivity.class);
                resultIntent.putExtra("sysMsgType", 2);
                // Unlike the no-token path, 50001 also opens NewsNoticeInfoActivity here, but
                // without the entry extra.
                if (SettingManager.INSTANCE.getSwitchPolice()) {
                    SettingManager.INSTANCE.alarmDialog(context, content);
                }
                break;

            case 50002:
                // inStorageMsg and outStorageMsg choose between ParkingActivity and
                // NewsNoticeInfoActivity by whether ticket ids are present, and they play the lock
                // sound.
                inStorageMsg(jsonObject, title, content);
                break;

            case 50003:
                outStorageMsg(jsonObject, title, content);
                break;

            case 50201:

                try {
                    // A missing map leaves danObject_ empty. bikeid then throws and no "id" extra
                    // is added, but the target below is still set.
                    danObject_ = jsonObject.getJSONObject("map");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                try {
                    String devId = danObject_.getString("bikeid");
                    resultIntent.putExtra("id", devId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                resultIntent.setClass(context, TumbrelDetail.class);
                resultIntent.putExtra("sysMsgType", 2);
                resultIntent.putExtra("entry", true);
                // As in 50001, the alarm dialog appears only when the police switch is on.
                if (SettingManager.INSTANCE.getSwitchPolice()) {
                    SettingManager.INSTANCE.alarmDialog(context, content);
                }
                break;

            case 50202:

                // 50202 and 50203 follow the same steps as 50201 without the alarm dialog.
                try {
                    danObject_ = jsonObject.getJSONObject("map");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                try {
                    String devId = danObject_.getString("bikeid");
                    resultIntent.putExtra("id", devId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                resultIntent.setClass(context, TumbrelDetail.class);
                resultIntent.putExtra("sysMsgType", 2);
                resultIntent.putExtra("entry", true);
                break;

            case 50209:
                resultIntent.setClass(context, NewsNoticeInfoActivity.class);
                resultIntent.putExtra("entry", true);
                resultIntent.putExtra("sysMsgType", 2);
                break;

            case 50203:
                try {
                    danObject_ = jsonObject.getJSONObject("map");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                try {
                    String devId = danObject_.getString("bikeid");
                    resultIntent.putExtra("id", devId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                resultIntent.setClass(context, TumbrelDetail.class);
                resultIntent.putExtra("sysMsgType", 2);
                resultIntent.putExtra("entry", true);
                break;

            //注册成功
            case 60001:
                // 60001 and 60002 both open PersonAlert.
                resultIntent.setClass(context, PersonAlert.class);
                resultIntent.putExtra("entry", true);
                break;

            //邀请人收到自行车
            case 60002:
                resultIntent.setClass(context, PersonAlert.class);
                resultIntent.putExtra("entry", true);
                break;

            //优惠券消息
            case 80001:
                resultIntent.setClass(context, GetMyTicketActivity.class);
                resultIntent.putExtra("entry", true);
                break;

            case 80002:
                resultIntent.setClass(context, GetMyFailureTicketActivity.class);
                resultIntent.putExtra("entry", true);
                break;

            //投诉处理
            case 20201:
                // complaintPush records the post id and sends a refresh broadcast before it
                // targets Me_Complaint.
                complaintPush(jsonObject, title, content);
                break;

            //系统通知
            case 20301:
                resultIntent.setClass(context, NewsNoticeInfoActivity.class);
                resultIntent.putExtra("entry", true);
                resultIntent.putExtra("sysMsgType", 0);
                break;

            //投票处理
            case 30291:
                votePost(jsonObject, title, content);
                break;

            //发布家政帖子
            case 30492:
                estatePost(jsonObject, title, content);
                break;

            //优惠券划扣通知
            case 30501:
                try {
                    // getLong followed by String.valueOf gives a non-empty string, so ticketDiss
                    // runs whenever the value reads as a number. A missing map or key throws and
                    // skips it.
                    String userticketid = String.valueOf(jsonObject.getJSONObject("map").getLong("userticketid"));
                    if (!TextUtils.isEmpty(userticketid)) {
                        ticketDiss(userticketid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 90101:
                postDetailMsg(jsonObject, title, content);
                break;

            case 90201:
            case 90202:
                // Both map values are read before either extra is put. A push that has urlkey but
                // no pushid throws before the URL extra and gets neither.
                resultIntent.setClass(context, ActWebView.class);
                resultIntent.putExtra("entryFrom", true);
                try {
                    JSONObject jsonObject1 = jsonObject.getJSONObject("map");
                    String url = jsonObject1.getString("urlkey");
                    String pushId = jsonObject1.getString("pushid");
                    resultIntent.putExtra("url", url);
                    resultIntent.putExtra("pushid", pushId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 100201:
            case 100202:
            case 100203:
            case 100204:
            case 100205:
            case 100206:
            case 100207:
            case 100208:
                // These house types open MyHouseActivity and send both the user event and the
                // local broadcast.
                resultIntent.setClass(context, MyHouseActivity.class);
                resultIntent.putExtra("entry", true);
                processUserPower();
                processBluePower(context);
                break;

            case 200101:
            case 200201:
                // msgWithToken runs only after initNotify has found a non-empty token, so this
                // test passes here. The toast shows the content either way.
                if (!TextUtils.isEmpty(LoginInfoManager.INSTANCE.getToken())) {
                    resultIntent.setClass(context, CarSpaceManagerActivity.class);
                }
                ToastUtils.showShort(content);
                break;

            case 200102:
            case 200103:
            case 200104:
            case 200105:
            case 200301:
            case 200302:
            case 200303:
            case 200304:
            case 200305:
            case 200306:
            case 200307:
            case 200308:
                if (!TextUtils.isEmpty(LoginInfoManager.INSTANCE.getToken())) {
                    resultIntent.setClass(context, CarSpaceManagerActivity.class);
                }
                break;

            //外部授权推送车位钥匙、锁车 撤防进校
            case 200202:
            case 200203:
                if (!TextUtils.isEmpty(LoginInfoManager.INSTANCE.getToken())) {
                    resultIntent.setClass(context, CarSpaceManagerActivity.class);
                }
                // Same police-switch gating as in 50001.
                if (SettingManager.INSTANCE.getSwitchPolice()) {
                    SettingManager.INSTANCE.alarmDialog(context, content);
                }
                break;

            case 200309:
            case 200310:
                break;

            case 200401:
                // The Wg2nd methods read the "extra" object rather than "map".
                Wg2ndCommunityNotice(jsonObject, title, content);
                break;

            case 200402:
                Wg2ndSuggestion(jsonObject, title, content);
                break;

            case 200501:
                // The type is passed on because propertyPayMessage chooses the screen and the
                // extra names from it.
                propertyPayMessage(jsonObject, 200501);
                break;

            case 200502:
                propertyPayMessage(jsonObject, 200502);
                break;

            case 200503:
                propertyPayMessage(jsonObject, 200503);
                break;

            case 200504:
                propertyPayMessage(jsonObject, 200504);
                break;

            case 200505:
                propertyPayMessage(jsonObject, 200505);
                break;

            case 200605:
            case 200606:
            case 200607:
            case 200610:
            case 200611:
                // 200605–200607, 200610 and 200611 open the work-order detail. 200601–200604,
                // 200608 and 200609 open MaintainOrder with isMe.
                suggestionDetailNotice(jsonObject);
                break;

            case 200601:
            case 200602:
            case 200603:
            case 200604:
            case 200608:
            case 200609:
                maintainNotice();
                break;

            case 300901:
            case 300902:
            case 300903:
            case 300904:
            case 300905:
            case 300906:
            case 300907:
            case 300908:
            case 300909:
            case 300910:
            case 300911:
            case 300912:
            case 300913:
            case 300914:
            case 300915:
            case 300916:
            case 300917:
            case 300918:
                // 300901 to 300918 all open YouZanActivity with no extras; 300919 opens
                // MyIntegralActivity.
                youZanNotice();
                break;

            case 300919:
                resultIntent.setClass(context, MyIntegralActivity.class);
                break;

            case 400101:
            case 400102:
            case 400201:
            case 400202:
            case 400203:
            case 400204:
            case 400205:
            case 400301:
            case 400302:
            case 400303:
            case 400304:
            case 400305:
            case 400306:
            case 400307:
            case 400308:
                // These codes open MainActivity with no extras.
                resultIntent.setClass(context, MainActivity.class);
                break;
        }

        // Runs for every type that reaches this method, including those whose case set nothing. It
        // maps the type to a refresh category and posts that on EventBus.
        processAlert(context, type);

    }

    private void youZanNotice() {
        resultIntent.setClass(context, YouZanActivity.class);
    }

    /**
     * Opens MaintainOrder with isMe true in addition to entry.
     */
    private void maintainNotice() {
        resultIntent.setClass(context, MaintainOrder.class);
        resultIntent.putExtra("entry", true);
        resultIntent.putExtra("isMe", true);
    }

    /**
     * Reads the work-order code from "extra". If the object or its id is missing, "" is passed and
     * the screen is opened anyway.
     */
    private void suggestionDetailNotice(JSONObject jsonObject) {
        String workOrderCode = "";
        try {
            JSONObject danJsonObject_ = jsonObject.getJSONObject("extra");
            try {
                workOrderCode = danJsonObject_.getString("id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        resultIntent.setClass(context, SuggestionDetailActivity.class);
        resultIntent.putExtra("entry", true);
        resultIntent.putExtra("workOrderCode", workOrderCode);
    }

    /**
     * Reads id, gotourl and communityid from "map", each in its own try, so one missing key does
     * not clear the others. A missing map leaves all of them "".
     */
    private void communityNotice(JSONObject jsonObject, String title, String content) {
        JSONObject danObject_ = new JSONObject();
        String iGotoURL = "";
        String communityid = "";
        try {
            danObject_ = jsonObject.getJSONObject("map");
            try {
                danObject_.getString("id");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                String url = danObject_.getString("gotourl");
                iGotoURL = url;
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                communityid = danObject_.getString("communityid");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new presenter is made per call, with this receiver as its view.
        changeInfoPresent = new ChangeInfoPresent(this, context);
        // When the push's communityid differs from the stored one, changeCommunity is asked to
        // switch. Its results arrive through the TViewUpdate callbacks.
        if (!communityid.equals(LoginInfoManager.INSTANCE.getUser_communityid())) {
            changeInfoPresent.changeCommunity(communityid);
        }
        // MessageActivity gets type 1 and the URL, which is "" when gotourl was missing.
        resultIntent.setClass(context, MessageActivity.class);
        resultIntent.putExtra("entry", true);
        resultIntent.putExtra("type", 1);
        resultIntent.putExtra("url", iGotoURL);
    }

    /**
     * Appends the post id and a comma to a string stored under "complaintPushid" plus the user's
     * phone. For example, stored "12," and id "34" become "12,34,", and an empty store becomes
     * "34,".
     */
    private void complaintPush(JSONObject jsonObject, String title, String content) {
        try {
            String tieziId = jsonObject.getJSONObject("map").getString("id");
            String complainId = USSPUtil.getString("complaintPushid" + LoginInfoManager.INSTANCE.getUser_phone());

            if (complainId.equals("")) {
                USSPUtil.putString("complaintPushid" + LoginInfoManager.INSTANCE.getUser_phone(),
                        tieziId + ",");
            } else {
                USSPUtil.putString("complaintPushid" + LoginInfoManager.INSTANCE.getUser_phone(),
                        complainId + tieziId + ",");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The target is set even when reading or storing the id failed.
        resultIntent.setClass(context, Me_Complaint.class);
        resultIntent.putExtra("entry", true);
        Intent intent = new Intent();
        intent.setAction("listviewshuaxin");
        intent.setAction("listviewshuaxin_community");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Copies post fields from "map" into extras. Each read has its own try, so a missing key keeps
     * its default: "" for strings, -1 for posttype and housetype, 0 for praisecount. A missing map
     * makes every read fail.
     */
    private void publishPost(JSONObject jsonObject) {
        JSONObject danObject_ = new JSONObject();
        int houseType = -1;
        String tieziId = "";
        String picUrl = "";
        String gotoUrl = "";
        int personNum = 0;
        int postType = -1;
        try {
            danObject_ = jsonObject.getJSONObject("map");
            tieziId = danObject_.getString("postid");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            picUrl = danObject_.getString("picurl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            gotoUrl = danObject_.getString("gotourl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            personNum = danObject_.getInt("praisecount");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            postType = danObject_.getInt("posttype");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            houseType = danObject_.getInt("housetype");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        resultIntent.putExtra("tieziId", tieziId);

        resultIntent.putExtra("housetype", houseType);
        resultIntent.putExtra("posttype", postType);
        // praisecount goes out as a String, so 7 becomes "7" and a missing count becomes "0".
        resultIntent.putExtra("personNum", "" + personNum);
    }

    /**
     * posttype 0 opens Neigh_CommonDetail and 3 opens Neigh_QuestionDetail. For 4, housetype 10/11
     * opens Neigh_RoomDetail and 30/31 opens Neigh_CarportDetail. For example, posttype 4 with
     * housetype 31 gives Neigh_CarportDetail with "type" 31. Any other combination, such as
     * posttype 4 with housetype 20, leaves no class.
     */
    private void postComment(JSONObject jsonObject, String title, String content) {
        JSONObject danObject_ = new JSONObject();
        String tieziId = "";
        String picUrl = "";
        String gotoUrl = "";
        int postType = -1;
        int houseType = -1;
        try {
            danObject_ = jsonObject.getJSONObject("map");
            tieziId = danObject_.getString("postid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            postType = danObject_.getInt("posttype");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            houseType = danObject_.getInt("housetype");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            picUrl = danObject_.getString("picurl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            gotoUrl = danObject_.getString("gotourl");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (postType == 0) {
            resultIntent.setClass(context, Neigh_CommonDetail.class);
        } else if (postType == 3) {
            resultIntent.setClass(context, Neigh_QuestionDetail.class);
        } else if (postType == 4) {
            if (houseType == 10 || houseType == 11) {
                resultIntent.setClass(context, Neigh_RoomDetail.class);
            } else if (houseType == 30 || houseType == 31) {
                resultIntent.setClass(context, Neigh_CarportDetail.class);
            }
        }
        // housetype travels under "type", and tieziId is "" when the map or postid is missing.
        resultIntent.putExtra("tieziId", tieziId);
        resultIntent.putExtra("type", houseType);
    }

    /**
     * Same reads and screen choice as postComment, with the entry extra added.
     */
    private void postReply(JSONObject jsonObject, String title, String content) {
        JSONObject danObject_ = new JSONObject();
        String tieziId = "";
        String picUrl = "";
        String gotoUrl = "";
        int postType = -1;
        int houseType = -1;
        try {
            danObject_ = jsonObject.getJSONObject("map");
            tieziId = danObject_.getString("postid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            picUrl = danObject_.getString("picurl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            gotoUrl = danObject_.getString("gotourl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            postType = danObject_.getInt("posttype");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            houseType = danObject_.getInt("housetype");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (postType == 0) {
            resultIntent.setClass(context, Neigh_CommonDetail.class);
        } else if (postType == 3) {
            resultIntent.setClass(context, Neigh_QuestionDetail.class);
        } else if (postType == 4) {
            if (houseType == 10 || houseType == 11) {
                resultIntent.setClass(context, Neigh_RoomDetail.class);
            } else if (houseType == 30 || houseType == 31) {
                resultIntent.setClass(context, Neigh_CarportDetail.class);
            }
        }
        resultIntent.putExtra("entry", true);
        resultIntent.putExtra("tieziId", tieziId);
        resultIntent.putExtra("type", houseType);
    }

    /**
     * Same screen choice and extras as postReply. The other fields are read only inside their own
     * try blocks.
     */
    private void postNotPassed(JSONObject jsonObject, String title, String content) {
        JSONObject danObject_ = new JSONObject();
        String tieziId = "";
        int postType = -1;
        int houseType = -1;
        try {
            danObject_ = jsonObject.getJSONObject("map");
            tieziId = danObject_.getString("postid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String picUrl = danObject_.getString("picurl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String gotoUrl = danObject_.getString("gotourl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            int redtype = danObject_.getInt("redtype");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            postType = danObject_.getInt("posttype");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        try {
            houseType = danObject_.getInt("housetype");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (postType == 0) {
            resultIntent.setClass(context, Neigh_CommonDetail.class);
        } else if (postType == 3) {
            resultIntent.setClass(context, Neigh_QuestionDetail.class);
        } else if (postType == 4) {
            if (houseType == 10 || houseType == 11) {
                resultIntent.setClass(context, Neigh_RoomDetail.class);
            } else if (houseType == 30 || houseType == 31) {
                resultIntent.setClass(context, Neigh_CarportDetail.class);
            }
        }
        resultIntent.putExtra("entry", true);
        resultIntent.putExtra("tieziId", tieziId);
        resultIntent.putExtra("type", houseType);
    }

    /**
     * Reads red-packet fields from "map". redtype -1 (missing) or 0 opens Me_Balance_Withdrawal,
     * and 1 opens MyIntegralActivity. Any other value sets no class, while the extras are still
     * added.
     */
    private void redOutLine(JSONObject jsonObject, String title, String content) {
        JSONObject danObject_ = new JSONObject();
        String url = "";
        String redId = "";
        double money = 0;
        double balance = 0;
        int redType = -1;
        try {
            danObject_ = jsonObject.getJSONObject("map");
            redId = danObject_.getString("redid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            money = danObject_.getDouble("money");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            balance = danObject_.getDouble("balance");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            redType = danObject_.getInt("redtype");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            url = danObject_.getString("gotourl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (redType == -1) {
            resultIntent.setClass(context, Me_Balance_Withdrawal.class);
        } else if (redType == 0) {
            resultIntent.setClass(context, Me_Balance_Withdrawal.class);
        } else if (redType == 1) {
            resultIntent.setClass(context, MyIntegralActivity.class);
        }
        // money and balance go out as doubles, 0.0 when missing; redtype is passed as read, -1
        // when missing.
        resultIntent.putExtra("redid", redId);
        resultIntent.putExtra("money", money);
        resultIntent.putExtra("balance", balance);
        resultIntent.putExtra("redtype", redType);
        resultIntent.putExtra("url", url);
        resultIntent.putExtra("entry", true);
    }

    /**
     * Sets ActWebView2_2 first, then adds postid, picurl and gotourl, the last under "url". Each
     * is "" when missing.
     */
    private void votePost(JSONObject jsonObject, String title, String content) {
        resultIntent.setClass(context, ActWebView2_2.class);
        JSONObject danObject_ = new JSONObject();
        String tieziId = "";
        String picUrl = "";
        String gotoUrl = "";
        try {
            danObject_ = jsonObject.getJSONObject("map");
            tieziId = danObject_.getString("postid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            picUrl = danObject_.getString("picurl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            gotoUrl = danObject_.getString("gotourl");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        resultIntent.putExtra("postid", tieziId);
        resultIntent.putExtra("picurl", picUrl);
        resultIntent.putExtra("url", gotoUrl);

    }

    /**
     * Routes by rewardtype the same way redOutLine routes by redtype: missing or 0 goes to
     * Me_Balance_Withdrawal, 1 to MyIntegralActivity. The extras carry the post id, the picture
     * and the link.
     */
    private void awardQA(JSONObject jsonObject, String title, String content) {
        LogUtils.i("问答帖收到奖励");
        JSONObject danObject_ = new JSONObject();
        String tieziId = "";
        String picUrl = "";
        String gotoUrl = "";
        int redType = -1;
        try {
            danObject_ = jsonObject.getJSONObject("map");
            tieziId = danObject_.getString("postid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            picUrl = danObject_.getString("picurl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            gotoUrl = danObject_.getString("gotourl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            redType = danObject_.getInt("rewardtype");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (redType == -1) {
            resultIntent.setClass(context, Me_Balance_Withdrawal.class);
        } else if (redType == 0) {
            resultIntent.setClass(context, Me_Balance_Withdrawal.class);
        } else if (redType == 1) {
            resultIntent.setClass(context, MyIntegralActivity.class);
        }
        resultIntent.putExtra("postid", tieziId);
        resultIntent.putExtra("picurl", picUrl);
        resultIntent.putExtra("url", gotoUrl);
        resultIntent.putExtra("entry", true);
    }

    /**
     * The screen is chosen from posttype and housetype exactly as in postReply, and the same three
     * extras are added.
     */
    private void noAwardQA(JSONObject jsonObject, String title, String content) {
        LogUtils.i("问答帖收到奖励");
        JSONObject danObject_ = new JSONObject();
        String tieziId = "";
        int postType = -1;
        int houseType = -1;
        try {
            danObject_ = jsonObject.getJSONObject("map");
            tieziId = danObject_.getString("postid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String picUrl = danObject_.getString("picurl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            String url = danObject_.getString("gotourl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            int rewardType = danObject_.getInt("rewardtype");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            postType = danObject_.getInt("posttype");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            houseType = danObject_.getInt("housetype");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        if (postType == 0) {
            resultIntent.setClass(context, Neigh_CommonDetail.class);
        } else if (postType == 3) {
            resultIntent.setClass(context, Neigh_QuestionDetail.class);
        } else if (postType == 4) {
            if (houseType == 10 || houseType == 11) {
                resultIntent.setClass(context, Neigh_RoomDetail.class);
            } else if (houseType == 30 || houseType == 31) {
                resultIntent.setClass(context, Neigh_CarportDetail.class);
            }
        }
        resultIntent.putExtra("entry", true);
        resultIntent.putExtra("tieziId", tieziId);
        resultIntent.putExtra("type", houseType);
    }

    /**
     * Same reads, rewardtype mapping and extras as awardQA.
     */
    private void awardBackQA(JSONObject jsonObject, String title, String content) {
        JSONObject danObject_ = new JSONObject();
        String tieziId = "";
        String picUrl = "";
        String gotoUrl = "";
        int redType = -1;
        try {
            danObject_ = jsonObject.getJSONObject("map");
            tieziId = danObject_.getString("postid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            picUrl = danObject_.getString("picurl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            gotoUrl = danObject_.getString("gotourl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            redType = danObject_.getInt("rewardtype");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (redType == -1) {
            resultIntent.setClass(context, Me_Balance_Withdrawal.class);
        } else if (redType == 0) {
            resultIntent.setClass(context, Me_Balance_Withdrawal.class);
        } else if (redType == 1) {
            resultIntent.setClass(context, MyIntegralActivity.class);
        }
        resultIntent.putExtra("postid", tieziId);
        resultIntent.putExtra("picurl", picUrl);
        resultIntent.putExtra("url", gotoUrl);
        resultIntent.putExtra("entry", true);
    }

    /**
     * Always opens Me_Publish_New, passing the post id and housetype under "type", which is -1
     * when missing.
     */
    private void estatePost(JSONObject jsonObject, String title, String content) {
        JSONObject danObject_ = new JSONObject();
        String tieziId = "";
        String picUrl = "";
        String gotoUrl = "";
        int horseType = -1;
        try {
            danObject_ = jsonObject.getJSONObject("map");
            tieziId = danObject_.getString("postid");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            picUrl = danObject_.getString("picurl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            gotoUrl = danObject_.getString("gotourl");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            int postType = danObject_.getInt("posttype");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            horseType = danObject_.getInt("housetype");

        } catch (JSONException e) {
            e.printStackTrace();
        }


        resultIntent.setClass(context, Me_Publish_New.class);
        resultIntent.putExtra("entry", true);
        resultIntent.putExtra("tieziId", tieziId);
        resultIntent.putExtra("type", horseType);
    }

    /**
     * Handles a chat push from another user: it updates local chat data, then either sets the
     * notice text and chat target or starts the app at once.
     */
    private void chatMsg(JSONObject jsonObject) {

        JSONObject noteJsonObj_ = new JSONObject();
        try {
            noteJsonObj_ = jsonObject.getJSONObject("map");
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        String userID = null;
        try {
            userID = noteJsonObj_.getString("userid");     //消息来源于的用户ID
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Without a sender nothing is saved or opened; the push's own title and content are shown.
        if (userID == null) {
            return;
        }

        dBManager_Chat = DBManager_Chat.getInstance();

        // The third argument is fixed at 1. A result of 0 takes the getPersonInfo path for the
        // sender, and any other value takes getPushMessageSave. Both run before the foreground
        // check, so this step happens even when the notice text is left alone.
        int pIa = PushMsgPrivateLetter.INSTANCE.checkchatFromMember(LoginInfoManager.INSTANCE.getUser_id(), userID, 1);
        LogUtils.i("是否有当前用户", pIa);
        if (pIa == 0) {
            PushMsgPrivateLetter.INSTANCE.getPersonInfo(userID);       //插入到数据是否有当前用户，没有则插入数据
        } else {
            LogUtils.i("推送聊天1");
            PushMsgPrivateLetter.INSTANCE.getPushMessageSave(userID);
        }

        // When the chat screen is in front and showing this sender, neither the notice text nor
        // the target changes. initNotify still shows the notification with the push's own title
        // and content.
        if (ChattingActivity.isForeground && ChattingActivity.userID.equals(userID)) {
        } else {
            //查询配置是否是开启接受消息的通知
            if (SettingManager.INSTANCE.getSwitchMsg()) {
                // The nickname is read only when the message switch is on. With it off, the
                // outcome is the same as in the foreground case.
                String userName = null;
                try {
                    userName = noteJsonObj_.getString("usernickname");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A missing msgtype keeps -1, which matches no branch below, so msgBrief stays
                // null.
                int type = -1;
                try {
                    type = noteJsonObj_.getInt("msgtype");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String msgBrief = null;
                if (type == 0) {
                    try {
                        msgBrief = noteJsonObj_.getString("content");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (type == 1) {
                    msgBrief = "[图片]";
                } else if (type == 2) {
                    msgBrief = "[语音]";
                } else if (type == 3) {
                    msgBrief = "[图文]";
                }

                // The text choice matches switchMsgOrNot: nickname and summary when detail is on,
                // fixed generic text when it is off.
                if (SettingManager.INSTANCE.getSwitchMsgDetail()) {

                    mNoticeManager
                            .setTitle(userName)
                            .setContent(msgBrief)
                            .setTicker(userName);
                } else {

                    mNoticeManager
                            .setTitle("平安社区")
                            .setContent("一位联系人给您发来一条新消息")
                            .setTicker("平安社区");

                }

                // If the app process is alive, the notification targets ChattingActivity with the
                // sender's id.
                if (SystemUtil.isAppAlive(context, "com.us150804.youlife")) {
                    resultIntent.setClass(context, ChattingActivity.class);
                    resultIntent.putExtra("userid", userID);
                    resultIntent.putExtra("entry", true);

                } else {
                    // Otherwise the app's launch activity is started now rather than on tap, and
                    // resultIntent keeps no class. FLAG_ACTIVITY_NEW_TASK is required to start an
                    // activity from a non-activity Context.
                    Intent launchIntent = context.getPackageManager().
                            getLaunchIntentForPackage("com.us150804.youlife");
                    launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    context.startActivity(launchIntent);
                }
            }
        }
    }

    /**
     * 收到车辆进场推送通知
     */
    private void inStorageMsg(JSONObject jsonObject, String title, String content) {
        // Reads ticket ids, order id, logo URL and type from "map", each defaulting to "" or 0
        // when absent.
        JSONObject jsonObject1 = null;
        String userticketids = "";
        String orderid = "";
        String logourl = "";
        int type = 0;

        try {
            jsonObject1 = jsonObject.getJSONObject("map");
            if (jsonObject1 != null) {
                try {
                    userticketids = jsonObject1.getString("userticketids") == null ? "" : jsonObject1.getString("userticketids");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    orderid = jsonObject1.getString("orderid") == null ? "" : jsonObject1.getString("orderid");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    logourl = jsonObject1.getString("logourl") == null ? "" : jsonObject1.getString("logourl");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    type = jsonObject1.getInt("type");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The EventTag is posted only while the app is in the foreground and ticket ids are
        // present: str_tag1 holds the ids, str_tag2 the logo, str_tag3 the order id, and int_tag
        // the type.
        if (SystemUtil.isAppOnForeground(context) && !TextUtils.isEmpty(userticketids)) {
            EventTag tag = new EventTag();
            tag.setStr_tag1(userticketids);
            tag.setStr_tag2(logourl);
            tag.setStr_tag3(orderid);
            tag.setInt_tag(type);
            EventBus.getDefault().post(tag, "com.us150804.youlife.mine.discount.redpack_overall");
        }
        // With no ticket ids the target is ParkingActivity, otherwise NewsNoticeInfoActivity. Both
        // get sysMsgType 2 and no entry extra.
        if(TextUtils.isEmpty(userticketids)){
            resultIntent.setClass(context, ParkingActivity.class);
        }else{
            resultIntent.setClass(context, NewsNoticeInfoActivity.class);
        }
        resultIntent.putExtra("sysMsgType", 2);
        SoundManager.INSTANCE.playSoundLockOrUnLock(context);
    }

    /**
     * 收到车辆出场推送通知
     */
    private void outStorageMsg(JSONObject jsonObject, String title, String content) {
        // Same reads, event, target choice and sound as inStorageMsg.
        JSONObject jsonObject1 = null;
        String userticketids = "";
        String orderId = "";
        String logoUrl = "";
        int type = 0;
        try {
            jsonObject1 = jsonObject.getJSONObject("map");
            if (jsonObject1 != null) {
                try {
                    userticketids = jsonObject1.getString("userticketids") == null ? "" : jsonObject1.getString("userticketids").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    orderId = jsonObject1.getString("orderid") == null ? "" : jsonObject1.getString("orderid").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    logoUrl = jsonObject1.getString("logourl") == null ? "" : jsonObject1.getString("logourl").toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    type = jsonObject1.getInt("type");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (SystemUtil.isAppOnForeground(context) && !TextUtils.isEmpty(userticketids)) {
            EventTag tag = new EventTag();
            tag.setStr_tag1(userticketids);
            tag.setStr_tag2(logoUrl);
            tag.setStr_tag3(orderId);
            tag.setInt_tag(type);
            EventBus.getDefault().post(tag, "com.us150804.youlife.mine.discount.redpack_overall");
        }
        if(TextUtils.isEmpty(userticketids)){
            resultIntent.setClass(context, ParkingActivity.class);
        }else{
            resultIntent.setClass(context, NewsNoticeInfoActivity.class);
        }
        resultIntent.putExtra("sysMsgType", 2);
        SoundManager.INSTANCE.playSoundLockOrUnLock(context);
    }

    /**
     * Routes to a post detail screen like postComment, but the post id comes from "urlkey" rather
     * than "postid".
     */
    private void postDetailMsg(JSONObject jsonObject, String title, String content) {
        JSONObject danObject_ = new JSONObject();
        String tieziId = "";
        int postType = -1;
        int houseType = -1;
        try {
            danObject_ = jsonObject.getJSONObject("map");
            tieziId = danObject_.getString("urlkey");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            postType = danObject_.getInt("posttype");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // housetype is read only for posttype 4, because only that branch needs it and passes it
        // under "type".
        if (postType == 4) {
            try {
                houseType = danObject_.getInt("housetype");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (postType == 0) {
            resultIntent.setClass(context, Neigh_CommonDetail.class);
        } else if (postType == 3) {
            resultIntent.setClass(context, Neigh_QuestionDetail.class);
        } else if (postType == 4) {
            if (houseType == 10 || houseType == 11) {
                resultIntent.setClass(context, Neigh_RoomDetail.class);
            } else if (houseType == 30 || houseType == 31) {
                resultIntent.setClass(context, Neigh_CarportDetail.class);
            }
            resultIntent.putExtra("type", houseType);
        } else {
            // A posttype other than 0, 3 or 4, including -1 when it is missing, returns here with
            // no class and none of the extras below.
            return;
        }
        // These targets get entryFrom rather than entry, and pushid defaults to "".
        resultIntent.putExtra("entryFrom", true);
        resultIntent.putExtra("tieziId", tieziId);
        String pushId = "";
        try {
            pushId = danObject_.getString("pushid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        resultIntent.putExtra("pushid", pushId);
    }

    /**
     * id and communityid are read in one try from "extra". If id is missing, the exception also
     * leaves communityid "".
     */
    private void Wg2ndSuggestion(JSONObject jsonObject, String title, String content) {
        String id = "";
        String communityid = "";
        try {
            JSONObject danJsonObject_ = jsonObject.getJSONObject("extra");
            id = danJsonObject_.getString("id");
            communityid = danJsonObject_.getString("communityid");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // As in communityNotice, a different communityid asks the presenter to switch community.
        changeInfoPresent = new ChangeInfoPresent(this, context);
        if (!communityid.equals(LoginInfoManager.INSTANCE.getUser_communityid())) {
            changeInfoPresent.changeCommunity(communityid);
        }
        resultIntent.setClass(context, SuggestionDetailActivity.class);
        resultIntent.putExtra("entry", true);
        resultIntent.putExtra("workOrderCode", id);
    }

    /**
     * Builds the bulletin page URL from the token, notice id, user id and community id, each
     * URL-encoded, plus a share URL that carries only the id.
     */
    private void Wg2ndCommunityNotice(JSONObject jsonObject, String title, String content) {
        String id = "";
        String communityid = "";
        try {
            JSONObject danJsonObject_ = jsonObject.getJSONObject("extra");
            id = danJsonObject_.getString("id");
            communityid = danJsonObject_.getString("communityid");
        } catch (Exception e) {
            e.printStackTrace();
        }

        changeInfoPresent = new ChangeInfoPresent(this, context);
        if (!communityid.equals(LoginInfoManager.INSTANCE.getUser_communityid())) {
            changeInfoPresent.changeCommunity(communityid);
        }
        resultIntent.setClass(context, BulletinDetailActivity.class);
        // The positional %1$s to %4$s place the token, id, user id and community id in that order.
        // For example, an id of "a b&c" is inserted as "a+b%26c".
        String iGotoURL = String.format("https://api.example/apphtml2/gonggaoxiangqing.html?token=%1$s&noticeCode=%2$s&userId=%3$s&communityId=%4$s", encodeQueryValue(LoginInfoManager.INSTANCE.getToken()), encodeQueryValue(id)
                , encodeQueryValue(String.valueOf(LoginInfoManager.INSTANCE.getUser_id())), encodeQueryValue(communityid));
        String iShareURL = String.format("https://api.example/apphtml2/WX-gonggaoxiangqing.html?noticeCode=%s", encodeQueryValue(id));
        resultIntent.putExtra("entry", true);
        resultIntent.putExtra("url", iGotoURL);
        resultIntent.putExtra("shareUrl", iShareURL);
    }

    /**
     * String.valueOf turns a null value into the text "null" before encoding. URLEncoder writes
     * spaces as "+" and reserved characters as percent escapes.
     */
    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run. If it does, it yields "".
            return "";
        }
    }

    /**
     * 物业缴费推送
     */
    private void propertyPayMessage(JSONObject jsonObject, int type) {
        String id = "";
        try {
            JSONObject danJsonObject_ = jsonObject.getJSONObject("extra");
            id = danJsonObject_.getString("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Long.parseLong(id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        // 200501, 200502 and 200504 open PropertyPayDetailActivity with "billingId". 200503 and
        // 200505 open RecordsDetailActivity with "receiptId" and isUnderLine 1 or 0. For example,
        // extra.id "123" with 200503 gives receiptId 123L and isUnderLine 1.
        if (type == 200501) {
            resultIntent.setClass(context, PropertyPayDetailActivity.class);
            // extra.id must be a numeric string. A missing or non-numeric id ends this method
            // before any target is set.
            resultIntent.putExtra("billingId", Long.parseLong(id));
        } else if (type == 200502) {
            resultIntent.setClass(context, PropertyPayDetailActivity.class);
            resultIntent.putExtra("billingId", Long.parseLong(id));
        } else if (type == 200503) {
            resultIntent.setClass(context, RecordsDetailActivity.class);
            resultIntent.putExtra("receiptId", Long.parseLong(id));
            resultIntent.putExtra("isUnderLine",1);
        } else if (type == 200504) {
            resultIntent.setClass(context, PropertyPayDetailActivity.class);
            resultIntent.putExtra("billingId", Long.parseLong(id));
        } else if (type == 200505) {
            resultIntent.setClass(context, RecordsDetailActivity.class);
            resultIntent.putExtra("receiptId", Long.parseLong(id));
            resultIntent.putExtra("isUnderLine",0);
        }
        // entry true is added after whichever branch ran. The callers pass only the five listed
        // types.
        resultIntent.putExtra("entry", true);
    }

    //消息盒子刷新
    public void processAlert(Context context, int type) {
        // Maps a push type to a refresh category for the message box: 2, 0, 4, 5, 6 or 10, and -1
        // for anything unlisted. Branches are tested in order and the first match wins. For
        // example, 30002 gives 4, 30001 gives 5, 20003 gives 6 and 20201 gives 10, while type 0
        // from a "z" message matches nothing and gives -1.
        int pushType = 0;
        if (type == 50001 || type == 50002 || type == 50003 || type == 10101 || type == 10102) {
            pushType = 2;
        } else if (type == 10103 || type == 10104 || type == 50201 || type == 50202 || type == 50209) {
            pushType = 2;
        } else if (type == 50203 || type == 30311 || type == 30312 || type == 10107 || type == 10108) {
            pushType = 2;
        } else if (type == 80001 || type == 80002 || type == 10113 || type == 90101 || type == 90201) {
            pushType = 2;
        } else if (type == 90202 || type == 10121 || type == 10122 || type == 200601 || type == 200602) {
            pushType = 2;
        } else if (type == 200603 || type == 200604 || type == 200605 || type == 200606 || type == 200607) {
            pushType = 2;
        } else if (type == 200608 || type == 200609 || type == 200610 || type == 200611) {
            pushType = 2;
        } else if (type == 30492 || type == 30392 || type == 30999 || type == 30093 || type == 30092) {
            pushType = 0;
        } else if (type == 30094 || type == 30091|| type== 10002|| type== 20301) {
            pushType = 0;
        } else if (type == 30002 || type == 30003) {
            pushType = 4;
        } else if (type == 30006) {
            pushType = 4;
        } else if (type == 30001 || type == 30005) {
            pushType = 5;
        } else if (type == 20003) {
            pushType = 6;
        } else if (type == 20101 || type == 20102 || type == 20103 || type == 20104 || type == 20105||type==20201) {
            pushType = 10;
        } else if (type == 200101 || type == 200102 || type == 200103 || type == 200104 || type == 200105) {
            pushType = 2;
        }else if( type ==200201 || type ==200202 || type ==200203
                || type ==200301 || type ==200302 || type ==200303
                || type ==200304 || type ==200305 || type ==200306
                || type ==200307 || type ==200308){
            pushType = 2;
        }else if( type ==200401 || type ==200402 ){
            pushType = 10;
        }
        else if(type ==200501|| type ==200502||type ==200503||type ==200504||type ==200505){
            pushType = 10;
        }else if(type ==300901 || type ==300902||type ==300903 || type ==300904 || type ==300905
                ||type ==300906 || type ==300907||type ==300908 || type ==300909 || type ==300910
                ||type ==300911 || type ==300912||type ==300913 || type ==300914 || type ==300915
                ||type ==300916 || type ==300917||type ==300918 || type ==300919
                ){
            pushType = 0;
        } else {
            pushType = -1;
        }

        // pushType is autoboxed, so subscribers on this tag receive an Integer.
        EventBus.getDefault().post(pushType, "com.us150804.youlife.personalert.refresh");
    }

    /**
     * Posts an empty string on this tag, so the event itself carries no data.
     */
    public void processUserPower() {
        EventBus.getDefault().post("", "com.us150804.youlife.yzrz.userpower");
    }

    /**
     * Sends a LocalBroadcastManager broadcast, which is delivered only inside this app's process.
     */
    public void processBluePower(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.us150804.youlife.MainActivity.refreshBluePower");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    //维修提醒
    private void maintainpush(String tieziId) {
        // Keeps a comma-terminated list of ids under "maintainPushid" plus the user's phone, and
        // appends an id only when it is not already listed.
        String complainId = "";
        try {
            complainId = USSPUtil.getString("maintainPushid" + LoginInfoManager.INSTANCE.getUser_phone());
            if (!complainId.equals("")) {
                List<String> cList = new ArrayList<>();
                cList.clear();
                // split with a negative limit keeps the empty string after the last comma, so the
                // loop stops one short to drop it. For example, "5,8," splits into ["5","8",""]
                // and the list becomes [5, 8].
                String[] number = complainId.split(",", -2);
                for (int i = 0; i < number.length - 1; i++) {
                    cList.add(number[i]);
                }

                // With that list, id "8" leaves the store unchanged and id "9" stores "5,8,9,".
                boolean isNewID = true;
                for (int i = 0; i < cList.size(); i++) {
                    if (tieziId.equals(cList.get(i))) {
                        isNewID = false;
                    }
                }
                if (isNewID) {
                    USSPUtil.putString("maintainPushid" + LoginInfoManager.INSTANCE.getUser_phone(),
                            complainId + tieziId + ",");
                }

            } else {
                // The first id for this key is stored as the id followed by a comma.
                USSPUtil.putString("maintainPushid" + LoginInfoManager.INSTANCE.getUser_phone(),
                        tieziId + ",");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The refresh broadcast is sent whether or not storing succeeded.
        Intent intent = new Intent();
        intent.setAction("listviewshuaxin");
        intent.setAction("listviewshuaxin_community");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Posts the ticket id string on this EventBus tag, so subscribers receive that exact string.
     */
    public void ticketDiss(String tieziId) {
        EventBus.getDefault().post(tieziId, "com.us150804.youlife.mine.discount.CouponInfoActivity.qrcode.diss");
    }

    /**
     * 通知主页显示提示点
     */
    private void processFrame(Context context) {

        // Sends a local broadcast that carries count 1 as an int extra.
        Intent intent = new Intent();
        intent.setAction("com.us150804.youlife.index.mvp.view.activity.MainActivity.showpoint");
        intent.putExtra("count", 1);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 刷新钱包界面
     */
    public void processBalaAlert(Context context) {

        // Sends a local broadcast with no extras; only the action string identifies it.
        Intent intent = new Intent();
        intent.setAction("shuaxinbalance");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 刷新积分界面
     */
    public void processIntegerAlert(Context context) {

        // Sends a local broadcast with no extras; only the action string identifies it.
        Intent intent = new Intent();
        intent.setAction("shuaxinintegral");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 刷新我发的贴
     */
    public void processPublishOutrAlert(Context context) {

        // Sends a local broadcast with no extras; only the action string identifies it.
        Intent intent = new Intent();
        intent.setAction("shuaxinxiajia");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }


    /**
     * TViewUpdate callbacks are invoked by presenters created with this receiver as their view.
     * With what 1, the top activity is asked to show its login dialog when it is a USBaseActivity.
     * Any other what, or any other top activity, does nothing.
     */
    @Override
    public void setViewShow(Message msg) {
        int what = msg.what;
        if(what == 1) {
            Activity activity = ActivityUtils.getTopActivity();
            if (activity instanceof USBaseActivity) {
                ((USBaseActivity) activity).showLoginDialog();
            } else {
                return;
            }
        }
    }

    @Override
    public void setViewDataChange(Message msg) {

    }

    @Override
    public void viewToBack(Message msg) {

    }

    @Override
    public void viewGoNext(Message msg) {
        int what = msg.what;
    }

    @Override
    public void setViewHide(Message msg) {

    }

    /**
     * The presenter's toast text is shown directly as a short toast.
     */
    @Override
    public void setToastShow(String toast) {
        ToastUtils.showShort(toast);
    }

    @Override
    public void setViewContent(Message msg) {

    }

    @Override
    public Context getContext() {
        return null;
    }


    @Override
    public void setViewOverALL(Message msg) {

    }




    /**
     * 接受tag是否是自己拥有的分社区图层
     */
    private boolean toids(JSONObject json) {
        // Returns false only when "toids" is a non-empty array and the user's tag list is empty or
        // shares no entry with it. A missing or unreadable array returns true.
        try {
            JSONArray ids = json.getJSONArray("toids");
            int idslenth = ids.length();
            if (idslenth > 0) {
                boolean b = false;
                String loginEntity = LoginInfoManager.INSTANCE.getLoginEntity().getUser_taglist();
                if(loginEntity.length() == 0){
                    return false;
                }
                // The tag list is comma-separated with a trailing separator, so the last character
                // is dropped before splitting. For example, "7,9," becomes "7,9", then ["7","9"],
                // and toids ["3","9"] matches on "9".
                String result1 = loginEntity.substring(0,loginEntity.length()-1);
                String[] split = result1.split(",");
                int splitlenth = split.length;
                // break leaves only the inner loop, so the outer loop keeps checking, but a single
                // match is enough to set b.
                for (int i= 0;i<idslenth;i++){
                    String str = ids.getString(i);
                    for (int j = 0;j<splitlenth;j++){
                        if (str.equals(split[j])){
                            b = true;
                            break;
                        }
                    }
                }
                if (b == false){
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }




    /**
     * 接受tag是否是自己拥有的分社区图层
     */
    private boolean lsttag(JSONObject json) {
        // Same check as toids, run on "lsttag" for every other type.
        try {
            JSONArray ids = json.getJSONArray("lsttag");
            int idslenth = ids.length();
            if (idslenth > 0) {
                boolean b = false;
                String loginEntity = null;
                // A null tag list counts as empty here, so a non-empty lsttag then rejects the
                // message at the length check.
                if(LoginInfoManager.INSTANCE.getLoginEntity().getUser_taglist() == null){
                   loginEntity  = "";
                }else{
                     loginEntity = LoginInfoManager.INSTANCE.getLoginEntity().getUser_taglist();
                }
                if(loginEntity.length() == 0){
                    return false;
                }
                // Same trailing-separator trim as in toids: "7,9," is split as "7,9".
                String result1 = loginEntity.substring(0,loginEntity.length()-1);
                String[] split = result1.split(",");
                int splitlenth = split.length;
                for (int i= 0;i<idslenth;i++){
                    String str = ids.getString(i);
                    LogUtils.i("tag",str);
                    for (int j = 0;j<splitlenth;j++){
                        if (str.equals(split[j])){
                            b = true;
                            break;
                        }
                    }

                }
                if (b == false){
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }




}

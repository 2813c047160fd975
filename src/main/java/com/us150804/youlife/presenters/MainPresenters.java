/*
 * Fetches the data behind a home screen (banner ads, property notices, property phone numbers,
 * activities, Bluetooth unit keys, a community permission check, quick-tab shortcuts and an index
 * form) and reports each result to a TViewUpdate. Each public method sends one asynchronous
 * HttpUtil.post carrying the login token and, in most cases, softtype 0, and returns at once. Its
 * callback parses the JSON reply, stores results either in a public field (written before the
 * message is sent) or in Message.obj, and then calls setViewShow, setViewHide or setViewContent
 * with a what code. Within each of those three channels the what codes never repeat across
 * methods, so the view must dispatch on the channel and the code together. Some methods open a
 * DialogLoading in a per-method field that their callback closes through the matching dismiss
 * helper.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.UnitKey;
import com.us150804.youlife.pacarspacemanage.util.GsonTools;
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

public class MainPresenters extends TPresenter {
    /**
     * This dialog is opened and closed only by getPropertyphone.
     */
    private DialogLoading mypDialog = null;
    private DialogLoading mypDialog_news = null;
    private DialogLoading mypDialog_notice = null;
    private DialogLoading mypDialog_iscommpower = null;
    private DialogLoading mypDialog_activities = null;
    private DialogLoading mypDialog_banner = null;
    private DialogLoading mypDialog_index = null;
    private DialogLoading mypDialog_indexform = null;
    /**
     * Unread notice count from sysNotice, clamped to zero or more. It is also written to USSPUtil
     * under the key "noreadcount".
     */
    public int noreadcount;
    /**
     * Set only when isCommpower gets an errcode that is not 0, 1 or 99999, just before what=9 is
     * sent. The view can read the server's text from here.
     */
    public String commpower_errmsg = "";
    public List<HashMap<String, Object>> news_Mycomm = new ArrayList<HashMap<String, Object>>();
    public List<HashMap<String, Object>> activities_Mycomm = new ArrayList<HashMap<String, Object>>();
    public List<Map<String, Object>> main_index = new ArrayList<Map<String, Object>>();
    /**
     * Filled by getIndexform. The map is never cleared; each successful call overwrites the same
     * five keys.
     */
    public Map<String, Object> main_indexform = new HashMap<String, Object>();
    /**
     * Filled by getBanner. The field is rebound to a new list on each successful parse, so callers
     * should read it again after each what=0 message.
     */
    public List<Map<String, Object>> banner_data = new ArrayList<Map<String, Object>>();
    /**
     * Filled by sysNotice. It is cleared and refilled in place, so the list object stays the same
     * across calls.
     */
    public List<Map<String, Object>> notice_data = new ArrayList<Map<String, Object>>();
    private Context context;

    /**
     * The context is used only to show the loading dialogs. The view receives every result through
     * the TViewUpdate passed to the superclass.
     */
    public MainPresenters(TViewUpdate ifViewUpdate_temp, Context context) {
        super(ifViewUpdate_temp);
        this.context = context;
    }

    /**
     * 画面广告方法
     */
    public void getBanner() {
        // Loads the banner ads. The reply goes through setViewShow: what=0 means banner_data has
        // been refilled, and what=5 covers every failure (error code, parse exception or HTTP
        // error). The view gets exactly one of these per call.
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        requestParams.put("softtype", 0);
        HttpUtil.post("http://api.service.example/banner/getbanner", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {

                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // 0 is success. 99999 and any other code are handled the same way (what=5).
                    // The two branches are kept apart, but neither shows a toast here.
                    if (jsonObject.getInt("errcode") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        // The old list is emptied and then replaced. Anyone still holding the
                        // previous reference therefore sees an empty list, not stale banners.
                        banner_data.clear();
                        banner_data = new ArrayList<Map<String, Object>>();

                        for (int s = 0; s < jsonArray.length(); s++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(s);
                            Map<String, Object> map = new HashMap<>();
                            // Each key is read on its own, so a missing or wrongly typed value
                            // drops only that key. For example, an item without "gotourl" yields a
                            // map with three keys, and the item is still added.
                            try {
                                map.put("title", jsonObject1.getString("title"));
                            } catch (Exception ex) {
                            }
                            try {
                                map.put("fileurl", jsonObject1.getString("fileurl"));
                            } catch (Exception ex) {
                            }
                            try {
                                map.put("gototype", jsonObject1.getInt("gototype"));
                            } catch (Exception ex) {
                            }
                            try {
                                map.put("gotourl", jsonObject1.getString("gotourl"));
                            } catch (Exception ex) {
                            }
                            banner_data.add(map);
                        }

                        dismissdialog_banner();
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewShow(message);
                    } else if (jsonObject.getInt("errcode") == 99999) {
                        dismissdialog_banner();
                        Message message = new Message();
                        message.what = 5;
                        ifViewUpdate.setViewShow(message);
                    } else {
                        dismissdialog_banner();
                        Message message = new Message();
                        message.what = 5;
                        ifViewUpdate.setViewShow(message);
                    }
                } catch (Exception ex) {
                    // A malformed body or a missing "list" lands here. The view still gets what=5,
                    // so it never waits on a banner reply.
                    ex.printStackTrace();
                    dismissdialog_banner();
                    Message message = new Message();
                    message.what = 5;
                    ifViewUpdate.setViewShow(message);
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // Network or HTTP failures take the same path as server errors: the dialog is
                // closed and what=5 is sent through setViewShow.
                super.onError(statusCode, content, error);
                dismissdialog_banner();
                Message message = new Message();
                message.what = 5;
                ifViewUpdate.setViewShow(message);
            }
        });

    }

    /**
     * 获取系统广播(物业通知)
     */
    public void sysNotice() {
        // Loads the top property notices and the unread count. Success sends what=1 and error
        // codes send what=4, both through setViewShow. A parse exception or an HTTP error only
        // closes the dialog and sends no message.
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        requestParams.put("softtype", 0);
        HttpUtil.post("http://api.service.example/cmmnotice/gettoppropertynotice", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {


                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("errcode") == 0) {
                        // The dialog is closed before parsing. Later exceptions in this branch
                        // then only need to log.
                        dismissdialog_notice();
                        try {
                            // The count is clamped to at least zero. For example, -3 becomes 0,
                            // and a missing or non-integer "noreadcount" also becomes 0.
                            noreadcount = jsonObject.getInt("noreadcount");
                            if (noreadcount <= 0) {
                                noreadcount = 0;
                            }
                        } catch (Exception ex) {
                            noreadcount = 0;
                        }
                        // The count is stored before "list" is parsed. If the list is missing, the
                        // count is still saved even though the catch below sends no message.
                        USSPUtil.putInt("noreadcount", noreadcount);

                        // The list is emptied before parsing. If "list" is then missing, the
                        // exception leaves notice_data empty and no what=1 is sent.
                        notice_data.clear();

                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i <jsonArray.length() ; i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            Map<String, Object> map = new HashMap<>();
                            try {
                                map.put("title", jsonObject1.getString("title"));
                            }catch (Exception e){}
                            try {
                                map.put("content", jsonObject1.getString("content"));
                            }catch (Exception e){}
                            try {
                                map.put("systime", jsonObject1.getString("systime"));
                            }catch (Exception e){}
                            notice_data.add(map);
                        }

                        Message message = new Message();
                        message.what = 1;
                        ifViewUpdate.setViewShow(message);


                    } else if (jsonObject.getInt("errcode") == 99999) {

                        Message message = new Message();
                        message.what = 4;
                        ifViewUpdate.setViewShow(message);

                        dismissdialog_notice();

                    } else {

                        Message message = new Message();
                        message.what = 4;
                        ifViewUpdate.setViewShow(message);

                        dismissdialog_notice();

                        // The server's errmsg is shown as a toast only when isFreeLogin is false.
                        // The 99999 branch above never toasts.
                        if (!LoginInfoManager.INSTANCE.isFreeLogin()) {
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                    }

                } catch (Exception ex) {

                    // Neither this catch nor onError notifies the view. The view only ever hears
                    // about notices through what=1 or what=4.
                    ex.printStackTrace();

                    dismissdialog_notice();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog_notice();

            }
        });
    }


    /**
     * 物业联系电话接口调用
     */
    public void getPropertyphone(final int state) {

        // Loads property contact numbers behind a blocking dialog. state picks the failure toast:
        // 1 shows a fixed message, 2 shows the server's errmsg (or, on HTTP error, the same
        // generic failure text), and any other value stays silent.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        final RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        requestParams.put("softtype", 0);
        HttpUtil.post("http://api.service.example/propertyphone/getpropertyphone", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("errcode") == 0) {
                        // The list is local and travels to the view in message.obj with what=1
                        // through setViewHide. The keys are renamed with a capital letter (Name,
                        // Propertyname, Telephone).
                        List<HashMap<String, Object>> phonelist = new ArrayList<HashMap<String, Object>>();

                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            HashMap<String, Object> map1 = new HashMap<String, Object>();
                            try {
                                map1.put("Name", jsonObject1.getString("name"));
                            } catch (Exception ex) {
                            }
                            ;
                            try {
                                map1.put("Propertyname", jsonObject1.getString("propertyname"));
                            } catch (Exception ex) {
                            }
                            ;
                            try {
                                map1.put("Telephone", jsonObject1.getString("telephone"));
                            } catch (Exception ex) {
                            }
                            ;
                            phonelist.add(map1);
                        }


                        dismissdialog();
                        Message message = new Message();
                        message.what = 1;
                        message.obj = phonelist;
                        ifViewUpdate.setViewHide(message);

                    } else if (jsonObject.getInt("errcode") == 99999) {
                        Message message = new Message();
                        message.what = 9;
                        ifViewUpdate.setViewHide(message);
                        // For example, state=1 shows the fixed "no property phone" text regardless
                        // of errmsg, and state=3 shows nothing.
                        if (state == 1) {
                            ifViewUpdate.setToastShow("暂无物业电话,请您到物业办公楼咨询！");
                        } else if (state == 2) {
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                        dismissdialog();
                    } else {
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewHide(message);
                        dismissdialog();
                        if (state == 1) {
                            ifViewUpdate.setToastShow("暂无物业电话,请您到物业办公楼咨询！");
                        } else if (state == 2) {
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                    }
                } catch (Exception ex) {
                    // A parse failure only closes the dialog. The view gets no setViewHide message
                    // on this path.
                    ex.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {

                // An HTTP failure sends what=0, the same code as a server error code. It toasts
                // for state 1 or 2.
                super.onError(statusCode, content, error);
                Message message = new Message();
                message.what = 0;
                ifViewUpdate.setViewHide(message);
                dismissdialog();

                if (state == 1||state == 2) {
                    ifViewUpdate.setToastShow("获得物业联系电话失败");
                }
            }
        });
    }

    /**
     * 活动接口方法
     */
    public void getTopactivitinglist() {
        // Loads the top activities into activities_Mycomm. The list is cleared here before the
        // request, so it is empty while the request is in flight. Success sends what=11, and every
        // failure sends what=10, through setViewHide.
        activities_Mycomm.clear();
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        requestParams.put("softtype", 0);
        HttpUtil.post("http://api.service.example/activity/gettopactivitinglist", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {

                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("errcode") == 0) {
                        // The list is cleared again before filling, in case it was refilled
                        // between the request and the reply.
                        activities_Mycomm.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            // Unlike the keys below, communityid has no fallback value, so an item
                            // without it has no "communityid" key at all.
                            try {
                                map.put("communityid", jsonObject1.getString("communityid"));
                            } catch (Exception ex) {
                            }

                            // The "communityname" entry is read from the JSON key "cityname". If
                            // that key is missing, it falls back to an empty string.
                            try {
                                map.put("communityname", jsonObject1.getString("cityname"));
                            } catch (Exception ex) {
                                // Each remaining key falls back to a default when the JSON value
                                // is missing or mistyped: an empty string for text, 0 for endtype.
                                // Every added map therefore carries these seven keys.
                                try {
                                    map.put("communityname", "");
                                } catch (Exception ex1) {
                                    ex1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("title", jsonObject1.getString("title"));
                            } catch (Exception ex) {
                                try {
                                    map.put("title", "");
                                } catch (Exception ex1) {
                                    ex1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("remarks", jsonObject1.getString("remarks"));
                            } catch (Exception ex) {
                                try {
                                    map.put("remarks", "");
                                } catch (Exception ex1) {
                                    ex1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("begindate", jsonObject1.getString("begindate"));
                            } catch (Exception ex) {

                                try {
                                    map.put("begindate", "");
                                } catch (Exception ex1) {
                                    ex1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("enddate", jsonObject1.getString("enddate"));
                            } catch (Exception ex) {
                                try {
                                    map.put("enddate", "");
                                } catch (Exception ex1) {
                                    ex1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                // endtype is read as an int. A string value such as "2" is coerced
                                // by JSONObject, but a missing value becomes 0.
                                map.put("endtype", jsonObject1.getInt("endtype"));
                            } catch (Exception ex) {
                                try {
                                    map.put("endtype", 0);
                                } catch (Exception ex1) {
                                    ex1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("gotourl", jsonObject1.getString("gotourl"));
                            } catch (Exception ex) {
                                try {
                                    map.put("gotourl", "");
                                } catch (Exception ex1) {
                                    ex1.printStackTrace();
                                    return;
                                }
                            }
                            try {
                                map.put("picurl", jsonObject1.getString("picurl"));
                            } catch (Exception ex) {
                                try {
                                    map.put("picurl", "");
                                } catch (Exception ex1) {
                                    ex1.printStackTrace();
                                    return;
                                }
                            }
                            // For example, an item with only a title yields title set,
                            // communityname, remarks, begindate, enddate, gotourl and picurl set
                            // to "", endtype 0, and no communityid.
                            activities_Mycomm.add(map);
                        }

                        dismissdialog_activities();
                        Message message = new Message();
                        message.what = 11;
                        ifViewUpdate.setViewHide(message);
                    } else if (jsonObject.getInt("errcode") == 99999) {
                        Message message = new Message();
                        message.what = 10;
                        ifViewUpdate.setViewHide(message);
                        dismissdialog_activities();
                    } else {
                        dismissdialog_activities();
                        Message message = new Message();
                        message.what = 10;
                        ifViewUpdate.setViewHide(message);
                    }
                } catch (Exception ex) {

                    ex.printStackTrace();
                    dismissdialog_activities();
                    Message message = new Message();
                    message.what = 10;
                    ifViewUpdate.setViewHide(message);
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {

                // An HTTP error also sends what=10, so the view sees one of 10 or 11 for every
                // path except a failed fallback put.
                super.onError(statusCode, content, error);
                Message message = new Message();
                dismissdialog_activities();
                message.what = 10;
                ifViewUpdate.setViewHide(message);
            }
        });

    }

    /**
     * 隐藏加载对话框
     */
    private void dismissdialog() {
        // Any exception from the dismissal is swallowed, so a callback can always go on to notify
        // the view afterwards.
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception ex) {

        }
    }

    private void dismissdialog_news() {
        try {
            // This helper and the other guarded ones skip the call when their dialog field was
            // never assigned.
            if (mypDialog_news != null) {
                DialogLoading.dismissDialog(mypDialog_news);
            }
        } catch (Exception ex) {

        }
    }

    private void dismissdialog_activities() {
        try {
            if (mypDialog_activities != null) {
                DialogLoading.dismissDialog(mypDialog_activities);
            }
        } catch (Exception ex) {

        }
    }


    private void dismissdialog_notice() {
        try {
            if (mypDialog_notice != null) {
                DialogLoading.dismissDialog(mypDialog_notice);
            }
        } catch (Exception ex) {

        }
    }

    private void dismissdialog_banner() {
        try {
            if (mypDialog_banner != null) {
                DialogLoading.dismissDialog(mypDialog_banner);
            }
        } catch (Exception ex) {

        }
    }

    private void dismissdialog_iscommpower() {
        try {
            // No null check is done here. Any exception from dismissDialog is caught and ignored.
            DialogLoading.dismissDialog(mypDialog_iscommpower);
        } catch (Exception ex) {

        }
    }

    private void dismissdialog_index() {
        try {
            if (mypDialog_index != null) {
                DialogLoading.dismissDialog(mypDialog_index);
            }
        } catch (Exception ex) {

        }
    }

    private void dismissdialog_indexform() {
        try {
            DialogLoading.dismissDialog(mypDialog_indexform);
        } catch (Exception ex) {

        }
    }

    /**
     * 获取蓝牙信息
     *
     * @param token
     */
    public void getBlueInfo(String token) {

        // Loads the user's Bluetooth unit keys. The token comes in as an argument instead of from
        // LoginInfoManager. Success sends a List<UnitKey> as what=0 through setViewContent, and
        // any non-zero code sends what=2 through setViewHide.
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("softtype", 0);
        // Only a mask is logged, never the token value: "" when the token is null, asterisks
        // otherwise.
        LogUtils.i("token", token == null ? "" : "******");

        // The callback has no onError override, so HTTP failures are handled only by
        // AsyncHttpCallBack's own onError and the view gets no message.
        HttpUtil.post("http://api.service.example/bluetooth/getuserbluetooth", params, new AsyncHttpCallBack() {

            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jObj = new JSONObject(content);

                    Message msg = new Message();
                    // One Message object is shared by both branches. Only its what code, and obj
                    // on success, differ.
                    if (jObj.getInt("errcode") == 0) {
                        JSONArray jsonArray = jObj.getJSONArray("list");

                        List<UnitKey> data = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            UnitKey view = new UnitKey();
                            JSONObject info = jsonArray.getJSONObject(i);
                            // Each UnitKey setter is guarded on its own, so a missing field leaves
                            // that property unset while the key is still added to the list.
                            try {
                                view.setType(info.getInt("type"));
                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                            try {
                                view.setCommunityid(info.getString("communityid"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                view.setUnitName(info.getString("name"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                view.setBluetoothName(info.getString("bluename"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                view.setBluetoothUUID(info.getString("UUID"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                view.setOpenKey(info.getString("openkey"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A missing "version" becomes "1.0", the only field here with an
                            // explicit default.
                            try {
                                view.setVersion(info.getString("version"));
                            } catch (Exception e) {
                                view.setVersion("1.0");
                                e.printStackTrace();
                            }
                            data.add(view);

                        }
                        msg.what = 0;
                        msg.obj = data;
                        ifViewUpdate.setViewContent(msg);
                    } else {
                        msg.what = 2;
                        ifViewUpdate.setViewHide(msg);
                    }

                } catch (JSONException e) {

                    // Only JSONException is caught, for example a body that is not JSON or lacks
                    // "errcode" or "list". The view is not notified in that case.
                    e.printStackTrace();
                }
            }
        });

    }


    /**
     * 检查小区权限
     */
    public void isCommpower() {
        // Checks the user's community permission. Unlike the other requests, it sends only the
        // token, with no softtype.
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        mypDialog_iscommpower = DialogLoading.show(context, "请稍候...", true, null);
        HttpUtil.post("http://api.service.example/community/iscommpower", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {

                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Results go through setViewShow: 0 sends what=6, 1 sends what=7, 99999 sends
                    // what=8, and any other code sends what=9 plus an errmsg toast.
                    if (jsonObject.getInt("errcode") == 0) {
                        dismissdialog_iscommpower();
                        Message message = new Message();
                        message.what = 6;
                        ifViewUpdate.setViewShow(message);

                    } else if (jsonObject.getInt("errcode") == 1) {
                        dismissdialog_iscommpower();
                        Message message = new Message();
                        message.what = 7;
                        ifViewUpdate.setViewShow(message);
                    } else if (jsonObject.getInt("errcode") == 99999) {

                        Message message = new Message();
                        message.what = 8;
                        ifViewUpdate.setViewShow(message);
                        dismissdialog_iscommpower();
                    } else {
                        // errmsg is stored before the message is sent, so the view handling what=9
                        // can read commpower_errmsg. The same text is also shown as a toast.
                        commpower_errmsg = jsonObject.getString("errmsg");
                        Message message = new Message();
                        message.what = 9;
                        ifViewUpdate.setViewShow(message);
                        dismissdialog_iscommpower();
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception ex) {
                    // A parse failure only closes the dialog, with no message and no toast.
                    ex.printStackTrace();
                    dismissdialog_iscommpower();
                }

            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // An HTTP failure shows a fixed failure toast but sends no what code.
                super.onError(statusCode, content, error);
                dismissdialog_iscommpower();
                ifViewUpdate.setToastShow("获得权限失败");
            }
        });
    }

    /**
     * 获取首页快捷方式
     */
    public void getIndexquicktab() {
        // Loads the home quick-tab shortcuts. The parsed list is handed to the view as what=1
        // through setViewContent, in message.obj. main_index is only cleared here.
        main_index.clear();
        RequestParams requestParams = new RequestParams();
        requestParams.put("softtype", 0);
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        HttpUtil.post("http://api.service.example/userappquicktab/getindexquicktabnew", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {

                try {
                    // GsonTools turns the whole body into nested maps and lists. "list" is then
                    // cast without checking, so an unexpected shape throws into the catch below.
                    Map<String, Object> map = (Map<String, Object>) GsonTools.fromJson(content);
                    Message message = new Message();
                    // errcode is compared as the text "0". Any other value sends no message and
                    // only closes the dialog.
                    if (map.get("errcode").toString().equals("0")) {
                        List<Map<String, Object>> listmap = (List<Map<String, Object>>) map.get("list");

                        message.what = 1;
                        message.obj = listmap;
                        ifViewUpdate.setViewContent(message);
                    }


                    // The dialog is closed on every path: success, error code, exception and
                    // onError.
                    dismissdialog_index();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    dismissdialog_index();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                dismissdialog_index();

            }
        });
    }


    /**
     * 保存图标
     */
    public void saveIndexquicktab(StringBuffer key) {
        // Saves the chosen shortcut keys. This method shares mypDialog_indexform with
        // getIndexform, so whichever call assigned the field last is the dialog that either
        // callback dismisses.
        mypDialog_indexform = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        requestParams.put("softtype", 0);
        // The keys are sent as one form value taken from the StringBuffer.
        requestParams.put("keys", key);
        HttpUtil.post("http://api.service.example/userappquicktab/saveindexquicktab", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {

                try {
                    JSONObject jsonObject = new JSONObject(content);
                    Message message = new Message();
                    // 0 shows a success toast and sends what=3, and any other code sends what=4,
                    // both through setViewContent.
                    if (jsonObject.getInt("errcode") == 0) {
                        ifViewUpdate.setToastShow("保存图标成功");
                        message.what = 3;
                        ifViewUpdate.setViewContent(message);
                    } else {
                        message.what = 4;
                        ifViewUpdate.setViewContent(message);
                    }
                    dismissdialog_indexform();
                } catch (Exception ex) {
                    // A parse failure only closes the dialog. The view gets neither what=3 nor
                    // what=4.
                    ex.printStackTrace();
                    dismissdialog_indexform();

                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // An HTTP failure shows a failure toast and sends what=4, like a server error
                // code.
                super.onError(statusCode, content, error);
                dismissdialog_indexform();
                ifViewUpdate.setToastShow("保存图标失败");
                Message message = new Message();
                message.what = 4;
                ifViewUpdate.setViewContent(message);
            }
        });
    }

    /**
     * 获取广告方法
     */
    public void getIndexform() {


        // Loads the home index form into main_indexform behind a blocking dialog. Success sends
        // what=5 through setViewContent, and every failure sends what=3 through setViewHide.
        mypDialog_indexform = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        requestParams.put("softtype", 0);
        HttpUtil.post("http://api.service.example/indexform/getindexform", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {

                try {
                    JSONObject jsonObject = new JSONObject(content);
                    Message message = new Message();
                    if (jsonObject.getInt("errcode") == 0) {


                        // The form data sits under the object "map". If it is missing, the
                        // exception goes to the catch, which sends what=3.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("map");
                        // Each of the five keys gets a default when missing (0 for type, "" for
                        // the text fields). All five are therefore rewritten on every success, and
                        // no stale value from an earlier call survives.
                        try {
                            main_indexform.put("type", jsonObject1.getInt("type"));
                        } catch (Exception ex) {
                            main_indexform.put("type", 0);
                        }
                        try {
                            main_indexform.put("title", jsonObject1.getString("title"));
                        } catch (Exception ex) {
                            main_indexform.put("title", "");
                        }
                        try {
                            main_indexform.put("content", jsonObject1.getString("content"));
                        } catch (Exception ex) {
                            main_indexform.put("content", "");
                        }
                        try {
                            main_indexform.put("picurl", jsonObject1.getString("picurl"));
                        } catch (Exception ex) {
                            main_indexform.put("picurl", "");
                        }
                        try {
                            main_indexform.put("gotourl", jsonObject1.getString("gotourl"));
                        } catch (Exception ex) {
                            main_indexform.put("gotourl", "");
                        }
                        // The dialog is closed before the view is told, so the view can show its
                        // own content without the dialog on top.
                        dismissdialog_indexform();
                        message.what = 5;

                        ifViewUpdate.setViewContent(message);
                    } else {
                        // Any non-zero errcode sends what=3 through setViewHide. main_indexform
                        // keeps whatever an earlier call stored.
                        message.what = 3;
                        ifViewUpdate.setViewHide(message);
                        dismissdialog_indexform();

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();

                    Message message = new Message();
                    message.what = 3;
                    ifViewUpdate.setViewHide(message);

                    dismissdialog_indexform();
                }


            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // An HTTP failure also sends what=3, so the view sees exactly one of what=5 or
                // what=3 per call.
                super.onError(statusCode, content, error);
                dismissdialog_indexform();
                Message message = new Message();
                message.what = 3;
                ifViewUpdate.setViewHide(message);
            }
        });
    }
}

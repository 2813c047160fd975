/*
 * Fetches, parses and clears a user's notice list over HTTP and reports each outcome to a view
 * through Message objects, whose what code and the callback they arrive on tell the view which
 * action finished. getAlerts and getChangeHttpAlerts post the same request and flatten each
 * returned notice, along with its nested jsondata object, into a Map of strings in the shared
 * alertList. getAlerts empties that list before sending. getChangeHttpAlerts empties it only when
 * page 1 succeeds and otherwise appends. deleteSingle removes one row by position after the server
 * confirms, while clearPersonAlert and clearAlertList leave alertList alone and hand the caller's
 * list back in the Message.
 */
package com.us150804.youlife.presenters;

import android.app.Activity;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Callbacks here read and write alertList and report through ifViewUpdate, inherited from
 * TPresenter. A view receiving these Messages has to tell them apart by both the callback
 * (setViewContent, setViewDataChange or setViewHide) and the what code, because codes repeat
 * across methods. For example, what 3 reaches setViewHide from clearPersonAlert and deleteSingle,
 * but reaches setViewContent from clicknotice.
 */
public class PersonPresenters extends TPresenter {
    /**
     * Used only to ask NetTypeUtils for the current network type, which is sent as internettype;
     * addComment takes that value from its caller instead.
     */
    private Activity context;
    /**
     * Rows behind the notice list, one map of string fields per notice. It is public so the view
     * can read it, and it is written by getAlerts, getChangeHttpAlerts and deleteSingle. getAlerts
     * failures and a deleteSingle that removes the last row put back a single map holding only
     * time and type.
     */
    public List<Map<String, String>> alertList;

    /**
     * The list is created once here and then cleared and refilled in place, so a reference to
     * alertList that the view keeps stays valid across fetches.
     */
    public PersonPresenters(TViewUpdate tViewUpdate, Activity context) {
        super(tViewUpdate);
        alertList = new ArrayList<>();
        this.context = context;
    }

    /**
     * 获取信息
     */
    public void getAlerts(String token, int page, String type) {
        // The list is cleared at call time, before the request is sent, so it stays empty while
        // the request is pending and rows from earlier pages are dropped. Unlike
        // getChangeHttpAlerts, this method always starts from an empty list, whatever the outcome.
        alertList.clear();
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("page", page);
        params.put("appsofttype", 0);
        // internettype is whatever NetTypeUtils reports for the current connection at call time,
        // and appsofttype is always sent as 0; most calls in this class send the same pair.
        params.put("internettype", NetTypeUtils.GetNetworkType(context));
        params.put("type", type);
        Timber.i("获取消息列表入参%s", "page=" + page + ", type=" + type);
        HttpUtil.post("https://api.notice-service.example/usernotice/getusernotice", params, new AsyncHttpCallBack() {

            @Override
            public void onError(int errno, String strMsg, Throwable throwable) {
                // On a failed request the already-cleared list gets one map with only time and
                // type set. The view is then told through setViewHide with what 0 and obj false.
                // obj true is used only for a non-zero errcode, so the view can tell a network
                // failure from a server refusal.
                super.onError(errno, strMsg, throwable);
                Message message = new Message();
                Map<String, String> map = new HashMap<>();
                map.put("time", "2016-03-14 10:09:35");
                map.put("type", "1");
                alertList.add(map);
                message.what = 0;
                message.obj = false;
                ifViewUpdate.setViewHide(message);
            }

            @Override
            public void onSuccess(String json) {
                Message message = new Message();
                try {
                    // A body that is not JSON, or that lacks errcode, throws JSONException and
                    // lands in the last catch below, which reports the same way as onError.
                    JSONObject jsonObject = new JSONObject(json);
                    int errcode = jsonObject.getInt("errcode");
                    if (errcode == 0) {
                        Timber.i("获取消息列表%s", jsonObject.toString());
                        // A missing list array also throws JSONException here, before any row is
                        // built, so the list ends up holding only the time/type map.
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        // Each notice becomes one map. Fields from jsondata are read first, inside
                        // one try, and then the notice's own top-level fields. Each field read has
                        // its own try, so one bad field drops only that key. If the jsondata read
                        // itself fails, the row is marked isHave 0 without stopping the loop.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Map<String, String> map = new HashMap<>();
                            // getJSONObject(i) sits outside the per-row try. A non-object entry
                            // aborts the whole loop into the JSONException catch, which appends
                            // one time/type map after whatever rows were already added.
                            JSONObject arrayJson = jsonArray.getJSONObject(i);
                            try {
                                // isHave is set to 1 before any field is read. The catch at the
                                // end of this try resets it to 0 if jsondata is missing or an
                                // unguarded step throws, and any keys already put stay in the map.
                                JSONObject jsonData = arrayJson.getJSONObject("jsondata");
                                map.put("isHave", "1");
                                String msgType = "";
                                String propertyType = "";
                                try {
                                    // msgType stays "" when msgtype is missing or not numeric, so
                                    // the equals checks below never throw. An empty msgType still
                                    // passes the not-equal test that reads userpicurl and
                                    // nickname. getInt also accepts a numeric string, so "50002"
                                    // yields msgType "50002".
                                    msgType = "" + jsonData.getInt("msgtype");
                                    map.put("msgtype", msgType);
                                } catch (Exception e) {
                                    map.put("msgtype", "");
                                    e.printStackTrace();
                                }
                                try {
                                    // The jsondata type field is kept twice: as propertyType only
                                    // when it reads as an int, and below as youzantype in its raw
                                    // string form. For type 200501 both hold "200501". For a
                                    // non-numeric type, propertyType is "" while youzantype keeps
                                    // the text.
                                    propertyType = "" + jsonData.getInt("type");
                                    map.put("propertyType", propertyType);
                                } catch (Exception e) {
                                    map.put("propertyType", "");
                                    e.printStackTrace();
                                }
                                try{
                                    // extend holds a JSON object encoded as a string, and its id
                                    // goes to orderCode. orderCode is "" when extend parses but
                                    // has no id, and the key is absent when extend is missing or
                                    // unparsable.
                                    String extend = jsonData.getString("extend");
                                    JSONObject property = new JSONObject(extend);
                                    try {
                                        map.put("orderCode", property.getString("id"));
                                    } catch (Exception e) {
                                        map.put("orderCode", "");
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // For these six propertyType values, the extend id is read again
                                // as a long into propertyId. A missing extend defaults to "{}" and
                                // simply gives no propertyId. A present extend that fails to parse
                                // throws outside the inner try, though, and the whole row falls to
                                // the outer catch with isHave 0.
                                if (propertyType != null && (propertyType.equals("200501") || propertyType.equals("200502") || propertyType.equals("200504") || propertyType.equals("200506") || propertyType.equals("200503") || propertyType.equals("200505"))) {
                                    String extend = jsonData.optString("extend", "{}");
                                    JSONObject obj = new JSONObject(extend);
                                    try {
                                        // getLong stores the id in decimal form, so a numeric id
                                        // such as 42 becomes "42". A non-numeric id leaves
                                        // propertyId out while orderCode above still holds the raw
                                        // text.
                                        map.put("propertyId", obj.getLong("id") + "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    map.put("youzantype", "" + jsonData.getString("type"));
                                } catch (Exception e) {
                                    map.put("youzantype", "");
                                    e.printStackTrace();
                                }
                                // Rows with msgtype 50002 or 50003 carry ticket fields. Each read
                                // has its own try, so a missing orderid still lets ticktype, logo
                                // and state be read.
                                if (msgType.equals("50002") || msgType.equals("50003")) {
                                    try {
                                        JSONArray orderArray = jsonData.getJSONArray("list");
                                        if (orderArray != null && orderArray.length() > 0) {
                                            // Joins every userticketid in the list with commas and
                                            // no trailing comma, so three entries a, b and c give
                                            // "a,b,c". One entry without userticketid aborts the
                                            // join, and the key is then left out rather than
                                            // stored partly. An empty list stores nothing.
                                            StringBuffer buffer = new StringBuffer();
                                            int orderLength = orderArray.length();
                                            for (int k = 0; k < orderLength; k++) {
                                                JSONObject orderJson = orderArray.getJSONObject(k);
                                                buffer.append(orderJson.getString("userticketid"));
                                                if (k != orderLength - 1) {
                                                    buffer.append(",");
                                                }
                                            }
                                            map.put("userticketid", buffer.toString());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("orderid", jsonData.getString("orderid"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // ticktype reads the same jsondata type as propertyType,
                                        // kept under its own key for ticket rows so the view can
                                        // read it there.
                                        map.put("ticktype", "" + jsonData.getInt("type"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("logo", jsonData.getString("logo"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("state", "" + jsonData.getInt("state"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Each msgtype except 90101, 90201 and 90202 takes userpicurl and
                                // nickname, including rows whose msgtype was missing and is
                                // therefore "". Those three types take urlkey and pushid instead,
                                // further below.
                                if (!msgType.equals("90101") && !msgType.equals("90201") && !msgType.equals("90202")) {
                                    try {
                                        map.put("userpicurl", jsonData.getString("userpicurl"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("nickname", jsonData.getString("nickname"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // bikeid is read only for msgtype 50201, 50202 or 50203; other
                                // rows never get the key.
                                if (msgType != null && (msgType.equals("50201") || msgType.equals("50202") || msgType.equals("50203"))) {
                                    try {
                                        map.put("bikeid", jsonData.getString("bikeid"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // convertid is read only for msgtype 80001 or 80002.
                                if (msgType != null && (msgType.equals("80001") || msgType.equals("80002"))) {
                                    try {
                                        map.put("convertid", jsonData.getString("convertid"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // postid is always stored, as "" when missing. A non-empty postid
                                // is what enables the post and comment fields that follow.
                                String postid = "";
                                try {
                                    postid = jsonData.getString("postid");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                map.put("postid", postid);
                                if (postid != null && !postid.equals("")) {
                                    // posttype is "" when the key is absent. A present but
                                    // non-numeric value makes getInt throw outside any inner try,
                                    // which sends the row to the outer catch with isHave 0. The
                                    // value may still be replaced later by the notice's own
                                    // top-level posttype.
                                    String posttype = jsonData.has("posttype") ? "" + jsonData.getInt("posttype") : "";
                                    try {
                                        map.put("posttype", posttype);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // housetype is read only when posttype is 4, in both this
                                    // block and the 90101 block below.
                                    if (posttype != null && posttype.equals("4")) {
                                        try {
                                            map.put("housetype", "" + jsonData.getInt("housetype"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // rewardtype falls back to "-1" when missing or not numeric,
                                    // so every row with a postid has the key.
                                    try {
                                        map.put("rewardtype", "" + jsonData.getInt("rewardtype"));
                                    } catch (Exception e) {
                                        map.put("rewardtype", "-1");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("postcontent", jsonData.getString("postcontent"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // commentcontent is tried only after commentid was found;
                                        // without a commentid, neither key is stored for the row.
                                        map.put("commentid", jsonData.getString("commentid"));
                                        try {
                                            map.put("commentcontent", jsonData.getString("commentcontent"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // urlkey and pushid are read only for the three msgtypes that
                                // skipped userpicurl and nickname above, so each row gets one pair
                                // or the other.
                                if (msgType != null && (msgType.equals("90101") || msgType.equals("90201") || msgType.equals("90202"))) {
                                    try {
                                        map.put("urlkey", jsonData.getString("urlkey"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("pushid", jsonData.getString("pushid"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // 90101 rows read posttype and housetype even without a postid,
                                // using the same rules as above. For a 90101 row that has a
                                // postid, both blocks run and store the same values.
                                if (msgType.equals("90101")) {
                                    String posttype = jsonData.has("posttype") ? "" + jsonData.getInt("posttype") : "";
                                    try {
                                        map.put("posttype", posttype);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (posttype != null && posttype.equals("4")) {
                                        try {
                                            map.put("housetype", "" + jsonData.getInt("housetype"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                try {
                                    // Only the first picture's picurl is kept. An empty piclist
                                    // stores "", and a missing piclist stores no picurl key at
                                    // all.
                                    JSONArray picArray = jsonData.getJSONArray("piclist");
                                    if (picArray.length() > 0) {
                                        map.put("picurl", picArray.getJSONObject(0).getString("picurl"));
                                    } else {
                                        map.put("picurl", "");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                map.put("isHave", "0");
                                e.printStackTrace();
                            }
                            // Top-level fields are read whether or not jsondata succeeded, so rows
                            // with isHave 0 still carry id, title, content and the rest when
                            // present.
                            try {
                                // getString returns the text form of any value, so a numeric id
                                // such as 15 is stored as "15".
                                map.put("id", arrayJson.getString("id") == null ? "" : arrayJson.getString("id"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // isclick defaults to "1" when missing or not numeric, so every
                                // row has the key.
                                map.put("isclick", "" + arrayJson.getInt("isclick"));
                            } catch (Exception e) {
                                map.put("isclick", "1");
                                e.printStackTrace();
                            }
                            try {
                                // This runs after the jsondata block, so an integer posttype on
                                // the notice itself overwrites the one taken from jsondata; when
                                // absent here, the jsondata value is kept.
                                map.put("posttype", "" + arrayJson.getInt("posttype"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // The notice's own type is stored under "type" and is separate
                                // from propertyType and youzantype, which come from jsondata.
                                map.put("type", "" + arrayJson.getInt("type"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("communityname", arrayJson.getString("communityname") == null ? "" : arrayJson.getString("communityname"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("title", arrayJson.getString("title"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("content", arrayJson.getString("content"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("systime", arrayJson.getString("systime"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("gotourl", arrayJson.getString("gotourl"));
                            } catch (Exception e) {
                                // gotourl defaults to "" so the key is present on every row.
                                map.put("gotourl", "");
                                e.printStackTrace();
                            }
                            try {
                                // Each row fetched by this method starts with isChecked "0";
                                // getChangeHttpAlerts writes its check argument instead.
                                map.put("isChecked", "0");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            alertList.add(map);
                        }
                        // Logs content and userpicurl of every row; the list itself is not
                        // changed.
                        for (int i = 0; i < alertList.size(); i++) {
                            LogUtils.i("content %s, userpicurl %s", alertList.get(i).get("content"), alertList.get(i).get("userpicurl"));
                        }
                        message.what = 0;
                        // Success goes to setViewContent with what 0 and no obj; the view reads
                        // the rows from alertList itself.
                        ifViewUpdate.setViewContent(message);
                    } else {
                        // A non-zero errcode leaves the cleared list with one time/type map. It
                        // reports through setViewHide with what 0 and obj true, unlike the false
                        // sent for network and parse failures.
                        Map<String, String> map = new HashMap<>();
                        map.put("time", "2016-03-14 10:09:35");
                        map.put("type", "1");
                        alertList.add(map);
                        message.what = 0;
                        message.obj = true;
                        ifViewUpdate.setViewHide(message);

                    }
                } catch (JSONException e) {
                    // Parse failures report like onError, with obj false. Rows added before the
                    // failure stay in the list, ahead of the appended time/type map.
                    e.printStackTrace();
                    Map<String, String> map = new HashMap<>();
                    map.put("time", "2016-03-14 10:09:35");
                    map.put("type", "1");
                    alertList.add(map);
                    message.what = 0;
                    message.obj = false;
                    ifViewUpdate.setViewHide(message);
                }
            }
        });
    }


    /**
     * Loads page number index of the notice list. Page 1 replaces alertList and any other page
     * appends to it, and check becomes the isChecked value of each row added. Success reports
     * through setViewDataChange with what 0 for page 1 and 1 for later pages. Failure reports
     * through setViewHide with what 1 for page 1 and 5 for later pages.
     */
    public void getChangeHttpAlerts(String token, final int index, final String type, final int check) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("page", index);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(context));
        params.put("type", type);
        HttpUtil.post("https://api.notice-service.example/usernotice/getusernotice", params, new AsyncHttpCallBack() {
            @Override
            public void onError(int errno, String strMsg, Throwable throwable) {
                // No row is touched on network failure, so a failed refresh keeps the rows already
                // in alertList.
                super.onError(errno, strMsg, throwable);
                Message message = new Message();
                if (index == 1) {
                    message.what = 1;
                } else {
                    message.what = 5;
                }
                ifViewUpdate.setViewHide(message);
            }

            @Override
            public void onSuccess(String json) {
                Message message = new Message();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int errcode = jsonObject.getInt("errcode");
                    if (errcode == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        // The list is cleared only here, after page 1 has returned errcode 0 and a
                        // list array, so a failed refresh keeps the old rows. For later pages, new
                        // rows go after the ones already present.
                        if (index == 1) {
                            alertList.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Map<String, String> map = new HashMap<>();
                            JSONObject arrayJson = jsonArray.getJSONObject(i);
                            try {
                                // Field mapping matches getAlerts with these differences. postid
                                // is stored earlier, and ticket rows get no orderid. id and
                                // communityname skip the null check. A bad extend for the six
                                // property types is caught locally instead of marking the row
                                // isHave 0.
                                JSONObject jsonData = arrayJson.getJSONObject("jsondata");
                                map.put("isHave", "1");
                                LogUtils.i("jsondata", jsonData);
                                String msgType = "";
                                try {
                                    msgType = "" + jsonData.getInt("msgtype");
                                    map.put("msgtype", msgType);
                                } catch (Exception e) {
                                    map.put("msgtype", "");
                                    e.printStackTrace();
                                }
                                String propertyType = "";
                                try {
                                    propertyType = "" + jsonData.getInt("type");
                                    map.put("propertyType", propertyType);
                                } catch (Exception e) {
                                    map.put("propertyType", "");
                                    e.printStackTrace();
                                }
                                try{
                                    // A missing or unparsable extend only leaves orderCode out;
                                    // the outer try around the row is not reached from here.
                                    String extend = jsonData.getString("extend");
                                    JSONObject property = new JSONObject(extend);
                                    try {
                                        map.put("orderCode", property.getString("id"));
                                    } catch (Exception e) {
                                        map.put("orderCode", "");
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The extend parse sits inside its own try here. An unparsable
                                // extend therefore drops only propertyId and keeps isHave at 1 for
                                // these six property types.
                                if (propertyType != null && (propertyType.equals("200501") || propertyType.equals("200502") || propertyType.equals("200504") || propertyType.equals("200506") || propertyType.equals("200503") || propertyType.equals("200505"))) {
                                    try {
                                        String extend = jsonData.getString("extend");
                                        JSONObject obj = new JSONObject(extend);
                                        try {
                                            map.put("propertyId", obj.getLong("id") + "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    map.put("youzantype", "" + jsonData.getString("type"));
                                } catch (Exception e) {
                                    map.put("youzantype", "");
                                    e.printStackTrace();
                                }
                                try {
                                    // postid is stored up front, as "" when missing, and read
                                    // again below to decide whether the post and comment fields
                                    // apply.
                                    map.put("postid", jsonData.getString("postid") == null ? "" : jsonData.getString("postid"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    map.put("postid", "");
                                }
                                // Same ticket fields as in getAlerts except orderid, which this
                                // method does not read.
                                if (msgType.equals("50002") || msgType.equals("50003")) {
                                    try {
                                        JSONArray orderArray = jsonData.getJSONArray("list");
                                        if (orderArray != null && orderArray.length() > 0) {
                                            StringBuffer buffer = new StringBuffer();
                                            int orderLength = orderArray.length();
                                            for (int k = 0; k < orderLength; k++) {
                                                JSONObject orderJson = orderArray.getJSONObject(k);
                                                buffer.append(orderJson.getString("userticketid"));
                                                if (k != orderLength - 1) {
                                                    buffer.append(",");
                                                }
                                            }
                                            map.put("userticketid", buffer.toString());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("ticktype", "" + jsonData.getInt("type"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("logo", jsonData.getString("logo"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("state", "" + jsonData.getInt("state"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (!msgType.equals("90101") && !msgType.equals("90201") && !msgType.equals("90202")) {
                                    try {
                                        map.put("userpicurl", jsonData.getString("userpicurl"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("nickname", jsonData.getString("nickname"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (msgType != null && (msgType.equals("50201") || msgType.equals("50202") || msgType.equals("50203"))) {
                                    try {
                                        map.put("bikeid", jsonData.getString("bikeid"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (msgType != null && (msgType.equals("80001") || msgType.equals("80002"))) {
                                    try {
                                        map.put("convertid", jsonData.getString("convertid"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                String postid = "";
                                try {
                                    postid = jsonData.getString("postid");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Without the map.put that getAlerts has at this point, postid is
                                // still present because it was stored above.
                                if (postid != null && !postid.equals("")) {
                                    String posttype = jsonData.has("posttype") ? "" + jsonData.getInt("posttype") : "";
                                    try {
                                        map.put("posttype", posttype);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (posttype != null && posttype.equals("4")) {
                                        try {
                                            map.put("housetype", "" + jsonData.getInt("housetype"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    try {
                                        map.put("rewardtype", "" + jsonData.getInt("rewardtype"));
                                    } catch (Exception e) {
                                        map.put("rewardtype", "-1");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("postcontent", jsonData.getString("postcontent"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("commentid", jsonData.getString("commentid"));
                                        try {
                                            map.put("commentcontent", jsonData.getString("commentcontent"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (msgType != null && (msgType.equals("90101") || msgType.equals("90201") || msgType.equals("90202"))) {
                                    try {
                                        map.put("urlkey", jsonData.getString("urlkey"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("pushid", jsonData.getString("pushid"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // For 90101 rows, posttype and housetype are read even without a
                                // postid, the same way as in getAlerts.
                                if (msgType.equals("90101")) {
                                    String posttype = jsonData.has("posttype") ? "" + jsonData.getInt("posttype") : "";
                                    try {
                                        map.put("posttype", posttype);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (posttype != null && posttype.equals("4")) {
                                        try {
                                            map.put("housetype", "" + jsonData.getInt("housetype"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                try {
                                    JSONArray picArray = jsonData.getJSONArray("piclist");
                                    if (picArray.length() > 0) {
                                        map.put("picurl", picArray.getJSONObject(0).getString("picurl"));
                                    } else {
                                        map.put("picurl", "");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                map.put("isHave", "0");
                                e.printStackTrace();
                            }
                            try {
                                map.put("id", arrayJson.getString("id"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // As in getAlerts, a top-level integer posttype overwrites the one
                                // taken from jsondata.
                                map.put("posttype", "" + arrayJson.getInt("posttype"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isclick", "" + arrayJson.getInt("isclick"));
                            } catch (Exception e) {
                                // isclick defaults to "1" when missing or not numeric.
                                map.put("isclick", "1");
                                e.printStackTrace();
                            }
                            try {
                                map.put("type", "" + arrayJson.getInt("type"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // communityname is stored as returned, with no "" fallback, so a
                                // missing value leaves the key out.
                                map.put("communityname", arrayJson.getString("communityname"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("title", arrayJson.getString("title"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("content", arrayJson.getString("content"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("systime", arrayJson.getString("systime"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("gotourl", arrayJson.getString("gotourl"));
                            } catch (Exception e) {
                                map.put("gotourl", "");
                                e.printStackTrace();
                            }
                            try {
                                // isChecked takes the caller's check value, so check 1 stores "1"
                                // on every row of this page.
                                map.put("isChecked", "" + check);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            alertList.add(map);
                        }
                        // what 0 tells the view that page 1 replaced the list; what 1 tells it
                        // that a later page was appended.
                        if (index == 1) {
                            message.what = 0;
                        } else {
                            message.what = 1;
                        }
                        ifViewUpdate.setViewDataChange(message);
                    } else {
                        // A non-zero errcode leaves alertList unchanged, even on page 1, and
                        // reports what 1 or 5 as onError does.
                        if (index == 1) {
                            message.what = 1;
                        } else {
                            message.what = 5;
                        }
                        ifViewUpdate.setViewHide(message);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure mid-loop can leave part of this page already appended, and
                    // on page 1 the old rows already cleared, while failure is still reported.
                    if (index == 1) {
                        message.what = 1;
                    } else {
                        message.what = 5;
                    }
                    ifViewUpdate.setViewHide(message);
                }
            }
        });
    }

    /**
     * 业务清除
     */
    public void clearPersonAlert(String token, int type, String notids, final List<Map<String, String>> notIdList) {
        // Asks the server to clear the notices in notids for the given type. notIdList is not
        // sent; on success it is handed back unchanged as obj with what 2 through
        // setViewDataChange. alertList is not modified here.
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("type", type);
        params.put("notids", notids);
        LogUtils.i("notids", notids);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(context));
        HttpUtil.post("https://api.notice-service.example/usernotice/clearnotice", params, new AsyncHttpCallBack() {
            @Override
            public void onError(int errno, String strMsg, Throwable throwable) {
                super.onError(errno, strMsg, throwable);
                Message message = new Message();
                // Network failure reports setViewHide with what 3 and then shows a
                // connection-error toast.
                message.what = 3;
                ifViewUpdate.setViewHide(message);
                ifViewUpdate.setToastShow("连接服务器失败，请检查网络");
            }

            @Override
            public void onSuccess(String json) {
                Message message = new Message();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.getInt("errcode") == 0) {
                        // what 2 with the caller's list as obj is the only success signal. The
                        // server response is checked only for errcode 0.
                        message.what = 2;
                        message.obj = notIdList;
                        ifViewUpdate.setViewDataChange(message);
                    } else {
                        // A server refusal shows the server's errmsg and then hides with what 3.
                        // If errmsg is missing, getString throws and the catch hides with what 3
                        // without any toast.
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        message.what = 3;
                        ifViewUpdate.setViewHide(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    message.what = 3;
                    ifViewUpdate.setViewHide(message);
                }
            }
        });
    }

    /**
     * 物理清除
     */
    public void clearAlertList(String token, String ids, final List<Map<String, String>> list) {
        // Deletes the notices named in ids, sent as one string. On success it returns list
        // unchanged as obj with what 4 through setViewContent. what 6 through setViewHide marks
        // failure on both the network and server-error paths. alertList is not changed here.
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("ids", ids);
        LogUtils.i("删除的id", ids);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(context));
        HttpUtil.post("https://api.notice-service.example/usernotice/batchdelnotice", params, new AsyncHttpCallBack() {
            @Override
            public void onError(int errno, String strMsg, Throwable throwable) {
                super.onError(errno, strMsg, throwable);
                Message message = new Message();
                message.what = 6;
                ifViewUpdate.setViewHide(message);
                ifViewUpdate.setToastShow("服务器压力过大，请稍后重试");
            }

            @Override
            public void onSuccess(String json) {
                // Parses the body with GsonTools into a generic map instead of a JSONObject, and
                // takes errcode from the string form of its value.
                Map<String, Object> tData = GsonTools.fromJson(json, new TypeToken<Map<String, Object>>() {
                });
                int errcode = Integer.parseInt(String.valueOf(tData.get("errcode")));
                Message message = new Message();
                if (errcode == 0) {
                    // what 4 goes to setViewContent, the same callback getAlerts uses with what 0
                    // and deleteSingle with what 1.
                    message.what = 4;
                    message.obj = list;
                    ifViewUpdate.setViewContent(message);
                } else {
                    String errmsg = String.valueOf(tData.get("errmsg"));
                    ifViewUpdate.setToastShow(errmsg);
                    message.what = 6;
                    ifViewUpdate.setViewHide(message);
                }
            }
        });


    }

    /**
     * 清除单条信息
     */
    public void deleteSingle(String token, String id, String type, final int index) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        // The notice id is sent as noticeid, together with the caller's type. Unlike most calls
        // here, no appsofttype or internettype is added.
        params.put("noticeid", id);
        params.put("type", type);
        HttpUtil.post("https://api.notice-service.example/usernotice/clearonenotice", params, new AsyncHttpCallBack() {
            @Override
            public void onError(int errno, String strMsg, Throwable throwable) {
                super.onError(errno, strMsg, throwable);
                // Network failure shows a toast first and then hides with what 3, the same code
                // clearPersonAlert uses.
                ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                Message message = new Message();
                message.what = 3;
                ifViewUpdate.setViewHide(message);
            }

            @Override
            public void onSuccess(String json) {
                Message message = new Message();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int errCode = jsonObject.getInt("errcode");
                    if (errCode == 0) {
                        // index must still point at the deleted notice when the response arrives.
                        // getAlerts or getChangeHttpAlerts can rewrite the list in between. An
                        // index out of range throws, and the catch below turns that into
                        // setViewHide with what 3, even though the server already deleted the
                        // notice.
                        alertList.remove(index);
                        // Removing the last row refills the list with one time/type map and sends
                        // obj false. Otherwise obj is true: removing 1 of 3 rows leaves 2 and
                        // sends true. Both cases go to setViewContent with what 1.
                        if (alertList.size() == 0) {
                            // 列表为空时放入占位项
                            Map<String, String> map = new HashMap<>();
                            map.put("time", "2016-03-14 10:09:35");
                            map.put("type", "1");
                            alertList.add(map);
                            message.obj = false;
                        } else {
                            message.obj = true;
                        }
                        message.what = 1;
                        ifViewUpdate.setViewContent(message);
                    } else {
                        // If errmsg is missing, getString throws before the toast, and the catch
                        // still hides with what 3.
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        message.what = 3;
                        ifViewUpdate.setViewHide(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Message mes = new Message();
                    mes.what = 3;
                    ifViewUpdate.setViewHide(mes);
                }
            }
        });
    }

    /**
     * Posts comment text for post id, with comId sent as commentid, the token from
     * LoginInfoManager and the caller's netType. On errcode 0 it builds a map of the new comment,
     * sends it as obj with what 0 through setViewDataChange, and then shows the server's errmsg as
     * a toast. The failure paths report setViewHide with what 0.
     */
    public void addComment(final String id, final String comId, final String comment, final String netType) {
        // The outer try covers building and sending the request, such as reading the token. An
        // exception there reports setViewHide with what 0 and shows no toast.
        try {
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("postid", id);
            params.put("commentid", comId);
            params.put("content", comment);
            params.put("internettype", netType);
            params.put("appsofttype", 0);
            HttpUtil.post("https://game.notice-service.example/postcomment/addcomment", params, new AsyncHttpCallBack() {
                @Override
                public void onError(int errno, String strMsg, Throwable throwable) {
                    super.onError(errno, strMsg, throwable);
                    ifViewUpdate.setToastShow("您的网络不太给力，请检查网络");
                    Message message = new Message();
                    message.what = 0;
                    ifViewUpdate.setViewHide(message);
                }

                @Override
                public void onSuccess(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getInt("errcode") == 0) {
                            // Values are typed Object here: commentcount is stored as an Integer
                            // and the other fields as strings, so readers of obj must cast
                            // accordingly. A missing map object leaves this map empty, but it is
                            // still delivered as a success.
                            Map<String, Object> map = new HashMap<>();

                            try {
                                JSONObject mapObj = jsonObject.getJSONObject("map");
                                try {
                                    map.put("userpicurl", mapObj.getString("userpicurl"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    map.put("commentcount", mapObj.getInt("commentcount"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("nickname", mapObj.getString("nickname"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("pkcode", mapObj.getString("pkcode"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("id", mapObj.getString("id"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("systime", mapObj.getString("systime"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("userid", mapObj.getString("userid"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map.put("content", mapObj.getString("content"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            Message message = new Message();
                            message.what = 0;
                            message.obj = map;
                            ifViewUpdate.setViewDataChange(message);
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        } else {
                            // A server refusal shows errmsg before hiding with what 0; a missing
                            // errmsg throws into the catch below, which hides with what 0 too.
                            ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                            Message message = new Message();
                            message.what = 0;
                            ifViewUpdate.setViewHide(message);

                        }
                    } catch (Exception e) {
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewHide(message);
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            Message message = new Message();
            message.what = 0;
            ifViewUpdate.setViewHide(message);

        }
    }
    /**
     * Posts notice id with the logged-in token. On errcode 0 it sends index, boxed as an Integer,
     * as obj with what 3 through setViewContent, telling the view which row the call concerned.
     */
    public void clicknotice(String id, final int index) {
        RequestParams params = new RequestParams();
        params.put("token",LoginInfoManager.INSTANCE.getToken());
        params.put("id",id);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(context));
        // There is no onError override, so network failures go only to AsyncHttpCallBack's own
        // handling. A non-zero errcode or an unparsable body reports nothing to the view.
        HttpUtil.post("https://api.notice-service.example/usernotice/clicknotice", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObject=new JSONObject(json);
                    if (jsonObject.getInt("errcode")==0){
                        Message message=new Message();
                        message.what=3;
                        message.obj=index;
                        ifViewUpdate.setViewContent(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    };

}

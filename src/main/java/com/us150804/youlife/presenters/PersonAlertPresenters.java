/*
 * Sends the signed-in user's notice requests to remote HTTP endpoints: it fetches a page of
 * notices, clears some or one of them, batch-deletes them, posts a reply to a post comment, and
 * marks a notice as clicked. It reports each result to the inherited ifViewUpdate as an
 * android.os.Message. Which view method is called and the message's what code together tell the
 * caller which operation finished. Content codes are 0 (list), 1 (single delete), 3 (click) and 4
 * (batch delete); data-change codes are 2 (clear) and 0 (reply); hide codes are 0, 1, 3 and 6. All
 * requests are asynchronous, and the only state kept is the Activity and the view callback.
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
 * The ifViewUpdate used by every callback below is the TViewUpdate handed to the TPresenter
 * constructor through super(ifViewUpdate).
 */
public class PersonAlertPresenters extends TPresenter {
    /**
     * Used only to read the current network type for the internettype parameter; addComment takes
     * that value from its caller instead.
     */
    private Activity context;

    public PersonAlertPresenters(TViewUpdate ifViewUpdate, Activity context) {
        super(ifViewUpdate);
        // The reference is kept for the presenter's lifetime and read again each time a request is
        // built.
        this.context = context;
    }

    /**
     * 获取消息列表
     *
     * @param check 写入每条消息的 isChecked
     */
    public void getAlerts(String token, int page, String type, final String check) {
        // The page and type arguments go to the server unchanged, and appsofttype is always sent
        // as 0. The result arrives later through the callback, either as a list of flat string
        // maps or as a hide message.
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("page", page);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(context));
        params.put("type", type);
        Timber.i("获取消息列表入参page=%d, type=%s", page, type);
        // The callback runs after getAlerts has returned, which is why check is final: the
        // anonymous callback captures it and copies it into every parsed item.
        HttpUtil.post("https://api.service.example/usernotice/newgetusernotice", params, new AsyncHttpCallBack() {
            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // A transport failure sends what 0 with obj false. Server-side failures below send
                // what 0 or 1 with obj true, so the view can tell a failed connection from a
                // rejected or unreadable reply.
                super.onError(statusCode, content, error);
                Message message = new Message();
                message.what = 0;
                message.obj = false;
                ifViewUpdate.setViewHide(message);
            }

            @Override
            public void onSuccess(String content) {
                // One Message is shared by every branch of this callback, and exactly one view
                // method receives it.
                Message message = new Message();
                try {
                    JSONObject jb = new JSONObject(content);
                    // The errcode decides the outcome: 0 parses the list, 99999 hides with what 1,
                    // and any other code hides with what 0. If errcode is missing, getInt throws
                    // and the catch at the bottom treats it like an ordinary error.
                    if (jb.getInt("errcode") == 0) {
                        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
                        Timber.i("获取消息列表%s", jb.toString());
                        // A missing or non-array list field throws here, which discards the whole
                        // page into the error path rather than producing an empty list.
                        JSONArray jsonArray = jb.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each notice always yields one map in the result, even when its
                            // details cannot be read. Fields that fail to parse are left out or
                            // take the defaults written in their catch blocks.
                            Map<String, String> map = new HashMap<String, String>();
                            JSONObject jo = jsonArray.getJSONObject(i);
                            try {
                                // If jsondata is absent or not an object, control jumps to the
                                // outer catch, which records isHave as "0". None of the keys
                                // derived from jsondata are then added, and only the top-level
                                // fields read further down are present.
                                JSONObject jsondata = jo.getJSONObject("jsondata");
                                map.put("isHave", "1");
                                String msgtype = "";
                                try {
                                    // msgtype keeps its "" default when reading fails, so the
                                    // equals checks below never hit null. A numeric 50002 becomes
                                    // the text "50002".
                                    msgtype = jsondata.getInt("msgtype") + "";
                                    map.put("msgtype", msgtype);
                                } catch (Exception e) {
                                    map.put("msgtype", "");
                                    e.printStackTrace();
                                }
                                String type = "";
                                try {
                                    // This local shadows getAlerts' own type parameter, so from
                                    // here to the end of this block type means jsondata's type
                                    // field, stored as propertyType.
                                    type = jsondata.getInt("type") + "";
                                    map.put("propertyType", type);
                                } catch (Exception e) {
                                    map.put("propertyType", "");
                                    e.printStackTrace();
                                }
                                try {
                                    // extend is a string that holds another JSON object. Its id
                                    // becomes orderCode, or "" if extend parses but has no id. If
                                    // extend is missing or does not parse, orderCode is not put at
                                    // all.
                                    String extend = jsondata.getString("extend");
                                    JSONObject jsonobj = new JSONObject(extend);
                                    try {
                                        map.put("orderCode", jsonobj.getString("id"));
                                    } catch (Exception e) {
                                        map.put("orderCode", "");
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                //物业相关
                                if (type != null && (type.equals("200501") || type.equals("200502")
                                    || type.equals("200504") || type.equals("200506")
                                    || type.equals("200503") || type.equals("200505"))) {
                                    // This block runs only for the six property notice types
                                    // 200501 to 200506. It re-parses extend and reads id as a
                                    // long, so a non-numeric id leaves propertyId out while
                                    // orderCode above still holds the text.
                                    try {
                                        String extend = jsondata.getString("extend");
                                        JSONObject jsonobj = new JSONObject(extend);
                                        map.put("propertyId", jsonobj.getLong("id") + "");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    // This reads the same type field as propertyType, but as a
                                    // string. It is therefore filled even where getInt failed and
                                    // propertyType became "".
                                    map.put("youzantype", jsondata.getString("type") + "");
                                } catch (Exception e) {
                                    map.put("youzantype", "");
                                    e.printStackTrace();
                                }
                                //优惠券相关
                                if (msgtype.equals("50002") || msgtype.equals("50003")) {
                                    // Coupon notices (msgtype 50002 or 50003) join every coupon id
                                    // of one order into a single string. For example, three
                                    // entries a, b and c give "a,b,c", because the comma is
                                    // skipped after the last index. If any entry lacks
                                    // userticketid, the whole userticketid key is left out.
                                    try {
                                        JSONArray arr = jsondata.getJSONArray("list");  //同一订单下，多张优惠券
                                        if (arr != null && arr.length() > 0) {
                                            StringBuffer ticketsb = new StringBuffer();
                                            for (int j = 0, length = arr.length(); j < length; j++) {
                                                JSONObject o = arr.getJSONObject(j);
                                                ticketsb.append(o.getString("userticketid"));
                                                if (j != (length-1)){
                                                    ticketsb.append(",");
                                                }
                                            }
                                            map.put("userticketid", ticketsb.toString());
                                        }
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("orderid", jsondata.getString("orderid"));
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try {
                                        // ticktype is the same jsondata type field a third time,
                                        // read as an integer.
                                        map.put("ticktype", jsondata.getInt("type")+"");
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("logo", jsondata.getString("logo"));
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("state", jsondata.getInt("state")+"");
                                    } catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }

                                // This condition is the exact opposite of the one at the urlkey
                                // block below. Every notice with jsondata therefore gets either
                                // the sender's avatar and nickname or urlkey and pushid, never
                                // both groups.
                                if (!msgtype.equals("90101") && !msgtype.equals("90201") && !msgtype.equals("90202")) {
                                    try {
                                        map.put("userpicurl", jsondata.getString("userpicurl"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("nickname", jsondata.getString("nickname"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (msgtype != null && (msgtype.equals("50201") || msgtype.equals("50202") || msgtype.equals("50203"))) {
                                    try {
                                        // Read only for msgtype 50201, 50202 or 50203.
                                        map.put("bikeid", jsondata.getString("bikeid"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (msgtype != null && (msgtype.equals("80001") || msgtype.equals("80002"))) {
                                    try {
                                        // Read only for msgtype 80001 or 80002.
                                        map.put("convertid", jsondata.getString("convertid"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                // postid is always put, as "" when missing, so the view can test
                                // it directly. The post fields below are read only when it is
                                // non-empty.
                                String postid = "";
                                try {
                                    postid = jsondata.getString("postid");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                map.put("postid", postid);
                                if (postid != null && !postid.equals("")) {
                                    String posttype = "";
                                    try {
                                        // housetype is read only when posttype is "4". If posttype
                                        // fails to read it stays "", and housetype is skipped.
                                        posttype = jsondata.getInt("posttype") + "";
                                        map.put("posttype", posttype);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (posttype != null && posttype.equals("4")) {
                                        try {
                                            map.put("housetype", jsondata.getInt("housetype") + "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    try {
                                        map.put("rewardtype", jsondata.getInt("rewardtype") + "");
                                    } catch (Exception e) {
                                        // A missing rewardtype is stored as "-1" rather than left
                                        // out, unlike the other post fields.
                                        map.put("rewardtype", "-1");
                                        e.printStackTrace();
                                    }

                                    try {
                                        map.put("postcontent", jsondata.getString("postcontent"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        // The nested try means commentcontent is read only when
                                        // commentid exists. A notice without commentid gets
                                        // neither key.
                                        map.put("commentid", jsondata.getString("commentid"));
                                        try {
                                            map.put("commentcontent", jsondata.getString("commentcontent"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (msgtype != null && (msgtype.equals("90101") || msgtype.equals("90201") || msgtype.equals("90202"))) {
                                    try {
                                        map.put("urlkey", jsondata.getString("urlkey"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("pushid", jsondata.getString("pushid"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                //90101 还需记录 posttype（以及 housetype）
                                if (msgtype != null && msgtype.equals("90101")) {
                                    // msgtype 90101 stores posttype and housetype even without a
                                    // postid. When a postid is present too, both blocks read the
                                    // same fields and write the same values.
                                    String posttype = "";
                                    try {
                                        posttype = jsondata.getInt("posttype") + "";
                                        map.put("posttype", posttype);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (posttype != null && posttype.equals("4")) {
                                        try {
                                            map.put("housetype", jsondata.getInt("housetype") + "");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                try {
                                    // Only the first picture's URL is kept, and an empty piclist
                                    // stores "". A missing piclist leaves picurl out.
                                    JSONArray piclist = jsondata.getJSONArray("piclist");
                                    if (piclist.length() > 0) {
                                        JSONObject jo1 = piclist.getJSONObject(0);
                                        map.put("picurl", jo1.getString("picurl"));
                                    } else {
                                        map.put("picurl", "");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                // This is reached when jsondata itself could not be read, since
                                // every later step in the block catches its own exceptions.
                                map.put("isHave", "0");
                                e.printStackTrace();
                            }
                            try {
                                // From here the fields come from the notice object itself and are
                                // read whether or not jsondata existed.
                                map.put("id", jo.getString("id") == null ? "" : jo.getString("id"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isclick", jo.getInt("isclick") + "");
                            } catch (Exception e) {
                                // A missing isclick defaults to "1".
                                map.put("isclick", "1");
                                e.printStackTrace();
                            }
                            try {
                                // This put replaces any posttype taken from jsondata above. The
                                // top-level value wins when present, and the jsondata value
                                // survives only when the notice lacks its own posttype.
                                map.put("posttype", jo.getInt("posttype") + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // The notice's top-level type, stored under its own key apart from
                                // propertyType, youzantype and ticktype.
                                map.put("type", jo.getInt("type") + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("communityname", jo.getString("communityname") == null ? "" : jo.getString("communityname"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("title", jo.getString("title"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("content", jo.getString("content"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("systime", jo.getString("systime"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("gotourl", jo.getString("gotourl"));
                            } catch (Exception e) {
                                // A missing gotourl is stored as "", so the key is always present.
                                map.put("gotourl", "");
                                e.printStackTrace();
                            }
                            try {
                                // Every item on the page gets the same caller-supplied check
                                // value.
                                map.put("isChecked", check);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            list.add(map);
                        }

                        // Logs content and avatar per item only; the list is not changed.
                        for (int i = 0; i < list.size(); i++) {
                            LogUtils.i("content %s, userpicurl %s", list.get(i).get("content"), list.get(i).get("userpicurl"));
                        }
                        // An empty list array also ends here, and the view receives an empty list
                        // with what 0.
                        message.what = 0;
                        message.obj = list;
                        ifViewUpdate.setViewContent(message);
                    } else if (jb.getInt("errcode") == 99999) {
                        // The code 99999 gets its own what value, 1, so the view can handle it
                        // apart from other server errors.
                        message.what = 1;
                        message.obj = true;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        message.what = 0;
                        message.obj = true;
                        ifViewUpdate.setViewHide(message);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON is reported the same way as an unknown
                    // errcode.
                    message.what = 0;
                    message.obj = true;
                    ifViewUpdate.setViewHide(message);
                }
            }
        });
    }

    public void clearPersonAlert(String token, int type, String ids, final List<Map<String, String>> list) {
        // ids is posted unchanged as notids. The list argument is not sent; it is only handed back
        // to the view on success so the view knows which entries were cleared.
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("type", type);
        params.put("notids", ids);
        LogUtils.i("notids", ids);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(context));
        HttpUtil.post("https://api.service.example/usernotice/clearnotice", params, new AsyncHttpCallBack() {
            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // A transport failure sends what 3 to setViewHide and shows a network toast.
                super.onError(statusCode, content, error);
                Message message = new Message();
                message.what = 3;
                ifViewUpdate.setViewHide(message);
                ifViewUpdate.setToastShow("连接服务器失败，请检查网络");
            }

            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jb = new JSONObject(content);
                    Message message = new Message();
                    // On success, the caller's own list object comes back through
                    // setViewDataChange with what 2.
                    if (jb.getInt("errcode") == 0) {
                        message.what = 2;
                        message.obj = list;
                        ifViewUpdate.setViewDataChange(message);
                    } else {
                        // The server's errmsg is shown before hiding with what 3. If errmsg is
                        // missing, getString throws, the catch below still hides with what 3, and
                        // no toast is shown.
                        ifViewUpdate.setToastShow(jb.getString("errmsg"));
                        message.what = 3;
                        ifViewUpdate.setViewHide(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 3;
                    ifViewUpdate.setViewHide(message);
                }
            }
        });
    }

    public void clearAlertList(String token, String ids, final List<Map<String, String>> list) {
        // Unlike clearPersonAlert, this posts the ids under ids to the batch endpoint and sends no
        // type.
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("ids", ids);
        LogUtils.i("删除的id", ids);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(context));
        HttpUtil.post("https://api.service.example/usernotice/batchdelnotice", params, new AsyncHttpCallBack() {
            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // Failure uses what 6, a code no other method here sends.
                super.onError(statusCode, content, error);
                Message message = new Message();
                message.what = 6;
                ifViewUpdate.setViewHide(message);
                ifViewUpdate.setToastShow("服务器压力过大，请稍后重试");
            }

            @Override
            public void onSuccess(String content) {
                // This is the only callback that parses through GsonTools into a generic map
                // instead of JSONObject. errcode is taken as text and converted with
                // Integer.parseInt.
                Map<String, Object> result = GsonTools.fromJson(content, new TypeToken<Map<String, Object>>() {
                });
                int errcode = Integer.parseInt(String.valueOf(result.get("errcode")));
                Message message = new Message();
                if (errcode == 0) {
                    // On success, the caller's list comes back through setViewContent with what 4,
                    // not through setViewDataChange as in clearPersonAlert.
                    message.what = 4;
                    message.obj = list;
                    ifViewUpdate.setViewContent(message);
                } else {
                    String errmsg = String.valueOf(result.get("errmsg"));
                    ifViewUpdate.setToastShow(errmsg);
                    // Server errors show errmsg as text and then hide with what 6, the same code
                    // as a transport failure.
                    message.what = 6;
                    ifViewUpdate.setViewHide(message);
                }
            }
        });
    }

    public void deleteSingle(String token, String noticeid, String type, final int position) {
        // Only token, noticeid and type are sent, without appsofttype or internettype. position
        // stays local and is returned to the view so it can act on that row.
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("noticeid", noticeid);
        params.put("type", type);
        HttpUtil.post("https://api.service.example/usernotice/clearonenotice", params, new AsyncHttpCallBack() {
            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                // A transport failure shows a toast, then hides with what 3, the same code that
                // clearPersonAlert uses for its failures.
                ifViewUpdate.setToastShow("您的网络好像不太给力，请检查网络");
                Message message = new Message();
                message.what = 3;
                ifViewUpdate.setViewHide(message);
            }

            @Override
            public void onSuccess(String content) {
                Message message = new Message();
                try {
                    JSONObject jb = new JSONObject(content);
                    if (jb.getInt("errcode") == 0) {
                        // On success, position comes back through setViewContent with what 1.
                        message.obj = position;
                        message.what = 1;
                        ifViewUpdate.setViewContent(message);
                    } else {
                        // If errmsg is missing, this throws before setViewHide. The catch then
                        // hides with what 3 and no toast is shown.
                        ifViewUpdate.setToastShow(jb.getString("errmsg"));
                        message.what = 3;
                        ifViewUpdate.setViewHide(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The catch builds its own Message, so failure handling does not depend on the
                    // state of the one declared in the try block.
                    Message message1 = new Message();
                    message1.what = 3;
                    ifViewUpdate.setViewHide(message1);
                }
            }
        });
    }

    /**
     * 回复
     */
    public void addComment(String postid, String commentid, String content, String internettype) {
        // The outer try covers building and sending the request. An exception there hides with
        // what 0 and shows no toast. The token comes from LoginInfoManager, not from a parameter.
        try {
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("postid", postid);
            params.put("commentid", commentid);
            params.put("content", content);
            params.put("internettype", internettype);
            params.put("appsofttype", 0);
            HttpUtil.post("https://gamapi.service.example/postcomment/addcomment", params, new AsyncHttpCallBack() {
                @Override
                public void onError(int statusCode, String content, Throwable error) {
                    // A transport failure shows a toast, then hides with what 0.
                    super.onError(statusCode, content, error);
                    ifViewUpdate.setToastShow("您的网络不太给力，请检查网络");
                    Message message = new Message();
                    message.what = 0;
                    ifViewUpdate.setViewHide(message);
                }

                @Override
                public void onSuccess(String content) {
                    try {
                        JSONObject json = new JSONObject(content);
                        if (json.getInt("errcode") == 0) {
                            // map2 holds the new reply's fields as objects, so commentcount stays
                            // an Integer. Fields that fail to read are left out. If the map object
                            // is missing, map2 is sent empty but still on the success path.
                            Map<String, Object> map2 = new HashMap<String, Object>();
                            try {
                                JSONObject obj = json.getJSONObject("map");
                                try {
                                    map2.put("userpicurl", obj.getString("userpicurl"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map2.put("commentcount", obj.getInt("commentcount"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map2.put("nickname", obj.getString("nickname"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map2.put("pkcode", obj.getString("pkcode"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map2.put("id", obj.getString("id"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map2.put("systime", obj.getString("systime"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map2.put("userid", obj.getString("userid"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    map2.put("content", obj.getString("content"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The reply goes to setViewDataChange with what 0 before the toast. If
                            // errmsg is then missing, getString throws and the catch also hides
                            // with what 0, so the view receives both messages.
                            Message message = new Message();
                            message.what = 0;
                            message.obj = map2;
                            ifViewUpdate.setViewDataChange(message);
                            ifViewUpdate.setToastShow(json.getString("errmsg"));
                        } else {
                            // A non-zero errcode shows errmsg and hides with what 0. A missing
                            // errmsg skips the toast but still hides through the catch.
                            ifViewUpdate.setToastShow(json.getString("errmsg"));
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
            // A fresh Message is used here because the request never started.
            Message message = new Message();
            message.what = 0;
            ifViewUpdate.setViewHide(message);
        }
    }

    /**
     * 点击通知：通知服务器已点击，成功后更新本地状态
     */
    public void clicknotice(String id, final int position) {
        // id identifies the clicked notice. position is not sent; it is only echoed back to the
        // view so it can mark that row locally.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id", id);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(context));
        HttpUtil.post("https://api.service.example/usernotice/clicknotice", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject json = new JSONObject(content);
                    // Only errcode 0 reaches the view, through setViewContent with what 3. Other
                    // codes and unparseable replies produce no message, and this class defines no
                    // onError for this request.
                    if (json.getInt("errcode") == 0) {
                        Message message = new Message();
                        message.what = 3;
                        message.obj = position;
                        ifViewUpdate.setViewContent(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}

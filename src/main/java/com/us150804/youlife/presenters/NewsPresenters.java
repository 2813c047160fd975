/*
 * Fetches pages of local news from the server and flattens each JSON item into a string-keyed map
 * held in the public list news_Mycomm, which the view reads after it is notified. Three entry
 * points post the same request with the login token, a page number and softtype 0. The first
 * clears the list and shows a loading dialog, the refresh variant clears it without a dialog, and
 * the load-more variant appends to it. Each reports its outcome through ifViewUpdate.setViewHide
 * with its own group of message codes, so the view can tell initial load, refresh and load-more
 * results apart. Because every callback writes the same list the view reads, overlapping requests
 * clear or mix each other's items.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 本地资讯 Presenters;
 *
 */
public class NewsPresenters extends TPresenter {

    /**
     * Holds the dialog opened by getAppcomnews so dismissdialog can close it from the response
     * callbacks; each getAppcomnews call replaces it, and it stays null until the first such call.
     */
    private DialogLoading mypDialog = null;
    /**
     * Used only to show the loading dialog in getAppcomnews.
     */
    private Context context;

    /**
     * TPresenter keeps the view-update interface, which the callbacks below reach as ifViewUpdate;
     * the context must be able to host a dialog when getAppcomnews is used.
     */
    public NewsPresenters(TViewUpdate iTViewUpdate,  Context context) {
        super(iTViewUpdate);
        this.context = context;
    }


    /**
     * Any exception from closing the dialog is swallowed, so a failed close cannot stop a callback
     * from going on to send its message and toast.
     */
    private void dismissdialog(){

        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }

    }

    // 本地资讯信息列表
    public List<HashMap<String, Object>> news_Mycomm = new ArrayList<HashMap<String, Object>>();


    // 本地资讯信息列表
    public void getAppcomnews(int page){

        // Clearing before the request leaves the view with an empty list until the response
        // arrives; each failure path then adds a placeholder entry, while a successful response
        // with an empty list leaves it empty.
        news_Mycomm.clear();

        // Only this entry point shows a loading dialog, and every branch of both callbacks below
        // closes it through dismissdialog.
        mypDialog = DialogLoading.show(context,
                "请稍候...", false, null);
        RequestParams params = new RequestParams();
        // The token is read from the login manager at call time, unlike NewszakerPresent, where
        // the caller passes it in.
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        // softtype is fixed at 0 in all three requests of this class.
        params.put("softtype", 0);

        // Results come back only through the callback below; the method itself returns nothing to
        // the caller.
        HttpUtil.post("https://api.newsapp.example/comnews/getappcomnews", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String content) {
                         try {

                        String str = new String(content);
                        JSONObject json = new JSONObject(str);
                        // errcode 0 is the success path; 99999 and every other code take the else
                        // branch, which sends different message codes.
                        if (json.getInt("errcode") == 0) {

                            JSONArray list = json.getJSONArray("list");
                            // Each list item becomes one map, and the per-field try blocks keep
                            // one bad field from dropping the whole item.
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject object = list.getJSONObject(i);
                                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                // A missing id or typeid leaves that key absent instead of empty,
                                // so readers must allow get("id") and get("typeid") to return
                                // null.
                                try {
                                    hashMap.put("id",
                                            object.getString("id"));
                                } catch (Exception e) {
                                }
                                try {

                                    hashMap.put("typeid",
                                            object.getString("typeid"));

                                } catch (Exception e) {
                                }
                                // communityname, title, typename, systime and gotourl each fall
                                // back to "" when missing, so these keys are present in every
                                // parsed item.
                                try {

                                    hashMap.put(
                                            "communityname",
                                            object.getString("communityname"));

                                } catch (Exception e) {
                                    hashMap.put("communityname", "");
                                }
                                try {
                                    hashMap.put("title",
                                            object.getString("title"));
                                } catch (Exception e) {
                                    hashMap.put("title", "");
                                }
                                try {
                                    hashMap.put("typename",
                                            object.getString("typename"));
                                } catch (Exception e) {
                                    hashMap.put("typename", "");
                                }
                                try {
                                    hashMap.put("systime",
                                            object.getString("systime"));
                                } catch (Exception e) {
                                    hashMap.put("systime", "");
                                }

                                try {
                                    hashMap.put("gotourl",
                                            object.getString("gotourl"));
                                } catch (Exception e) {
                                    hashMap.put("gotourl", "");
                                }

                                // Example: a piclist of two objects with fileurl a.jpg and b.jpg
                                // gives imagelength 2 and imageurl "a.jpg,b.jpg,"; the trailing
                                // comma means String.split(",") still yields just the two names.
                                try {
                                    StringBuffer imageurl = new StringBuffer();
                                    JSONArray picarr = object
                                            .getJSONArray("piclist");

                                    hashMap.put("imagelength",
                                            picarr.length());
                                    for (int j = 0; j < picarr.length(); j++) {
                                        JSONObject pics = picarr
                                                .getJSONObject(j);
                                        imageurl.append(pics.get("fileurl")
                                                + ",");
                                    }
                                    hashMap.put("imageurl",
                                            imageurl.toString());
                                } catch (Exception e) {
                                    // If piclist is absent, or any picture lacks fileurl, the
                                    // catch overwrites imagelength with 0 and imageurl with "",
                                    // even though imagelength had already been set to the array
                                    // length.
                                    hashMap.put("imagelength", 0);
                                    hashMap.put("imageurl", "");
                                }

                                // Items are appended in the order the server lists them.
                                news_Mycomm.add(hashMap);

                            }

                            // On success the dialog is closed before the view is notified, whereas
                            // the failure branches below notify first and close afterwards.
                            dismissdialog();

                            Message msg = new Message();
                            // Code 1 reports a successful initial load; the list now holds exactly
                            // this page's items.
                            msg.what = 1;
                            ifViewUpdate.setViewHide(msg);
                        } else {
                            // errcode 99999 sends code 9 and shows no toast; the view receives a
                            // single placeholder whose id is the Integer 0, not a String as in
                            // parsed items.
                            if(json.getInt("errcode") ==99999){
                                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                hashMap.put("id", 0);
                                news_Mycomm.add(hashMap);
                                Message msg = new Message();
                                msg.what = 9;
                                ifViewUpdate.setViewHide(msg);
                                dismissdialog();
                            }else {
                                // Any other error code sends 0 and shows the server's errmsg; if
                                // errmsg is missing, getString throws after the message was sent,
                                // and the outer catch adds a second placeholder and sends 0 again.
                                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                hashMap.put("id", 0);
                                news_Mycomm.add(hashMap);
                                Message msg = new Message();
                                msg.what = 0;
                                ifViewUpdate.setViewHide(msg);
                                dismissdialog();
                                ifViewUpdate.setToastShow(json.getString("errmsg"));
                            }

                        }
                         } catch (Exception e ){
                             // Reached on unparsable JSON, a missing errcode or list, or a list
                             // element that is not an object; items the loop already added stay in
                             // the list ahead of the placeholder.
                             e.printStackTrace();
                             HashMap<String, Object> hashMap = new HashMap<String, Object>();
                             hashMap.put("id", 0);
                             news_Mycomm.add(hashMap);
                             Message msg = new Message();
                             msg.what = 0;
                             ifViewUpdate.setViewHide(msg);
                             dismissdialog();
                             ifViewUpdate.setToastShow("获得本地资讯失败");
                         }
                    }

                    // 响应失败
                    @Override
                    public void onError(int statusCode, String content,
                                        Throwable error) {
                        // The superclass handler runs first, then the same placeholder, code 0 and
                        // generic toast as a parse failure.
                        super.onError(statusCode, content, error);
                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        hashMap.put("id", 0);
                        news_Mycomm.add(hashMap);
                        Message msg = new Message();
                        msg.what = 0;
                        ifViewUpdate.setViewHide(msg);
                        dismissdialog();
                        ifViewUpdate.setToastShow("获得本地资讯失败");

                    }
                });

    }

    // 刷新信息列表
    public void getAppcomnewsRefresh(int page) {

        // Clears the list as the initial load does but shows no dialog, so no path in this
        // callback calls dismissdialog.
        news_Mycomm.clear();
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("softtype", 0);

        // Same request and per-item parsing as getAppcomnews; only the codes differ: 11 on
        // success, 19 for errcode 99999, and 10 for other errors and failures.
        HttpUtil.post("https://api.newsapp.example/comnews/getappcomnews", params,
                new AsyncHttpCallBack()  {
                    @Override
                    public void onSuccess(String content) {
                        try {

                                String str = new String(content);
                                JSONObject json = new JSONObject(str);
                                if (json.getInt("errcode") == 0) {

                                    JSONArray list = json.getJSONArray("list");
                                    for (int i = 0; i < list.length(); i++) {
                                        JSONObject object = list.getJSONObject(i);
                                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                        try {
                                            hashMap.put("id", object.getString("id"));
                                        } catch (Exception e) {
                                        }
                                        try {
                                            hashMap.put("typeid", object.getString("typeid"));
                                        } catch (Exception e) {
                                        }
                                        try {
                                            hashMap.put("communityname", object.getString("communityname"));
                                        } catch (Exception e) {
                                            hashMap.put("communityname", "");
                                        }
                                        try {
                                            hashMap.put("title", object.getString("title"));
                                        } catch (Exception e) {
                                            hashMap.put("title", "");
                                        }
                                        try {
                                            hashMap.put("typename", object.getString("typename"));
                                        } catch (Exception e) {
                                            hashMap.put("typename", "");
                                        }
                                        try {
                                            hashMap.put("systime", object.getString("systime"));
                                        } catch (Exception e) {
                                            hashMap.put("systime", "");
                                        }

                                        try {
                                            hashMap.put("gotourl", object.getString("gotourl"));
                                        } catch (Exception e) {
                                            hashMap.put("gotourl", "");
                                        }

                                        // Same image flattening as in getAppcomnews:
                                        // comma-terminated URLs with their count, or 0 and "" when
                                        // piclist or any fileurl is missing.
                                        try {
                                            StringBuffer imageurl = new StringBuffer();
                                            JSONArray picarr = object.getJSONArray("piclist");

                                            hashMap.put("imagelength", picarr.length());
                                            for (int j = 0; j < picarr.length(); j++) {
                                                JSONObject pics = picarr.getJSONObject(j);
                                                imageurl.append(pics.get("fileurl") + ",");
                                            }
                                            hashMap.put("imageurl", imageurl.toString());
                                        } catch (Exception e) {
                                            hashMap.put("imagelength", 0);
                                            hashMap.put("imageurl", "");
                                        }

                                        news_Mycomm.add(hashMap);

                                    }

                                    Message msg = new Message();
                                    // Code 11 tells the view that the list now holds only the
                                    // refreshed page.
                                    msg.what = 11;
                                    ifViewUpdate.setViewHide(msg);

                                } else {
                                    // errcode 99999 yields a placeholder with id 0 and code 19,
                                    // without a toast.
                                    if (json.getInt("errcode") == 99999){
                                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                        hashMap.put("id", 0);
                                        news_Mycomm.add(hashMap);
                                        Message msg = new Message();
                                        msg.what = 19;
                                        ifViewUpdate.setViewHide(msg);
                                    } else {
                                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                        hashMap.put("id", 0);
                                        news_Mycomm.add(hashMap);
                                        Message msg = new Message();
                                        // Other server errors send 10 and show errmsg; a missing
                                        // errmsg throws into the catch below, which adds another
                                        // placeholder.
                                        msg.what = 10;
                                        ifViewUpdate.setViewHide(msg);
                                        ifViewUpdate.setToastShow( json.getString("errmsg"));
                                    }

                                }
                        } catch (Exception e ){
                            // As with the initial load, items parsed before an exception remain,
                            // followed by a placeholder with id 0.
                            e.printStackTrace();
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            hashMap.put("id", 0);
                            news_Mycomm.add(hashMap);
                            Message msg = new Message();
                            msg.what = 10;
                            ifViewUpdate.setViewHide(msg);
                            ifViewUpdate.setToastShow("获得本地资讯失败");
                        }

                    }

                    // 响应失败
                    @Override
                    public void onError(int statusCode, String content, Throwable error) {
                        // A transport failure adds the placeholder, sends code 10 and shows the
                        // generic toast.
                        super.onError(statusCode, content, error);
                        HashMap<String, Object> hashMap = new HashMap<String, Object>();
                        hashMap.put("id", 0);
                        news_Mycomm.add(hashMap);
                        Message msg = new Message();
                        msg.what = 10;
                        ifViewUpdate.setViewHide(msg);

                        ifViewUpdate.setToastShow("获得本地资讯失败");

                    }
                });

    }

    // 加载更多信息
    public void getAppcomnewsLoadmore(int page) {

        // No clear here: the new page's items are appended after those already in news_Mycomm, and
        // the presenter keeps no page counter, so the caller must pass the next page number.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("softtype", 0);
        HttpUtil.post("https://api.newsapp.example/comnews/getappcomnews", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String content) {
                        try {

                        String str = new String(content);
                        JSONObject json = new JSONObject(str);
                        // On errcode 0 each item is parsed exactly as in the other two entry
                        // points.
                        if (json.getInt("errcode") == 0) {

                            JSONArray list = json.getJSONArray("list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject object = list.getJSONObject(i);
                                HashMap<String, Object> hashMap = new HashMap<String, Object>();
                                try {
                                    hashMap.put("id", object.getString("id"));
                                } catch (Exception e) {
                                }
                                try {

                                    hashMap.put("typeid",
                                            object.getString("typeid"));

                                } catch (Exception e) {
                                }
                                try {

                                    hashMap.put(
                                            "communityname",
                                            object.getString("communityname"));

                                } catch (Exception e) {
                                    hashMap.put("communityname", "");
                                }
                                try {
                                    hashMap.put("title",
                                            object.getString("title"));
                                } catch (Exception e) {
                                    hashMap.put("title", "");
                                }
                                try {
                                    hashMap.put("typename",
                                            object.getString("typename"));
                                } catch (Exception e) {
                                    hashMap.put("typename", "");
                                }
                                try {
                                    hashMap.put("systime",
                                            object.getString("systime"));
                                } catch (Exception e) {
                                    hashMap.put("systime", "");
                                }

                                try {
                                    hashMap.put("gotourl",
                                            object.getString("gotourl"));
                                } catch (Exception e) {
                                    hashMap.put("gotourl", "");
                                }

                                try {
                                    StringBuffer imageurl = new StringBuffer();
                                    JSONArray picarr = object
                                            .getJSONArray("piclist");

                                    hashMap.put("imagelength",
                                            picarr.length());
                                    for (int j = 0; j < picarr.length(); j++) {
                                        JSONObject pics = picarr
                                                .getJSONObject(j);
                                        imageurl.append(pics.get("fileurl")
                                                + ",");
                                    }
                                    hashMap.put("imageurl",
                                            imageurl.toString());
                                } catch (Exception e) {
                                    hashMap.put("imagelength", 0);
                                    hashMap.put("imageurl", "");
                                }

                                // Appended after the items of earlier pages.
                                news_Mycomm.add(hashMap);

                            }

                            Message msg = new Message();
                            // Code 21 reports appended results; an empty list still sends 21 and
                            // adds nothing.
                            msg.what = 21;
                            ifViewUpdate.setViewHide(msg);

                        } else {
                            // Unlike the other two entry points, no error branch here adds a
                            // placeholder, so existing items are left untouched; 99999 sends 29
                            // without a toast.
                            if (json.getInt("errcode") == 99999){
                                Message msg = new Message();
                                msg.what = 29;
                                ifViewUpdate.setViewHide(msg);
                            } else {
                                Message msg = new Message();
                                // Other server errors send 20 and show the server's errmsg.
                                msg.what = 20;
                                ifViewUpdate.setViewHide(msg);
                                ifViewUpdate.setToastShow(json.getString("errmsg"));
                            }

                        }
                        } catch (Exception e) {
                            // Parse failures send 20 with a generic toast, and any items added
                            // before the exception stay appended.
                            e.printStackTrace();
                            Message msg = new Message();
                            msg.what = 20;
                            ifViewUpdate.setViewHide(msg);
                            ifViewUpdate.setToastShow( "加载失败");
                        }
                    }

                    // 响应失败
                    @Override
                    public void onError(int statusCode, String content, Throwable error) {
                        // Transport failures also send 20 with the same toast and leave the list
                        // unchanged.
                        super.onError(statusCode, content, error);
                        Message msg = new Message();
                        msg.what = 20;
                        ifViewUpdate.setViewHide(msg);
                        ifViewUpdate.setToastShow( "加载失败");
                    }
                });

    }

}

/*
 * Sends form-encoded HTTP POST requests for an account area (balance history, feedback, help
 * topics, follows, comments, posts, buy and sell orders, payments, withdrawal, likes, reports and
 * a housing-area check) and turns each JSON reply into maps keyed by string for a TViewUpdate
 * view. Every request carries the login token, an internettype string and appsofttype 0, and every
 * reply is judged by its errcode, where 0 means success. Lists reach the view in one of two ways:
 * in Message.obj, or in public list fields that the view reads after a setViewContent call.
 * Initial loads clear their field, pull-to-refresh replaces it only on a successful reply, and
 * load-more appends to it. One mypDialog field holds the last loading dialog, and most callback
 * paths close it through dismissdialog.
 */
package com.us150804.youlife.presenters;

import android.app.Activity;
import android.os.Message;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.tagview.Utils;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Results flow out only through ifViewUpdate, the view handed to the TPresenter superclass in the
 * constructor. Every request method returns void and finishes its work later inside an anonymous
 * AsyncHttpCallBack. Callers therefore must not read a list field right after calling a loader.
 * They should wait for the matching setViewContent or viewGoNext message, because until then the
 * field holds the previous or cleared contents.
 */
public class Me_PresentersLi extends TPresenter {

    /**
     * Holds only the dialog from the most recent DialogLoading.show call. Each method that shows a
     * dialog overwrites this reference. dismissdialog then closes whatever it points to at that
     * moment, and that includes calls made from callbacks of requests that never showed a dialog
     * themselves.
     */
    private DialogLoading mypDialog = null;

    /**
     * 描述：获取余额明细. 通过http post请求.
     *
     * @param page 页码
     * @param internettype 网络类型
     */
    public void getBalancelist(int page, String internettype) {
        // The dialog is shown before the request goes out, and its reference is stored, so that
        // each outcome below (a parsed page, an error code, a parse failure or a transport error)
        // can close it through dismissdialog.
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);
        // The request body is the token, the caller's page number, the network type and
        // appsofttype 0. This method keeps no page counter, so the caller alone decides which page
        // is fetched.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // The post is asynchronous and the method returns at once. The callback object below is
        // the only place where the reply is seen.
        HttpUtil.post("http://api.service.example/balance/getbalancelist", params,
                new AsyncHttpCallBack() {
                    // onSuccess takes the body as a string. errcode 0 produces a new list sent in
                    // Message.obj with what 1, errcode 99999 produces what 9, and any other code
                    // produces what 0. If the body is not JSON or lacks errcode or list, control
                    // lands in the catch, which only closes the dialog and sends the view nothing.
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            if (json.getInt("errcode") == 0) {
                                // The list is local and new for each reply, so earlier pages are
                                // never changed here. Whether the view appends this page or
                                // replaces its data is decided by whoever handles what 1.
                                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                                JSONArray json_array = json.getJSONArray("list");
                                // Each entry becomes one map, and every key is read in its own try
                                // block. A missing or mistyped key therefore drops only that key,
                                // never the entry or the rest of the page.
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array.getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        // Prefixing with an empty string leaves the String
                                        // unchanged. When title is absent the catch adds nothing,
                                        // so map.get("title") can return null and readers must
                                        // allow for that.
                                        map.put("title", "" + json_object.getString("title"));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("content", json_object.getString("content"));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        // type is stored as an Integer when the server sends a
                                        // number. If the field is absent or not numeric, the key
                                        // is left out, and no default value is supplied.
                                        map.put("type", json_object.getInt("type"));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        // typepic is copied as a raw string with no default, the
                                        // same as content and systime in this parser.
                                        map.put("typepic", json_object.getString("typepic"));
                                    } catch (Exception e) {
                                    }

                                    // 收入金额前加 "+"
                                    try {
                                        // The amount is converted to BigDecimal and compared with
                                        // zero. Only a strictly positive value gets a leading
                                        // plus, and the text after it comes from Double.toString.
                                        // For example, 12.5 becomes "+12.5", 0.0 becomes "0.0" and
                                        // -3 becomes "-3.0". A large value such as 12345678
                                        // becomes "+1.2345678E7", because Double.toString switches
                                        // to exponent form at ten million.
                                        double money = json_object.getDouble("money");
                                        if (new BigDecimal(money).compareTo(new BigDecimal(0.0)) > 0) {
                                            map.put("money", "+" + json_object.getDouble("money"));
                                        } else {
                                            map.put("money", "" + json_object.getDouble("money"));
                                        }
                                    } catch (Exception e) {
                                    }

                                    try {
                                        // balance is stored as a Double when present. When it is
                                        // absent, the fallback below stores the Integer 0 instead.
                                        map.put("balance", json_object.getDouble("balance"));
                                    } catch (Exception e) {
                                        // Because of this fallback, the balance value can be
                                        // either a Double or an Integer. Readers should therefore
                                        // go through Number rather than casting straight to
                                        // Double.
                                        map.put("balance", 0);
                                    }

                                    try {
                                        map.put("systime", json_object.getString("systime"));
                                    } catch (Exception e) {
                                    }
                                    // The map is appended even if every key failed, so the list
                                    // always has exactly one entry per element of the server's
                                    // list array.
                                    list.add(map);
                                }
                                // The dialog closes before the view is notified, so the view
                                // handles the list after the loading dialog has been dismissed.
                                dismissdialog();
                                Message message = new Message();
                                // what 1 marks a parsed page. obj may hold an empty list when the
                                // server's list array is empty; this is still reported as success.
                                message.what = 1;
                                message.obj = list;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 is singled out as what 9. The view decides what
                                // that case means, and this presenter attaches no data to it.
                                if (json.getInt("errcode") == 99999) {
                                    Message message = new Message();
                                    message.what = 9;
                                    ifViewUpdate.setViewContent(message);
                                    dismissdialog();
                                } else {
                                    // Any other non-zero errcode is reported as what 0. This is
                                    // the same code onError sends, so the view cannot tell a
                                    // server refusal from a network failure.
                                    Message message = new Message();
                                    message.what = 0;
                                    ifViewUpdate.setViewContent(message);
                                    dismissdialog();
                                }
                            }
                        } catch (Exception e) {
                            // This catch covers JSON that does not parse and a missing errcode or
                            // list key. Unlike onError, it sends no message, so the only visible
                            // effect is the dialog closing.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A transport failure runs the base callback's handling first and then reports
                    // what 0 to the view. dismissdialog is called on both sides of the message,
                    // and both calls act on the same mypDialog reference.
                    @Override
                    public void onError(int code, String str, Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewContent(message);
                        dismissdialog();
                    }
                });
    }

    // 帮助反馈(提交信息)
    public void addFeedback(final int type, String content, String picid,
                            String linkinfo, String phonemodel, String internettype) {
        // The request is built here; the rest of the method only posts it and handles the reply.
        RequestParams params = new RequestParams();
        // Unlike the other requests, this one replaces a null token or user id with an empty
        // string, so the token and userid keys are sent even when no login is present.
        params.put("token", LoginInfoManager.INSTANCE.getToken()==null?"":LoginInfoManager.INSTANCE.getToken());
        params.put("type", type);
        params.put("content", content);// 反馈内容
        params.put("picid", picid);
        params.put("linkinfo", linkinfo);// 联系方式
        params.put("phonemodel", phonemodel);// 手机型号
        // The title field is always the literal text "title". The caller's content, picid,
        // linkinfo and phonemodel pass through unchanged.
        params.put("title", "title");
        // userid comes from the login manager, not from the caller, so feedback is always tied to
        // the current session's user id or to an empty string.
        params.put("userid", LoginInfoManager.INSTANCE.getUser_id()==null?"":LoginInfoManager.INSTANCE.getUser_id());
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // No dialog is shown before this post. The callbacks still call dismissdialog, which acts
        // on whatever dialog mypDialog last referenced.
        HttpUtil.post("http://api.service.example/feedback/addfeedback", params,
                new AsyncHttpCallBack() {
                    // On errcode 0 the view gets a fixed success toast and viewGoNext with what 0.
                    // On any other code it gets the server's errmsg as a toast and no message.
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // Only an errcode of exactly 0 counts as success. The type argument is
                            // declared final, but the callback never reads it.
                            if (json.getInt("errcode") == 0) {
                                dismissdialog();
                                // The toast comes before viewGoNext, so it shows even if the view
                                // leaves the screen when it handles what 0.
                                ifViewUpdate.setToastShow("添加成功");
                                Message message = new Message();
                                message.what = 0;
                                ifViewUpdate.viewGoNext(message);
                            } else {
                                dismissdialog();
                                // If the reply lacks errmsg, getString throws into the catch
                                // below, and the user sees no feedback message.
                                ifViewUpdate.setToastShow(json.getString("errmsg"));
                            }
                        } catch (Exception e) {
                            // A reply that fails to parse only closes the dialog and logs the
                            // stack trace. The view receives neither a toast nor a message.
                            dismissdialog();
                            e.printStackTrace();
                        }
                    }

                    // A network failure runs the base handling and closes the dialog. The feedback
                    // screen receives nothing further.
                    @Override
                    public void onError(int code, String str, Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                    }
                });
    }

    /**
     * 描述：获取帮助类型. 通过http post请求.
     *
     * @param internettype 网络类型
     */
    public List<Map<String, Object>> help_data;

    /**
     * This method fills the shared help_data list rather than returning one. The view gets what 1
     * on success and must then read help_data itself, because obj is not set.
     */
    public void gethelptype(String internettype) {
        // The list is cleared at call time, not when the reply arrives. While the request is in
        // flight, and after any failure, help_data stays empty.
        help_data.clear();
        // Unlike getFollow, this show call is not wrapped in a try, so an exception from
        // DialogLoading.show stops the method before the request is built.
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // The request carries no page number, so the whole help list arrives in one reply.
        HttpUtil.post("http://api.service.example/help/gethelptype", params,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // On errcode 0 each entry is appended to help_data in the server's
                            // order. Nothing here sorts or groups the entries.
                            if (json.getInt("errcode") == 0) {
                                // A missing list key throws to the outer catch. help_data then
                                // stays empty and the view gets no message.
                                JSONArray json_array = json.getJSONArray("list");
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array.getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        // id is kept as a String and is left out when absent.
                                        // fatherid and gotourl follow the same no-default rule.
                                        map.put("id", "" + json_object.getString("id"));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        // title and content fall back to empty strings, so those
                                        // two keys are present in every help map, while the other
                                        // keys may be absent.
                                        map.put("title", json_object.getString("title"));
                                    } catch (Exception e) {
                                        // The empty-string fallback means a missing title still
                                        // produces a displayable map instead of a null value.
                                        map.put("title", "");
                                    }

                                    try {
                                        // fatherid is copied as given. This method builds no
                                        // parent-child structure from it, so help_data is a flat
                                        // list.
                                        map.put("fatherid", json_object.getString("fatherid"));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("content", json_object.getString("content"));
                                    } catch (Exception e) {
                                        map.put("content", "");
                                    }

                                    try {
                                        // gotourl is absent rather than empty when the server
                                        // omits it, so readers should check containsKey or null
                                        // before using it.
                                        map.put("gotourl", json_object.getString("gotourl"));
                                    } catch (Exception e) {
                                    }
                                    // Appending to the field, not to a local list, is what makes
                                    // these entries visible to the view through help_data.
                                    help_data.add(map);

                                }
                                // The dialog is closed before the view receives what 1.
                                dismissdialog();
                                Message message = new Message();
                                message.what = 1;
                                // what 1 carries no obj. The data travels only through help_data.
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 maps to what 2 here, not to 9 as in the other list
                                // loaders. Code that handles messages for this screen must match
                                // this value.
                                if (json.getInt("errcode") == 99999) {
                                    Message message = new Message();
                                    // what 2 is sent before the dialog closes, the reverse of the
                                    // order used on success.
                                    message.what = 2;
                                    ifViewUpdate.setViewContent(message);
                                    dismissdialog();
                                } else {
                                    // Any other non-zero code only closes the dialog, so help_data
                                    // stays empty and the view is not told.
                                    dismissdialog();
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure after some entries were added leaves help_data
                            // partly filled, and the view receives no message about it.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure only closes the dialog. help_data keeps its empty state
                    // from the clear at call time.
                    @Override
                    public void onError(int code, String str, Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                    }
                });
    }

    /**
     * 描述：获取关注、被关注列表. 通过http post请求.
     *
     * @param page 页码
     * @param internettype 网络类型
     * @param isRefresh 是否是刷新
     */
    public List<Map<String, Object>> spraise_data;

    /**
     * The follow list for one page comes back in Message.obj as a new list. The spraise_data field
     * declared just above is not used here. isRefresh only decides whether a loading dialog is
     * shown; the request and the reply handling are identical either way.
     */
    public void getFollow(int page, String internettype,boolean isRefresh) {
        // When isRefresh is true no dialog is shown, but the callbacks still call dismissdialog on
        // the earlier mypDialog reference.
        if (!isRefresh) {
            // The show call is wrapped, so a failure to show the dialog does not stop the request.
            // mypDialog then keeps its previous value.
            try {
                mypDialog = DialogLoading.show(context, "请稍候...", true,
                        null);
            } catch (Exception e) {

            }
        }
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // The page is passed through unchanged, so the caller must track the page number itself.
        HttpUtil.post("http://api.service.example/userfollow/getfollow",
                params, new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // errcode 0 builds a local list, then sends what 1 with obj set to
                            // that list.
                            if (json.getInt("errcode") == 0) {
                                // A new list for each reply means the view receives only this page
                                // and must merge pages itself if it needs them combined.
                                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                                JSONArray json_array = json
                                        .getJSONArray("list");
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array
                                            .getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    // userid is kept as a String. The catch below stores an empty
                                    // string instead of leaving the key out.
                                    try {
                                        map.put("userid",
                                                ""
                                                        + json_object
                                                        .getString("userid"));
                                    } catch (Exception e) {
                                        // With this default, every follow map has a userid key; a
                                        // missing id appears as "", not null.
                                        map.put("userid", "");
                                    }

                                    try {
                                        map.put("nickname",
                                                json_object
                                                        .getString("nickname"));
                                    } catch (Exception e) {
                                        map.put("nickname", "");
                                    }

                                    try {
                                        // userpicurl falls back to an empty string, like nickname
                                        // above, so image loaders always receive a String.
                                        map.put("userpicurl",
                                                json_object
                                                        .getString("userpicurl"));
                                    } catch (Exception e) {
                                        map.put("userpicurl", "");
                                    }

                                    try {
                                        // sex is stored as an Integer when present.
                                        map.put("sex",
                                                json_object.getInt("sex"));
                                    } catch (Exception e) {
                                        // A missing or non-numeric sex is stored as an empty
                                        // String instead of a number. The type of this value
                                        // therefore varies, and readers must check it before
                                        // casting to Integer.
                                        map.put("sex", "");
                                    }

                                    try {
                                        // age is stored as an Integer and falls back to the
                                        // Integer 0, so unlike sex it always stays numeric.
                                        map.put("age",
                                                json_object.getInt("age"));
                                    } catch (Exception e) {
                                        map.put("age", 0);
                                    }
                                    // Each entry adds exactly one map, so the list size equals the
                                    // length of the server's list array.
                                    list.add(map);
                                }
                                // The dialog closes before the view gets the page, whether or not
                                // one was shown for this call.
                                dismissdialog();
                                Message message = new Message();
                                message.what = 1;
                                // obj holds the local list built above, and the view takes
                                // ownership of it.
                                message.obj = list;
                                ifViewUpdate.setViewContent(message);

                            } else {
                                // errcode 99999 becomes what 9. Every other non-zero code becomes
                                // what 0, the same code used for network failures.
                                if (json.getInt("errcode") == 99999) {
                                    Message message = new Message();
                                    message.what = 9;
                                    ifViewUpdate.setViewContent(message);
                                    dismissdialog();
                                } else {
                                    // what 0 carries no obj, so the view keeps whatever list it
                                    // already shows.
                                    Message message = new Message();
                                    message.what = 0;
                                    ifViewUpdate.setViewContent(message);
                                    dismissdialog();
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure sends no message, so a screen waiting for what 0 or
                            // what 1 keeps waiting.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure closes the dialog and reports what 0, matching the
                    // non-zero errcode case.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                        // The message is sent after the dialog closes, the opposite order from the
                        // 99999 branch above.
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewContent(message);
                    }
                });
    }

    /**
     * 描述：添加/取消用户关注. 通过http post请求.
     *
     * @param userid 要进行关注的用户id
     * @param type 关注类型
     * @param internettype 网络类型
     */
    public void addFollow(String userid, final int type, String internettype) {
        // The dialog is shown before the request. type is sent unchanged and is never read
        // locally, so the server alone decides which action it means.
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("userid", userid);
        // type goes out as a form field beside the target user id. Both are forwarded as received.
        params.put("type", type);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // Success uses viewGoNext what 0 and failure uses viewGoNext what 1. A network failure and
        // a parse failure send no message.
        HttpUtil.post("http://api.service.example/userfollow/addfollow", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // Only errcode 0 counts as success. The toast text is the same fixed
                            // string whatever type was sent.
                            if (json.getInt("errcode") == 0) {
                                dismissdialog();
                                // The toast is shown before viewGoNext, after the dialog has
                                // closed.
                                ifViewUpdate.setToastShow("取消用户关注！");
                                Message message = new Message();
                                message.what = 0;
                                ifViewUpdate.viewGoNext(message);
                            } else {
                                // On a non-zero code the view is told first with what 1. Only then
                                // does the dialog close and the errmsg toast show.
                                Message message = new Message();
                                message.what = 1;
                                ifViewUpdate.viewGoNext(message);
                                dismissdialog();
                                // If errmsg is absent, getString throws into the catch after the
                                // view has already received what 1, so only the toast is lost.
                                ifViewUpdate.setToastShow(json.getString("errmsg"));
                            }
                        } catch (Exception e) {
                            // A parse failure only closes the dialog, so the view never receives
                            // what 0 or what 1.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure only closes the dialog. The view is not told that the
                    // follow action did not happen.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                    }
                });
    }


    /**
     * 描述：获取用户评论信息. 通过http post请求.
     *
     * @param page 页码
     * @param internettype 网络类型
     */
    public List<Map<String, Object>> coment_data;

    /**
     * This is the initial load of the user's comments into coment_data, which is shared with
     * getUserComment_refresh and getUserComment_LoadMore. The three differ in message codes: 1, 9
     * and 0 here; 11, 19 and 10 for refresh; 21, 29 and 20 for load more. The tens digit names the
     * mode, and the last digit is 1 for success, 9 for errcode 99999 and 0 for other failures.
     */
    public void getUserComment(int page, String internettype) {
        // The list is cleared at call time, so whatever the request's outcome, the view never sees
        // the previous comments again after this call.
        coment_data.clear();
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // The same endpoint serves all three comment loaders; only the page number and the local
        // handling of the reply differ.
        HttpUtil.post("http://api.service.example/postcomment/getusercomment", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // On errcode 0 every entry is parsed into a map and appended to
                            // coment_data.
                            if (json.getInt("errcode") == 0) {
                                JSONArray json_array = json.getJSONArray("list");
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array.getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        // Every comment key gets a default, so each map always
                                        // holds all fourteen keys. This differs from the help and
                                        // order parsers, which omit missing keys.
                                        map.put("postid", "" + json_object.getString("postid"));
                                    } catch (Exception e) {
                                        map.put("postid", "");
                                    }

                                    try {
                                        // posttype and housetype fall back to the Integer 0, so
                                        // both stay numeric whatever the reply contains.
                                        map.put("posttype", json_object.getInt("posttype"));
                                    } catch (Exception e) {
                                        map.put("posttype", 0);
                                    }

                                    try {
                                        map.put("housetype", json_object.getInt("housetype"));
                                    } catch (Exception e) {
                                        map.put("housetype", 0);
                                    }

                                    try {
                                        // posttitle, postcontent and postpicurl describe the post
                                        // that was commented on, and each falls back to an empty
                                        // string.
                                        map.put("posttitle", json_object.getString("posttitle"));
                                    } catch (Exception e) {
                                        map.put("posttitle", "");
                                    }

                                    try {
                                        map.put("postcontent", json_object.getString("postcontent"));
                                    } catch (Exception e) {
                                        map.put("postcontent", "");
                                    }

                                    try {
                                        map.put("postpicurl", json_object.getString("postpicurl"));
                                    } catch (Exception e) {
                                        map.put("postpicurl", "");
                                    }

                                    try {
                                        // id is stored as returned, without the empty-string
                                        // prefix used for postid. Both end up as Strings.
                                        map.put("id", json_object.getString("id"));
                                    } catch (Exception e) {
                                        map.put("id", "");
                                    }

                                    try {
                                        map.put("content", json_object.getString("content"));
                                    } catch (Exception e) {
                                        map.put("content", "");
                                    }

                                    try {
                                        map.put("userid", json_object.getString("userid"));
                                    } catch (Exception e) {
                                        map.put("userid", "");
                                    }

                                    try {
                                        map.put("nickname", json_object.getString("nickname"));
                                    } catch (Exception e) {
                                        map.put("nickname", "");
                                    }

                                    try {
                                        map.put("userpicurl", json_object.getString("userpicurl"));
                                    } catch (Exception e) {
                                        map.put("userpicurl", "");
                                    }

                                    try {
                                        // systime is kept as the server's string. No date parsing
                                        // happens here, so any format the server uses reaches the
                                        // view unchanged.
                                        map.put("systime", json_object.getString("systime"));
                                    } catch (Exception e) {
                                        map.put("systime", "");
                                    }

                                    try {
                                        map.put("gotourl", json_object.getString("gotourl"));
                                    } catch (Exception e) {
                                        map.put("gotourl", "");
                                    }

                                    try {
                                        // poststate is an Integer when present.
                                        map.put("poststate", json_object.getInt("poststate"));
                                    } catch (Exception e) {
                                        // The fallback for poststate is an empty String, not 0, so
                                        // its type differs between entries. Readers must check the
                                        // type before treating it as a number.
                                        map.put("poststate", "");
                                    }
                                    // The map is appended as soon as it is built, so a parse
                                    // failure later in the loop leaves the earlier entries in
                                    // coment_data.
                                    coment_data.add(map);
                                }
                                // The dialog closes before what 1 is sent, and the data travels
                                // only through coment_data.
                                dismissdialog();
                                Message message = new Message();
                                message.what = 1;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // On errcode 99999, and on any other failure below, a map whose
                                // only key is title with the value "title" is appended before the
                                // view is told.
                                if (json.getInt("errcode") == 99999) {
                                    // Because the list was cleared at call time, after a failure
                                    // it normally holds just this one map. Adapters that read
                                    // comment keys from it get null for all of them.
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("title", "title");
                                    coment_data.add(map);
                                    Message message = new Message();
                                    message.what = 9;
                                    ifViewUpdate.setViewContent(message);
                                    dismissdialog();
                                } else {
                                    // Other non-zero codes add the same one-key map and send what
                                    // 0 instead of 9.
                                    Map<String, Object> map2 = new HashMap<String, Object>();
                                    map2.put("title", "title");
                                    coment_data.add(map2);
                                    Message message1 = new Message();
                                    message1.what = 0;
                                    ifViewUpdate.setViewContent(message1);
                                    dismissdialog();
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure adds no placeholder and sends no message.
                            // coment_data may then be empty or partly filled.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure appends the same one-key placeholder and sends what 0, so
                    // to the view it looks like a non-99999 server failure.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                        // The placeholder is created inside the callback, so it is added after
                        // whatever the clear at call time left in the list.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "title");
                        coment_data.add(map);
                        Message message1 = new Message();
                        message1.what = 0;
                        ifViewUpdate.setViewContent(message1);
                    }
                });
    }

    // 下拉刷新获取用户评论信息
    public void getUserComment_refresh(int page, String internettype) {
        // Pull-to-refresh variant: no dialog is shown, and coment_data is left intact until a
        // successful reply arrives. A failed refresh therefore leaves the old comments in place.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // The endpoint and parameters match getUserComment, so a refresh with page set to the
        // first page replaces the list with the same data an initial load would fetch.
        HttpUtil.post("http://api.service.example/postcomment/getusercomment", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // Only errcode 0 touches the list; every other outcome just sends a
                            // message.
                            if (json.getInt("errcode") == 0) {
                                // The list is cleared here, after success is confirmed, so the old
                                // entries are swapped for the new ones within this single
                                // callback.
                                coment_data.clear();
                                JSONArray json_array = json.getJSONArray("list");
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array.getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("postid", "" + json_object.getString("postid"));
                                    } catch (Exception e) {
                                        map.put("postid", "");
                                    }

                                    try {
                                        map.put("posttype", json_object.getInt("posttype"));
                                    } catch (Exception e) {
                                        map.put("posttype", 0);
                                    }

                                    try {
                                        map.put("housetype", json_object.getInt("housetype"));
                                    } catch (Exception e) {
                                        map.put("housetype", 0);
                                    }

                                    try {
                                        map.put("posttitle", json_object.getString("posttitle"));
                                    } catch (Exception e) {
                                        map.put("posttitle", "");
                                    }

                                    try {
                                        map.put("postcontent", json_object.getString("postcontent"));
                                    } catch (Exception e) {
                                        map.put("postcontent", "");
                                    }

                                    try {
                                        map.put("postpicurl", json_object.getString("postpicurl"));
                                    } catch (Exception e) {
                                        map.put("postpicurl", "");
                                    }

                                    try {
                                        map.put("id", json_object.getString("id"));
                                    } catch (Exception e) {
                                        map.put("id", "");
                                    }

                                    try {
                                        map.put("content", json_object.getString("content"));
                                    } catch (Exception e) {
                                        map.put("content", "");
                                    }

                                    try {
                                        map.put("userid", json_object.getString("userid"));
                                    } catch (Exception e) {
                                        map.put("userid", "");
                                    }

                                    try {
                                        map.put("nickname", json_object.getString("nickname"));
                                    } catch (Exception e) {
                                        map.put("nickname", "");
                                    }

                                    try {
                                        map.put("userpicurl", json_object.getString("userpicurl"));
                                    } catch (Exception e) {
                                        map.put("userpicurl", "");
                                    }

                                    try {
                                        map.put("systime", json_object.getString("systime"));
                                    } catch (Exception e) {
                                        map.put("systime", "");
                                    }

                                    try {
                                        map.put("gotourl", json_object.getString("gotourl"));
                                    } catch (Exception e) {
                                        map.put("gotourl", "");
                                    }

                                    try {
                                        map.put("poststate", json_object.getInt("poststate"));
                                    } catch (Exception e) {
                                        map.put("poststate", "");
                                    }
                                    // Entries are appended in the server's order, rebuilding
                                    // coment_data from the reply alone.
                                    coment_data.add(map);
                                }
                                // what 11 reports a successful refresh; the data travels only
                                // through coment_data.
                                Message message = new Message();
                                message.what = 11;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 sends what 19 and any other code sends what 10. No
                                // placeholder is added, because the previous comments are still in
                                // the list.
                                if (json.getInt("errcode") == 99999) {
                                    Message message = new Message();
                                    message.what = 19;
                                    ifViewUpdate.setViewContent(message);
                                } else {
                                    // what 10 is also what onError sends, so the view handles a
                                    // server refusal and a network failure the same way.
                                    Message message1 = new Message();
                                    message1.what = 10;
                                    ifViewUpdate.setViewContent(message1);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure here sends no message, so a refresh indicator that
                            // waits for 10, 11 or 19 receives none of them.
                            e.printStackTrace();
                        }
                    }

                    // A network failure sends what 10. dismissdialog then acts on whatever dialog
                    // another call left in mypDialog, since this variant shows none.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        Message message1 = new Message();
                        message1.what = 10;
                        ifViewUpdate.setViewContent(message1);
                        // Closing the dialog after the message means the view reacts to what 10
                        // while any earlier dialog is still showing.
                        dismissdialog();
                    }
                });
    }

    // 加载更多获取用户评论信息
    public void getUserComment_LoadMore(int page, String internettype) {
        // This load-more variant appends the requested page to coment_data and never clears it.
        // The caller supplies the page number, so requesting the same page twice appends its
        // entries twice.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // No dialog is shown, and the reply is handled only through messages in the 20s.
        HttpUtil.post("http://api.service.example/postcomment/getusercomment", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // On errcode 0 the parsed entries go straight onto the end of the
                            // existing list.
                            if (json.getInt("errcode") == 0) {
                                // An empty list array still leads to what 21 with nothing
                                // appended. This method does not send a separate end-of-data
                                // signal, so the view must compare list sizes itself if it needs
                                // one.
                                JSONArray json_array = json.getJSONArray("list");
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array.getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("postid", "" + json_object.getString("postid"));
                                    } catch (Exception e) {
                                        map.put("postid", "");
                                    }

                                    try {
                                        map.put("posttype", json_object.getInt("posttype"));
                                    } catch (Exception e) {
                                        map.put("posttype", 0);
                                    }

                                    try {
                                        map.put("housetype", json_object.getInt("housetype"));
                                    } catch (Exception e) {
                                        map.put("housetype", 0);
                                    }

                                    try {
                                        map.put("posttitle", json_object.getString("posttitle"));
                                    } catch (Exception e) {
                                        map.put("posttitle", "");
                                    }

                                    try {
                                        map.put("postcontent", json_object.getString("postcontent"));
                                    } catch (Exception e) {
                                        map.put("postcontent", "");
                                    }

                                    try {
                                        map.put("postpicurl", json_object.getString("postpicurl"));
                                    } catch (Exception e) {
                                        map.put("postpicurl", "");
                                    }

                                    try {
                                        map.put("id", json_object.getString("id"));
                                    } catch (Exception e) {
                                        map.put("id", "");
                                    }

                                    try {
                                        map.put("content", json_object.getString("content"));
                                    } catch (Exception e) {
                                        map.put("content", "");
                                    }

                                    try {
                                        map.put("userid", json_object.getString("userid"));
                                    } catch (Exception e) {
                                        map.put("userid", "");
                                    }

                                    try {
                                        map.put("nickname", json_object.getString("nickname"));
                                    } catch (Exception e) {
                                        map.put("nickname", "");
                                    }

                                    try {
                                        map.put("userpicurl", json_object.getString("userpicurl"));
                                    } catch (Exception e) {
                                        map.put("userpicurl", "");
                                    }

                                    try {
                                        map.put("systime", json_object.getString("systime"));
                                    } catch (Exception e) {
                                        map.put("systime", "");
                                    }

                                    try {
                                        map.put("gotourl", json_object.getString("gotourl"));
                                    } catch (Exception e) {
                                        map.put("gotourl", "");
                                    }

                                    try {
                                        map.put("poststate", json_object.getInt("poststate"));
                                    } catch (Exception e) {
                                        map.put("poststate", "");
                                    }
                                    // Appending keeps the earlier pages in front, so the list
                                    // order is page order followed by server order within each
                                    // page.
                                    coment_data.add(map);
                                }

                                // what 21 reports appended data.
                                Message message = new Message();
                                message.what = 21;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 sends what 29 and any other code sends what 20.
                                // Nothing is removed from the list in either case.
                                if (json.getInt("errcode") == 99999) {
                                    Message message = new Message();
                                    message.what = 29;
                                    ifViewUpdate.setViewContent(message);
                                } else {
                                    // what 20 matches the value onError sends, so the view sees
                                    // one code for every load-more failure except 99999.
                                    Message message1 = new Message();
                                    message1.what = 20;
                                    ifViewUpdate.setViewContent(message1);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure sends no message, and entries parsed before the
                            // failure stay appended.
                            e.printStackTrace();
                        }
                    }

                    // A network failure closes the dialog, then sends what 20.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        // dismissdialog runs even though no dialog was shown for this call, so it
                        // can close a dialog another request left in mypDialog.
                        dismissdialog();
                        Message message1 = new Message();
                        message1.what = 20;
                        ifViewUpdate.setViewContent(message1);
                    }
                });
    }

    /**
     * 删除评论
     *
     * @param postid 帖子ID
     * @param commentid 评论ID
     * @param internettype 网络类型
     */
    public void deleteComment(String postid, String commentid, String internettype) {
        // The dialog is shown before the delete request. Success is reported with a toast plus
        // viewGoNext what 0.
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        // Both the post id and the comment id are sent; the server needs the pair, and neither is
        // checked locally.
        params.put("postid", postid);
        params.put("commentid", commentid);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.service.example/postcomment/deletecomment", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            // A copy of the body string is parsed; the result is the same as
                            // parsing str directly.
                            String string = new String(str);
                            JSONObject json = new JSONObject(string);
                            // Only errcode 0 counts as a successful delete.
                            if (json.getInt("errcode") == 0) {
                                dismissdialog();
                                ifViewUpdate.setToastShow("删除成功");
                                Message message = new Message();
                                // what 0 on viewGoNext is the only success signal; coment_data is
                                // not changed here, so the view has to remove the entry or reload.
                                message.what = 0;
                                ifViewUpdate.viewGoNext(message);
                            } else {
                                // Any non-zero code closes the dialog and shows the server's
                                // errmsg. 99999 is not treated specially here.
                                dismissdialog();
                                ifViewUpdate.setToastShow(json
                                        .getString("errmsg"));
                            }
                        } catch (Exception e) {
                            // A parse failure only closes the dialog, so the user sees no result
                            // of the delete attempt.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure only closes the dialog, with no toast and no message.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                    }
                });
    }

    /**
     * 获取帖子列表
     * @param area
     * @param userid
     * @param sortkey
     * @param contype
     * @param posttype
     * @param poststate
     * @param iscollect
     * @param isuserfollow
     * @param tagsname
     * @param page
     * @param internettype
     * @param isRefresh
     */
    public List<Map<String, Object>> post_data;

    /**
     * This is the initial load of posts into post_data. Eleven of its twelve arguments are
     * forwarded as form fields, and isRefresh only decides whether a loading dialog is shown. The
     * refresh and load-more variants below use the same endpoint and parser but differ in when
     * they clear the list, in some default values and in message codes.
     */
    public void getPostlist(int area, String userid, String sortkey,
                            int contype, String posttype, int poststate, int iscollect,
                            int isuserfollow, String tagsname, int page, String internettype,
                            boolean isRefresh) {
        // The null check recreates post_data if it was set to null, which is possible because the
        // field is public. The other initial loaders call clear without such a check.
        if (post_data == null) {
            post_data = new ArrayList<Map<String, Object>>();
        } else {
            // The list is cleared before the request, so the view sees an empty post list until
            // the reply is parsed.
            post_data.clear();
        }
        // When isRefresh is true no dialog is shown, yet the success and failure paths still call
        // dismissdialog.
        if (!isRefresh) {
            mypDialog = DialogLoading.show(context, "请稍候...", true,
                    null);
        }
        // Every filter argument is sent as received. Nothing here validates values such as sortkey
        // or tagsname, so empty or null strings are passed as they are.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        // area is sent as an int here, while the parsed area in the reply is read as a double.
        params.put("area", area);// 面积
        params.put("userid", userid);// 用户ID
        params.put("sortkey", sortkey);// 排序字段
        params.put("contype", contype);
        params.put("posttype", posttype);
        params.put("poststate", poststate);// 帖子状态
        params.put("iscollect", iscollect);
        params.put("isuserfollow", isuserfollow);
        params.put("tagsname", tagsname);// 标签名称
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // The reply handler below runs later. Until then post_data stays empty from the clear
        // above.
        HttpUtil.post("http://api.service.example/post/getpostlist", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // Only errcode 0 leads into parsing.
                            if (json.getInt("errcode") == 0) {
                                // map is read outside the inner try. A reply without a map object
                                // therefore skips the whole list and falls into the outer catch,
                                // which only closes the dialog.
                                JSONObject map_r = json.getJSONObject("map");
                                // The inner try makes the cache update optional: if
                                // url_postsearchhouse is absent from map, the failure is logged
                                // and the list is still parsed.
                                try {
                                    // The login entity's url_postsearchhouse is set from the reply
                                    // only while it is empty. The first reply that supplies it
                                    // sets it here, and later replies leave this cache alone.
                                    if (TextUtils.isEmpty(
                                            LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse())) {
                                        LoginInfoManager.INSTANCE.getLoginEntity().setUrl_postsearchhouse(
                                                map_r.getString("url_postsearchhouse"));
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                JSONArray json_array = json
                                        .getJSONArray("list");
                                // Each element of list becomes one map, and each key is read in
                                // its own try with a default on failure.
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array
                                            .getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    // pkid is stored as an Integer.
                                    try {
                                        map.put("pkid",
                                                json_object.getInt("pkid"));
                                    } catch (Exception e1) {

                                        // In this initial loader a missing pkid defaults to 1. The
                                        // refresh and load-more parsers use 0, so the same reply
                                        // can produce different pkid values depending on which
                                        // method parsed it.
                                        map.put("pkid", 1);
                                    }
                                    try {
                                        // id is kept as a String and falls back to an empty
                                        // string, so the key is always present.
                                        map.put("id",
                                                json_object.getString("id"));
                                    } catch (Exception e1) {

                                        map.put("id", "");
                                    }
                                    try {
                                        // tonow is copied as a string with an empty fallback. No
                                        // time arithmetic is done here.
                                        map.put("tonow",
                                                json_object.getString("tonow"));
                                    } catch (Exception e1) {

                                        map.put("tonow", "");
                                    }
                                    try {
                                        map.put("posttype",
                                                json_object.getInt("posttype"));
                                    } catch (Exception e1) {

                                        map.put("posttype", 0);
                                    }
                                    try {
                                        map.put("housetype",
                                                json_object.getInt("housetype"));
                                    } catch (Exception e1) {

                                        map.put("housetype", 0);
                                    }
                                    try {
                                        // redtype is stored as an Integer.
                                        map.put("redtype",
                                                json_object.getInt("redtype"));
                                    } catch (Exception e1) {

                                        // A missing redtype defaults to 1 here but to 0 in the
                                        // other two post parsers.
                                        map.put("redtype", 1);
                                    }
                                    try {
                                        map.put("redid",
                                                json_object.getString("redid"));
                                    } catch (Exception e1) {

                                        map.put("redid", "");
                                    }
                                    try {
                                        map.put("title",
                                                json_object.getString("title"));
                                    } catch (Exception e1) {

                                        map.put("title", "");
                                    }
                                    try {
                                        map.put("content",
                                                json_object
                                                        .getString("content"));
                                    } catch (Exception e1) {

                                        map.put("content", "");
                                    }
                                    try {
                                        // votostate falls back to the Integer 0.
                                        map.put("votostate",
                                                json_object.getInt("votostate"));
                                    } catch (Exception e1) {

                                        map.put("votostate", 0);
                                    }
                                    try {
                                        // pictype and itemcount are stored as Integers with 0 as
                                        // the fallback, so both stay numeric.
                                        map.put("pictype",
                                                json_object.getInt("pictype"));
                                    } catch (Exception e1) {

                                        map.put("pictype", 0);
                                    }
                                    try {
                                        // itemcount is read from the reply, not derived from
                                        // itemlist, so the two can disagree if the server sends
                                        // mismatched data.
                                        map.put("itemcount",
                                                json_object.getInt("itemcount"));
                                    } catch (Exception e1) {

                                        map.put("itemcount", 0);
                                    }
                                    // 解析失败时保留已解析的部分
                                    List<Map<String, Object>> piclist = new ArrayList<Map<String, Object>>();
                                    // The piclist key is written on both the success path and the
                                    // catch path, so every post map holds a List under it and
                                    // never null.
                                    try {
                                        // If piclist is absent or not an array, getJSONArray
                                        // throws and the empty list created above is stored.
                                        JSONArray json_array1 = json_object
                                                .getJSONArray("piclist");
                                        // Each picture element becomes a map with a single picurl
                                        // key.
                                        for (int j = 0; j < json_array1
                                                .length(); j++) {
                                            JSONObject json_object1 = json_array1
                                                    .getJSONObject(j);
                                            Map<String, Object> map1 = new HashMap<String, Object>();
                                            try {
                                                // picurl falls back to an empty string, so every
                                                // picture map has the key even when the element
                                                // lacks it.
                                                map1.put("picurl",
                                                        json_object1
                                                                .getString("picurl"));
                                            } catch (Exception e) {

                                                map1.put("picurl", "");
                                            }
                                            // Each element is added to piclist as soon as it is
                                            // built, so a later getJSONObject failure leaves the
                                            // earlier pictures in place.
                                            piclist.add(map1);
                                        }
                                        // On a clean parse, the fully built list is stored here.
                                        map.put("piclist", piclist);
                                    } catch (Exception e1) {
                                        // The catch stores the same list object, so only the key
                                        // write is repeated here, not the parse.
                                        map.put("piclist", piclist);
                                    }

                                    List<Map<String, Object>> itemlist = new ArrayList<Map<String, Object>>();
                                    // itemlist follows the same rule as piclist: the key is always
                                    // written, and any items parsed before a failure are kept.
                                    try {
                                        JSONArray json_array2 = json_object
                                                .getJSONArray("itemlist");
                                        for (int k = 0; k < json_array2
                                                .length(); k++) {
                                            // Each item carries picurl, content and votocount,
                                            // each with its own fallback.
                                            JSONObject json_object2 = json_array2.getJSONObject(k);
                                            Map<String, Object> map2 = new HashMap<String, Object>();
                                            try {
                                                map2.put("picurl", json_object2.getString("picurl"));
                                            } catch (Exception e) {

                                                map2.put("picurl", "");
                                            }

                                            try {
                                                map2.put("content", json_object2.getString("content"));
                                            } catch (Exception e) {
                                                map2.put("content", "");
                                            }

                                            try {
                                                // votocount is stored as an Integer.
                                                map2.put("votocount", json_object2.getInt("votocount"));
                                            } catch (Exception e) {
                                                // A missing votocount defaults to 1 in this parser
                                                // and to 0 in the refresh and load-more parsers.
                                                map2.put("votocount", 1);
                                            }
                                            itemlist.add(map2);
                                        }
                                        // The itemlist key is written after the loop finishes, on
                                        // the success path.
                                        map.put("itemlist", itemlist);
                                    } catch (Exception e1) {
                                        map.put("itemlist", itemlist);
                                    }

                                    try {
                                        // area goes through Utils.get2Data before storage, and
                                        // price does the same. money, rewardmoney and goodsprice
                                        // are kept as raw doubles.
                                        map.put("area", Utils.get2Data(json_object
                                                .getDouble("area")));
                                    } catch (Exception e1) {

                                        // On failure area becomes the Integer 0, so the stored
                                        // value is either what Utils.get2Data returns or an
                                        // Integer.
                                        map.put("area", 0);
                                    }
                                    try {
                                        // money is stored as a Double, or as the Integer 0 when
                                        // absent, so readers should treat it as a Number.
                                        map.put("money", json_object
                                                .getDouble("money"));
                                    } catch (Exception e1) {

                                        map.put("money", 0);
                                    }
                                    try {
                                        // price follows the same path as area: through
                                        // Utils.get2Data on success, or the Integer 0 on failure.
                                        map.put("price", Utils.get2Data(json_object
                                                .getDouble("price")));
                                    } catch (Exception e1) {

                                        map.put("price", 0);
                                    }
                                    try {
                                        // The floor counts, the room counts, decorattype,
                                        // underground and fixed are all Integers that fall back to
                                        // 0, so each is always present and numeric.
                                        map.put("allfloornum",
                                                json_object
                                                        .getInt("allfloornum"));
                                    } catch (Exception e1) {

                                        map.put("allfloornum", 0);
                                    }
                                    try {
                                        map.put("floornum",
                                                json_object.getInt("floornum"));
                                    } catch (Exception e1) {

                                        map.put("floornum", 0);
                                    }
                                    try {
                                        map.put("bedroom",
                                                json_object.getInt("bedroom"));
                                    } catch (Exception e1) {

                                        map.put("bedroom", 0);
                                    }
                                    try {
                                        map.put("livingroom",
                                                json_object
                                                        .getInt("livingroom"));
                                    } catch (Exception e1) {

                                        map.put("livingroom", 0);
                                    }
                                    try {
                                        map.put("toilef",
                                                json_object.getInt("toilef"));
                                    } catch (Exception e1) {

                                        map.put("toilef", 0);
                                    }
                                    try {
                                        map.put("decorattype",
                                                json_object
                                                        .getInt("decorattype"));
                                    } catch (Exception e1) {

                                        map.put("decorattype", 0);
                                    }
                                    try {
                                        map.put("underground",
                                                json_object
                                                        .getInt("underground"));
                                    } catch (Exception e1) {

                                        map.put("underground", 0);
                                    }
                                    try {
                                        // fixed follows the same rule as the other integer fields:
                                        // an Integer when present and numeric, otherwise 0.
                                        map.put("fixed",
                                                json_object
                                                        .getInt("fixed"));
                                    } catch (Exception e1) {

                                        map.put("fixed", 0);
                                    }
                                    try {
                                        // rewardtype falls back to 0, and rewardmoney below falls
                                        // back to the Integer 0 rather than a Double.
                                        map.put("rewardtype", json_object.getInt("rewardtype"));
                                    } catch (Exception e1) {

                                        map.put("rewardtype", 0);
                                    }

                                    try {
                                        // rewardmoney keeps the full double precision of the
                                        // reply; no rounding is applied here.
                                        map.put("rewardmoney",
                                                json_object
                                                        .getDouble("rewardmoney"));
                                    } catch (Exception e1) {

                                        map.put("rewardmoney", 0);
                                    }
                                    try {
                                        map.put("praisecount",
                                                json_object
                                                        .getInt("praisecount"));
                                    } catch (Exception e1) {

                                        map.put("praisecount", 0);
                                    }
                                    try {
                                        // goodsprice is a Double when present and the Integer 0
                                        // otherwise.
                                        map.put("goodsprice",
                                                json_object
                                                        .getDouble("goodsprice"));
                                    } catch (Exception e1) {

                                        map.put("goodsprice", 0);
                                    }
                                    try {
                                        map.put("commentcount",
                                                json_object
                                                        .getInt("commentcount"));
                                    } catch (Exception e1) {

                                        map.put("commentcount", 0);
                                    }
                                    try {
                                        // The author fields userid, userpicurl and nickname all
                                        // fall back to empty strings.
                                        map.put("userid",
                                                json_object.getString("userid"));
                                    } catch (Exception e) {
                                        map.put("userid", "");
                                    }

                                    try {
                                        map.put("userpicurl",
                                                json_object
                                                        .getString("userpicurl"));
                                    } catch (Exception e) {
                                        map.put("userpicurl", "");
                                    }
                                    try {
                                        map.put("nickname",
                                                json_object
                                                        .getString("nickname"));
                                    } catch (Exception e) {
                                        map.put("nickname", "");
                                    }
                                    try {
                                        // communityid and communityname fall back to empty
                                        // strings, so a post without community data still yields a
                                        // map readers can display.
                                        map.put("communityid",
                                                json_object
                                                        .getString("communityid"));
                                    } catch (Exception e) {
                                        map.put("communityid", "");
                                    }
                                    try {
                                        map.put("communityname",
                                                json_object
                                                        .getString("communityname"));
                                    } catch (Exception e) {
                                        map.put("communityname", "");
                                    }
                                    try {
                                        map.put("gotourl",
                                                json_object
                                                        .getString("gotourl"));
                                    } catch (Exception e) {
                                        map.put("gotourl", "");
                                    }
                                    try {
                                        // sharegotourl is kept separately from gotourl. Each
                                        // defaults to an empty string on its own.
                                        map.put("sharegotourl",
                                                json_object
                                                        .getString("sharegotourl"));
                                    } catch (Exception e) {
                                        map.put("sharegotourl", "");
                                    }
                                    try {
                                        // releasetime is copied as a string with no date parsing.
                                        map.put("releasetime",
                                                json_object
                                                        .getString("releasetime"));
                                    } catch (Exception e) {
                                        map.put("releasetime", "");
                                        // Only releasetime, ispraise and url_postsearchhouse print
                                        // a stack trace on failure. The other keys fail silently,
                                        // so the log shows only these three when they are absent.
                                        e.printStackTrace();
                                    }
                                    try {
                                        // ispraise is an Integer and defaults to 0.
                                        map.put("ispraise",
                                                json_object
                                                        .getInt("ispraise"));
                                    } catch (Exception e) {
                                        map.put("ispraise", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        // When present, the item's url_postsearchhouse is stored
                                        // in the map and also passed on as shown below.
                                        map.put("url_postsearchhouse",
                                                json_object
                                                        .getString("url_postsearchhouse"));
                                        // This runs for every item that carries the key and calls
                                        // LoginInfoManager.INSTANCE.setUrl_postsearchhouse each
                                        // time, so the last such item in the page is the final
                                        // value passed.
                                        LoginInfoManager.INSTANCE.setUrl_postsearchhouse(json_object
                                                .getString("url_postsearchhouse"));
                                    } catch (Exception e) {
                                        // When the key is absent, the map gets an empty string and
                                        // the login manager is not called for this item.
                                        map.put("url_postsearchhouse", "");
                                        e.printStackTrace();
                                    }
                                    // The map goes straight into the shared field, so entries
                                    // parsed before a later failure stay in post_data.
                                    post_data.add(map);
                                }
                                // After the loop the dialog closes and the view gets what 1. The
                                // posts are read from post_data.
                                dismissdialog();
                                Message message = new Message();
                                // what 1 carries no obj; post_data is the only data channel.
                                message.what = 1;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 appends a one-key placeholder map with title set
                                // to "title" and sends what 9.
                                if (json.getInt("errcode") == 99999) {
                                    // Because post_data was cleared at call time, after a failure
                                    // the placeholder is normally its only entry, and none of the
                                    // post keys exist in it.
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("title", "title");
                                    post_data.add(map);
                                    Message message = new Message();
                                    message.what = 9;
                                    ifViewUpdate.setViewContent(message);
                                    dismissdialog();
                                } else {
                                    // Any other non-zero code appends the same placeholder and
                                    // sends what 0.
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("title", "title");
                                    post_data.add(map);
                                    Message message = new Message();
                                    message.what = 0;
                                    ifViewUpdate.setViewContent(message);
                                    dismissdialog();
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure, including a missing map object, only closes the
                            // dialog. No placeholder is added and no message is sent.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure closes the dialog, appends the placeholder and sends what
                    // 0, matching the non-99999 server failure.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                        // The placeholder is added after the clear at call time, so post_data ends
                        // with exactly one entry unless another call added to it in between.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "title");
                        post_data.add(map);
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewContent(message);
                    }
                });
    }

    // 下拉刷新
    public void getPostlist_refresh(int area, String userid, String sortkey,
                                    int contype, String posttype, int poststate, int iscollect,
                                    int isuserfollow, String tagsname, int page, String internettype) {
        // Pull-to-refresh variant: no dialog is shown and post_data is kept until the reply
        // succeeds. The page argument is forwarded as given, so a refresh normally passes the
        // first page.
        RequestParams params = new RequestParams();
        params.put("token",  LoginInfoManager.INSTANCE.getToken());
        params.put("area", area);// 面积
        params.put("userid", userid);// 用户ID
        params.put("sortkey", sortkey);// 排序字段
        params.put("contype", contype);
        params.put("posttype", posttype);
        params.put("poststate", poststate);// 帖子状态
        params.put("iscollect", iscollect);
        params.put("isuserfollow", isuserfollow);
        params.put("tagsname", tagsname);// 标签名称
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // Messages go out as 11 for success, 19 for errcode 99999 and 10 for every other failure,
        // including parse and network failures.
        HttpUtil.post("http://api.service.example/post/getpostlist", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // Only errcode 0 reaches the parse and the clear below.
                            if (json.getInt("errcode") == 0) {
                                // A reply without map fails here, before the clear, so post_data
                                // keeps the old posts and the outer catch sends what 10.
                                JSONObject map_r = json.getJSONObject("map");
                                // The same empty-only cache update as in getPostlist is done
                                // through the login entity's setter.
                                try {
                                    if (TextUtils.isEmpty(
                                            LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse())) {
                                        LoginInfoManager.INSTANCE.getLoginEntity().setUrl_postsearchhouse(
                                                map_r.getString("url_postsearchhouse"));
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                                // The clear happens after success is confirmed and the cache
                                // update is done. If the loop later throws outside a per-key try,
                                // post_data is left partly rebuilt.
                                post_data.clear();
                                JSONArray json_array = json
                                        .getJSONArray("list");
                                // Parsing matches getPostlist except for the defaults of pkid,
                                // redtype and votocount, which are 0 here.
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array
                                            .getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("pkid",
                                                json_object.getInt("pkid"));
                                    } catch (Exception e1) {

                                        // pkid defaults to 0 here, while the initial loader uses
                                        // 1.
                                        map.put("pkid", 0);
                                    }
                                    try {
                                        map.put("id",
                                                json_object.getString("id"));
                                    } catch (Exception e1) {

                                        map.put("id", "");
                                    }
                                    try {
                                        map.put("tonow",
                                                json_object.getString("tonow"));
                                    } catch (Exception e1) {

                                        map.put("tonow", "");
                                    }
                                    try {
                                        map.put("posttype",
                                                json_object.getInt("posttype"));
                                    } catch (Exception e1) {

                                        map.put("posttype", 0);
                                    }
                                    try {
                                        map.put("housetype",
                                                json_object.getInt("housetype"));
                                    } catch (Exception e1) {

                                        map.put("housetype", 0);
                                    }
                                    try {
                                        map.put("redtype",
                                                json_object.getInt("redtype"));
                                    } catch (Exception e1) {

                                        // redtype defaults to 0 here, while the initial loader
                                        // uses 1.
                                        map.put("redtype", 0);
                                    }
                                    try {
                                        map.put("redid",
                                                json_object.getString("redid"));
                                    } catch (Exception e1) {

                                        map.put("redid", "");
                                    }

                                    try {
                                        map.put("title",
                                                json_object.getString("title"));
                                    } catch (Exception e1) {

                                        map.put("title", "");
                                    }
                                    try {
                                        map.put("content",
                                                json_object
                                                        .getString("content"));
                                    } catch (Exception e1) {

                                        map.put("content", "");
                                    }
                                    try {
                                        map.put("votostate",
                                                json_object.getInt("votostate"));
                                    } catch (Exception e1) {

                                        map.put("votostate", 0);
                                    }

                                    // itemcount and pictype are read in the opposite order from
                                    // the initial loader. Each key is independent, so the order
                                    // does not change the result.
                                    try {
                                        map.put("itemcount",
                                                json_object.getInt("itemcount"));
                                    } catch (Exception e1) {

                                        map.put("itemcount", 0);
                                    }
                                    try {
                                        map.put("pictype",
                                                json_object.getInt("pictype"));
                                    } catch (Exception e1) {

                                        map.put("pictype", 0);
                                    }

                                    List<Map<String, Object>> piclist = new ArrayList<Map<String, Object>>();
                                    try {
                                        JSONArray json_array1 = json_object
                                                .getJSONArray("piclist");
                                        for (int j = 0; j < json_array1
                                                .length(); j++) {
                                            JSONObject json_object1 = json_array1
                                                    .getJSONObject(j);
                                            Map<String, Object> map1 = new HashMap<String, Object>();
                                            try {
                                                map1.put("picurl",
                                                        json_object1
                                                                .getString("picurl"));
                                            } catch (Exception e) {

                                                map1.put("picurl", "");
                                            }
                                            piclist.add(map1);
                                        }
                                        map.put("piclist", piclist);
                                    } catch (Exception e1) {
                                        map.put("piclist", piclist);
                                    }

                                    List<Map<String, Object>> itemlist = new ArrayList<Map<String, Object>>();
                                    try {
                                        JSONArray json_array2 = json_object
                                                .getJSONArray("itemlist");
                                        for (int k = 0; k < json_array2
                                                .length(); k++) {
                                            JSONObject json_object2 = json_array2
                                                    .getJSONObject(k);
                                            Map<String, Object> map2 = new HashMap<String, Object>();
                                            try {
                                                map2.put("picurl",
                                                        json_object2
                                                                .getString("picurl"));
                                            } catch (Exception e) {

                                                map2.put("picurl", "");
                                            }

                                            try {
                                                map2.put("content",
                                                        json_object2
                                                                .getString("content"));
                                            } catch (Exception e) {

                                                map2.put("content", "");
                                            }

                                            try {
                                                map2.put("votocount",
                                                        json_object2
                                                                .getInt("votocount"));
                                            } catch (Exception e) {

                                                // votocount defaults to 0 in this variant.
                                                map2.put("votocount", 0);
                                            }
                                            itemlist.add(map2);
                                        }
                                        map.put("itemlist", itemlist);
                                    } catch (Exception e1) {
                                        map.put("itemlist", itemlist);
                                    }

                                    try {
                                        // area passes through Utils.get2Data, as in the initial
                                        // loader.
                                        map.put("area",Utils.get2Data( json_object
                                                .getDouble("area")));
                                    } catch (Exception e1) {

                                        map.put("area", 0);
                                    }
                                    try {
                                        map.put("money", json_object
                                                .getDouble("money"));
                                    } catch (Exception e1) {

                                        map.put("money", 0);
                                    }
                                    try {
                                        map.put("price", Utils.get2Data(json_object
                                                .getDouble("price")));
                                    } catch (Exception e1) {

                                        map.put("price", 0);
                                    }
                                    try {
                                        map.put("allfloornum",
                                                json_object
                                                        .getInt("allfloornum"));
                                    } catch (Exception e1) {

                                        map.put("allfloornum", 0);
                                    }
                                    try {
                                        map.put("floornum",
                                                json_object
                                                        .getInt("floornum"));
                                    } catch (Exception e1) {

                                        map.put("floornum", 0);
                                    }
                                    try {
                                        map.put("bedroom",
                                                json_object
                                                        .getInt("bedroom"));
                                    } catch (Exception e1) {

                                        map.put("bedroom", 0);
                                    }
                                    try {
                                        map.put("livingroom",
                                                json_object
                                                        .getInt("livingroom"));
                                    } catch (Exception e1) {

                                        map.put("livingroom", 0);
                                    }
                                    try {
                                        map.put("toilef",
                                                json_object
                                                        .getInt("toilef"));
                                    } catch (Exception e1) {

                                        map.put("toilef", 0);
                                    }
                                    try {
                                        map.put("decorattype",
                                                json_object
                                                        .getInt("decorattype"));
                                    } catch (Exception e1) {

                                        map.put("decorattype", 0);
                                    }
                                    try {
                                        map.put("underground",
                                                json_object
                                                        .getInt("underground"));
                                    } catch (Exception e1) {

                                        map.put("underground", 0);
                                    }
                                    try {
                                        map.put("fixed",
                                                json_object
                                                        .getInt("fixed"));
                                    } catch (Exception e1) {

                                        map.put("fixed", 0);
                                    }
                                    try {
                                        map.put("rewardtype",
                                                json_object
                                                        .getInt("rewardtype"));
                                    } catch (Exception e1) {

                                        map.put("rewardtype", 0);
                                    }
                                    try {
                                        map.put("rewardmoney",
                                                json_object
                                                        .getDouble("rewardmoney"));
                                    } catch (Exception e1) {

                                        map.put("rewardmoney", 0);
                                    }
                                    try {
                                        map.put("praisecount",
                                                json_object
                                                        .getInt("praisecount"));
                                    } catch (Exception e1) {

                                        map.put("praisecount", 0);
                                    }
                                    try {
                                        map.put("goodsprice",
                                                json_object
                                                        .getDouble("goodsprice"));
                                    } catch (Exception e1) {

                                        map.put("goodsprice", 0);
                                    }
                                    try {
                                        map.put("commentcount",
                                                json_object
                                                        .getInt("commentcount"));
                                    } catch (Exception e1) {

                                        map.put("commentcount", 0);
                                    }

                                    try {
                                        map.put("userid",
                                                json_object.getString("userid"));
                                    } catch (Exception e) {
                                        map.put("userid", "");
                                    }

                                    try {
                                        map.put("userpicurl",
                                                json_object
                                                        .getString("userpicurl"));
                                    } catch (Exception e) {
                                        map.put("userpicurl", "");
                                    }
                                    try {
                                        map.put("nickname",
                                                json_object
                                                        .getString("nickname"));
                                    } catch (Exception e) {
                                        map.put("nickname", "");
                                    }
                                    try {
                                        map.put("communityid",
                                                json_object
                                                        .getString("communityid"));
                                    } catch (Exception e) {
                                        map.put("communityid", "");
                                    }
                                    try {
                                        map.put("communityname",
                                                json_object
                                                        .getString("communityname"));
                                    } catch (Exception e) {
                                        map.put("communityname", "");
                                    }
                                    try {
                                        map.put("gotourl",
                                                json_object
                                                        .getString("gotourl"));
                                    } catch (Exception e) {
                                        map.put("gotourl", "");
                                    }
                                    try {
                                        map.put("sharegotourl",
                                                json_object
                                                        .getString("sharegotourl"));
                                    } catch (Exception e) {
                                        map.put("sharegotourl", "");
                                    }
                                    try {
                                        map.put("releasetime",
                                                json_object
                                                        .getString("releasetime"));
                                    } catch (Exception e) {
                                        map.put("releasetime", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("ispraise",
                                                json_object
                                                        .getInt("ispraise"));
                                    } catch (Exception e) {
                                        map.put("ispraise", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("url_postsearchhouse",
                                                json_object
                                                        .getString("url_postsearchhouse"));
                                        // As in the initial loader, every item that carries
                                        // url_postsearchhouse is passed to LoginInfoManager, so
                                        // the last one in the page is the final value passed.
                                        LoginInfoManager.INSTANCE.setUrl_postsearchhouse(json_object
                                                .getString("url_postsearchhouse"));
                                    } catch (Exception e) {
                                        map.put("url_postsearchhouse", "");
                                        e.printStackTrace();
                                    }

                                    // Each map is appended to the freshly cleared list.
                                    post_data.add(map);
                                }

                                // what 11 tells the view that post_data now holds the refreshed
                                // page.
                                Message message = new Message();
                                message.what = 11;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 sends what 19 and any other code sends what 10.
                                // post_data is untouched in both cases because the clear only
                                // happens on success.
                                if (json.getInt("errcode") == 99999) {
                                    Message message = new Message();
                                    message.what = 19;
                                    ifViewUpdate.setViewContent(message);
                                } else {
                                    // No placeholder is added here, unlike getPostlist, because
                                    // the old posts are still in the list.
                                    Message message = new Message();
                                    message.what = 10;
                                    ifViewUpdate.setViewContent(message);
                                }
                            }
                        } catch (Exception e) {
                            // Unlike the comment and order refresh variants, a parse failure here
                            // still sends what 10, so the view hears about every outcome of a post
                            // refresh.
                            e.printStackTrace();
                            Message message = new Message();
                            message.what = 10;
                            ifViewUpdate.setViewContent(message);
                        }
                    }

                    // A network failure sends what 10, then runs dismissdialog on whatever dialog
                    // mypDialog still references.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        Message message = new Message();
                        message.what = 10;
                        ifViewUpdate.setViewContent(message);
                        // This variant shows no dialog, so this close can only affect a dialog
                        // left by another call.
                        dismissdialog();
                    }
                });
    }

    // 加载更多
    public void getPostlist_LoadMore(int area, String userid, String sortkey,
                                     int contype, String posttype, int poststate, int iscollect,
                                     int isuserfollow, String tagsname, int page, String internettype) {
        // Load-more variant: it appends the requested page to post_data without clearing.
        // Requesting a page already loaded appends its posts a second time.
        RequestParams params = new RequestParams();
        params.put("token",  LoginInfoManager.INSTANCE.getToken());
        params.put("area", area);// 面积
        params.put("userid", userid);// 用户ID
        params.put("sortkey", sortkey);// 排序字段
        params.put("contype", contype);
        params.put("posttype", posttype);
        params.put("poststate", poststate);// 帖子状态
        params.put("iscollect", iscollect);
        params.put("isuserfollow", isuserfollow);
        params.put("tagsname", tagsname);// 标签名称
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // Messages go out as 21 for success, 29 for errcode 99999 and 20 for other server failures
        // or network failures. A parse failure sends nothing.
        HttpUtil.post("http://api.service.example/post/getpostlist", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            if (json.getInt("errcode") == 0) {
                                // As in the other post loaders, a reply without map throws to the
                                // outer catch, which here only logs. Nothing is appended and no
                                // message is sent.
                                JSONObject map_r = json.getJSONObject("map");
                                try {
                                    // The check reads the login entity's cached
                                    // url_postsearchhouse and only updates the cache while it is
                                    // empty.
                                    if (TextUtils.isEmpty(
                                            LoginInfoManager.INSTANCE.getLoginEntity().getUrl_postsearchhouse())) {
                                        // This variant writes through
                                        // LoginInfoManager.INSTANCE.setUrl_postsearchhouse, while
                                        // the other two post loaders write through the login
                                        // entity's setter at this point.
                                        LoginInfoManager.INSTANCE.setUrl_postsearchhouse(
                                                map_r.getString("url_postsearchhouse"));
                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }

                                // Entries are appended after the existing posts, in the server's
                                // order.
                                JSONArray json_array = json
                                        .getJSONArray("list");
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array
                                            .getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("pkid",
                                                json_object.getInt("pkid"));
                                    } catch (Exception e1) {

                                        // pkid defaults to 0, matching the refresh parser.
                                        map.put("pkid", 0);
                                    }
                                    try {
                                        map.put("id",
                                                json_object.getString("id"));
                                    } catch (Exception e1) {

                                        map.put("id", "");
                                    }
                                    try {
                                        map.put("tonow",
                                                json_object.getString("tonow"));
                                    } catch (Exception e1) {

                                        map.put("tonow", "");
                                    }
                                    try {
                                        map.put("posttype",
                                                json_object.getInt("posttype"));
                                    } catch (Exception e1) {

                                        map.put("posttype", 0);
                                    }
                                    try {
                                        map.put("housetype",
                                                json_object.getInt("housetype"));
                                    } catch (Exception e1) {

                                        map.put("housetype", 0);
                                    }
                                    try {
                                        map.put("redtype",
                                                json_object.getInt("redtype"));
                                    } catch (Exception e1) {

                                        // redtype defaults to 0, matching the refresh parser.
                                        map.put("redtype", 0);
                                    }
                                    try {
                                        map.put("redid",
                                                json_object.getString("redid"));
                                    } catch (Exception e1) {

                                        map.put("redid", "");
                                    }

                                    try {
                                        map.put("title",
                                                json_object.getString("title"));
                                    } catch (Exception e1) {

                                        map.put("title", "");
                                    }
                                    try {
                                        map.put("content",
                                                json_object
                                                        .getString("content"));
                                    } catch (Exception e1) {

                                        map.put("content", "");
                                    }
                                    try {
                                        map.put("votostate",
                                                json_object.getInt("votostate"));
                                    } catch (Exception e1) {

                                        map.put("votostate", 0);
                                    }

                                    try {
                                        map.put("itemcount",
                                                json_object.getInt("itemcount"));
                                    } catch (Exception e1) {

                                        map.put("itemcount", 0);
                                    }
                                    try {
                                        map.put("pictype",
                                                json_object.getInt("pictype"));
                                    } catch (Exception e1) {

                                        map.put("pictype", 0);
                                    }

                                    List<Map<String, Object>> piclist = new ArrayList<Map<String, Object>>();
                                    try {
                                        JSONArray json_array1 = json_object
                                                .getJSONArray("piclist");
                                        for (int j = 0; j < json_array1
                                                .length(); j++) {
                                            JSONObject json_object1 = json_array1
                                                    .getJSONObject(j);
                                            Map<String, Object> map1 = new HashMap<String, Object>();
                                            try {
                                                map1.put("picurl",
                                                        json_object1
                                                                .getString("picurl"));
                                            } catch (Exception e) {

                                                map1.put("picurl", "");
                                            }
                                            piclist.add(map1);
                                        }
                                        map.put("piclist", piclist);
                                    } catch (Exception e1) {
                                        map.put("piclist", piclist);
                                    }

                                    List<Map<String, Object>> itemlist = new ArrayList<Map<String, Object>>();
                                    try {
                                        JSONArray json_array2 = json_object
                                                .getJSONArray("itemlist");
                                        for (int k = 0; k < json_array2
                                                .length(); k++) {
                                            JSONObject json_object2 = json_array2
                                                    .getJSONObject(k);
                                            Map<String, Object> map2 = new HashMap<String, Object>();
                                            try {
                                                map2.put("picurl",
                                                        json_object2
                                                                .getString("picurl"));
                                            } catch (Exception e) {

                                                map2.put("picurl", "");
                                            }

                                            try {
                                                map2.put("content",
                                                        json_object2
                                                                .getString("content"));
                                            } catch (Exception e) {

                                                map2.put("content", "");
                                            }

                                            try {
                                                map2.put("votocount",
                                                        json_object2
                                                                .getInt("votocount"));
                                            } catch (Exception e) {

                                                // votocount defaults to 0, matching the refresh
                                                // parser.
                                                map2.put("votocount", 0);
                                            }
                                            itemlist.add(map2);
                                        }
                                        map.put("itemlist", itemlist);
                                    } catch (Exception e1) {
                                        map.put("itemlist", itemlist);
                                    }

                                    try {
                                        map.put("area", Utils.get2Data(json_object
                                                .getDouble("area")));
                                    } catch (Exception e1) {

                                        map.put("area", 0);
                                    }
                                    try {
                                        map.put("money", json_object
                                                .getDouble("money"));
                                    } catch (Exception e1) {

                                        map.put("money", 0);
                                    }
                                    try {
                                        map.put("price", Utils.get2Data(json_object
                                                .getDouble("price")));
                                    } catch (Exception e1) {

                                        map.put("price", 0);
                                    }
                                    try {
                                        map.put("allfloornum",
                                                json_object
                                                        .getInt("allfloornum"));
                                    } catch (Exception e1) {

                                        map.put("allfloornum", 0);
                                    }
                                    try {
                                        map.put("floornum",
                                                json_object
                                                        .getInt("floornum"));
                                    } catch (Exception e1) {

                                        map.put("floornum", 0);
                                    }
                                    try {
                                        map.put("bedroom",
                                                json_object
                                                        .getInt("bedroom"));
                                    } catch (Exception e1) {

                                        map.put("bedroom", 0);
                                    }
                                    try {
                                        map.put("livingroom",
                                                json_object
                                                        .getInt("livingroom"));
                                    } catch (Exception e1) {

                                        map.put("livingroom", 0);
                                    }
                                    try {
                                        map.put("toilef",
                                                json_object
                                                        .getInt("toilef"));
                                    } catch (Exception e1) {

                                        map.put("toilef", 0);
                                    }
                                    try {
                                        map.put("decorattype",
                                                json_object
                                                        .getInt("decorattype"));
                                    } catch (Exception e1) {

                                        map.put("decorattype", 0);
                                    }
                                    try {
                                        map.put("underground",
                                                json_object
                                                        .getInt("underground"));
                                    } catch (Exception e1) {

                                        map.put("underground", 0);
                                    }
                                    try {
                                        map.put("fixed",
                                                json_object
                                                        .getInt("fixed"));
                                    } catch (Exception e1) {

                                        map.put("fixed", 0);
                                    }
                                    try {
                                        map.put("rewardtype",
                                                json_object
                                                        .getInt("rewardtype"));
                                    } catch (Exception e1) {

                                        map.put("rewardtype", 0);
                                    }
                                    try {
                                        map.put("rewardmoney",
                                                json_object
                                                        .getDouble("rewardmoney"));
                                    } catch (Exception e1) {

                                        map.put("rewardmoney", 0);
                                    }
                                    try {
                                        map.put("praisecount",
                                                json_object
                                                        .getInt("praisecount"));
                                    } catch (Exception e1) {

                                        map.put("praisecount", 0);
                                    }
                                    try {
                                        map.put("goodsprice",
                                                json_object
                                                        .getDouble("goodsprice"));
                                    } catch (Exception e1) {

                                        map.put("goodsprice", 0);
                                    }
                                    try {
                                        map.put("commentcount",
                                                json_object
                                                        .getInt("commentcount"));
                                    } catch (Exception e1) {

                                        map.put("commentcount", 0);
                                    }

                                    try {
                                        map.put("userid",
                                                json_object.getString("userid"));
                                    } catch (Exception e) {
                                        map.put("userid", "");
                                    }

                                    try {
                                        map.put("userpicurl",
                                                json_object
                                                        .getString("userpicurl"));
                                    } catch (Exception e) {
                                        map.put("userpicurl", "");
                                    }
                                    try {
                                        map.put("nickname",
                                                json_object
                                                        .getString("nickname"));
                                    } catch (Exception e) {
                                        map.put("nickname", "");
                                    }
                                    try {
                                        map.put("communityid",
                                                json_object
                                                        .getString("communityid"));
                                    } catch (Exception e) {
                                        map.put("communityid", "");
                                    }
                                    try {
                                        map.put("communityname",
                                                json_object
                                                        .getString("communityname"));
                                    } catch (Exception e) {
                                        map.put("communityname", "");
                                    }
                                    try {
                                        map.put("gotourl",
                                                json_object
                                                        .getString("gotourl"));
                                    } catch (Exception e) {
                                        map.put("gotourl", "");
                                    }
                                    try {
                                        map.put("sharegotourl",
                                                json_object
                                                        .getString("sharegotourl"));
                                    } catch (Exception e) {
                                        map.put("sharegotourl", "");
                                    }
                                    try {
                                        map.put("releasetime",
                                                json_object
                                                        .getString("releasetime"));
                                    } catch (Exception e) {
                                        map.put("releasetime", "");
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("ispraise",
                                                json_object
                                                        .getInt("ispraise"));
                                    } catch (Exception e) {
                                        map.put("ispraise", 0);
                                        e.printStackTrace();
                                    }
                                    try {
                                        map.put("url_postsearchhouse",
                                                json_object
                                                        .getString("url_postsearchhouse"));
                                        // Each item carrying url_postsearchhouse is passed to
                                        // LoginInfoManager, so after a load-more the last such
                                        // item of the new page is the final value passed.
                                        LoginInfoManager.INSTANCE.setUrl_postsearchhouse(json_object
                                                .getString("url_postsearchhouse"));
                                    } catch (Exception e) {
                                        map.put("url_postsearchhouse", "");
                                        e.printStackTrace();
                                    }

                                    // Appending to the shared field is what makes the new page
                                    // visible after what 21.
                                    post_data.add(map);
                                }

                                // what 21 reports a successful append, and an empty page still
                                // sends it.
                                Message message = new Message();
                                message.what = 21;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 sends what 29 and any other non-zero code sends
                                // what 20. Already loaded posts are kept.
                                if (json.getInt("errcode") == 99999) {
                                    Message message = new Message();
                                    message.what = 29;
                                    ifViewUpdate.setViewContent(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 20;
                                    ifViewUpdate.setViewContent(message);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure only logs. The view receives no message, and any
                            // maps appended before the failure remain.
                            e.printStackTrace();
                        }
                    }

                    // A network failure closes the dialog and sends what 20.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                        Message message = new Message();
                        message.what = 20;
                        ifViewUpdate.setViewContent(message);
                    }
                });
    }

    /**
     * 删除帖子
     *
     * @param postid 帖子ID
     * @param internettype 网络类型
     */
    public void deletePost(String postid, String internettype) {
        // The dialog is shown, then a delete for one post is requested. post_data is not changed
        // by this method.
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        // Only the post id identifies what to delete; no local record is looked up.
        params.put("postid", postid);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // The outcomes are a success toast plus viewGoNext what 0, or the errmsg toast alone.
        HttpUtil.post("http://api.service.example/post/delpost", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // Only errcode 0 counts as a successful delete.
                            if (json.getInt("errcode") == 0) {
                                dismissdialog();
                                ifViewUpdate.setToastShow("删除成功");
                                Message message = new Message();
                                message.what = 0;
                                ifViewUpdate.viewGoNext(message);
                            } else {
                                // On a non-zero code the dialog closes and errmsg is shown. A
                                // missing errmsg throws to the catch, and the user sees nothing.
                                dismissdialog();
                                ifViewUpdate.setToastShow(json
                                        .getString("errmsg"));
                            }
                        } catch (Exception e) {
                            // A parse failure only closes the dialog and logs.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure only closes the dialog.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                    }
                });
    }

    /**
     * 下架
     *
     * @param postid 帖子id
     * @param internettype 网络类型
     */
    public void offGoods(String postid, String internettype) {
        // The dialog is shown before the take-down request for one post. Success is reported with
        // a toast and viewGoNext what 0.
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postid);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // The post id is the only identifying field sent.
        HttpUtil.post("http://api.service.example/housepost/closehouse", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // errcode 0 is the plain success path.
                            if (json.getInt("errcode") == 0) {
                                dismissdialog();
                                ifViewUpdate.setToastShow("下架成功");
                                Message message = new Message();
                                message.what = 0;
                                ifViewUpdate.viewGoNext(message);
                            } else {
                                // errcode 90001 is checked further: one exact errmsg text is
                                // treated like success, with the same toast and the same
                                // viewGoNext what 0.
                                if (json.getInt("errcode") == 90001) {
                                    // The comparison is an exact String.equals match, so any
                                    // change in the server's wording sends this case to the error
                                    // toast instead.
                                    if (json.getString("errmsg").equals("该红包已领完")) {
                                        dismissdialog();
                                        ifViewUpdate.setToastShow("下架成功");
                                        Message message = new Message();
                                        message.what = 0;
                                        ifViewUpdate.viewGoNext(message);
                                    } else {
                                        // A 90001 reply with any other message is shown as an
                                        // error toast.
                                        dismissdialog();
                                        ifViewUpdate.setToastShow(json
                                                .getString("errmsg"));
                                    }
                                } else {
                                    // Every other non-zero code shows errmsg and sends no message.
                                    dismissdialog();
                                    ifViewUpdate.setToastShow(json
                                            .getString("errmsg"));
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure, including a missing errmsg when the 90001 check
                            // reads it, only closes the dialog.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure only closes the dialog.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                    }
                });
    }

    /**
     * 描述：获取我的帖子(我买) 通过http post请求.
     *
     * @param saletype 买卖类型
     * @param page 页码
     * @param internettype 网络类型
     */
    public List<Map<String, Object>> buypost_data;

    /**
     * This is the initial load of the buyer's order list into buypost_data. It uses the same
     * three-mode message scheme as the comment loaders (1, 9 and 0 here; the 10s for refresh; the
     * 20s for load more) and the same one-key placeholder on failure.
     */
    public void getBuyPost(int saletype, int page, String internettype) {
        // The list is cleared at call time, so the old orders disappear as soon as this is called.
        buypost_data.clear();
        // The dialog is shown after the clear and before the request.
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        // saletype and page are forwarded unchanged. The refresh and load-more variants send the
        // same fields in a different order, which does not affect the form body's meaning.
        params.put("saletype", saletype);
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.service.example/goodspost/getbuypost", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // On errcode 0 each entry is parsed into buypost_data.
                            if (json.getInt("errcode") == 0) {
                                JSONArray json_array = json.getJSONArray("list");
                                // Each element of list becomes one map. Most keys are omitted when
                                // absent rather than given defaults.
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array
                                            .getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        // id is kept as a String, or left out when absent.
                                        map.put("id", "" + json_object.getString("id"));// 帖子ID
                                    } catch (Exception e) {
                                    }

                                    try {
                                        // posttype is an Integer when present, with no default.
                                        map.put("posttype",
                                                json_object.getInt("posttype"));// 帖子类型
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("title", json_object.getString("title"));// 帖子标题
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("content",
                                                json_object.getString("content"));// 帖子内容
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("picurl",
                                                json_object.getString("picurl"));// 图片地址

                                    } catch (Exception e) {
                                        // picurl is the only key in this parser with a fallback,
                                        // an empty string, so image loading always receives a
                                        // String.
                                        map.put("picurl", "");
                                    }

                                    try {
                                        // goodsprice is stored as a Double when present, with no
                                        // fallback, so readers must allow for null.
                                        map.put("goodsprice",
                                                json_object.getDouble("goodsprice"));// 商品价格
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("saleuserid",
                                                json_object.getString("saleuserid"));// 卖家用户ID
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("saleuserpicurl",
                                                json_object.getString("saleuserpicurl"));// 卖家头像
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("salenickname",
                                                json_object.getString("salenickname"));// 卖家昵称
                                    } catch (Exception e) {
                                    }
                                    try {
                                        // The seller's contact fields are copied as strings and
                                        // left out when absent.
                                        map.put("saleuserphone", json_object
                                                .getString("saleuserphone"));// 卖家电话
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("serialno", json_object
                                                .getString("serialno"));// 单号
                                    } catch (Exception e) {
                                    }
                                    try {
                                        // orderstate is an Integer when present. The value is
                                        // passed through as the server sent it, without
                                        // interpretation.
                                        map.put("orderstate", json_object
                                                .getInt("orderstate"));// 订单状态
                                    } catch (Exception e) {
                                    }
                                    // Each map is appended to the shared field in the server's
                                    // order.
                                    buypost_data.add(map);

                                }
                                // After the loop the dialog closes, then the view gets what 1 and
                                // reads buypost_data.
                                dismissdialog();
                                Message message = new Message();
                                message.what = 1;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 appends the one-key placeholder with title set to
                                // "title" and sends what 9.
                                if (json.getInt("errcode") == 99999) {
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("title", "title");
                                    buypost_data.add(map);
                                    Message message = new Message();
                                    message.what = 9;
                                    ifViewUpdate.setViewContent(message);
                                    dismissdialog();
                                } else {
                                    // Any other non-zero code appends the same placeholder and
                                    // sends what 0. After a failure the list normally holds just
                                    // that map.
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("title", "title");
                                    buypost_data.add(map);
                                    Message message = new Message();
                                    message.what = 0;
                                    ifViewUpdate.setViewContent(message);
                                    dismissdialog();
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure only closes the dialog. No placeholder is added and
                            // no message is sent.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure closes the dialog, appends the placeholder and sends what
                    // 0.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "title");
                        buypost_data.add(map);
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewContent(message);
                    }
                });
    }

    // 下拉刷新
    public void getBuyPost_refresh(int saletype, int page, String internettype) {
        // Pull-to-refresh variant: no dialog, and buypost_data is replaced only when the reply
        // succeeds.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("saletype", saletype);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // Messages go out as 11 for success, 19 for errcode 99999 and 10 for other failures. A
        // parse failure sends nothing.
        HttpUtil.post("http://api.service.example/goodspost/getbuypost", params,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // Only errcode 0 reaches the clear.
                            if (json.getInt("errcode") == 0) {
                                // The clear happens inside the success branch, so a failed refresh
                                // leaves the previous orders visible.
                                buypost_data.clear();
                                JSONArray json_array = json.getJSONArray("list");
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array
                                            .getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("id", "" + json_object.getString("id"));// 帖子ID
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("posttype",
                                                json_object.getInt("posttype"));// 帖子类型
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("title", json_object.getString("title"));// 帖子标题
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("content",
                                                json_object.getString("content"));// 帖子内容
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("picurl",
                                                json_object.getString("picurl"));// 图片地址

                                    } catch (Exception e) {
                                        map.put("picurl", "");
                                    }

                                    try {
                                        map.put("goodsprice",
                                                json_object.getDouble("goodsprice"));// 商品价格
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("saleuserid",
                                                json_object.getString("saleuserid"));// 卖家用户ID
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("saleuserpicurl",
                                                json_object.getString("saleuserpicurl"));// 卖家头像
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("salenickname",
                                                json_object.getString("salenickname"));// 卖家昵称
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("saleuserphone", json_object
                                                .getString("saleuserphone"));// 卖家电话
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("serialno", json_object
                                                .getString("serialno"));// 单号
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("orderstate", json_object
                                                .getInt("orderstate"));// 订单状态
                                    } catch (Exception e) {
                                    }
                                    // The parsed orders rebuild the list in the server's order.
                                    buypost_data.add(map);

                                }
                                // what 11 reports the replaced list.
                                Message message = new Message();
                                message.what = 11;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 sends what 19 and any other code sends what 10.
                                // The list is untouched in both cases.
                                if (json.getInt("errcode") == 99999) {
                                    Message message = new Message();
                                    message.what = 19;
                                    ifViewUpdate.setViewContent(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 10;
                                    ifViewUpdate.setViewContent(message);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure only logs, so the view receives no 10, 11 or 19.
                            e.printStackTrace();
                        }
                    }

                    // A network failure sends what 10.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        Message message = new Message();
                        message.what = 10;
                        ifViewUpdate.setViewContent(message);
                        // dismissdialog runs after the message, even though this variant showed no
                        // dialog.
                        dismissdialog();
                    }
                });
    }

    // 加载更多
    public void getBuyPost_LoadMore(int saletype, int page, String internettype) {
        // Load-more variant: it appends the requested page to buypost_data without clearing.
        // Repeating a page appends its orders again.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("saletype", saletype);
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // Messages go out as 21 for success, 29 for errcode 99999 and 20 for other server failures
        // or network failures.
        HttpUtil.post("http://api.service.example/goodspost/getbuypost", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // Only errcode 0 appends entries.
                            if (json.getInt("errcode") == 0) {
                                JSONArray json_array = json.getJSONArray("list");
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array
                                            .getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("id", "" + json_object.getString("id"));// 帖子ID
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("posttype",
                                                json_object.getInt("posttype"));// 帖子类型
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("title", json_object.getString("title"));// 帖子标题
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("content",
                                                json_object.getString("content"));// 帖子内容
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("picurl",
                                                json_object.getString("picurl"));// 图片地址

                                    } catch (Exception e) {
                                        map.put("picurl", "");
                                    }

                                    try {
                                        map.put("goodsprice",
                                                json_object.getDouble("goodsprice"));// 商品价格
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("saleuserid",
                                                json_object.getString("saleuserid"));// 卖家用户ID
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("saleuserpicurl",
                                                json_object.getString("saleuserpicurl"));// 卖家头像
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("salenickname",
                                                json_object.getString("salenickname"));// 卖家昵称
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("saleuserphone", json_object
                                                .getString("saleuserphone"));// 卖家电话
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("serialno", json_object
                                                .getString("serialno"));// 单号
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("orderstate", json_object
                                                .getInt("orderstate"));// 订单状态
                                    } catch (Exception e) {
                                    }
                                    // New orders go after the already loaded ones.
                                    buypost_data.add(map);

                                }

                                // what 21 is sent even when the page adds no orders.
                                Message message = new Message();
                                message.what = 21;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 sends what 29 and other codes send what 20. Loaded
                                // orders are kept.
                                if (json.getInt("errcode") == 99999) {
                                    Message message = new Message();
                                    message.what = 29;
                                    ifViewUpdate.setViewContent(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 20;
                                    ifViewUpdate.setViewContent(message);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure only logs. Entries appended before it remain, and no
                            // message is sent.
                            e.printStackTrace();
                        }
                    }

                    // A network failure closes the dialog and sends what 20.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                        Message message = new Message();
                        message.what = 20;
                        ifViewUpdate.setViewContent(message);
                    }
                });
    }

    /**
     * 描述：获取我的帖子(我卖) 通过http post请求.
     * @param saletype
     * @param page
     * @param internettype
     */
    public List<Map<String, Object>> salepost_data;

    /**
     * This is the initial load of the seller's order list into salepost_data, with the same
     * clear-at-call-time, placeholder-on-failure and 1/9/0 message scheme as getBuyPost. The maps
     * carry buyer and delivery fields instead of seller fields.
     */
    public void getSalePost(int saletype, int page, String internettype) {
        // The list is cleared before the dialog and the request, so the view sees no orders until
        // the reply arrives.
        salepost_data.clear();
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        // page and saletype are forwarded unchanged.
        params.put("saletype", saletype);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.service.example/goodspost/getsalepost", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // Only errcode 0 leads into parsing.
                            if (json.getInt("errcode") == 0) {
                                JSONArray json_array = json.getJSONArray("list");
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array
                                            .getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        // id is kept as a String, or left out when absent. Like
                                        // the buy parser, this one mostly omits keys rather than
                                        // defaulting them.
                                        map.put("id", "" + json_object.getString("id"));// 帖子ID
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("posttype",
                                                json_object.getInt("posttype"));// 帖子类型
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("title", json_object.getString("title"));// 帖子标题
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("content",
                                                json_object.getString("content"));// 帖子内容
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("picurl",
                                                json_object.getString("picurl"));// 图片地址

                                    } catch (Exception e) {
                                        // picurl is again the only key with a fallback, an empty
                                        // string.
                                        map.put("picurl", "");
                                    }

                                    try {
                                        map.put("goodsprice",
                                                json_object.getDouble("goodsprice"));// 商品价格
                                    } catch (Exception e) {
                                    }

                                    try {
                                        // The buyer's id, picture, nickname and phone are copied
                                        // as strings when present.
                                        map.put("buyuserid",
                                                json_object.getString("buyuserid"));// 买家ID
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("buyuserpicurl",
                                                json_object.getString("buyuserpicurl"));// 头像
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("buynickname",
                                                json_object.getString("buynickname"));// 昵称
                                    } catch (Exception e) {
                                    }
                                    try {
                                        // buyuserphone has no fallback, so readers must allow for
                                        // null.
                                        map.put("buyuserphone",
                                                json_object.getString("buyuserphone"));// 用户电话
                                    } catch (Exception e) {
                                    }
                                    try {
                                        // The receipt name, phone and address describe the
                                        // delivery target and are left out when absent.
                                        map.put("receiptname",
                                                json_object.getString("receiptname"));// 收货人
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("receiptphone",
                                                json_object.getString("receiptphone"));// 收货电话
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("receiptaddress",
                                                json_object.getString("receiptaddress"));// 收货地址
                                    } catch (Exception e) {
                                    }
                                    try {
                                        // poststate is an Integer when present. The buy parser
                                        // reads orderstate instead.
                                        map.put("poststate", json_object
                                                .getInt("poststate"));// 帖子状态
                                    } catch (Exception e) {
                                    }
                                    // Each map is appended to the shared field as it is built.
                                    salepost_data.add(map);

                                }
                                dismissdialog();
                                Message message = new Message();
                                message.what = 1;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 appends the one-key placeholder and sends what 9.
                                if (json.getInt("errcode") == 99999) {
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("title", "title");
                                    salepost_data.add(map);
                                    Message message = new Message();
                                    message.what = 9;
                                    ifViewUpdate.setViewContent(message);
                                    dismissdialog();
                                } else {
                                    // Any other non-zero code appends the placeholder and sends
                                    // what 0.
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("title", "title");
                                    salepost_data.add(map);
                                    Message message = new Message();
                                    message.what = 0;
                                    ifViewUpdate.setViewContent(message);
                                    dismissdialog();
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure only closes the dialog, without a placeholder or a
                            // message.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure closes the dialog, appends the placeholder and sends what
                    // 0.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "title");
                        salepost_data.add(map);
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewContent(message);
                    }
                });
    }

    // 下拉刷新
    public void getSalePost_refresh(int saletype, int page, String internettype) {
        // Pull-to-refresh variant: no dialog, and salepost_data is replaced only on errcode 0.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("saletype", saletype);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.service.example/goodspost/getsalepost", params,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            if (json.getInt("errcode") == 0) {
                                // The clear is inside the success branch, so a failed refresh
                                // keeps the old orders.
                                salepost_data.clear();
                                JSONArray json_array = json.getJSONArray("list");
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array
                                            .getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("id", "" + json_object.getString("id"));// 帖子ID
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("posttype",
                                                json_object.getInt("posttype"));// 帖子类型
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("title", json_object.getString("title"));// 帖子标题
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("content",
                                                json_object.getString("content"));// 帖子内容
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("picurl",
                                                json_object.getString("picurl"));// 图片地址

                                    } catch (Exception e) {
                                        map.put("picurl", "");
                                    }

                                    try {
                                        map.put("goodsprice",
                                                json_object.getDouble("goodsprice"));// 商品价格
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("buyuserid",
                                                json_object.getString("buyuserid"));// 买家ID
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("buyuserpicurl",
                                                json_object.getString("buyuserpicurl"));// 头像
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("buynickname",
                                                json_object.getString("buynickname"));// 昵称
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("buyuserphone",
                                                json_object.getString("buyuserphone"));// 用户电话
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("receiptname",
                                                json_object.getString("receiptname"));// 收货人
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("receiptphone",
                                                json_object.getString("receiptphone"));// 收货电话
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("receiptaddress",
                                                json_object.getString("receiptaddress"));// 收货地址
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("poststate", json_object
                                                .getInt("poststate"));// 帖子状态
                                    } catch (Exception e) {
                                    }
                                    // Orders are appended to the freshly cleared list.
                                    salepost_data.add(map);

                                }
                                // what 11 signals the replaced list.
                                Message message = new Message();
                                message.what = 11;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 sends what 19 and any other code sends what 10.
                                if (json.getInt("errcode") == 99999) {
                                    Message message = new Message();
                                    message.what = 19;
                                    ifViewUpdate.setViewContent(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 10;
                                    ifViewUpdate.setViewContent(message);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure only logs, and the view gets no message.
                            e.printStackTrace();
                        }
                    }

                    // A network failure sends what 10, then dismissdialog acts on any dialog
                    // another call left in mypDialog.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        Message message = new Message();
                        message.what = 10;
                        ifViewUpdate.setViewContent(message);
                        dismissdialog();
                    }
                });
    }

    // 加载更多
    public void getSalePost_LoadMore(int saletype, int page, String internettype) {
        // Load-more variant: it appends the requested page to salepost_data without clearing, and
        // a repeated page appends its entries again.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("saletype", saletype);
        params.put("page", page);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.service.example/goodspost/getsalepost", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // Only errcode 0 appends entries.
                            if (json.getInt("errcode") == 0) {
                                JSONArray json_array = json.getJSONArray("list");
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array
                                            .getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("id", "" + json_object.getString("id"));// 帖子ID
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("posttype",
                                                json_object.getInt("posttype"));// 帖子类型
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("title", json_object.getString("title"));// 帖子标题
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("content",
                                                json_object.getString("content"));// 帖子内容
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("picurl",
                                                json_object.getString("picurl"));// 图片地址

                                    } catch (Exception e) {
                                        map.put("picurl", "");
                                    }

                                    try {
                                        map.put("goodsprice",
                                                json_object.getDouble("goodsprice"));// 商品价格
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("buyuserid",
                                                json_object.getString("buyuserid"));// 买家ID
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("buyuserpicurl",
                                                json_object.getString("buyuserpicurl"));// 头像
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("buynickname",
                                                json_object.getString("buynickname"));// 昵称
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("buyuserphone",
                                                json_object.getString("buyuserphone"));// 用户电话
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("receiptname",
                                                json_object.getString("receiptname"));// 收货人
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("receiptphone",
                                                json_object.getString("receiptphone"));// 收货电话
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("receiptaddress",
                                                json_object.getString("receiptaddress"));// 收货地址
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("poststate", json_object
                                                .getInt("poststate"));// 帖子状态
                                    } catch (Exception e) {
                                    }
                                    // New entries follow the already loaded ones.
                                    salepost_data.add(map);

                                }

                                // what 21 is sent even for an empty page.
                                Message message = new Message();
                                message.what = 21;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 sends what 29 and any other code sends what 20.
                                if (json.getInt("errcode") == 99999) {
                                    Message message = new Message();
                                    message.what = 29;
                                    ifViewUpdate.setViewContent(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 20;
                                    ifViewUpdate.setViewContent(message);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure only logs, and no message is sent.
                            e.printStackTrace();
                        }
                    }

                    // A network failure closes the dialog and sends what 20.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                        Message message = new Message();
                        message.what = 20;
                        ifViewUpdate.setViewContent(message);
                    }
                });
    }

    /**
     * This Activity is passed to DialogLoading.show and to NetTypeUtils. In the shown code it is
     * assigned only in the constructor.
     */
    private Activity context;
    /**
     * Written only by payOrder, which stores thirdpayno here just before sending viewGoNext what
     * 3, so the key is set by the time that message arrives. Nothing clears it between orders.
     */
    public Map<String, Object> order_map;
    /**
     * The constructor creates every shared list and the order map. The initial loaders call clear
     * on their list at call time, so these objects must exist before any request runs, and each
     * method must be called on a constructed instance.
     */
    public Me_PresentersLi(TViewUpdate ifViewUpdate, Activity context) {
        // The view goes to TPresenter, and every callback reaches it through ifViewUpdate.
        super(ifViewUpdate);
        this.context = context;
        // Each list field gets its own new ArrayList, so the loaders never share one list object.
        help_data = new ArrayList<Map<String, Object>>();
        coment_data = new ArrayList<Map<String, Object>>();
        post_data = new ArrayList<Map<String, Object>>();
        buypost_data = new ArrayList<Map<String, Object>>();
        salepost_data = new ArrayList<Map<String, Object>>();
        spraise_data = new ArrayList<Map<String, Object>>();
        // order_map starts empty, and payOrder is the only shown method that adds to it.
        order_map = new HashMap<String, Object>();
    }

    /**
     * 描述：卖家发货 通过http post请求.
     *
     * @param postid 帖子id
     * @param serialno 单号
     * @param internettype 网络类型
     */
    public void sendGoods(String postid, String serialno,
                          String internettype) {
        // The dialog is shown before the ship request. Success sends viewGoNext what 1. Across the
        // order actions, what 1 means ship or cancel, 2 means receipt confirmed, 3 means pay
        // started and 4 means payment confirmed.
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postid);
        // The serial number is sent with the post id. Both are forwarded without any check.
        params.put("serialno", serialno);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // Only errcode 0 produces a message; all other outcomes give at most a toast.
        HttpUtil.post("http://api.service.example/goodsorder/sendgoods", params,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // errcode 0 is the only success case.
                            if (json.getInt("errcode") == 0) {
                                dismissdialog();
                                ifViewUpdate.setToastShow("成功");
                                Message message = new Message();
                                // what 1 is the same value cancelOrder sends, so the view cannot
                                // tell these two actions apart by the message alone.
                                message.what = 1;
                                ifViewUpdate.viewGoNext(message);
                            } else {
                                // A non-zero code shows errmsg; if the key is missing, the catch
                                // runs and nothing is shown.
                                dismissdialog();
                                ifViewUpdate.setToastShow(json
                                        .getString("errmsg"));
                            }
                        } catch (Exception e) {
                            // A parse failure only closes the dialog.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure only closes the dialog.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                    }
                });
    }

    /**
     * 描述：取消订单（买家） 通过http post请求.
     * @param postid
     * @param internettype
     */
    public void cancelOrder(String postid, String internettype) {
        // The dialog is shown before the cancel request for one post's order. Success sends
        // viewGoNext what 1.
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        // Only the post id identifies the order; no serial number is sent.
        params.put("postid", postid);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.service.example/goodsorder/cancelorder", params,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // errcode 0 is the only success case.
                            if (json.getInt("errcode") == 0) {
                                dismissdialog();
                                ifViewUpdate.setToastShow("成功");
                                Message message = new Message();
                                // what 1 matches sendGoods.
                                message.what = 1;
                                ifViewUpdate.viewGoNext(message);
                            } else {
                                // A non-zero code closes the dialog and toasts errmsg.
                                dismissdialog();
                                ifViewUpdate.setToastShow(json
                                        .getString("errmsg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure only closes the dialog.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                    }
                });
    }

    /**
     * 描述：买家确认收货 通过http post请求.
     * @param postid
     * @param serialno
     * @param internettype
     */
    public void receiptGoods(String postid, String serialno,
                             String internettype) {
        // The dialog is shown before the receipt confirmation. Success sends viewGoNext what 2.
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postid);
        // The post id and serial number are sent together.
        params.put("serialno", serialno);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.service.example/goodsorder/receiptgoods", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // errcode 0 is the only success case.
                            if (json.getInt("errcode") == 0) {
                                dismissdialog();
                                ifViewUpdate.setToastShow("成功");
                                Message message = new Message();
                                // what 2 identifies receipt confirmation among the order actions.
                                message.what = 2;
                                ifViewUpdate.viewGoNext(message);
                            } else {
                                dismissdialog();
                                ifViewUpdate.setToastShow(json
                                        .getString("errmsg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure only closes the dialog.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                    }
                });
    }

    /**
     * 买家确认下单
     */
    public void payOrder(String postid, String serialno, int paytype,
                         String internettype) {
        // The dialog is shown before the pay request. paytype is sent as an int here, while
        // payOkOrder takes it as a String.
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postid);
        params.put("serialno", serialno);
        // paytype is forwarded unchanged, and no value is checked locally.
        params.put("paytype", paytype);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.service.example/goodsorder/payorder", params,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // errcode 0 starts the success path, but it still depends on the map
                            // object below.
                            if (json.getInt("errcode") == 0) {
                                // If map is absent, getJSONObject throws to the catch. The dialog
                                // closes, and no toast or message appears even though the server
                                // reported success.
                                JSONObject json_map = json
                                        .getJSONObject("map");
                                // thirdpayno is stored in order_map before the view is told,
                                // overwriting any earlier value.
                                order_map.put("thirdpayno", json_map.getString("thirdpayno"));
                                dismissdialog();
                                ifViewUpdate.setToastShow("成功");
                                Message message = new Message();
                                // what 3 tells the view that order_map now holds thirdpayno.
                                message.what = 3;
                                ifViewUpdate.viewGoNext(message);
                            } else {
                                // A non-zero code closes the dialog and shows errmsg.
                                dismissdialog();
                                ifViewUpdate.setToastShow(json
                                        .getString("errmsg"));
                            }
                        } catch (Exception e) {
                            // A parse failure, including a missing map or thirdpayno, closes the
                            // dialog and logs.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure only closes the dialog.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                    }
                });
    }

    /**
     * 描述：支付完成确认 .
     *
     * @param postid 帖子id
     * @param serialno 单号
     * @param paytype 支付类型
     * @param internettype 网络类型
     */
    public void payOkOrder(String postid, String serialno, String paytype,
                           String internettype) {
        // The dialog is shown before the payment confirmation. Success sends viewGoNext what 4.
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postid);
        params.put("serialno", serialno);
        // paytype is a String here and is sent as text.
        params.put("paytype", paytype);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.service.example/goodsorder/payokorder", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // errcode 0 is the only success case.
                            if (json.getInt("errcode") == 0) {
                                dismissdialog();
                                ifViewUpdate.setToastShow("成功");
                                Message message = new Message();
                                // what 4 identifies payment confirmation among the order actions.
                                message.what = 4;
                                ifViewUpdate.viewGoNext(message);
                            } else {
                                // A non-zero code closes the dialog and shows errmsg.
                                dismissdialog();
                                ifViewUpdate.setToastShow(json
                                        .getString("errmsg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure only closes the dialog.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                    }
                });
    }

    /**
     * 收益提现
     * @param paytype 支付类型
     * @param account 未提交
     * @param internettype
     */
    public void cashBalance(int paytype, String account, String internettype){
        // The dialog is shown with false as the third argument, where the other methods pass true.
        // Failures here report through setViewHide with what 1 instead of setViewContent.
        mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        // The request carries the token, paytype and a money field set to 0.
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("paytype", paytype);
        params.put("money", 0);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.service.example/balance/cashbalance", params,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // errcode 0 leads to a success toast and viewGoNext what 0.
                            if (json.getInt("errcode") == 0) {
                                dismissdialog();
                                // The toast is shown before viewGoNext, after the dialog has
                                // closed.
                                ifViewUpdate.setToastShow("提现成功");
                                Message message = new Message();
                                message.what = 0;
                                ifViewUpdate.viewGoNext(message);
                            } else{
                                // On a non-zero code errmsg is shown first. If errmsg is missing,
                                // the catch still sends setViewHide what 1, so the view gets
                                // exactly one hide message on this path either way.
                                dismissdialog();
                                ifViewUpdate.setToastShow(json.getString("errmsg"));

                                // what 1 on setViewHide is the single failure signal shared by the
                                // server failure, parse failure and network failure paths.
                                Message message = new Message();
                                message.what = 1;
                                ifViewUpdate.setViewHide(message);
                            }
                        } catch (Exception e) {
                            // A parse failure sends setViewHide what 1 before closing the dialog.
                            e.printStackTrace();
                            Message message = new Message();
                            message.what = 1;
                            ifViewUpdate.setViewHide(message);
                            dismissdialog();
                        }
                    }

                    // A network failure runs the base handling, closes the dialog and sends
                    // setViewHide what 1.
                    @Override
                    public void onError(int code, String str, Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                        Message message = new Message();
                        message.what = 1;
                        ifViewUpdate.setViewHide(message);
                    }
                });
    }

    /**
     * 获取点赞列表
     * @param postid
     * @param page
     * @param internettype
     */
    public void getPraise(final String postid, int page, String internettype) {
        // This is the initial load of one post's likes into spraise_data. The list is cleared at
        // call time, filled on errcode 0 and given the one-key placeholder on failure, using the
        // same 1/9/0 message scheme as the other list loaders.
        spraise_data.clear();
        // The dialog is shown after the clear and before the request.
        mypDialog = DialogLoading.show(context, "请稍候...", true,
                null);

        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        // postid and page are forwarded unchanged. postid is declared final, but the callback
        // never reads it.
        params.put("postid", postid);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.service.example/postpraise/getpraise", params,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // Only errcode 0 leads into parsing.
                            if (json.getInt("errcode") == 0) {
                                JSONArray json_array = json.getJSONArray("list");
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array
                                            .getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        // userid is kept as a String with no default, so it can be
                                        // absent.
                                        map.put("userid",
                                                "" + json_object.getString("userid"));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        // nickname falls back to an empty string in this parser.
                                        map.put("nickname", json_object.getString("nickname"));
                                    } catch (Exception e) {
                                        map.put("nickname", "");
                                    }

                                    try {
                                        map.put("userpicurl", json_object.getString("userpicurl"));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("systime", json_object.getString("systime"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        // isme is an Integer that defaults to 0, so it is always
                                        // present and numeric.
                                        map.put("isme", json_object.getInt("isme"));
                                    } catch (Exception e) {
                                        map.put("isme", 0);
                                    }
                                    // Each like is appended to the shared field in the server's
                                    // order.
                                    spraise_data.add(map);
                                }
                                dismissdialog();
                                Message message = new Message();
                                message.what = 1;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 appends the one-key placeholder and sends what 9.
                                if (json.getInt("errcode") == 99999) {
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("title", "title");
                                    spraise_data.add(map);

                                    Message message = new Message();
                                    message.what = 9;
                                    ifViewUpdate.setViewContent(message);
                                    dismissdialog();
                                } else {
                                    // Any other non-zero code appends the placeholder, sends what
                                    // 0 and closes the dialog before showing the toast.
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("title", "title");
                                    spraise_data.add(map);

                                    Message message = new Message();
                                    message.what = 0;
                                    ifViewUpdate.setViewContent(message);
                                    dismissdialog();
                                    // errmsg is read last. If it is missing, the catch runs after
                                    // the view already has what 0, so only the toast is lost.
                                    ifViewUpdate.setToastShow(json.getString("errmsg"));
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure only closes the dialog. No placeholder is added and
                            // no message is sent.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure closes the dialog, appends the placeholder and sends what
                    // 0.
                    @Override
                    public void onError(int code, String str, Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();

                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "title");
                        spraise_data.add(map);

                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewContent(message);
                    }
                });
    }

    /**
     * 下拉刷新
     * @param postid
     * @param page
     * @param internettype
     */
    public void getPraise_refresh(final String postid, int page, String internettype) {
        // Pull-to-refresh variant: no dialog, and spraise_data is replaced only on errcode 0.
        final RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("postid", postid);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.service.example/postpraise/getpraise", params,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // Only errcode 0 reaches the clear.
                            if (json.getInt("errcode") == 0) {
                                // The clear is inside the success branch, so a failed refresh
                                // keeps the earlier likes.
                                spraise_data.clear();
                                JSONArray json_array = json.getJSONArray("list");
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array
                                            .getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("userid",
                                                "" + json_object.getString("userid"));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("nickname", json_object.getString("nickname"));
                                    } catch (Exception e) {
                                        map.put("nickname", "");
                                    }

                                    try {
                                        map.put("userpicurl", json_object.getString("userpicurl"));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("systime", json_object.getString("systime"));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("isme", json_object.getInt("isme"));
                                    } catch (Exception e) {
                                        // isme defaults to 0, as in the initial parser.
                                        map.put("isme", 0);
                                    }

                                    spraise_data.add(map);
                                }
                                // what 11 signals the replaced list.
                                Message message = new Message();
                                message.what = 11;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 sends what 19 and any other code sends what 10.
                                if (json.getInt("errcode") == 99999) {
                                    Message message = new Message();
                                    message.what = 19;
                                    ifViewUpdate.setViewContent(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 10;
                                    ifViewUpdate.setViewContent(message);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure only logs, and no message is sent.
                            e.printStackTrace();
                        }
                    }

                    // A network failure sends what 10.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        Message message = new Message();
                        message.what = 10;
                        ifViewUpdate.setViewContent(message);
                        // dismissdialog runs although this variant shows no dialog.
                        dismissdialog();
                    }
                });
    }

    /**
     * 加载更多
     * @param postid
     * @param page
     * @param internettype
     */
    public void getPraise_LoadMore(String postid, int page, String internettype) {
        // Load-more variant: it appends the requested page to spraise_data without clearing.
        // Repeating a page appends its likes twice.
        final RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("postid", postid);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.service.example/postpraise/getpraise", params,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // Only errcode 0 appends entries.
                            if (json.getInt("errcode") == 0) {
                                JSONArray json_array = json.getJSONArray("list");
                                for (int i = 0; i < json_array.length(); i++) {
                                    JSONObject json_object = json_array
                                            .getJSONObject(i);
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("userid",
                                                "" + json_object.getString("userid"));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        // In this variant a missing nickname leaves the key out;
                                        // the other two like parsers store an empty string.
                                        // Readers of appended entries must allow for null.
                                        map.put("nickname", json_object.getString("nickname"));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("userpicurl", json_object.getString("userpicurl"));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("systime", json_object.getString("systime"));
                                    } catch (Exception e) {
                                    }

                                    try {
                                        map.put("isme", json_object.getInt("isme"));
                                    } catch (Exception e) {
                                        map.put("isme", 0);
                                    }

                                    // New likes follow the already loaded ones.
                                    spraise_data.add(map);
                                }

                                // what 21 is sent even when the page adds nothing.
                                Message message = new Message();
                                message.what = 21;
                                ifViewUpdate.setViewContent(message);
                            } else {
                                // errcode 99999 sends what 29 and any other code sends what 20.
                                if (json.getInt("errcode") == 99999) {
                                    Message message = new Message();
                                    message.what = 29;
                                    ifViewUpdate.setViewContent(message);
                                } else {
                                    Message message = new Message();
                                    message.what = 20;
                                    ifViewUpdate.setViewContent(message);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure only logs, and no message is sent.
                            e.printStackTrace();
                        }
                    }

                    // A network failure closes the dialog and sends what 20.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                        Message message = new Message();
                        message.what = 20;
                        ifViewUpdate.setViewContent(message);
                    }
                });
    }

    /**
     * 举报帖子
     * @param postid
     * @param type
     * @param content
     * @param internettype
     */
    public void reportPost(String postid, int type, String content, String internettype) {
        // Sends a report about one post. No dialog is shown, but dismissdialog runs on every path
        // that reaches it.
        final RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("postid", postid);
        params.put("type", type);
        // type and content are forwarded unchanged, and neither is checked locally.
        params.put("content", content);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // Success shows only a toast. Other server failures and network failures send
        // setViewContent what 20, and 99999 is handled silently.
        HttpUtil.post("http://api.service.example/post/reportpost", params,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // errcode 0 shows the success toast and sends no view message.
                            if (json.getInt("errcode") == 0) {
                                dismissdialog();
                                ifViewUpdate.setToastShow("投诉成功");
                            }else{
                                // errcode 99999 only closes the dialog, so the user gets no
                                // feedback on this path.
                                if (json.getInt("errcode") == 99999) {
                                    dismissdialog();
                                }else{
                                    // Any other code sends what 20, the same value the load-more
                                    // loaders use for failure, so the screen's message handling
                                    // must expect it from this call too.
                                    dismissdialog();
                                    Message message = new Message();
                                    message.what = 20;
                                    ifViewUpdate.setViewContent(message);
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure only closes the dialog.
                            e.printStackTrace();
                            dismissdialog();
                        }
                    }

                    // A network failure closes the dialog and sends what 20.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                        Message message = new Message();
                        message.what = 20;
                        ifViewUpdate.setViewContent(message);
                    }
                });
    }

    /**
     * 判断房源发布区域
     * @param type 房源类型
     * @param internettype
     */
    public void judgeHouseArea(final int type, String internettype) {
        // Asks the server whether a housing post of the given type may be published. The answer
        // comes back as viewGoNext with what 0 for errcode 0 and what 1 for any other code, and
        // arg1 always carries the type that was sent.
        final RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        // type is the only query field besides the common ones.
        params.put("type", type);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        HttpUtil.post("http://api.service.example/housepost/judgehousearea", params,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // errcode 0 is the allowed case.
                            if (json.getInt("errcode") == 0) {
                                dismissdialog();
                                Message message = new Message();
                                message.what = 0;
                                // arg1 echoes the type from the enclosing call, captured because
                                // the parameter is final, so the view knows which type the answer
                                // belongs to.
                                message.arg1 = type;
                                ifViewUpdate.viewGoNext(message);
                            }else{
                                // Every non-zero code, 99999 included, maps to what 1 with the
                                // same arg1.
                                dismissdialog();

                                Message message = new Message();
                                message.what = 1;
                                message.arg1 = type;
                                ifViewUpdate.viewGoNext(message);
                            }
                        } catch (Exception e) {
                            // A parse failure only logs. It neither closes a dialog nor sends a
                            // message, so the view never gets an answer.
                            e.printStackTrace();
                        }
                    }

                    // A network failure only closes the dialog, with no message.
                    @Override
                    public void onError(int code, String str,
                                        Throwable arg0) {
                        super.onError(code, str, arg0);
                        dismissdialog();
                    }
                });
    }

    /**
     * Closes the dialog referenced by mypDialog and swallows any exception, so callbacks can call
     * it on every path. That includes requests that showed no dialog and dialogs already closed.
     * The reference is not reset afterwards, so later calls target the same dialog again until
     * another show replaces it.
     */
    private void dismissdialog() {
        try {
            // DialogLoading.dismissDialog receives the current reference, whatever it holds.
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {

        }
    }

    /**
     * 获取积分和余额，网络类型由 NetTypeUtils 取得
     */
    public void getIntegralBalance() {
        // Fetches the points and balance figures for display. This method finds the network type
        // itself instead of taking it as an argument.
        final RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        // The network type comes from NetTypeUtils using the stored Activity, so the constructor
        // must have set context.
        String internettype = NetTypeUtils.GetNetworkType(context);
        params.put("internettype", internettype);
        params.put("appsofttype", 0);
        // Success sends setViewShow what 0 with a map in obj; every failure path sends setViewHide
        // what 1.
        HttpUtil.post("http://api.service.example/balance/getbalance", params,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String str) {
                        try {
                            JSONObject json = new JSONObject(str);
                            // The map is created before the errcode check but is only sent on
                            // success.
                            Map<String, Object> map = new HashMap<String, Object>();
                            // Only errcode 0 counts as success.
                            if (json.getInt("errcode") == 0) {
                                // A missing map throws to the catch, which sends setViewHide what
                                // 1.
                                JSONObject json_object = json.getJSONObject("map");
                                try {
                                    // integral becomes a String through Double.toString. For
                                    // example 1500 becomes "1500.0" and 12345678 becomes
                                    // "1.2345678E7". When it is absent, the key is left out.
                                    map.put("integral",
                                            "" + json_object.getDouble("integral"));// 积分
                                } catch (Exception e) {
                                }
                                try {
                                    // balance follows the same rule, so 25.5 becomes "25.5", and a
                                    // missing value leaves the key out.
                                    map.put("balance",
                                            "" + json_object.getDouble("balance"));
                                } catch (Exception e) {
                                }
                                // The map is sent even if both keys failed, so the view can
                                // receive an empty map with what 0.
                                Message message = new Message();
                                message.what = 0;
                                message.obj = map;
                                // The view is notified before dismissdialog runs, although this
                                // method showed no dialog.
                                ifViewUpdate.setViewShow(message);
                                dismissdialog();
                            } else {
                                // A non-zero code sends setViewHide what 1, then shows errmsg.
                                Message message = new Message();
                                message.what = 1;
                                ifViewUpdate.setViewHide(message);
                                // If errmsg is missing, getString throws into the catch, which
                                // sends setViewHide what 1 again, so the view gets two hide
                                // messages.
                                ifViewUpdate.setToastShow(json
                                        .getString("errmsg"));
                            }
                        } catch (Exception e) {
                            // A parse failure sends setViewHide what 1 and does not close any
                            // dialog.
                            Message message = new Message();
                            message.what = 1;
                            ifViewUpdate.setViewHide(message);
                            e.printStackTrace();
                        }
                    }

                    // Unlike the other callbacks, this onError neither calls the base onError nor
                    // closes a dialog. It only sends setViewHide what 1.
                    @Override
                    public void onError(int code, String str, Throwable arg0) {
                        Message message = new Message();
                        message.what = 1;
                        ifViewUpdate.setViewHide(message);
                    }
                });
    }
}

/*
 * Manages the user's saved favourites. It adds and removes a single favourite, and it fetches
 * three paged favourite lists from a remote service: parking spaces, second-hand goods and
 * housing. Each public method builds RequestParams carrying the login token and a softtype of 0,
 * posts them through HttpUtil, and handles the reply in an anonymous AsyncHttpCallBack. Parsed
 * entries are appended as maps to the public lists collectCarList, collectGoodsList or
 * collectHouseList. After that the view is signalled through setViewHide with a Message code, so
 * the view reads the lists only after the matching message. Every list has three entry points: a
 * first load that clears the list and shows a wait dialog (codes 1/9/0), a refresh that replaces
 * the list only when the reply succeeds (11/19/10), and a load-more that only appends (21/29/20).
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MeCollectPresenters extends TPresenter {
    /**
     * Used only as the host for DialogLoading.show. Network calls and list parsing do not touch
     * it.
     */
    private Context context;
    /**
     * Holds the wait dialog from the latest call that shows one: addserfllow, removeserfllow or a
     * first-load method. Each such call replaces the stored reference, and dismissdialog closes
     * whatever is stored when it runs. Refresh and load-more calls neither set nor clear it.
     */
    private DialogLoading mypDialog = null;
    public List<HashMap<String, Object>> messagelist = new ArrayList<HashMap<String, Object>>();
    /**
     * Each entry is a map keyed by the JSON field names of one reply item. A first-load failure,
     * or a refresh reply with an unexpected errcode, appends a placeholder map whose only key is
     * title with the literal value title. An adapter reading this list must tolerate that entry.
     */
    public List<Map<String, Object>> collectCarList = new ArrayList<Map<String, Object>>(); // 收藏的二手车位列表
    /**
     * Filled by the three getUserUsedInfo methods. Failed first loads append the same kind of
     * placeholder as the car list: one map with title set to the literal string title.
     */
    public List<Map<String, Object>> collectGoodsList = new ArrayList<Map<String, Object>>(); // 收藏的二手物品列表
    /**
     * Filled by the three getUserResidence methods. Its failure placeholder differs from the other
     * two lists: it is a map whose id key holds the literal string id, not a title key.
     */
    public List<Map<String, Object>> collectHouseList = new ArrayList<Map<String, Object>>(); // 收藏的房源列表

    /**
     * The view passed here reaches the callbacks below as the inherited ifViewUpdate. All results
     * flow through it, either as toasts or as Message objects.
     */
    public MeCollectPresenters(TViewUpdate iView, Context context) {
        super(iView);
        this.context = context;
    }

    /**
     * Every exception from dismissing is swallowed. Callbacks can therefore call this on any path,
     * even when the stored dialog is already closed, without the rest of the handler being
     * skipped.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }


    /**
     * 添加收藏
     *
     * @param id   id
     * @param type
     */
    public void addserfllow(String id, int type) {
        // The dialog is shown before the request is built, so it stays up for the whole round
        // trip. Every callback path of this request that reaches dismissdialog closes it.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        // The token is read at call time from the login manager. softtype is fixed at 0 here and
        // in every other request this class builds.
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id", id);
        // id and type are passed through unchanged. The presenter does not check them, so their
        // meaning is decided by the server.
        params.put("type", type);
        params.put("softtype", 0);
        // The callback runs after the reply arrives, so this method returns before any toast or
        // view message is produced.
        HttpUtil.post("https://api.collect.example/serfollow/addserfollow", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Only errcode 0 counts as success. Any other value shows the server's errmsg
                    // text as a toast. If errcode or errmsg is missing, getInt or getString throws
                    // into the catch below.
                    if (jsonObject.getInt("errcode") == 0) {
                        // The dialog is dismissed before the view is told, so any screen change
                        // the view makes on the message happens with the dialog already gone.
                        dismissdialog();
                        Message message = new Message();
                        // Code 110 is sent through viewToBack rather than setViewHide, and only
                        // after a successful add. removeserfllow uses 111 on the same channel,
                        // which lets one view handle both results.
                        message.what = 110;
                        ifViewUpdate.viewToBack(message);
                        ifViewUpdate.setToastShow("收藏成功");
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    // Reached when the body is not JSON or lacks errcode. The user sees the
                    // generic add-failed toast and the view gets no message.
                    e.printStackTrace();
                    dismissdialog();
                    ifViewUpdate.setToastShow("收藏失败");
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // HTTP-level failures call the base handler first, then close the dialog and show
                // the add-failed toast. No Message is sent, so the view's state is left as it was.
                super.onError(statusCode, content, error);
                dismissdialog();
                ifViewUpdate.setToastShow("收藏失败");
            }
        });
    }

    /**
     * 移除收藏
     *
     * @param id
     * @param type
     */
    public void removeserfllow(String id, int type) {
        // Mirrors addserfllow with the remove endpoint. The same four parameters are sent, with
        // softtype fixed at 0.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id", id);
        params.put("type", type);
        params.put("softtype", 0);
        // The reply is handled like an add: errcode 0 is success and any other code shows errmsg.
        HttpUtil.post("https://api.collect.example/serfollow/removeserfollow", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // On errcode 0 the dialog closes first. Then code 111 goes to viewToBack,
                    // followed by the cancel-success toast.
                    if (jsonObject.getInt("errcode") == 0) {
                        dismissdialog();
                        Message message = new Message();
                        // Code 111 is the value a view uses to tell a successful removal apart
                        // from the 110 sent after an add.
                        message.what = 111;
                        ifViewUpdate.viewToBack(message);
                        ifViewUpdate.setToastShow("取消收藏成功");
                    } else {
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // On an HTTP failure the base handler runs, the dialog is dismissed, and the
                // cancel-failed toast is shown. The view receives no Message.
                super.onError(statusCode, content, error);
                dismissdialog();
                ifViewUpdate.setToastShow("取消收藏失败");
            }
        });
    }


    /**
     * 获取收藏的二手车位
     *
     * @param pageindex
     */
    public void getUserCarRental(int pageindex) {
        // The list is cleared before the request leaves. The view's list is empty while the dialog
        // shows, and any failure path below leaves at most a placeholder in it.
        collectCarList.clear();
        // This first-load variant is the only car-list method that shows the blocking dialog. The
        // refresh and load-more variants run silently.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        requestParams.put("softtype", 0);
        // pageindex is sent as given. The method does not check it, and the list is replaced
        // rather than appended, whatever page is asked for.
        requestParams.put("page", pageindex);
        HttpUtil.post("https://api.collect.example/serfollow/getusercarrental", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // A reply with errcode 0 must carry a list array. If it is missing,
                    // getJSONArray throws to the outer catch, which only dismisses the dialog.
                    if (jsonObject.getInt("errcode") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        // Items are added in reply order, so the view shows them in the order the
                        // server returns. An empty array still reaches the code-1 message with an
                        // empty list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            // Each key is read in its own try, so one missing or mistyped field
                            // affects only that key. id, userid and sertype have no fallback at
                            // first. Most later fields fall back to an empty string instead.
                            try {
                                map.put("id", object.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("userid", object.getString("userid"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("sertype", object.getInt("sertype"));
                            } catch (Exception e) {
                            }
                            try {
                                // countyid is stored as a string here. Among the car parsers, only
                                // this first load reads it.
                                map.put("countyid", object.getString("countyid"));
                            } catch (Exception e) {
                                map.put("countyid", "");
                            }
                            try {
                                map.put("countyname", object.getString("countyname"));
                            } catch (Exception e) {
                                map.put("countyname", "");
                            }
                            try {
                                map.put("communityname", object.getString("communityname"));
                            } catch (Exception e) {
                                map.put("communityname", "");
                            }
                            try {
                                // On success mapx and mapy are stored as Double, on failure as an
                                // empty String. Readers must check the value's type rather than
                                // cast it straight to a number.
                                map.put("mapx", object.getDouble("mapx"));
                            } catch (Exception e) {
                                map.put("mapx", "");
                            }
                            try {
                                map.put("mapy", object.getDouble("mapy"));
                            } catch (Exception e) {
                                map.put("mapy", "");
                            }
                            try {
                                map.put("address", object.getString("address"));
                            } catch (Exception e) {
                                map.put("address", "");
                            }
                            try {
                                map.put("title", object.getString("title"));
                            } catch (Exception e) {
                                map.put("title", "");
                            }
                            try {
                                map.put("description", object.getString("description"));
                            } catch (Exception e) {
                                map.put("description", "");
                            }
                            try {
                                // fixed and underground hold an Integer when present and an empty
                                // String otherwise. This is the same mixed-type rule as the
                                // coordinates.
                                map.put("fixed", object.getInt("fixed"));
                            } catch (Exception e) {
                                map.put("fixed", "");
                            }
                            try {
                                map.put("underground", object.getInt("underground"));
                            } catch (Exception e) {
                                map.put("underground", "");
                            }
                            try {
                                // money is read as text, so trailing characters can be trimmed
                                // without reformatting the number. Any parse failure below, such
                                // as a non-numeric value, falls to the catch and stores an empty
                                // string.
                                String money = object.getString("money");
                                // The comparison is numeric, so both -1 and -1.0 are treated as
                                // the marker for no price and stored as an empty string.
                                if (Double.parseDouble(money) == -1) {
                                    map.put("money", "");
                                } else {
                                    String a, b;
                                    // a is the last two characters and b everything before them.
                                    // Strings shorter than two characters are used whole for both,
                                    // so substring never goes out of range. Example: 1500.0 gives
                                    // a=.0 and b=1500, so 1500 is stored. 1500.5 gives a=.5, so
                                    // the text is kept as is. A single digit 8 gives a=b=8, which
                                    // is kept.
                                    a = money.length() < 2 ? money : money.substring(money.length() - 2, money.length());
                                    b = money.length() < 2 ? money : money.substring(0, money.length() - 2);
                                    if (a.equals(".0")) {
                                        map.put("money", b);
                                    } else {
                                        map.put("money", money);
                                    }
                                }
                            } catch (Exception e) {
                                map.put("money", "");
                            }
                            try {
                                map.put("linkman", object.getString("linkman"));
                            } catch (Exception e) {
                                map.put("linkman", "");
                            }
                            try {
                                map.put("linkphone", object.getString("linkphone"));
                            } catch (Exception e) {
                                map.put("linkphone", "");
                            }
                            try {
                                map.put("releasedate", object.getString("releasedate"));
                            } catch (Exception e) {
                                map.put("releasedate", "");
                            }
                            try {
                                // userid is read a second time with a fallback. This overwrites
                                // the earlier entry, so every map leaves the loop with a userid
                                // key, empty when the field was missing.
                                map.put("userid", object.getString("userid"));
                            } catch (Exception e) {
                                map.put("userid", "");
                            }
                            try {
                                // flag is stored as a String built from the integer, and is left
                                // absent when missing. The goods parsers store flag as an Integer,
                                // so readers must not assume one type across lists.
                                map.put("flag", "" + object.getInt("flag"));
                            } catch (Exception e) {
                            }
                            try {
                                // moneybegin and moneyend hold Integer values, or an empty String
                                // when they are missing or not integers.
                                map.put("moneybegin", object.getInt("moneybegin"));
                            } catch (Exception e) {
                                map.put("moneybegin", "");
                            }
                            try {
                                map.put("moneyend", object.getInt("moneyend"));
                            } catch (Exception e) {
                                map.put("moneyend", "");
                            }
                            collectCarList.add(map);
                        }
                        // Code 1 is sent before the dialog closes. The list is complete at this
                        // point, so the view can rebuild from it straight away.
                        Message message = new Message();
                        message.what = 1;
                        ifViewUpdate.setViewHide(message);
                        dismissdialog();
                    } else if (jsonObject.getInt("errcode") == 99999) {
                        dismissdialog();
                        // The placeholder map has only a title key, so an adapter reading id or
                        // money from it gets null.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "title");
                        collectCarList.add(map);
                        Message message = new Message();
                        message.what = 9;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        // Any other errcode appends the placeholder and sends code 0. The server's
                        // errmsg is not shown on this path.
                        dismissdialog();
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "title");
                        collectCarList.add(map);
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewHide(message);
                    }
                } catch (Exception e) {
                    // A parse failure outside the per-field tries closes the dialog but sends no
                    // Message. The list then holds whatever was parsed before the failure.
                    e.printStackTrace();
                    dismissdialog();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                // The list was cleared when the call started, so after an HTTP failure it normally
                // holds just this placeholder. The toast is shown before the code-0 message is
                // sent.
                super.onError(statusCode, content, error);
                dismissdialog();
                ifViewUpdate.setToastShow("获得用户收藏的二手车位信息失败");
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("title", "title");
                collectCarList.add(map);
                Message message = new Message();
                message.what = 0;
                ifViewUpdate.setViewHide(message);
            }
        });
    }


    /**
     * 获取收藏的二手车位刷新
     *
     * @param pageindex
     */
    public void getUserCarRental_Refresh(int pageindex) {
        // No dialog and no up-front clear. The current list stays visible until a successful reply
        // replaces it.
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        requestParams.put("softtype", 0);
        // Unlike the goods and housing refreshes, this car refresh sends the caller's pageindex.
        requestParams.put("page", pageindex);
        HttpUtil.post("https://api.collect.example/serfollow/getusercarrental", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // The clear sits inside the success branch. A failed or malformed refresh
                    // therefore leaves the previous entries in place.
                    if (jsonObject.getInt("errcode") == 0) {
                        collectCarList.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            try {
                                map.put("id", object.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("userid", object.getString("userid"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("sertype", object.getInt("sertype"));
                            } catch (Exception e) {
                            }
                            // This parse stores no countyid and no flag key. A view that switches
                            // between first-load and refreshed data must not rely on those two
                            // keys.
                            try {
                                map.put("countyname", object.getString("countyname"));
                            } catch (Exception e) {
                                map.put("countyname", "");
                            }
                            try {
                                map.put("communityname", object.getString("communityname"));
                            } catch (Exception e) {
                                map.put("communityname", "");
                            }
                            try {
                                // mapx and mapy follow the first-load rule: a Double when present,
                                // an empty String otherwise.
                                map.put("mapx", object.getDouble("mapx"));
                            } catch (Exception e) {
                                map.put("mapx", "");
                            }
                            try {
                                map.put("mapy", object.getDouble("mapy"));
                            } catch (Exception e) {
                                map.put("mapy", "");
                            }
                            try {
                                map.put("address", object.getString("address"));
                            } catch (Exception e) {
                                map.put("address", "");
                            }
                            try {
                                map.put("title", object.getString("title"));
                            } catch (Exception e) {
                                map.put("title", "");
                            }
                            try {
                                map.put("description", object.getString("description"));
                            } catch (Exception e) {
                                map.put("description", "");
                            }
                            try {
                                map.put("fixed", object.getInt("fixed"));
                            } catch (Exception e) {
                                map.put("fixed", "");
                            }
                            try {
                                map.put("underground", object.getInt("underground"));
                            } catch (Exception e) {
                                map.put("underground", "");
                            }
                            try {
                                // The money rule matches the first load. -1 becomes empty, a
                                // trailing .0 is cut (2000.0 becomes 2000), and any other text is
                                // kept.
                                String money = object.getString("money");
                                if (Double.parseDouble(money) == -1) {
                                    map.put("money", "");
                                } else {
                                    String a, b;
                                    a = money.length() < 2 ? money : money.substring(money.length() - 2, money.length());
                                    b = money.length() < 2 ? money : money.substring(0, money.length() - 2);
                                    if (a.equals(".0")) {
                                        map.put("money", b);
                                    } else {
                                        map.put("money", money);
                                    }
                                }
                            } catch (Exception e) {
                                map.put("money", "");
                            }
                            try {
                                map.put("linkman", object.getString("linkman"));
                            } catch (Exception e) {
                                map.put("linkman", "");
                            }
                            try {
                                map.put("linkphone", object.getString("linkphone"));
                            } catch (Exception e) {
                                map.put("linkphone", "");
                            }
                            try {
                                map.put("releasedate", object.getString("releasedate"));
                            } catch (Exception e) {
                                map.put("releasedate", "");
                            }
                            try {
                                // Overwrites the earlier userid entry with a fallback, so every
                                // refreshed map carries the key.
                                map.put("userid", object.getString("userid"));
                            } catch (Exception e) {
                                map.put("userid", "");
                            }
                            try {
                                map.put("moneybegin", object.getInt("moneybegin"));
                            } catch (Exception e) {
                                map.put("moneybegin", "");
                            }
                            try {
                                map.put("moneyend", object.getInt("moneyend"));
                            } catch (Exception e) {
                                map.put("moneyend", "");
                            }
                            collectCarList.add(map);
                        }
                        // Code 11 marks a successful refresh. The list now holds only this reply's
                        // items.
                        Message message = new Message();
                        message.what = 11;
                        ifViewUpdate.setViewHide(message);
                    } else if (jsonObject.getInt("errcode") == 99999) {
                        Message message = new Message();
                        message.what = 19;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        // For other errcodes the placeholder is appended to the existing,
                        // uncleared list before code 10 is sent. The view may then see the old
                        // items followed by the placeholder.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "title");
                        collectCarList.add(map);
                        Message message = new Message();
                        message.what = 10;
                        ifViewUpdate.setViewHide(message);
                    }
                } catch (Exception e) {
                    // A malformed reply is printed only. The view receives no Message on this
                    // path.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                // An HTTP failure keeps the current list, sends code 10 and shows the
                // refresh-failed toast.
                Message message = new Message();
                message.what = 10;
                ifViewUpdate.setViewHide(message);
                ifViewUpdate.setToastShow("刷新失败");
            }
        });
    }


    /**
     * 收藏的二手车位正在加载
     *
     * @param pageindex
     */
    public void getUserCarRental_Load(int pageindex) {
        // Load-more never clears collectCarList. Each successful reply appends the requested page
        // after what is already there.
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        requestParams.put("softtype", 0);
        // pageindex is sent as given. The caller must track which page comes next.
        requestParams.put("page", pageindex);
        HttpUtil.post("https://api.collect.example/serfollow/getusercarrental", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // On success, items are parsed with the same field rules as the refresh and
                    // appended in reply order.
                    if (jsonObject.getInt("errcode") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            try {
                                map.put("id", object.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("userid", object.getString("userid"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("sertype", object.getInt("sertype"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("countyname", object.getString("countyname"));
                            } catch (Exception e) {
                                map.put("countyname", "");
                            }
                            try {
                                map.put("communityname", object.getString("communityname"));
                            } catch (Exception e) {
                                map.put("communityname", "");
                            }
                            try {
                                map.put("mapx", object.getDouble("mapx"));
                            } catch (Exception e) {
                                map.put("mapx", "");
                            }
                            try {
                                map.put("mapy", object.getDouble("mapy"));
                            } catch (Exception e) {
                                map.put("mapy", "");
                            }
                            try {
                                map.put("address", object.getString("address"));
                            } catch (Exception e) {
                                map.put("address", "");
                            }
                            try {
                                map.put("title", object.getString("title"));
                            } catch (Exception e) {
                                map.put("title", "");
                            }
                            try {
                                map.put("description", object.getString("description"));
                            } catch (Exception e) {
                                map.put("description", "");
                            }
                            try {
                                map.put("fixed", object.getInt("fixed"));
                            } catch (Exception e) {
                                map.put("fixed", "");
                            }
                            try {
                                map.put("underground", object.getInt("underground"));
                            } catch (Exception e) {
                                map.put("underground", "");
                            }
                            try {
                                // The same money trimming as the other car parsers. For example
                                // 300.0 is stored as 300, and -1 is stored as empty.
                                String money = object.getString("money");
                                if (Double.parseDouble(money) == -1) {
                                    map.put("money", "");
                                } else {
                                    String a, b;
                                    a = money.length() < 2 ? money : money.substring(money.length() - 2, money.length());
                                    b = money.length() < 2 ? money : money.substring(0, money.length() - 2);
                                    if (a.equals(".0")) {
                                        map.put("money", b);
                                    } else {
                                        map.put("money", money);
                                    }
                                }
                            } catch (Exception e) {
                                map.put("money", "");
                            }
                            try {
                                map.put("linkman", object.getString("linkman"));
                            } catch (Exception e) {
                                map.put("linkman", "");
                            }
                            try {
                                map.put("linkphone", object.getString("linkphone"));
                            } catch (Exception e) {
                                map.put("linkphone", "");
                            }
                            try {
                                map.put("releasedate", object.getString("releasedate"));
                            } catch (Exception e) {
                                map.put("releasedate", "");
                            }
                            try {
                                map.put("userid", object.getString("userid"));
                            } catch (Exception e) {
                                map.put("userid", "");
                            }
                            try {
                                map.put("moneybegin", object.getInt("moneybegin"));
                            } catch (Exception e) {
                                map.put("moneybegin", "");
                            }
                            try {
                                map.put("moneyend", object.getInt("moneyend"));
                            } catch (Exception e) {
                                map.put("moneyend", "");
                            }
                            // Appending keeps earlier pages. Calling this twice with the same
                            // pageindex adds the same items twice.
                            collectCarList.add(map);
                        }
                        // Code 21 marks appended data. An empty list array still sends 21 with
                        // nothing added.
                        Message message = new Message();
                        message.what = 21;
                        ifViewUpdate.setViewHide(message);
                    } else if (jsonObject.getInt("errcode") == 99999) {
                        Message message = new Message();
                        message.what = 29;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        // Other errcodes send code 20 and show the server's errmsg. No placeholder
                        // is appended, unlike the first load and the refresh.
                        Message message = new Message();
                        message.what = 20;
                        ifViewUpdate.setViewHide(message);
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                // On HTTP failure the toast comes first, then code 20. The list keeps every page
                // loaded so far.
                ifViewUpdate.setToastShow("加载失败");
                Message message = new Message();
                message.what = 20;
                ifViewUpdate.setViewHide(message);
            }
        });
    }


    /**
     * 获取通过app登录该用户用户收藏的二手物品信息刷新
     */
    public void getUserUsedInfo_Refresh(int index) {
        // The refresh builds its own parameters. It shows no dialog and does not clear the list up
        // front.
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        requestParams.put("softtype", 0);
        // The index argument is not used. This refresh always requests page 1, whatever value the
        // caller passes.
        requestParams.put("page", 1);
        HttpUtil.post("https://api.collect.example/serfollow/getuserusedinfo", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("errcode") == 0) {
                        // The goods list is replaced only once the reply has errcode 0. Earlier
                        // entries survive any failure.
                        collectGoodsList.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            // id, userid, countyid, mapx, mapy, newness, typeid and flag have no
                            // fallback and stay absent when missing. The other text fields fall
                            // back to an empty string.
                            try {
                                map.put("id", object.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("userid", object.getString("userid"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("countyid", object.getString("countyid"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("countyname", object.getString("countyname"));
                            } catch (Exception e) {
                                map.put("countyname", "");
                            }
                            try {
                                map.put("communityname", object.getString("communityname"));
                            } catch (Exception e) {
                                map.put("communityname", "");
                            }
                            try {
                                // In the goods parsers a missing coordinate leaves the key absent
                                // instead of storing an empty string as the car parsers do, so a
                                // null check is enough here.
                                map.put("mapx", object.getDouble("mapx"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("mapy", object.getDouble("mapy"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("address", object.getString("address"));
                            } catch (Exception e) {
                                map.put("address", "");
                            }
                            try {
                                // Goods items carry a name field where the car and housing items
                                // carry title.
                                map.put("name", object.getString("name"));
                            } catch (Exception e) {
                                map.put("name", "");
                            }
                            try {
                                map.put("description", object.getString("description"));
                            } catch (Exception e) {
                                map.put("description", "");
                            }
                            try {
                                // newness is stored as an Integer, and left absent when missing or
                                // not an integer.
                                map.put("newness", object.getInt("newness"));
                            } catch (Exception e) {
                            }
                            try {
                                // Prices follow the shared rule. -1 becomes empty and 80.0 becomes
                                // 80, while 80.5 or 80 stay as sent.
                                String money = object.getString("money");
                                if (Double.parseDouble(money) == -1) {
                                    map.put("money", "");
                                } else {
                                    String a, b;
                                    a = money.length() < 2 ? money : money.substring(money.length() - 2, money.length());
                                    b = money.length() < 2 ? money : money.substring(0, money.length() - 2);
                                    if (a.equals(".0")) {
                                        map.put("money", b);
                                    } else {
                                        map.put("money", money);
                                    }
                                }
                            } catch (Exception e) {
                                map.put("money", "");
                            }
                            try {
                                map.put("linkman", object.getString("linkman"));
                            } catch (Exception e) {
                                map.put("linkman", "");
                            }
                            try {
                                map.put("linkphone", object.getString("linkphone"));
                            } catch (Exception e) {
                                map.put("linkphone", "");
                            }
                            try {
                                map.put("releasedate", object.getString("releasedate"));
                            } catch (Exception e) {
                                map.put("releasedate", "");
                            }
                            try {
                                // systime is kept as raw text next to releasedate. The parser does
                                // not check either format.
                                map.put("systime", object.getString("systime"));
                            } catch (Exception e) {
                                map.put("systime", "");
                            }
                            try {
                                map.put("typeid", object.getString("typeid"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("typename", object.getString("typename"));
                            } catch (Exception e) {
                                map.put("typename", "");
                            }
                            try {
                                // flag is an Integer here, unlike the String form used in the car
                                // first load.
                                map.put("flag", object.getInt("flag"));
                            } catch (Exception e) {

                            }
                            try {
                                // The picture URLs and picture ids are joined into two parallel
                                // comma-separated strings, each with a trailing comma. Example:
                                // two items give a/1.jpg,a/2.jpg, and 11,12, with matching
                                // positions. An empty piclist stores two empty strings. If any
                                // item lacks fileurl or id, the exception discards both buffers
                                // and stores empty strings for both.
                                StringBuffer urlbuffer = new StringBuffer();
                                StringBuffer idbuffer = new StringBuffer();
                                JSONArray jsonArray1 = object.getJSONArray("piclist");
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    JSONObject object1 = jsonArray1.getJSONObject(j);
                                    urlbuffer.append(object1.getString("fileurl") + ",");
                                    idbuffer.append(object1.getString("id") + ",");
                                }
                                map.put("imageurl", urlbuffer.toString());
                                map.put("imageids", idbuffer.toString());
                            } catch (Exception e) {
                                map.put("imageurl", "");
                                map.put("imageids", "");
                            }
                            // The map is added even when several fields failed, so the list length
                            // always equals the number of items in the reply.
                            collectGoodsList.add(map);
                        }
                        // Code 11 marks a refreshed goods list.
                        Message message = new Message();
                        message.what = 11;
                        ifViewUpdate.setViewHide(message);
                    } else if (jsonObject.getInt("errcode") == 99999) {
                        Message message = new Message();
                        message.what = 19;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        // Other errcodes send code 10 and show errmsg. Unlike the car refresh, no
                        // placeholder is appended.
                        Message message = new Message();
                        message.what = 10;
                        ifViewUpdate.setViewHide(message);
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                // An HTTP failure keeps the current list, sends code 10 and shows the
                // refresh-failed toast.
                Message message = new Message();
                message.what = 10;
                ifViewUpdate.setViewHide(message);
                ifViewUpdate.setToastShow("刷新失败");
            }
        });
    }


    /**
     * 获取通过app登录该用户,收藏的二手物品信息,正在加载
     */
    public void getUserUsedInfo_Load(int index) {
        // Load-more appends to collectGoodsList without clearing it, and shows no dialog.
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        requestParams.put("softtype", 0);
        // Unlike the goods refresh, this call sends the caller's index as the page number.
        requestParams.put("page", index);
        HttpUtil.post("https://api.collect.example/serfollow/getuserusedinfo", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Items are parsed with the same rules as the goods refresh, including the
                    // optional keys left absent.
                    if (jsonObject.getInt("errcode") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            try {
                                map.put("id", object.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("userid", object.getString("userid"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("countyid", object.getString("countyid"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("countyname", object.getString("countyname"));
                            } catch (Exception e) {
                                map.put("countyname", "");
                            }
                            try {
                                map.put("communityname", object.getString("communityname"));
                            } catch (Exception e) {
                                map.put("communityname", "");
                            }
                            try {
                                map.put("mapx", object.getDouble("mapx"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("mapy", object.getDouble("mapy"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("address", object.getString("address"));
                            } catch (Exception e) {
                                map.put("address", "");
                            }
                            try {
                                map.put("name", object.getString("name"));
                            } catch (Exception e) {
                                map.put("name", "");
                            }
                            try {
                                map.put("description", object.getString("description"));
                            } catch (Exception e) {
                                map.put("description", "");
                            }
                            try {
                                map.put("newness", object.getInt("newness"));
                            } catch (Exception e) {
                            }
                            try {
                                // The same money rule as the refresh. For example 45.0 becomes 45,
                                // and -1 or non-numeric text becomes empty.
                                String money = object.getString("money");
                                if (Double.parseDouble(money) == -1) {
                                    map.put("money", "");
                                } else {
                                    String a, b;
                                    a = money.length() < 2 ? money : money.substring(money.length() - 2, money.length());
                                    b = money.length() < 2 ? money : money.substring(0, money.length() - 2);
                                    if (a.equals(".0")) {
                                        map.put("money", b);
                                    } else {
                                        map.put("money", money);
                                    }
                                }
                            } catch (Exception e) {
                                map.put("money", "");
                            }
                            try {
                                map.put("linkman", object.getString("linkman"));
                            } catch (Exception e) {
                                map.put("linkman", "");
                            }
                            try {
                                map.put("linkphone", object.getString("linkphone"));
                            } catch (Exception e) {
                                map.put("linkphone", "");
                            }
                            try {
                                map.put("releasedate", object.getString("releasedate"));
                            } catch (Exception e) {
                                map.put("releasedate", "");
                            }
                            try {
                                map.put("systime", object.getString("systime"));
                            } catch (Exception e) {
                                map.put("systime", "");
                            }
                            try {
                                map.put("typeid", object.getString("typeid"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("typename", object.getString("typename"));
                            } catch (Exception e) {
                                map.put("typename", "");
                            }
                            try {
                                map.put("flag", object.getInt("flag"));
                            } catch (Exception e) {

                            }
                            try {
                                // The same parallel URL and id strings as the refresh, each with a
                                // trailing comma after every picture.
                                StringBuffer urlbuffer = new StringBuffer();
                                StringBuffer idbuffer = new StringBuffer();

                                JSONArray jsonArray1 = object.getJSONArray("piclist");
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    JSONObject object1 = jsonArray1.getJSONObject(j);
                                    urlbuffer.append(object1.getString("fileurl") + ",");
                                    idbuffer.append(object1.getString("id") + ",");
                                }
                                map.put("imageurl", urlbuffer.toString());
                                map.put("imageids", idbuffer.toString());
                            } catch (Exception e) {
                                map.put("imageurl", "");
                                map.put("imageids", "");
                            }
                            // Appended after the pages already loaded, so asking for a page twice
                            // duplicates its items.
                            collectGoodsList.add(map);
                        }
                        // Code 21 marks appended goods. It is sent even when the reply's list
                        // array is empty.
                        Message message = new Message();
                        message.what = 21;
                        ifViewUpdate.setViewHide(message);
                    } else if (jsonObject.getInt("errcode") == 99999) {
                        Message message = new Message();
                        message.what = 29;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        // Other errcodes send code 20 and show the server's errmsg. The list is
                        // unchanged.
                        Message message = new Message();
                        message.what = 20;
                        ifViewUpdate.setViewHide(message);
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                // An HTTP failure keeps all loaded pages and sends code 20 before the load-failed
                // toast.
                Message message = new Message();
                message.what = 20;
                ifViewUpdate.setViewHide(message);
                ifViewUpdate.setToastShow("加载失败");
            }
        });
    }


    /**
     * 获取通过app登录该用户,收藏的二手物品信息
     */
    public void getUserUsedInfo(int index) {
        // The list is emptied and the dialog shown before the request. Every outcome below
        // therefore starts from an empty goods list.
        collectGoodsList.clear();
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        // index is sent as the page number, so this first load can start from any page the caller
        // picks.
        requestParams.put("page", index);
        requestParams.put("softtype", 0);
        HttpUtil.post("https://api.collect.example/serfollow/getuserusedinfo", requestParams,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String content) {
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            if (jsonObject.getInt("errcode") == 0) {
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // The maps here are declared as HashMap, but they are stored
                                    // in the same List of Map as the refresh and load-more
                                    // entries.
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("id", object.getString("id"));
                                    } catch (Exception e) {
                                        // Only this parser gives id a fallback, the text 0. The
                                        // refresh and load-more variants leave id absent when it
                                        // is missing.
                                        map.put("id", "0");
                                    }
                                    try {
                                        map.put("userid", object.getString("userid"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("countyid", object.getString("countyid"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("countyname", object.getString("countyname"));
                                    } catch (Exception e) {
                                        map.put("countyname", "");
                                    }
                                    try {
                                        map.put("communityname", object.getString("communityname"));
                                    } catch (Exception e) {
                                        map.put("communityname", "");
                                    }
                                    try {
                                        map.put("mapx", object.getDouble("mapx"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("mapy", object.getDouble("mapy"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("address", object.getString("address"));
                                    } catch (Exception e) {
                                        map.put("address", "");
                                    }
                                    try {
                                        map.put("name", object.getString("name"));
                                    } catch (Exception e) {
                                        map.put("name", "");
                                    }
                                    try {
                                        map.put("description", object.getString("description"));
                                    } catch (Exception e) {
                                        map.put("description", "");
                                    }
                                    try {
                                        map.put("newness", object.getInt("newness"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        // Prices are trimmed as elsewhere. 120.0 becomes 120, and
                                        // -1 becomes empty.
                                        String money = object.getString("money");
                                        if (Double.parseDouble(money) == -1) {
                                            map.put("money", "");
                                        } else {
                                            String a, b;
                                            a = money.length() < 2 ? money : money.substring(money.length() - 2, money.length());
                                            b = money.length() < 2 ? money : money.substring(0, money.length() - 2);
                                            if (a.equals(".0")) {
                                                map.put("money", b);
                                            } else {
                                                map.put("money", money);
                                            }
                                        }
                                    } catch (Exception e) {
                                        map.put("money", "");
                                    }
                                    try {
                                        map.put("linkman", object.getString("linkman"));
                                    } catch (Exception e) {
                                        map.put("linkman", "");
                                    }
                                    try {
                                        map.put("linkphone", object.getString("linkphone"));
                                    } catch (Exception e) {
                                        map.put("linkphone", "");
                                    }
                                    try {
                                        map.put("releasedate", object.getString("releasedate"));
                                    } catch (Exception e) {
                                        map.put("releasedate", "");
                                    }
                                    try {
                                        map.put("systime", object.getString("systime"));
                                    } catch (Exception e) {
                                        map.put("systime", "");
                                    }
                                    try {
                                        map.put("typeid", object.getString("typeid"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("typename", object.getString("typename"));
                                    } catch (Exception e) {
                                        map.put("typename", "");
                                    }
                                    try {
                                        map.put("flag", object.getInt("flag"));
                                    } catch (Exception e) {

                                    }
                                    try {
                                        // Builds the same pair of comma-joined picture strings as
                                        // the other goods parsers.
                                        StringBuffer urlbuffer = new StringBuffer();
                                        StringBuffer idbuffer = new StringBuffer();

                                        JSONArray jsonArray1 = object.getJSONArray("piclist");
                                        for (int j = 0; j < jsonArray1.length(); j++) {
                                            JSONObject object1 = jsonArray1.getJSONObject(j);
                                            urlbuffer.append(object1.getString("fileurl") + ",");
                                            idbuffer.append(object1.getString("id") + ",");
                                        }
                                        map.put("imageurl", urlbuffer.toString());
                                        map.put("imageids", idbuffer.toString());
                                    } catch (Exception e) {
                                        map.put("imageurl", "");
                                        map.put("imageids", "");
                                    }
                                    collectGoodsList.add(map);
                                }

                                // The dialog closes before code 1 is sent, which is the reverse of
                                // the order in the car first load.
                                dismissdialog();
                                Message message = new Message();
                                message.what = 1;
                                ifViewUpdate.setViewHide(message);
                            } else if (jsonObject.getInt("errcode") == 99999) {
                                // errcode 99999 leaves the single title placeholder in the freshly
                                // cleared list, sends code 9, then closes the dialog.
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("title", "title");
                                collectGoodsList.add(map);
                                Message message = new Message();
                                message.what = 9;
                                ifViewUpdate.setViewHide(message);
                                dismissdialog();
                            } else {
                                // Other errcodes add the placeholder, send code 0, close the
                                // dialog and then show errmsg. If errmsg is missing, that
                                // getString throws after code 0 was already sent. The catch below
                                // then dismisses again and sends a second code 0.
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("title", "title");
                                collectGoodsList.add(map);
                                Message message = new Message();
                                message.what = 0;
                                ifViewUpdate.setViewHide(message);
                                dismissdialog();
                                ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                            }
                        } catch (Exception e) {
                            // A malformed reply closes the dialog and sends code 0 without a
                            // placeholder. The list then holds only the items parsed before the
                            // failure, or nothing.
                            e.printStackTrace();
                            dismissdialog();
                            Message message = new Message();
                            message.what = 0;
                            ifViewUpdate.setViewHide(message);
                        }
                    }

                    @Override
                    public void onError(int statusCode, String content, Throwable error) {
                        super.onError(statusCode, content, error);
                        // After an HTTP failure the cleared list gets one title placeholder. Then
                        // code 0 is sent, the dialog closes, and the failure toast appears.
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "title");
                        collectGoodsList.add(map);
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewHide(message);
                        dismissdialog();
                        ifViewUpdate.setToastShow("获得我收藏的二手物品失败");
                    }
                });
    }


    /**
     * 获取用户收藏的好租或二手房源刷新
     *
     * @param pageindex 页码
     */
    public void getUserResidence_Refresh(int pageindex) {
        // The housing refresh shows no dialog and keeps the current list until a successful reply
        // arrives.
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        requestParams.put("softtype", 0);
        // The pageindex argument is not sent. This refresh always requests page 1.
        requestParams.put("page", 1);
        HttpUtil.post("https://api.collect.example/serfollow/getuserresidence", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("errcode") == 0) {
                        // The clear happens only on errcode 0. A failed housing refresh leaves the
                        // earlier entries for the view.
                        collectHouseList.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            // id, userid, sertype, mapx and mapy stay absent when missing. Most
                            // other housing fields get an empty-string or zero fallback.
                            try {
                                map.put("id", object.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("userid", object.getString("userid"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("sertype", object.getInt("sertype"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("countyname", object.getString("countyname"));
                            } catch (Exception e) {
                                map.put("countyname", "");
                            }
                            try {
                                map.put("communityname", object.getString("communityname"));
                            } catch (Exception e) {
                                map.put("communityname", "");
                            }
                            try {
                                map.put("mapx", object.getDouble("mapx"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("mapy", object.getDouble("mapy"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("address", object.getString("address"));
                            } catch (Exception e) {
                                map.put("address", "");
                            }
                            try {
                                map.put("title", object.getString("title"));
                            } catch (Exception e) {
                                map.put("title", "");
                            }
                            try {
                                map.put("description", object.getString("description"));
                            } catch (Exception e) {
                                map.put("description", "");
                            }
                            try {
                                // area is trimmed like money, but without a length guard. A string
                                // shorter than two characters makes substring throw, and the inner
                                // catch then stores it unchanged. Examples: 90.0 is stored as 90,
                                // 87.5 stays 87.5, 8 stays 8 through the catch, and -1 is stored
                                // as empty.
                                String string = object.getString("area");
                                if (Double.parseDouble(string) == -1) {
                                    map.put("area", "");
                                } else {
                                    String a, b;
                                    try {
                                        a = string.substring(string.length() - 2, string.length());
                                        b = string.substring(0, string.length() - 2);
                                        if (a.equals(".0")) {
                                            map.put("area", b);
                                        } else {
                                            map.put("area", string);
                                        }
                                    } catch (Exception e) {
                                        map.put("area", string);
                                    }
                                }
                            } catch (Exception e) {
                                map.put("area", "");
                            }
                            try {
                                // A value of -1 stores an empty string. Any other integer is
                                // stored as its decimal text, for example 12 becomes the string
                                // 12. Missing or non-integer values also give an empty string. The
                                // same rule covers allfloornum, bedroom, livingroom and toilef.
                                if (object.getInt("floornum") == -1) {
                                    map.put("floornum", "");
                                } else {
                                    map.put("floornum", "" + object.getInt("floornum"));
                                }
                            } catch (Exception e) {
                                map.put("floornum", "");
                            }

                            try {
                                if (object.getInt("allfloornum") == -1) {
                                    map.put("allfloornum", "");
                                } else {
                                    map.put("allfloornum", "" + object.getInt("allfloornum"));
                                }
                            } catch (Exception e) {
                                map.put("allfloornum", "");
                            }
                            try {
                                if (object.getInt("bedroom") == -1) {
                                    map.put("bedroom", "");
                                } else {
                                    map.put("bedroom", "" + object.getInt("bedroom"));
                                }
                            } catch (Exception e) {
                                map.put("bedroom", "");
                            }

                            try {
                                if (object.getInt("livingroom") == -1) {
                                    map.put("livingroom", "");
                                } else {
                                    map.put("livingroom", "" + object.getInt("livingroom"));
                                }
                            } catch (Exception e) {
                                map.put("livingroom", "");
                            }

                            try {
                                if (object.getInt("toilef") == -1) {
                                    map.put("toilef", "");
                                } else {
                                    map.put("toilef", "" + object.getInt("toilef"));
                                }
                            } catch (Exception e) {
                                map.put("toilef", "");
                            }

                            try {
                                // decorattype, facetype, housetype, propertyyear and isinhand are
                                // stored as Integer and fall back to the number 0 rather than an
                                // empty string. A real 0 from the server and a missing field
                                // therefore look the same.
                                map.put("decorattype", object.getInt("decorattype"));
                            } catch (Exception e) {
                                map.put("decorattype", 0);
                            }
                            try {
                                // The buildyear fallback is a fixed constant year rather than 0. A
                                // missing build year reads as that year in the view.
                                map.put("buildyear", object.getInt("buildyear"));
                            } catch (Exception e) {
                                map.put("buildyear", 2016);
                            }
                            try {
                                map.put("facetype", object.getInt("facetype"));
                            } catch (Exception e) {
                                map.put("facetype", 0);
                            }
                            try {
                                map.put("housetype", object.getInt("housetype"));
                            } catch (Exception e) {
                                map.put("housetype", 0);
                            }
                            try {
                                map.put("propertyyear", object.getInt("propertyyear"));
                            } catch (Exception e) {
                                map.put("propertyyear", 0);
                            }
                            try {
                                map.put("isinhand", object.getInt("isinhand"));
                            } catch (Exception e) {
                                map.put("isinhand", 0);
                            }
                            try {
                                // The housing price follows the shared money rule. For example
                                // 3500.0 becomes 3500, and -1 becomes empty.
                                String money = object.getString("money");
                                if (Double.parseDouble(money) == -1) {
                                    map.put("money", "");
                                } else {
                                    String a, b;
                                    a = money.length() < 2 ? money : money.substring(money.length() - 2, money.length());
                                    b = money.length() < 2 ? money : money.substring(0, money.length() - 2);
                                    if (a.equals(".0")) {
                                        map.put("money", b);
                                    } else {
                                        map.put("money", money);
                                    }
                                }
                            } catch (Exception e) {
                                map.put("money", "");
                            }
                            try {
                                // Unlike the car parsers, moneybegin and moneyend fall back to the
                                // Integer 0. These keys always hold a number in housing maps.
                                map.put("moneybegin", object.getInt("moneybegin"));
                            } catch (Exception e) {
                                map.put("moneybegin", 0);
                            }
                            try {
                                map.put("moneyend", object.getInt("moneyend"));
                            } catch (Exception e) {
                                map.put("moneyend", 0);
                            }

                            try {
                                map.put("linkman", object.getString("linkman"));
                            } catch (Exception e) {
                                map.put("linkman", "");
                            }
                            try {
                                map.put("linkphone", object.getString("linkphone"));
                            } catch (Exception e) {
                                map.put("linkphone", "");
                            }
                            try {
                                map.put("releasedate", object.getString("releasedate"));
                            } catch (Exception e) {
                                map.put("releasedate", "");
                            }
                            try {
                                // The housing pictures use the same parallel comma-joined strings.
                                // One item without fileurl or id empties both strings.
                                StringBuffer urlbuffer = new StringBuffer();
                                StringBuffer idbuffer = new StringBuffer();

                                JSONArray jsonArray1 = object.getJSONArray("piclist");
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    JSONObject object1 = jsonArray1.getJSONObject(j);
                                    urlbuffer.append(object1.getString("fileurl") + ",");
                                    idbuffer.append(object1.getString("id") + ",");
                                }
                                map.put("imageurl", urlbuffer.toString());
                                map.put("imageids", idbuffer.toString());
                            } catch (Exception e) {
                                map.put("imageurl", "");
                                map.put("imageids", "");
                            }
                            try {
                                // The final userid read overwrites the one without a fallback
                                // above. The key therefore always exists, empty when the field is
                                // missing.
                                map.put("userid", object.getString("userid"));
                            } catch (Exception e) {
                                map.put("userid", "");
                            }
                            collectHouseList.add(map);
                        }
                        // Code 11 marks a refreshed housing list.
                        Message message = new Message();
                        message.what = 11;
                        ifViewUpdate.setViewHide(message);
                    } else if (jsonObject.getInt("errcode") == 99999) {
                        Message message = new Message();
                        message.what = 19;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        // Other errcodes send code 10 and show errmsg, leaving the existing list
                        // untouched.
                        Message message = new Message();
                        message.what = 10;
                        ifViewUpdate.setViewHide(message);
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                // An HTTP failure sends code 10 and shows the refresh-failed toast. The list keeps
                // its previous contents.
                Message message = new Message();
                message.what = 10;
                ifViewUpdate.setViewHide(message);
                ifViewUpdate.setToastShow("刷新失败");
            }
        });
    }

    /**
     * 获取用户收藏的好租或二手房源,正在加载
     *
     * @param pageindex 页码
     */
    public void getUserResidence_Load(int pageindex) {
        // Housing load-more appends the requested page to collectHouseList and never clears it.
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        requestParams.put("softtype", 0);
        // pageindex is sent as given, unlike the housing refresh, which always sends page 1.
        requestParams.put("page", pageindex);
        HttpUtil.post("https://api.collect.example/serfollow/getuserresidence", requestParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Housing items are parsed with the same fallbacks as the refresh before being
                    // appended.
                    if (jsonObject.getInt("errcode") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            try {
                                map.put("id", object.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("userid", object.getString("userid"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("sertype", object.getInt("sertype"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("countyname", object.getString("countyname"));
                            } catch (Exception e) {
                                map.put("countyname", "");
                            }
                            try {
                                map.put("communityname", object.getString("communityname"));
                            } catch (Exception e) {
                                map.put("communityname", "");
                            }
                            try {
                                map.put("mapx", object.getDouble("mapx"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("mapy", object.getDouble("mapy"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("address", object.getString("address"));
                            } catch (Exception e) {
                                map.put("address", "");
                            }
                            try {
                                map.put("title", object.getString("title"));
                            } catch (Exception e) {
                                map.put("title", "");
                            }
                            try {
                                map.put("description", object.getString("description"));
                            } catch (Exception e) {
                                map.put("description", "");
                            }

                            try {
                                // The same area trimming as the refresh. 120.0 becomes 120, a
                                // one-character value is kept through the inner catch, and -1
                                // becomes empty.
                                String string = object.getString("area");
                                if (Double.parseDouble(string) == -1) {
                                    map.put("area", "");
                                } else {
                                    String a, b;
                                    try {
                                        a = string.substring(string.length() - 2, string.length());
                                        b = string.substring(0, string.length() - 2);
                                        if (a.equals(".0")) {
                                            map.put("area", b);
                                        } else {
                                            map.put("area", string);
                                        }
                                    } catch (Exception e) {
                                        map.put("area", string);
                                    }
                                }
                            } catch (Exception e) {
                                map.put("area", "");
                            }
                            try {
                                // The -1 value becomes an empty string, as in the refresh. getInt
                                // runs twice, once for the test and once for the stored text.
                                if (object.getInt("floornum") == -1) {
                                    map.put("floornum", "");
                                } else {
                                    map.put("floornum", "" + object.getInt("floornum"));
                                }
                            } catch (Exception e) {
                                map.put("floornum", "");
                            }

                            try {
                                if (object.getInt("allfloornum") == -1) {
                                    map.put("allfloornum", "");
                                } else {
                                    map.put("allfloornum", "" + object.getInt("allfloornum"));
                                }

                            } catch (Exception e) {
                                map.put("allfloornum", "");
                            }
                            try {
                                if (object.getInt("bedroom") == -1) {
                                    map.put("bedroom", "");
                                } else {
                                    map.put("bedroom", "" + object.getInt("bedroom"));
                                }

                            } catch (Exception e) {
                                map.put("bedroom", "");
                            }
                            try {
                                if (object.getInt("livingroom") == -1) {
                                    map.put("livingroom", "");
                                } else {
                                    map.put("livingroom", "" + object.getInt("livingroom"));
                                }

                            } catch (Exception e) {
                                map.put("livingroom", "");
                            }
                            try {
                                if (object.getInt("toilef") == -1) {
                                    map.put("toilef", "");
                                } else {
                                    map.put("toilef", "" + object.getInt("toilef"));
                                }
                            } catch (Exception e) {
                                map.put("toilef", "");
                            }

                            try {
                                map.put("decorattype", object.getInt("decorattype"));
                            } catch (Exception e) {
                                map.put("decorattype", 0);
                            }
                            try {
                                map.put("buildyear", object.getInt("buildyear"));
                            } catch (Exception e) {
                                map.put("buildyear", 2016);
                            }

                            try {
                                map.put("facetype", object.getInt("facetype"));
                            } catch (Exception e) {
                                map.put("facetype", 0);
                            }

                            try {
                                map.put("housetype", object.getInt("housetype"));
                            } catch (Exception e) {
                                map.put("housetype", 0);
                            }

                            try {
                                map.put("propertyyear", object.getInt("propertyyear"));
                            } catch (Exception e) {
                                map.put("propertyyear", 0);
                            }
                            try {
                                map.put("isinhand", object.getInt("isinhand"));
                            } catch (Exception e) {
                                map.put("isinhand", 0);
                            }
                            try {
                                // The same money rule. For example 2800.0 is stored as 2800.
                                String money = object.getString("money");
                                if (Double.parseDouble(money) == -1) {
                                    map.put("money", "");
                                } else {
                                    String a, b;
                                    a = money.length() < 2 ? money : money.substring(money.length() - 2, money.length());
                                    b = money.length() < 2 ? money : money.substring(0, money.length() - 2);
                                    if (a.equals(".0")) {
                                        map.put("money", b);
                                    } else {
                                        map.put("money", money);
                                    }
                                }
                            } catch (Exception e) {
                                map.put("money", "");
                            }

                            try {
                                map.put("moneybegin", object.getInt("moneybegin"));
                            } catch (Exception e) {
                                map.put("moneybegin", 0);
                            }
                            try {
                                map.put("moneyend", object.getInt("moneyend"));
                            } catch (Exception e) {
                                map.put("moneyend", 0);
                            }

                            try {
                                map.put("linkman", object.getString("linkman"));
                            } catch (Exception e) {
                                map.put("linkman", "");
                            }
                            try {
                                map.put("linkphone", object.getString("linkphone"));
                            } catch (Exception e) {
                                map.put("linkphone", "");
                            }
                            try {
                                map.put("releasedate", object.getString("releasedate"));
                            } catch (Exception e) {
                                map.put("releasedate", "");
                            }
                            try {
                                StringBuffer urlbuffer = new StringBuffer();
                                StringBuffer idbuffer = new StringBuffer();

                                JSONArray jsonArray1 = object.getJSONArray("piclist");
                                for (int j = 0; j < jsonArray1.length(); j++) {
                                    JSONObject object1 = jsonArray1.getJSONObject(j);
                                    urlbuffer.append(object1.getString("fileurl") + ",");
                                    idbuffer.append(object1.getString("id") + ",");
                                }
                                map.put("imageurl", urlbuffer.toString());
                                map.put("imageids", idbuffer.toString());
                            } catch (Exception e) {
                                map.put("imageurl", "");
                                map.put("imageids", "");
                            }
                            try {
                                map.put("userid", object.getString("userid"));
                            } catch (Exception e) {
                                map.put("userid", "");
                            }
                            // Appended after the existing entries, so repeated pages produce
                            // repeated maps.
                            collectHouseList.add(map);
                        }
                        // Code 21 marks appended housing data, even when nothing was added.
                        Message message = new Message();
                        message.what = 21;
                        ifViewUpdate.setViewHide(message);
                    } else if (jsonObject.getInt("errcode") == 99999) {
                        Message message = new Message();
                        message.what = 29;
                        ifViewUpdate.setViewHide(message);
                    } else {
                        // Other errcodes send code 20 with the server's errmsg. No placeholder is
                        // added.
                        Message message = new Message();
                        message.what = 20;
                        ifViewUpdate.setViewHide(message);
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int statusCode, String content, Throwable error) {
                super.onError(statusCode, content, error);
                // An HTTP failure keeps all loaded pages, then sends code 20 and shows the
                // load-failed toast.
                Message message = new Message();
                message.what = 20;
                ifViewUpdate.setViewHide(message);
                ifViewUpdate.setToastShow("加载失败");
            }
        });
    }

    /**
     * 获取用户收藏的好租或二手房源
     *
     * @param pageindex 页码
     */
    public void getUserResidence(int pageindex) {
        // The first housing load clears the list and shows the dialog before sending the request.
        // Every failure path below therefore begins from an empty list.
        collectHouseList.clear();
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams requestParams = new RequestParams();
        requestParams.put("token", LoginInfoManager.INSTANCE.getToken());
        requestParams.put("softtype", 0);
        // pageindex is passed to the server unchanged.
        requestParams.put("page", pageindex);
        HttpUtil.post("https://api.collect.example/serfollow/getuserresidence", requestParams,
                new AsyncHttpCallBack() {
                    @Override
                    public void onSuccess(String content) {
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            if (jsonObject.getInt("errcode") == 0) {
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("id", object.getString("id"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("userid", object.getString("userid"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("sertype", object.getInt("sertype"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        // countyid is read as a long and turned into text, so a
                                        // numeric 42 is stored as the string 42. Only the housing
                                        // first load reads countyid. Any failure, including a
                                        // non-numeric value, stores an empty string.
                                        map.put("countyid", object.getLong("countyid") + "");
                                    } catch (Exception e) {
                                        map.put("countyid", "");
                                    }
                                    try {
                                        map.put("countyname", object.getString("countyname"));
                                    } catch (Exception e) {
                                        map.put("countyname", "");
                                    }
                                    try {
                                        map.put("communityname", object.getString("communityname"));
                                    } catch (Exception e) {
                                        map.put("communityname", "");
                                    }
                                    try {
                                        map.put("mapx", object.getDouble("mapx"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("mapy", object.getDouble("mapy"));
                                    } catch (Exception e) {
                                    }
                                    try {
                                        map.put("address", object.getString("address"));
                                    } catch (Exception e) {
                                        map.put("address", "");
                                    }
                                    try {
                                        map.put("title", object.getString("title"));
                                    } catch (Exception e) {
                                        map.put("title", "");
                                    }
                                    try {
                                        map.put("description", object.getString("description"));
                                    } catch (Exception e) {
                                        map.put("description", "");
                                    }
                                    try {
                                        // The same guarded area trimming. 75.0 becomes 75, short
                                        // strings are kept through the inner catch, and -1 becomes
                                        // empty.
                                        String string = object.getString("area");
                                        if (Double.parseDouble(string) == -1) {
                                            map.put("area", "");
                                        } else {
                                            String a, b;
                                            try {
                                                a = string.substring(string.length() - 2, string.length());
                                                b = string.substring(0, string.length() - 2);
                                                if (a.equals(".0")) {
                                                    map.put("area", b);
                                                } else {
                                                    map.put("area", string);
                                                }
                                            } catch (Exception e) {
                                                map.put("area", string);
                                            }
                                        }
                                    } catch (Exception e) {
                                        map.put("area", "");
                                    }
                                    try {
                                        // The -1 value becomes an empty string. Other integers are
                                        // stored as text so the view can display them directly.
                                        if (object.getInt("floornum") == -1) {
                                            map.put("floornum", "");
                                        } else {
                                            map.put("floornum", "" + object.getInt("floornum"));
                                        }
                                    } catch (Exception e) {
                                        map.put("floornum", "");
                                    }

                                    try {
                                        if (object.getInt("allfloornum") == -1) {
                                            map.put("allfloornum", "");
                                        } else {
                                            map.put("allfloornum", "" + object.getInt("allfloornum"));
                                        }
                                    } catch (Exception e) {
                                        map.put("allfloornum", "");
                                    }
                                    try {
                                        if (object.getInt("bedroom") == -1) {
                                            map.put("bedroom", "");
                                        } else {
                                            map.put("bedroom", "" + object.getInt("bedroom"));
                                        }

                                    } catch (Exception e) {
                                        map.put("bedroom", "");
                                    }
                                    try {
                                        if (object.getInt("livingroom") == -1) {
                                            map.put("livingroom", "");
                                        } else {
                                            map.put("livingroom", "" + object.getInt("livingroom"));
                                        }
                                    } catch (Exception e) {
                                        map.put("livingroom", "");
                                    }
                                    try {
                                        if (object.getInt("toilef") == -1) {
                                            map.put("toilef", "");
                                        } else {
                                            map.put("toilef", "" + object.getInt("toilef"));
                                        }

                                    } catch (Exception e) {
                                        map.put("toilef", "");
                                    }

                                    try {
                                        map.put("decorattype", object.getInt("decorattype"));
                                    } catch (Exception e) {
                                        map.put("decorattype", 0);
                                    }
                                    try {
                                        // Like the other housing parsers, a missing build year
                                        // falls back to the constant year rather than to 0.
                                        map.put("buildyear", object.getInt("buildyear"));
                                    } catch (Exception e) {
                                        map.put("buildyear", 2016);
                                    }

                                    try {
                                        map.put("facetype", object.getInt("facetype"));
                                    } catch (Exception e) {
                                        map.put("facetype", 0);
                                    }

                                    try {
                                        map.put("housetype", object.getInt("housetype"));
                                    } catch (Exception e) {
                                        map.put("housetype", 0);
                                    }

                                    try {
                                        map.put("propertyyear", object.getInt("propertyyear"));
                                    } catch (Exception e) {
                                        map.put("propertyyear", 0);
                                    }
                                    try {
                                        map.put("isinhand", object.getInt("isinhand"));
                                    } catch (Exception e) {
                                        map.put("isinhand", 0);
                                    }
                                    try {
                                        // The price rule again. 999.0 becomes 999, and non-numeric
                                        // text becomes empty.
                                        String money = object.getString("money");
                                        if (Double.parseDouble(money) == -1) {
                                            map.put("money", "");
                                        } else {
                                            String a, b;
                                            a = money.length() < 2 ? money : money.substring(money.length() - 2, money.length());
                                            b = money.length() < 2 ? money : money.substring(0, money.length() - 2);
                                            if (a.equals(".0")) {
                                                map.put("money", b);
                                            } else {
                                                map.put("money", money);
                                            }
                                        }
                                    } catch (Exception e) {
                                        map.put("money", "");
                                    }

                                    try {
                                        map.put("moneybegin", object.getInt("moneybegin"));
                                    } catch (Exception e) {
                                        map.put("moneybegin", 0);
                                    }
                                    try {
                                        map.put("moneyend", object.getInt("moneyend"));
                                    } catch (Exception e) {
                                        map.put("moneyend", 0);
                                    }

                                    try {
                                        map.put("linkman", object.getString("linkman"));
                                    } catch (Exception e) {
                                        map.put("linkman", "");
                                    }
                                    try {
                                        map.put("linkphone", object.getString("linkphone"));
                                    } catch (Exception e) {
                                        map.put("linkphone", "");
                                    }
                                    try {
                                        map.put("releasedate", object.getString("releasedate"));
                                    } catch (Exception e) {
                                        map.put("releasedate", "");
                                    }
                                    try {
                                        // userid is read once here, with an empty-string fallback,
                                        // overwriting the first read.
                                        map.put("userid", object.getString("userid"));
                                    } catch (Exception e) {
                                        map.put("userid", "");
                                    }
                                    try {
                                        StringBuffer urlbuffer = new StringBuffer();
                                        StringBuffer idbuffer = new StringBuffer();

                                        JSONArray jsonArray1 = object.getJSONArray("piclist");
                                        for (int j = 0; j < jsonArray1.length(); j++) {
                                            JSONObject object1 = jsonArray1.getJSONObject(j);
                                            urlbuffer.append(object1.getString("fileurl") + ",");
                                            idbuffer.append(object1.getString("id") + ",");
                                        }
                                        map.put("imageurl", urlbuffer.toString());
                                        map.put("imageids", idbuffer.toString());
                                    } catch (Exception e) {
                                        map.put("imageurl", "");
                                        map.put("imageids", "");
                                    }
                                    // Each item is added even when some of its fields fell back,
                                    // so the list size matches the reply's array.
                                    collectHouseList.add(map);
                                }
                                // The dialog is dismissed before code 1 is sent, so the view
                                // handles the new list with no dialog showing.
                                dismissdialog();
                                Message message = new Message();
                                message.what = 1;
                                ifViewUpdate.setViewHide(message);
                            } else if (jsonObject.getInt("errcode") == 99999) {
                                // The housing placeholder stores id with the literal text id, not
                                // a title key. Views that test for the car or goods placeholder
                                // need a different check for this list.
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("id", "id");
                                collectHouseList.add(map);
                                Message message = new Message();
                                message.what = 9;
                                ifViewUpdate.setViewHide(message);
                                dismissdialog();
                            } else {
                                // Other errcodes add the id placeholder, send code 0, close the
                                // dialog and show errmsg. A missing errmsg throws into the catch,
                                // which sends a second code 0.
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("id", "id");
                                collectHouseList.add(map);
                                Message message = new Message();
                                message.what = 0;
                                ifViewUpdate.setViewHide(message);
                                dismissdialog();
                                ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                            }

                        } catch (Exception e) {
                            // A malformed reply closes the dialog and sends code 0. The list holds
                            // only the items parsed before the exception.
                            e.printStackTrace();
                            dismissdialog();
                            Message message = new Message();
                            message.what = 0;
                            ifViewUpdate.setViewHide(message);
                        }
                    }

                    @Override
                    public void onError(int statusCode, String content, Throwable error) {
                        super.onError(statusCode, content, error);
                        // After an HTTP failure the cleared list receives one id placeholder. Then
                        // code 0 is sent, the dialog closes, and the housing failure toast
                        // appears.
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("id", "id");
                        collectHouseList.add(map);
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.setViewHide(message);
                        dismissdialog();
                        ifViewUpdate.setToastShow("获得我收藏的房源失败");
                    }
                });
    }
}

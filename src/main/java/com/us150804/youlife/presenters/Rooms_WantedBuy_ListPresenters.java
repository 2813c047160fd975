/*
 * Posts a search of listings to one server endpoint and turns the JSON reply into rows held in the
 * public goodslist, which the view reads. There are three entry points: the initial load, refresh
 * and load more. They build the same parameters and parse rows the same way, but they differ in
 * how they treat goodslist: the initial load clears it before sending, refresh replaces it only on
 * errcode 0, and load more appends to it. Each result reaches the view through
 * ifViewUpdate.setViewHide with a Message whose what value comes from a set used only by that
 * method: 0/1/9, 10/11/19 and 20/21/29. Rows are filled inside the callbacks, so the view should
 * read goodslist only after that message arrives.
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

public class Rooms_WantedBuy_ListPresenters extends TPresenter {
    /**
     * Set only by getAppsearchresidencewant and closed through dismissdialog; refresh and LoadMore
     * never show or close a dialog.
     */
    private DialogLoading mypDialog = null;
    // object类型的，是用来存储结构集对象的集合(goodslist为求购列表)
    public List<HashMap<String, Object>> goodslist = new ArrayList<HashMap<String, Object>>();
    /**
     * Used only to show the loading dialog in getAppsearchresidencewant.
     */
    private Context context;

    /**
     * The view passed to super is reached later as ifViewUpdate in every callback, for both result
     * messages and toasts.
     */
    public Rooms_WantedBuy_ListPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }

    // 取消该dialog显示
    private void dismissdialog() {
        // Any exception from dismissing is swallowed, so the callers can still send their message
        // to the view after this call.
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception ex) {
        }
    }

    /**
     * 获取求购信息列表
     *
     * @param cityid    城市ID
     * @param countyid  县区ID
     * @param money_b   价格查询起点
     * @param money_e   价格查询终点
     * @param bedroom   卧室数
     * @param title     信息标题
     * @param page      第几页
     */
    public void getAppsearchresidencewant(String cityid, String countyid, int money_b, int money_e, String bedroom, String title, int page) {
        // The list is cleared here, before the request is sent, not in the callback. Any adapter
        // over goodslist therefore holds no rows until a reply arrives.
        try {
            goodslist.clear();// 清空list
            // Every callback path below closes this dialog, and so does the outer catch.
            mypDialog = DialogLoading.show(context, "请稍候...", false, null);
            RequestParams params = new RequestParams();
            // params包含请求中所有的参数
            params.put("token", LoginInfoManager.INSTANCE.getToken());// 登录状态
            params.put("sertype", 3);// 信息类型：求购
            params.put("cityid", cityid);// 城市ID
            params.put("countyid", countyid);// 县区ID
            params.put("moneybegin", money_b);// 价格查询起点
            params.put("moneyend", money_e);// 价格查询终点
            params.put("bedroom", bedroom);// 卧室数目
            // Always sent as "-1" here, whatever the arguments are; the same holds in refresh and
            // LoadMore.
            params.put("livingroom", "-1");// 客厅数目
            params.put("title", title);// 信息标题
            params.put("orderby", "");// 排序字段
            params.put("page", page);// 第几页
            params.put("softtype", 0);// 客户端类型
            // This endpoint and these parameter names are repeated in refresh and LoadMore, so a
            // change to the request has to be made in all three places.
            HttpUtil.post("https://api.app.example/serresidencewant/getappsearchresidencewant", params, new AsyncHttpCallBack() {
                @Override
                public void onError(int statusCode, String content, Throwable throwable) {
                    // On a transport failure the list stays empty after the clear above, apart
                    // from the single row added next.
                    super.onError(statusCode, content, throwable);
                    // This row's only entry is id mapped to the literal string "id". The same row
                    // is added for errcode 99999 and for other error codes, so after any failure
                    // goodslist is not empty.
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("id", "id");
                    goodslist.add(map);
                    Message msg = new Message();
                    msg.what = 0;
                    // The message is sent before the dialog is dismissed here, while the success
                    // branch dismisses first.
                    Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msg);
                    dismissdialog();
                    ifViewUpdate.setToastShow("获得求购列表失败");
                }
                @Override
                public void onSuccess(String message) {
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        // getInt throws if errcode is missing or not numeric, and the catch below
                        // handles that. Example: errcode 0 fills rows and sends 1; 99999 sends 9;
                        // 5 sends 0 and shows the reply's errmsg as a toast.
                        switch (jsonObject.getInt("errcode")) {
                            case 0:
                                // 获取求购列表信息
                                JSONArray jsonArray = jsonObject.getJSONArray("list");

                                // Each element must be a JSON object. Otherwise getJSONObject
                                // throws, the loop stops, and the rows parsed so far stay in the
                                // list.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject JsonObject = jsonArray.getJSONObject(i);
                                    // map存储键值对
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    // map.put,put取集合相关的元素，获取到就放进map容器
                                    try {
                                        // id is the only field with no fallback. When it is absent
                                        // the map has no id key at all, while every other field
                                        // gets "" or 0.
                                        map.put("id", JsonObject.getString("id"));
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        map.put("countyname", JsonObject.getString("countyname"));
                                    } catch (Exception ex) {
                                        map.put("countyname", "");
                                    }
                                    try {
                                        map.put("title", JsonObject.getString("title"));
                                    } catch (Exception ex) {
                                        map.put("title", "");
                                    }
                                    try {
                                        map.put("description", JsonObject.getString("description"));
                                    } catch (Exception ex) {
                                        map.put("description", "");
                                    }
                                    try {
                                        // org.json getInt also accepts numeric strings, so a reply
                                        // value of "3" is stored as the Integer 3. A missing or
                                        // non-numeric value stores 0 instead.
                                        map.put("bedroom", JsonObject.getInt("bedroom"));
                                    } catch (Exception ex) {
                                        map.put("bedroom", 0);
                                    }
                                    try {
                                        map.put("livingroom", JsonObject.getInt("livingroom"));
                                    } catch (Exception ex) {
                                        map.put("livingroom", 0);
                                    }
                                    try {
                                        map.put("toilef", JsonObject.getInt("toilef"));
                                    } catch (Exception ex) {
                                        map.put("toilef", 0);
                                    }
                                    try {
                                        // A present area is stored as a Double, but the fallback 0
                                        // is an Integer. Code reading "area" can therefore get
                                        // either type; for example, a missing area yields Integer
                                        // 0 rather than 0.0.
                                        map.put("area", JsonObject.getDouble("area"));
                                    } catch (Exception ex) {
                                        map.put("area", 0);
                                    }
                                    try {
                                        map.put("moneybegin", JsonObject.getInt("moneybegin"));
                                    } catch (Exception ex) {
                                        map.put("moneybegin", 0);
                                    }
                                    try {
                                        map.put("moneyend", JsonObject.getInt("moneyend"));
                                    } catch (Exception ex) {
                                        map.put("moneyend", 0);
                                    }
                                    try {
                                        map.put("linkman", JsonObject.getString("linkman"));
                                    } catch (Exception ex) {
                                        map.put("linkman", "");
                                    }
                                    try {
                                        map.put("linkphone", JsonObject.getString("linkphone"));
                                    } catch (Exception ex) {
                                        map.put("linkphone", "");
                                    }
                                    try {
                                        // A missing or non-numeric isfollow is stored as 0, the
                                        // same value as one sent as 0, so the two cases can't be
                                        // told apart.
                                        map.put("isfollow", JsonObject.getInt("isfollow"));
                                    } catch (Exception ex) {
                                        map.put("isfollow", 0);
                                    }
                                    try {
                                        map.put("releasedate", JsonObject.getString("releasedate"));
                                    } catch (Exception ex) {
                                        map.put("releasedate", "");
                                    }
                                    try {
                                        map.put("userid", JsonObject.getString("userid"));
                                    } catch (Exception ex) {
                                        map.put("userid", "");
                                    }
                                    // 加入求购列表
                                    goodslist.add(map);
                                }
                                // The dialog is closed before the view is told, and only after
                                // every row has been added. An empty list array still reaches this
                                // point and sends what=1 with goodslist empty.
                                dismissdialog();
                                Message msg1 = new Message();
                                msg1.what = 1;
                                Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msg1);
                                break;
                            // This code gets the same placeholder row as an error, but it has its
                            // own message value 9 and shows no toast.
                            case 99999:
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("id", "id");
                                goodslist.add(map);
                                Message msg2 = new Message();
                                msg2.what = 9;
                                Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msg2);
                                dismissdialog();
                                break;
                            // Any other errcode gets the placeholder row and what=0, then a toast
                            // with errmsg. If errmsg is missing, getString throws after the
                            // message was sent, so the catch sends what=0 again and dismisses a
                            // second time.
                            default:
                                HashMap<String, Object> map1 = new HashMap<String, Object>();
                                map1.put("id", "id");
                                goodslist.add(map1);
                                Message msg3 = new Message();
                                msg3.what = 0;
                                Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msg3);
                                dismissdialog();
                                ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                        }
                    } catch (Exception ex) {
                        // A missing errcode, an unparsable body or a non-object list item ends
                        // here. The dialog is closed and the view gets what=0, but rows added
                        // before the throw stay in goodslist.
                        ex.printStackTrace();
                        dismissdialog();
                        Message msgErr = new Message();
                        msgErr.what = 0;
                        Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msgErr);
                    }
                }
            });
        } catch (Exception ex) {
            // This handles failures while building or posting the request. Only the dialog is
            // closed; no message or toast reaches the view.
            dismissdialog();
        }
    }

    // 下拉刷新
    public void refresh(String cityid, String countyid, int money_b, int money_e, String bedroom, String title, int page) {
        // There is no dialog and no clearing up front. goodslist keeps its current rows until an
        // errcode 0 reply replaces them, so a failed refresh leaves the old rows in place.
        try {
            RequestParams params = new RequestParams();
            // params包含请求中所有的参数
            params.put("token", LoginInfoManager.INSTANCE.getToken());// 登录状态
            params.put("sertype", 3);// 信息类型：求购
            params.put("cityid", cityid);// 城市ID
            params.put("countyid", countyid);// 县区ID
            params.put("moneybegin", money_b);// 价格查询起点
            params.put("moneyend", money_e);// 价格查询终点
            params.put("bedroom", bedroom);// 卧室数目
            params.put("livingroom", "-1");// 客厅数目
            params.put("title", title);// 信息标题
            params.put("orderby", "");
            params.put("page", 1);// 第一页，功能为刷新
            params.put("softtype", 0);// 客户端类型
            HttpUtil.post("https://api.app.example/serresidencewant/getappsearchresidencewant", params, new AsyncHttpCallBack() {
                @Override
                public void onError(int statusCode, String content, Throwable throwable) {
                    super.onError(statusCode, content, throwable);
                    // A transport failure adds no placeholder row and leaves goodslist unchanged;
                    // it sends what=10 and a toast.
                    Message msg = new Message();
                    msg.what = 10;
                    Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msg);
                    ifViewUpdate.setToastShow("刷新失败");
                }
                @Override
                public void onSuccess(String content) {
                    try {
                        JSONObject object1 = new JSONObject(content);
                        switch (object1.getInt("errcode")) {
                            case 0:
                                // The list is cleared only after errcode 0 is confirmed. It is
                                // then rebuilt with the same per-field fallbacks as the initial
                                // load: id is omitted when absent, area may be Double or Integer
                                // 0, and numbers default to 0.
                                goodslist.clear();
                                JSONArray array = object1.getJSONArray("list");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object2 = array.getJSONObject(i);
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        // As in the initial load, a row without id gets no id key.
                                        map.put("id", object2.getString("id"));
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        map.put("countyname", object2.getString("countyname"));
                                    } catch (Exception ex) {
                                        map.put("countyname", "");
                                    }
                                    try {
                                        map.put("title", object2.getString("title"));
                                    } catch (Exception ex) {
                                        map.put("title", "");
                                    }
                                    try {
                                        map.put("description", object2.getString("description"));
                                    } catch (Exception ex) {
                                        map.put("description", "");
                                    }
                                    try {
                                        map.put("bedroom", object2.getInt("bedroom"));
                                    } catch (Exception ex) {
                                        map.put("bedroom", 0);
                                    }
                                    try {
                                        map.put("livingroom", object2.getInt("livingroom"));
                                    } catch (Exception ex) {
                                        map.put("livingroom", 0);
                                    }
                                    try {
                                        map.put("toilef", object2.getInt("toilef"));
                                    } catch (Exception ex) {
                                        map.put("toilef", 0);
                                    }
                                    try {
                                        // The same mixed type applies here: a present area is a
                                        // Double and the fallback is Integer 0.
                                        map.put("area", object2.getDouble("area"));
                                    } catch (Exception ex) {
                                        map.put("area", 0);
                                    }
                                    try {
                                        map.put("moneybegin", object2.getInt("moneybegin"));
                                    } catch (Exception ex) {
                                        map.put("moneybegin", 0);
                                    }
                                    try {
                                        map.put("moneyend", object2.getInt("moneyend"));
                                    } catch (Exception ex) {
                                        map.put("moneyend", 0);
                                    }
                                    try {
                                        map.put("linkman", object2.getString("linkman"));
                                    } catch (Exception ex) {
                                        map.put("linkman", "");
                                    }
                                    try {
                                        map.put("linkphone", object2.getString("linkphone"));
                                    } catch (Exception ex) {
                                        map.put("linkphone", "");
                                    }
                                    try {
                                        map.put("isfollow", object2.getInt("isfollow"));
                                    } catch (Exception ex) {
                                        map.put("isfollow", 0);
                                    }
                                    try {
                                        map.put("releasedate", object2.getString("releasedate"));
                                    } catch (Exception ex) {
                                        map.put("releasedate", "");
                                    }
                                    try {
                                        map.put("userid", object2.getString("userid"));
                                    } catch (Exception ex) {
                                        map.put("userid", "");
                                    }
                                    // A reply with 5 rows leaves goodslist at exactly 5 rows,
                                    // however many it held before.
                                    goodslist.add(map);
                                }
                                // This is sent even when list was empty, leaving goodslist empty.
                                Message msg4 = new Message();
                                msg4.what = 11;
                                Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msg4);
                                break;
                            // The list is not touched for this code; only what=19 is sent, with no
                            // toast.
                            case 99999:
                                Message msg1 = new Message();
                                msg1.what = 19;
                                Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msg1);
                                break;
                            // The list is not touched. what=10 is sent first, and the toast needs
                            // errmsg; if errmsg is missing, the catch sends what=10 a second time.
                            default:
                                Message msg2 = new Message();
                                msg2.what = 10;
                                Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msg2);
                                ifViewUpdate.setToastShow(object1.getString("errmsg"));
                        }
                    } catch (Exception ex) {
                        // If parsing fails after the clear, for example on a non-object element,
                        // goodslist holds only the rows parsed before the failure.
                        ex.printStackTrace();
                        Message msgErr = new Message();
                        msgErr.what = 10;
                        Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msgErr);
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    // 加载更多
    public void LoadMore(String cityid, String countyid, int money_b, int money_e, String bedroom, String title, int page) {
        // Unlike the other two methods, nothing is cleared at any point. The caller's page value
        // is sent as given, and the reply's rows are appended after the existing ones.
        try {
            // RequestParams 用于HTTP POST 请求参数
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());// 登录状态
            params.put("sertype", 3);// 信息类型：求购
            params.put("cityid", cityid);// 城市ID
            params.put("countyid", countyid);// 县区ID
            params.put("moneybegin", money_b);// 价格查询起点
            params.put("moneyend", money_e);// 价格查询终点
            params.put("bedroom", bedroom);// 卧室数目
            params.put("livingroom", "-1");// 客厅数目
            params.put("title", title);// 信息标题
            params.put("orderby", "");
            // The caller chooses the page number; nothing here counts or checks pages.
            params.put("page", page);// 第几页
            params.put("softtype", 0);// 客户端类型
            HttpUtil.post("https://api.app.example/serresidencewant/getappsearchresidencewant", params, new AsyncHttpCallBack() {
                @Override
                public void onError(int statusCode, String content, Throwable throwable) {
                    super.onError(statusCode, content, throwable);
                    // A transport failure leaves goodslist unchanged and sends what=20 with a
                    // toast.
                    Message msg = new Message();
                    msg.what = 20;
                    Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msg);
                    ifViewUpdate.setToastShow("加载失败");
                }
                @Override
                public void onSuccess(String content) {
                    try {
                        JSONObject object11 = new JSONObject(content);
                        switch (object11.getInt("errcode")) {
                            case 0:
                                // Rows are appended with the same fallbacks as the other methods.
                                // Example: with 10 rows held and a page reply of 10, goodslist
                                // ends with 20 rows in server order after the old ones.
                                JSONArray array2 = object11.getJSONArray("list");
                                for (int i = 0; i < array2.length(); i++) {
                                    JSONObject object22 = array2.getJSONObject(i);
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("id", object22.getString("id"));
                                    } catch (Exception ex) {
                                    }
                                    try {
                                        map.put("countyname", object22.getString("countyname"));
                                    } catch (Exception ex) {
                                        map.put("countyname", "");
                                    }
                                    try {
                                        map.put("title", object22.getString("title"));
                                    } catch (Exception ex) {
                                        map.put("title", "");
                                    }
                                    try {
                                        map.put("description", object22.getString("description"));
                                    } catch (Exception ex) {
                                        map.put("description", "");
                                    }
                                    try {
                                        map.put("bedroom", object22.getInt("bedroom"));
                                    } catch (Exception ex) {
                                        map.put("bedroom", 0);
                                    }
                                    try {
                                        map.put("livingroom", object22.getInt("livingroom"));
                                    } catch (Exception ex) {
                                        map.put("livingroom", 0);
                                    }
                                    try {
                                        map.put("toilef", object22.getInt("toilef"));
                                    } catch (Exception ex) {
                                        map.put("toilef", 0);
                                    }
                                    try {
                                        // As elsewhere, a present area is stored as a Double and
                                        // the fallback is Integer 0.
                                        map.put("area", object22.getDouble("area"));
                                    } catch (Exception ex) {
                                        map.put("area", 0);
                                    }
                                    try {
                                        map.put("moneybegin", object22.getInt("moneybegin"));
                                    } catch (Exception ex) {
                                        map.put("moneybegin", 0);
                                    }
                                    try {
                                        map.put("moneyend", object22.getInt("moneyend"));
                                    } catch (Exception ex) {
                                        map.put("moneyend", 0);
                                    }
                                    try {
                                        map.put("linkman", object22.getString("linkman"));
                                    } catch (Exception ex) {
                                        map.put("linkman", "");
                                    }
                                    try {
                                        map.put("linkphone", object22.getString("linkphone"));
                                    } catch (Exception ex) {
                                        map.put("linkphone", "");
                                    }
                                    try {
                                        map.put("isfollow", object22.getInt("isfollow"));
                                    } catch (Exception ex) {
                                        map.put("isfollow", 0);
                                    }
                                    try {
                                        map.put("releasedate", object22.getString("releasedate"));
                                    } catch (Exception ex) {
                                        map.put("releasedate", "");
                                    }
                                    try {
                                        map.put("userid", object22.getString("userid"));
                                    } catch (Exception ex) {
                                        map.put("userid", "");
                                    }
                                    // Rows are not checked against those already held, so a page
                                    // fetched twice adds its rows twice.
                                    goodslist.add(map);
                                }
                                // An empty list array still sends what=21, with no rows added.
                                Message msg4 = new Message();
                                msg4.what = 21;
                                Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msg4);
                                break;
                            // For this code nothing is appended; only what=29 is sent, with no
                            // toast.
                            case 99999:
                                Message msg1 = new Message();
                                msg1.what = 29;
                                Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msg1);
                                break;
                            // Nothing is appended. The message goes out before the toast, and a
                            // missing errmsg makes the catch send what=20 again.
                            default:
                                Message msg2 = new Message();
                                msg2.what = 20;
                                Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msg2);
                                ifViewUpdate.setToastShow(object11.getString("errmsg"));
                        }
                    } catch (Exception ex) {
                        // Rows appended before a parse failure stay in goodslist, and the view
                        // then gets what=20.
                        ex.printStackTrace();
                        Message msgErr = new Message();
                        msgErr.what = 20;
                        Rooms_WantedBuy_ListPresenters.this.ifViewUpdate.setViewHide(msgErr);
                    }
                }
            });
        } catch (Exception ex) {
        }
    }
}

/*
 * Fetches wanted-rental posts from the server for a list screen and keeps the parsed rows in the
 * public goodslist, which the view reads after it is notified. Three entry points post the same
 * filter form to the same endpoint. The first load empties the list up front and shows a loading
 * dialog; refresh always asks for page 1 and replaces the list only after a good reply; LoadMore
 * appends the requested page. Every outcome reaches the view through ifViewUpdate.setViewHide as a
 * Message. Its what code gives the operation by the tens digit (0 first load, 1 refresh, 2 load
 * more) and the result by the units digit (0 failure, 1 success, 9 errcode 99999).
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
 * Presenter tied to one view and one Context; the callbacks below reach the view only through the
 * inherited ifViewUpdate field.
 */
public class Rooms_WantedRent_ListPresenters extends TPresenter {
    /**
     * Assigned only by getAppsearchresidencewant and closed through dismissdialog; refresh and
     * LoadMore neither show nor close it.
     */
    private DialogLoading mypDialog = null;// 进度箭头
    /**
     * Kept from construction only so the loading dialog can be shown.
     */
    private Context context;//当前视图
    //用于listview
    public List<HashMap<String, Object>> goodslist = new ArrayList<>();

    /**
     * The view gets every Message and toast produced here; the context is used only for the
     * loading dialog.
     */
    public Rooms_WantedRent_ListPresenters(TViewUpdate ifViewUpdate,Context thiscontext) {//构造函数
        super(ifViewUpdate);//调用父类的构造函数
        this.context=thiscontext;
    }

    /*
    * 隐藏对话框
    * */
    private void dismissdialog() {
        // Any exception thrown while closing is swallowed, so the callbacks can call this on each
        // exit path without their own guard.
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception ex) {
        }
    }

    /*
    * 获得求租信息列表
    * */
    public void getAppsearchresidencewant(String ccityid, String districid, int minmoney, int maxmoney, String huxing, String chaoxiang,int page)
    {
        // The list is emptied before the request is built, so goodslist stays empty until a reply
        // arrives; if building or posting throws, the outer catch only hides the dialog and the
        // view gets no Message.
        try {
            //清空集合
            goodslist.clear();
            //启动加载框
            mypDialog = DialogLoading.show(context, "请稍候...",
                    false, null);
            // Same form as in refresh and LoadMore; only the page value differs between the three
            // methods.
            RequestParams params = new RequestParams();
            // The token is read when the request is built, so a later login change does not affect
            // this request.
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("sertype", 2);
            params.put("cityid", ccityid);
            params.put("countyid", districid);
            params.put("moneybegin", minmoney);
            params.put("moneyend", maxmoney);
            // The huxing argument is sent as bedroom and chaoxiang as title, while livingroom and
            // orderby are fixed values, not taken from the caller.
            params.put("bedroom", huxing);
            params.put("livingroom", "-1");
            params.put("title", chaoxiang);
            params.put("orderby", "");
            params.put("page", page);
            params.put("softtype", 0);
            // The result comes back through the callback below, not as a return value; that
            // callback fills goodslist and notifies the view.
            HttpUtil.post("https://api.rentals.example/serresidencewant/getappsearchresidencewant", params,
                    new AsyncHttpCallBack() {
                        @Override
                        public void onError(int errorNo, String strMsg, Throwable t) {
                            // On request failure a single placeholder row, whose id is the literal
                            // string "id", is added so the list is not empty. Then what=0 is sent,
                            // the dialog is closed and a fixed failure toast is shown.
                            super.onError(errorNo, strMsg, t);
                            //失败后添加一个空的信息
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("id","id");
                            goodslist.add(map);
                            //通知主页面
                            Message message = new Message();
                            // what=0 is the first load's failure code; the success path uses 1 and
                            // the 99999 path uses 9.
                            message.what = 0;
                            ifViewUpdate.setViewHide(message);
                            dismissdialog();
                            ifViewUpdate.setToastShow("获得求租列表失败");
                        }

                        // The body must be a JSON object with an integer errcode; a non-JSON body
                        // or one without errcode falls into the catch at the end.
                        @Override
                        public void onSuccess(String content) {
                            //判断是否获得数据
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(content);
                                // errcode 0 is the only success value; any other code takes one of
                                // two failure branches before the list key is read.
                                if (jsonObject.getInt("errcode") != 0) {
                                    // For 99999 the view gets what=9 with a placeholder row and no
                                    // toast, unlike the general failure below, which sends what=0
                                    // and shows the server's errmsg.
                                    if(jsonObject.getInt("errcode")==99999)
                                    {
                                        //添加一个空的信息
                                        HashMap<String, Object> map = new HashMap<String, Object>();
                                        map.put("id","id");
                                        goodslist.add(map);
                                        //通知主页面
                                        Message message = new Message();
                                        message.what = 9;
                                        ifViewUpdate.setViewHide(message);
                                        dismissdialog();
                                        return;
                                    }
                                    //失败后添加一个空的信息
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    map.put("id","id");
                                    goodslist.add(map);
                                    //通知主页面
                                    Message message = new Message();
                                    message.what = 0;
                                    ifViewUpdate.setViewHide(message);
                                    dismissdialog();
                                    // errmsg is read after the Message is sent and the dialog is
                                    // closed. If the key is missing, getString throws, and the
                                    // outer catch clears the list, adds a new placeholder and
                                    // sends what=0 again without a toast.
                                    String msg = jsonObject.getString("errmsg");
                                    ifViewUpdate.setToastShow(msg);
                                    return;
                                }
                                //获得list的信息
                                JSONArray jsonarray = jsonObject.getJSONArray("list");
                                // Each array element becomes one row; an empty list array leaves
                                // goodslist empty and still reports success with what=1.
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject express = jsonarray.getJSONObject(i);
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    // A missing id leaves no id key at all, unlike every other
                                    // field, which gets an empty string or 0 as default; a
                                    // reader's get("id") can therefore return null.
                                    try {
                                        map.put("id", express.getString("id"));
                                    } catch (Exception ex) {
                                        //id为空，不用改变
                                    }
                                    try {
                                        map.put("countyname", express.getString("countyname"));
                                    } catch (Exception ex) {
                                        map.put("countyname", "");
                                    }
                                    try {
                                        map.put("title", express.getString("title"));
                                    } catch (Exception ex) {
                                        map.put("title", "");
                                    }
                                    try {
                                        map.put("description", express.getString("description"));
                                    } catch (Exception ex) {
                                        map.put("description", "");
                                    }
                                    try {
                                        // org.json's getInt also converts numeric strings, so "2"
                                        // gives 2; an absent or non-numeric value falls back to 0.
                                        map.put("bedroom", express.getInt("bedroom"));
                                    } catch (Exception ex) {
                                        map.put("bedroom", 0);
                                    }
                                    try {
                                        map.put("moneybegin", express.getInt("moneybegin"));
                                    } catch (Exception ex) {
                                        map.put("moneybegin", 0);
                                    }
                                    try {
                                        map.put("moneyend", express.getInt("moneyend"));
                                    } catch (Exception ex) {
                                        map.put("moneyend", 0);
                                    }
                                    try {
                                        map.put("linkman", express.getString("linkman"));
                                    } catch (Exception ex) {
                                        map.put("linkman", "");
                                    }
                                    try {
                                        map.put("linkphone", express.getString("linkphone"));
                                    } catch (Exception ex) {
                                        map.put("linkphone", "");
                                    }
                                    try {
                                        // isfollow is stored as an int, with 0 when it is absent
                                        // or not numeric.
                                        map.put("isfollow", express.getInt("isfollow"));
                                    } catch (Exception ex) {
                                        map.put("isfollow", 0);
                                    }
                                    try {
                                        map.put("releasedate", express.getString("releasedate"));
                                    } catch (Exception ex) {
                                        map.put("releasedate", "");
                                    }
                                    try {
                                        map.put("userid", express.getString("userid"));
                                    } catch (Exception ex) {
                                        map.put("userid", "");
                                    }
                                    //添加到集合
                                    goodslist.add(map);
                                }
                                //消除对话框
                                dismissdialog();
                                //启动更新
                                Message message = new Message();
                                // The dialog is closed before what=1 is sent, while the failure
                                // paths above send the Message first.
                                message.what = 1;
                                ifViewUpdate.setViewHide(message);
                            } catch (Exception ex) {
                                // Any parse failure, including a bad element midway through the
                                // loop, discards rows added so far and leaves only the placeholder
                                // row, then reports what=0 with no toast.
                                ex.printStackTrace();
                                goodslist.clear();
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                map.put("id","id");
                                goodslist.add(map);
                                Message message = new Message();
                                message.what = 0;
                                ifViewUpdate.setViewHide(message);
                                dismissdialog();
                            }
                        }
                    });
        } catch (Exception ex) {
            //隐藏等待框
            dismissdialog();
        }
    }
    /*
    * 下拉刷新
    * */
    public void refresh(String ccityid, String districid, int minmoney, int maxmoney, String huxing, String chaoxiang,int page)
    {
        // Unlike the first load, nothing is cleared and no dialog is shown before the request, so
        // the old rows stay until a good reply replaces them; the page argument is ignored and
        // page 1 is always requested.
        try {
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("sertype", 2);
            params.put("cityid", ccityid);
            params.put("countyid", districid);
            params.put("moneybegin", minmoney);
            params.put("moneyend", maxmoney);
            params.put("bedroom", huxing);
            params.put("livingroom", "-1");
            params.put("title", chaoxiang);
            params.put("orderby", "");
            //特殊的地方，是第一页
            params.put("page", 1);
            params.put("softtype", 0);
            // Same endpoint and form as the first load, so a refresh returns the same rows a first
            // load of page 1 would.
            HttpUtil.post("https://api.rentals.example/serresidencewant/getappsearchresidencewant", params,
                    new AsyncHttpCallBack() {
                        @Override
                        public void onError(int errorNo, String strMsg, Throwable t) {
                            // Failure leaves goodslist as it was and reports what=10 with a fixed
                            // toast; no placeholder row is added here.
                            super.onError(errorNo, strMsg, t);
                            //通知主页面
                            Message message = new Message();
                            message.what = 10;
                            ifViewUpdate.setViewHide(message);
                            ifViewUpdate.setToastShow("刷新失败");
                        }

                        @Override
                        public void onSuccess(String content) {
                            //判断是否获得数据
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(content);
                                // Both failure branches return before goodslist.clear() below, so
                                // a server error keeps the previous rows.
                                if (jsonObject.getInt("errcode") != 0) {
                                    if(jsonObject.getInt("errcode")==99999)
                                    {
                                        //通知主页面
                                        Message message = new Message();
                                        // errcode 99999 maps to what=19 with no toast and the list
                                        // untouched.
                                        message.what = 19;
                                        ifViewUpdate.setViewHide(message);
                                        return;
                                    }
                                    //失败
                                    //通知主页面
                                    Message message = new Message();
                                    // Other codes send what=10 and show the server's errmsg; if
                                    // that key is missing, getString throws into the catch below,
                                    // which sends what=10 again.
                                    message.what = 10;
                                    ifViewUpdate.setViewHide(message);
                                    ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                                    return;
                                }
                                //清空集合
                                goodslist.clear();
                                //获得list的信息
                                JSONArray jsonarray = jsonObject.getJSONArray("list");
                                // Rows are built exactly as in the first load, with the same keys
                                // and defaults.
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject express = jsonarray.getJSONObject(i);
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("id", express.getString("id"));
                                    } catch (Exception ex) {
                                        //id为空，不用改变
                                    }
                                    try {
                                        map.put("countyname", express.getString("countyname"));
                                    } catch (Exception ex) {
                                        map.put("countyname", "");
                                    }
                                    try {
                                        map.put("title", express.getString("title"));
                                    } catch (Exception ex) {
                                        map.put("title", "");
                                    }
                                    try {
                                        map.put("description", express.getString("description"));
                                    } catch (Exception ex) {
                                        map.put("description", "");
                                    }
                                    try {
                                        map.put("bedroom", express.getInt("bedroom"));
                                    } catch (Exception ex) {
                                        map.put("bedroom", 0);
                                    }
                                    try {
                                        map.put("moneybegin", express.getInt("moneybegin"));
                                    } catch (Exception ex) {
                                        map.put("moneybegin", 0);
                                    }
                                    try {
                                        map.put("moneyend", express.getInt("moneyend"));
                                    } catch (Exception ex) {
                                        map.put("moneyend", 0);
                                    }
                                    try {
                                        map.put("linkman", express.getString("linkman"));
                                    } catch (Exception ex) {
                                        map.put("linkman", "");
                                    }
                                    try {
                                        map.put("linkphone", express.getString("linkphone"));
                                    } catch (Exception ex) {
                                        map.put("linkphone", "");
                                    }
                                    try {
                                        map.put("isfollow", express.getInt("isfollow"));
                                    } catch (Exception ex) {
                                        map.put("isfollow", 0);
                                    }
                                    try {
                                        map.put("releasedate", express.getString("releasedate"));
                                    } catch (Exception ex) {
                                        map.put("releasedate", "");
                                    }
                                    try {
                                        map.put("userid", express.getString("userid"));
                                    } catch (Exception ex) {
                                        map.put("userid", "");
                                    }
                                    //添加到集合
                                    goodslist.add(map);
                                }
                                //启动更新
                                Message message = new Message();
                                // what=11 reports that goodslist now holds only the page-1 rows
                                // from this reply.
                                message.what = 11;
                                ifViewUpdate.setViewHide(message);
                            } catch (Exception ex) {
                                // If the exception comes after the clear above, goodslist keeps
                                // only the rows parsed before it, while the view is told what=10
                                // without a toast.
                                ex.printStackTrace();
                                Message message = new Message();
                                message.what = 10;
                                ifViewUpdate.setViewHide(message);
                            }
                        }
                    });
        } catch (Exception ex) {

        }
    }
    /*
    * 加载更多
    * */
    public void LoadMore(String ccityid, String districid, int minmoney, int maxmoney, String huxing, String chaoxiang,int page)
    {
        // Appends to goodslist without clearing it and without a dialog. The caller picks the page
        // number, so passing a page already loaded adds its rows a second time.
        try {
            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            params.put("sertype", 2);
            params.put("cityid", ccityid);
            params.put("countyid", districid);
            params.put("moneybegin", minmoney);
            params.put("moneyend", maxmoney);
            params.put("bedroom", huxing);
            params.put("livingroom", "-1");
            params.put("title", chaoxiang);
            params.put("orderby", "");
            //page页
            params.put("page", page);
            params.put("softtype", 0);
            // Same endpoint and form as the other two methods, with the caller's page number.
            HttpUtil.post("https://api.rentals.example/serresidencewant/getappsearchresidencewant", params,
                    new AsyncHttpCallBack() {
                        @Override
                        public void onError(int errorNo, String strMsg, Throwable t) {
                            super.onError(errorNo, strMsg, t);
                            //通知主页面
                            Message message = new Message();
                            // what=20 with a fixed toast; rows loaded earlier are kept.
                            message.what = 20;
                            ifViewUpdate.setViewHide(message);
                            ifViewUpdate.setToastShow("加载失败");
                        }

                        @Override
                        public void onSuccess(String content) {
                            //判断是否获得数据
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(content);
                                // Same two failure branches as refresh; neither touches goodslist.
                                if (jsonObject.getInt("errcode") != 0) {
                                    if(jsonObject.getInt("errcode")==99999)
                                    {
                                        //通知主页面
                                        Message message = new Message();
                                        // errcode 99999 gives what=29 with no toast and nothing
                                        // appended.
                                        message.what = 29;
                                        ifViewUpdate.setViewHide(message);
                                        return;
                                    }
                                    //通知主页面
                                    Message message = new Message();
                                    message.what = 20;
                                    ifViewUpdate.setViewHide(message);
                                    ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                                    return;
                                }
                                //获得list的信息
                                JSONArray jsonarray = jsonObject.getJSONArray("list");
                                // New rows go after the existing ones, so element i of this page
                                // lands at the old size plus i; with 10 rows held, the first new
                                // row is at index 10.
                                for (int i = 0; i < jsonarray.length(); i++) {
                                    JSONObject express = jsonarray.getJSONObject(i);
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    try {
                                        map.put("id", express.getString("id"));
                                    } catch (Exception ex) {
                                        //id为空，不用改变
                                    }
                                    try {
                                        map.put("countyname", express.getString("countyname"));
                                    } catch (Exception ex) {
                                        map.put("countyname", "");
                                    }
                                    try {
                                        map.put("title", express.getString("title"));
                                    } catch (Exception ex) {
                                        map.put("title", "");
                                    }
                                    try {
                                        map.put("description", express.getString("description"));
                                    } catch (Exception ex) {
                                        map.put("description", "");
                                    }
                                    try {
                                        map.put("bedroom", express.getInt("bedroom"));
                                    } catch (Exception ex) {
                                        map.put("bedroom", 0);
                                    }
                                    try {
                                        map.put("moneybegin", express.getInt("moneybegin"));
                                    } catch (Exception ex) {
                                        map.put("moneybegin", 0);
                                    }
                                    try {
                                        map.put("moneyend", express.getInt("moneyend"));
                                    } catch (Exception ex) {
                                        map.put("moneyend", 0);
                                    }
                                    try {
                                        map.put("linkman", express.getString("linkman"));
                                    } catch (Exception ex) {
                                        map.put("linkman", "");
                                    }
                                    try {
                                        map.put("linkphone", express.getString("linkphone"));
                                    } catch (Exception ex) {
                                        map.put("linkphone", "");
                                    }
                                    try {
                                        map.put("isfollow", express.getInt("isfollow"));
                                    } catch (Exception ex) {
                                        map.put("isfollow", 0);
                                    }
                                    try {
                                        map.put("releasedate", express.getString("releasedate"));
                                    } catch (Exception ex) {
                                        map.put("releasedate", "");
                                    }
                                    try {
                                        map.put("userid", express.getString("userid"));
                                    } catch (Exception ex) {
                                        map.put("userid", "");
                                    }
                                    //添加到集合
                                    goodslist.add(map);
                                }
                                //启动更新
                                Message message = new Message();
                                // what=21 is sent even when the list array was empty, in which
                                // case the size of goodslist is unchanged.
                                message.what = 21;
                                ifViewUpdate.setViewHide(message);
                            } catch (Exception ex) {
                                // A failure midway through the loop leaves the rows appended
                                // before it in goodslist, while the view is told what=20.
                                ex.printStackTrace();
                                Message message = new Message();
                                message.what = 20;
                                ifViewUpdate.setViewHide(message);
                            }
                        }
                    });
        } catch (Exception ex) {

        }
    }
}

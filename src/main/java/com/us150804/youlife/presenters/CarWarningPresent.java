/*
 * Loads, pages and clears a user's car warnings, keeping the rows in the public list data, which
 * the load and clear-all callbacks fill. getCarWarnList does a first load, getCarWarnListRefOrMore
 * refreshes or appends a further page, and the two clear methods delete all warnings or one
 * warning on the server. Each warning row is a map of id, typename, content and systime. After a
 * failed first load or a clear-all, data holds a single placeholder row that has only a fixed
 * typename. The what code of each Message tells the results apart for setViewContent,
 * setViewDataChange and setViewHide.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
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

public class CarWarningPresent extends TPresenter {
    private Context context;//上下文

    /**
     * One list object is shared by all requests and is also passed to the view as msg.obj, so the
     * view holds the same object that later calls change.
     */
    public List<Map<String, Object>> data = null;

    public CarWarningPresent(TViewUpdate ifViewUpdate,Context _context) {
        super(ifViewUpdate);
        this.context = _context;
        data = new ArrayList<>();
    }

    /**
     * First-page load: data is cleared before the request is sent, so it stays empty while the
     * request is pending and afterwards holds this reply's rows or a placeholder.
     */
    public void getCarWarnList(String token,int page,String ucarid){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("page",page);
        params.put("ucarid",ucarid);
        params.put("softtype",0);

        data.clear();
        HttpUtil.post("http://api.service.example/carwarn/getcarwarnlist", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    Message msg = new Message();
                    if(json.getInt("errcode")==0){
                        JSONArray array = json.getJSONArray("list");
                        for (int i = 0, n = array.length(); i < n; i++) {
                            Map<String, Object> map = new HashMap<>();
                            JSONObject jsonObj = array.getJSONObject(i);
                            try {
                                map.put("id", jsonObj.getString("id"));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            try {
                                map.put("typename", jsonObj.getString("typename")
                                );
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            // content falls back to an empty string when it cannot be read, unlike
                            // the other keys, which are just left out; every row therefore has a
                            // content key.
                            try {

                                map.put("content", jsonObj.getString("content"));
                            } catch (Exception e1) {
                                map.put("content", "");
                                e1.printStackTrace();
                            }
                            try {
                                map.put("systime", jsonObj.getString("systime"));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            data.add(map);
                        }
                        msg.what = 0;
                        msg.obj = data;
                        ifViewUpdate.setViewContent(msg);
                    }else{
                        // The server refused: data gets one placeholder row with only typename
                        // set, and the view is hidden with what 0 and obj true; errmsg is not read
                        // and no toast is shown.
                        msg.what = 0;
                        msg.obj = true;
                        Map<String, Object> map = new HashMap<>();
                        map.put("typename",  "车辆报警");
                        data.add(map);
                        ifViewUpdate.setViewHide(msg);
                    }
                } catch (JSONException e1) {
                    // data is cleared again so that rows parsed before the failure are dropped; a
                    // bad third array item, for example, still leaves only the placeholder.
                    e1.printStackTrace();
                    data.clear();
                    Map<String, Object> map = new HashMap<>();
                    map.put("typename",  "车辆报警");
                    data.add(map);
                    Message msg = new Message();
                    msg.what = 0;
                    msg.obj = false;
                    ifViewUpdate.setViewHide(msg);
                }
            }
            @Override
            public void onError(int statusCode, String error_msg, Throwable e) {
                super.onError(statusCode, error_msg, e);
                Map<String, Object> map = new HashMap<>();
                map.put("typename",  "车辆报警");
                data.add(map);
                Message msg = new Message();
                msg.what = 0;
                msg.obj = false;
                ifViewUpdate.setViewHide(msg);
            }
        });
    }
    //下拉刷新 上拉加载
    public void getCarWarnListRefOrMore(String token,int page,String ucarid,int refOrPullUp){
        // refOrPullUp 0 means refresh and 1 means load more; data is not touched until a
        // successful reply, so a failed refresh keeps the rows already shown.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("page",page);
        params.put("ucarid",ucarid);
        params.put("softtype",0);
        HttpUtil.post("http://api.service.example/carwarn/getcarwarnlist", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    Message msg = new Message();
                    if(json.getInt("errcode")==0){
                        // Only a refresh empties data, and only after errcode 0, so load more
                        // appends: 10 rows already shown plus a page of 10 give 20.
                        if(refOrPullUp==0){
                            data.clear();
                        }
                        JSONArray array = json.getJSONArray("list");
                        for (int i = 0, n = array.length(); i < n; i++) {
                            Map<String, Object> map = new HashMap<>();
                            JSONObject jsonObj = array.getJSONObject(i);
                            try {
                                map.put("id", jsonObj.getString("id"));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            try {
                                map.put("typename", jsonObj.getString("typename")
                                );
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            try {

                                map.put("content", jsonObj.getString("content"));
                            } catch (Exception e1) {
                                map.put("content", "");
                                e1.printStackTrace();
                            }
                            try {
                                map.put("systime", jsonObj.getString("systime"));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                            data.add(map);
                        }
                        // Success goes to setViewDataChange with the whole data list, what 0 for
                        // refresh and 1 for load more; any other refOrPullUp value still appends
                        // rows but leaves what at 0 and obj unset.
                        switch (refOrPullUp){
                            case 0:
                                msg.what = 0;
                                msg.obj = data;
                                break;
                            case 1:
                                msg.what = 1;
                                msg.obj = data;
                                break;
                        }
                        ifViewUpdate.setViewDataChange(msg);
                    }else{
                        // Failure codes are shifted from the success codes: a refresh failure is
                        // what 1 and a load-more failure is what 2, with obj true for a server
                        // error; the errmsg toast follows the hide call.
                        switch (refOrPullUp){
                            case 0:
                                msg.what = 1;
                                break;
                            case 1:
                                msg.what = 2;
                                break;
                        }
                        String error = json.getString("errmsg");
                        msg.obj = true;
                        ifViewUpdate.setViewHide(msg);
                        ifViewUpdate.setToastShow(error);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    Message msg = new Message();
                    // An unparseable reply uses the same what codes as a server error but sets obj
                    // false.
                    switch (refOrPullUp){
                        case 0:
                            msg.what = 1;
                            break;
                        case 1:
                            msg.what = 2;
                            break;
                    }
                    msg.obj = false;
                    ifViewUpdate.setViewHide(msg);
                }
            }

            @Override
            public void onError(int statusCode, String error_msg, Throwable e) {
                super.onError(statusCode, error_msg, e);
                Message msg = new Message();
                // A failed request is reported the same way as a parse failure: the mode's what
                // code with obj false.
                switch (refOrPullUp){
                    case 0:
                        msg.what = 1;
                        break;
                    case 1:
                        msg.what = 2;
                        break;
                }
                msg.obj = false;
                ifViewUpdate.setViewHide(msg);
            }
        });
    }

    //清空个人车辆报警
    public void clearCarWarn(String token){
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("softtype",0);
        HttpUtil.post("http://api.service.example/carwarn/clearcarwarn", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                Message msg = new Message();
                try {
                    JSONObject json = new JSONObject(response);
                    // On success data is reset to the single placeholder row and the view is told
                    // with what 2 and no obj; a server error only toasts errmsg and leaves data as
                    // it was.
                    if(json.getInt("errcode")==0){
                        data.clear();
                        Map<String, Object> map = new HashMap<>();
                        map.put("typename",  "车辆报警");
                        data.add(map);
                        msg.what = 2;
                        ifViewUpdate.setViewDataChange(msg);
                    }else{
                        String error = json.getString("errmsg");
                        ifViewUpdate.setToastShow(error);
                    }

                } catch (JSONException e) {
                    // An unparseable reply shows a fixed failure toast and leaves data unchanged.
                    e.printStackTrace();
                    ifViewUpdate.setToastShow("清空数据失败,请检查网络！");
                }
            }
        });
    }

    //清空单条车辆报警
    public void clearSingleCarWarn(String token,String warnId,final int index){
        // index is final so the callback can report which row was deleted; data is not changed
        // here, and only what 3 with the index goes to the view.
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("warnid",warnId);
        params.put("softtype",0);
        HttpUtil.post("http://api.service.example/carwarn/deletecarwarn", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                Message msg = new Message();
                try {
                    JSONObject json = new JSONObject(response);
                    if(json.getInt("errcode")==0){
                        msg.what = 3;
                        msg.obj = index;
                        ifViewUpdate.setViewDataChange(msg);
                    }else{
                        String error = json.getString("errmsg");
                        ifViewUpdate.setToastShow(error);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    ifViewUpdate.setToastShow("清空数据失败,请检查网络！");
                }
            }
        });
    }
}

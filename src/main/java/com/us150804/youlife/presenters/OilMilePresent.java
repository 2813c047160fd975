/*
 * Fetches one vehicle's fuel statistics for a month by posting a request, and turns the JSON reply
 * into a list of maps for the view. The reply is handled asynchronously, and every outcome ends
 * with a message of what 0 passed to setViewContent, carrying a list. That covers success, a
 * nonzero errcode, an unparseable body and a network failure. On every failure the list is empty,
 * so the view can always replace its rows with the message's obj.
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

/**
 * 油耗
 */
public class OilMilePresent extends TPresenter {
    private Context context;

    public OilMilePresent(TViewUpdate ifViewUpdate) {
        super(ifViewUpdate);
        // The context is taken from the view itself rather than passed in separately.
        this.context = ifViewUpdate.getContext();
    }

    /**
     * The call returns at once; results arrive only through the callback below. softtype is always
     * sent as 0.
     */
    public void getMonthStat(String token, String ucarId, String date) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("ucarid", ucarId);
        params.put("date", date);
        params.put("softtype", 0);
        HttpUtil.post("http://api.app.example/caroil/getmonthstat", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String arg0) {
                try {
                    JSONObject jsonObject = new JSONObject(arg0);
                    Message message = new Message();
                    List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
                    // An errcode of 0 means success. Any other code shows errmsg as a toast and
                    // still sends an empty list, so the view clears rather than keeping stale
                    // rows.
                    if (jsonObject.getInt("errcode") == 0) {
                        JSONArray listArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < listArray.length(); i++) {
                            Map<String, Object> dataMap = new HashMap<String, Object>();
                            JSONObject object = listArray.getJSONObject(i);

                            // Each field has its own try, so a missing or mistyped field only
                            // drops that key. For example, a row without "oil" is still added with
                            // its day, distance and oilconsumption.
                            try {
                                dataMap.put("day", object.getInt("day"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                dataMap.put("oil", object.getDouble("oil"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                dataMap.put("distance", object.getDouble("distance"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                // oilconsumption is stored as a String while oil and distance are
                                // doubles, so readers must treat it as text.
                                dataMap.put("oilconsumption", object.getString("oilconsumption"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            dataList.add(dataMap);
                        }
                        message.what = 0;
                        message.obj = dataList;
                        ifViewUpdate.setViewContent(message);
                    } else {
                        // If errmsg is absent, getString throws and the outer catch sends the
                        // empty list without a toast.
                        String errorMessage = jsonObject.getString("errmsg");
                        ifViewUpdate.setToastShow(errorMessage);
                        message.what = 0;
                        message.obj = dataList;
                        ifViewUpdate.setViewContent(message);
                    }
                } catch (JSONException e) {
                    // The catch covers a malformed body or missing errcode or list. The view still
                    // receives an empty list, but no toast.
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 0;
                    message.obj = new ArrayList<Map<String, Object>>();
                    ifViewUpdate.setViewContent(message);
                }

            }

            @Override
            public void onError(int httpStatusCode, String content, Throwable error) {
                super.onError(httpStatusCode, content, error);

                // On network failure the view gets a toast and then an empty list, matching the
                // other failure paths.
                ifViewUpdate.setToastShow("连接服务器失败，请检查网络!");

                List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();
                Message message = new Message();
                message.what = 0;
                message.obj = dataList;
                ifViewUpdate.setViewContent(message);
            }
        });
    }
}

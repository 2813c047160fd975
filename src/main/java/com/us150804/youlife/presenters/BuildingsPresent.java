/*
 * Fetches two lists for the signed-in user from the server, houses and parking areas, and hands
 * each to the view as rows of string maps. Both methods post the same three parameters, parse the
 * reply with org.json and report through the inherited ifViewUpdate. On success setViewContent
 * gets the rows, with what 0 for houses and 1 for parking areas; on failure setViewHide is called
 * instead. A failure's obj is true when the server answered with a nonzero errcode. It is false
 * when the reply could not be parsed or, for the parking list only, when the request itself
 * failed.
 */
package com.us150804.youlife.presenters;

import android.app.Activity;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuildingsPresent extends TPresenter{

    public List<HashMap<String, Object>> postList = new ArrayList<>();
    /**
     * Read only to get the current network type for the internettype parameter of both requests.
     */
    public Activity mContext;

    public BuildingsPresent(TViewUpdate ifViewUpdate, Activity context) {
        super(ifViewUpdate);
        this.mContext = context;
    }

    /**
     * Posts the token, a fixed appsofttype of 0 and the current network type; the reply arrives
     * later in onSuccess, so this method returns before any list exists.
     */
    public void getHouselist(String token){
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("appsofttype",0);
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        HttpUtil.post("http://gamapi.service.example/housepost/gethouselist", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    Message msg = new Message();
                    JSONObject json = new JSONObject(response);
                    // errcode 0 means success; a reply that is not valid JSON or lacks errcode or
                    // list throws JSONException and ends in the catch below, which hides the view
                    // with obj false.
                    if(json.getInt("errcode")==0){
                        JSONArray array = json.getJSONArray("list");
                        // A fresh list is built for each reply, so the view gets only that reply's
                        // rows: 3 array items give 3 maps, and an empty list array sends an empty
                        // list.
                        List<HashMap<String, Object>> postList = new ArrayList<>();
                        for (int i = 0, n = array.length(); i < n; i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<>();
                            // Each key has its own try, so a row missing one field is still added
                            // with its other keys and simply lacks that one.
                            try {
                                map.put("houseareaid", jsonObject.getString("houseareaid"));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            try {
                                map.put("communityname", jsonObject.getString("communityname"));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            try {
                                map.put("houseareaname", jsonObject.getString("houseareaname"));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            try {
                                // issold is read as an int and kept as a string, so 1 becomes "1";
                                // a missing or non-numeric value leaves the key out.
                                map.put("issold", jsonObject.getInt("issold") + "");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            try {
                                map.put("communityid", jsonObject.getString("communityid"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Every row starts unselected with isselected set to "0".
                                map.put("isselected", "0");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            postList.add(map);
                        }
                        msg.what = 0;
                        msg.obj = postList;
                        ifViewUpdate.setViewContent(msg);
                    }else{
                        // Server-side error: errmsg is toasted and the view hidden with obj true;
                        // if errmsg is absent, getString throws before either call and the catch
                        // hides the view with obj false instead.
                        msg.what = 0;
                        msg.obj = true;
                        String error = json.getString("errmsg");
                        ifViewUpdate.setToastShow(error);
                        ifViewUpdate.setViewHide(msg);
                    }
                } catch (JSONException e1) {
                    Message msg1 = new Message();
                    msg1.what = 0;
                    msg1.obj = false;
                    ifViewUpdate.setViewHide(msg1);

                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * Same request and parsing as getHouselist, sent to the parking-area endpoint with the same
     * row keys; a successful result is marked by what 1.
     */
    public void getParkingarealist(String token){
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("appsofttype",0);
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        HttpUtil.post("http://gamapi.service.example/housepost/getparkingarealist", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    Message msg = new Message();
                    JSONObject json = new JSONObject(response);
                    if(json.getInt("errcode")==0){
                        JSONArray array = json.getJSONArray("list");
                        List<HashMap<String, Object>> postList = new ArrayList<>();
                        for (int i = 0, n = array.length(); i < n; i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<>();
                            try {
                                map.put("houseareaid", jsonObject.getString("houseareaid"));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            try {
                                map.put("communityname", jsonObject.getString("communityname"));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            try {
                                map.put("houseareaname", jsonObject.getString("houseareaname"));
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            try {
                                map.put("issold", jsonObject.getInt("issold") + "");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            try {
                                map.put("communityid", jsonObject.getString("communityid"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                map.put("isselected", "0");
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                            postList.add(map);
                        }
                        msg.what = 1;
                        msg.obj = postList;
                        ifViewUpdate.setViewContent(msg);
                    }else{
                        msg.what = 0;
                        msg.obj = true;
                        String error = json.getString("errmsg");
                        ifViewUpdate.setToastShow(error);
                        ifViewUpdate.setViewHide(msg);
                    }
                } catch (JSONException e1) {
                    Message msg1 = new Message();
                    msg1.what = 0;
                    msg1.obj = false;
                    ifViewUpdate.setViewHide(msg1);

                    e1.printStackTrace();
                }
            }
            @Override
            public void onError(int statusCode, String error_msg, Throwable e) {
                super.onError(statusCode, error_msg, e);
                Message msg = new Message();
                msg.what = 0;
                msg.obj =  false;
                ifViewUpdate.setViewHide(msg);
            }
        });
    }
}

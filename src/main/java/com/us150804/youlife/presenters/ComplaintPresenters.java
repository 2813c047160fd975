/*
 * Handles property complaints: fetching the community's property list, submitting a complaint, and
 * paging through the user's own complaints. The constructor loads a stored list of complaint ids
 * for the logged-in phone number into idlist, and getUsercomplaint marks each returned complaint
 * whose id appears there with isshow 1. Each request shows a loading dialog kept in mypDialog and
 * closes it through dismissdialog on every path. getComproperty fills the public compropertylist
 * field, while getUsercomplaint hands its page of results to the view inside Message.obj and does
 * not store them.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.app.utils.USSPUtil;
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

/**
 * 类功能:投诉相关
 */
public class ComplaintPresenters extends TPresenter {


    private Context context;
    private DialogLoading mypDialog = null;

    public List<HashMap<String, Object>> compropertylist = new ArrayList<HashMap<String, Object>>();
    /**
     * Ids read from preferences in the constructor; getUsercomplaint compares each complaint id
     * against them.
     */
    ArrayList<String> idlist = new ArrayList<String>();
    private String complaintPushid = "";

    public ComplaintPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
        // The key includes the user's phone number, so each account on the device keeps its own id
        // list.
        complaintPushid = USSPUtil.getString("complaintPushid" + LoginInfoManager.INSTANCE.getUser_phone());
        idlist.clear();
        if (complaintPushid.length() > 0) {
            // 存储格式为逗号结尾的 id 列表，最后一段为空
            String[] resultsarray = complaintPushid.split(",", -2);
            for (int i = 0; i < resultsarray.length - 1; i++) {
                idlist.add(resultsarray[i]);
            }
        }
    }

    /**
     * Exceptions from closing the dialog are swallowed so the callbacks still reach their view
     * calls.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }


    public void refresh() {//下拉刷新
    }

    public void LoadMore() {//加载更多
    }

    private DialogLoading mypDialog_iscommpower = null;
    public List<Map<String, String>> data = new ArrayList<Map<String, String>>();

    /**
     * islook only selects the Message code: 0 sends what 10 and any other value sends what 11,
     * both through setViewDataChange after compropertylist is filled.
     */
    public void getComproperty(final int islook) {
        // Cleared before the request, so the list is empty while loading and stays empty after a
        // failure.
        compropertylist.clear();
        mypDialog = DialogLoading.show(context, "请稍候...",
                false, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);

        HttpUtil.post("https://api.community.example/property/getcomproperty", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("errcode") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json = jsonArray.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            // Each of id, name and remarks is read on its own; a missing key just
                            // leaves that entry out of the map.
                            try {
                                map.put("id", json.getString("id"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("name", json.getString("name"));
                            } catch (Exception e) {
                            }
                            try {
                                map.put("remarks", json.getString("remarks"));
                            } catch (Exception e) {
                            }
                            compropertylist.add(map);
                        }
                        ComplaintPresenters.this.dismissdialog();
                        if (islook == 0) {
                            Message mseage = new Message();
                            mseage.what = 10;
                            ifViewUpdate.setViewDataChange(mseage);
                        } else {
                            Message mseage = new Message();
                            mseage.what = 11;
                            ifViewUpdate.setViewDataChange(mseage);
                        }
                    } else {
                        // A non-zero errcode shows the server message but sends no Message to the
                        // view.
                        ComplaintPresenters.this.dismissdialog();
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    ComplaintPresenters.this.dismissdialog();
                    ifViewUpdate.setToastShow("获得社区物业列表失败");
                }
            }

            @Override
            public void onError(int errorCode, String msg, Throwable throwable) {
                super.onError(errorCode, msg, throwable);
                ComplaintPresenters.this.dismissdialog();
                ifViewUpdate.setToastShow("获得社区物业列表失败");
            }
        });
    }

    /**
     * imgid is sent as picids exactly as given; on success the view is told to go back with what 0
     * before the success toast.
     */
    public void addComplaint(String propertyid, String content, String imgid) {
        mypDialog = DialogLoading.show(context, "请稍候...",
                true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("propertyid", propertyid);
        params.put("content", content);
        params.put("softtype", 0);
        params.put("picids", imgid);
        HttpUtil.post("https://api.community.example/complaint/addcomplaint", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    if (object.getInt("errcode") == 0) {
                        ComplaintPresenters.this.dismissdialog();
                        Message message = new Message();
                        message.what = 0;
                        ifViewUpdate.viewToBack(message);
                        ifViewUpdate.setToastShow("投诉成功");
                    } else {
                        ComplaintPresenters.this.dismissdialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                    ComplaintPresenters.this.dismissdialog();
                    ifViewUpdate.setToastShow("投诉失败");
                }
            }

            @Override
            public void onError(int i, String s, Throwable throwable) {
                super.onError(i, s, throwable);
                ComplaintPresenters.this.dismissdialog();
                ifViewUpdate.setToastShow("投诉失败");
            }
        });
    }

    /**
     * page is passed straight to the server; the results go to the view in the obj of a what 1
     * Message and are not kept in this presenter.
     */
    public void getUsercomplaint(int page) {
        mypDialog = DialogLoading.show(context, "请稍候...",
                true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        params.put("page", page);
        HttpUtil.post("https://api.community.example/complaint/getusercomplaint", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    if (object.getInt("errcode") == 0) {
                        // A fresh list is built for each response, so each Message carries only
                        // that page's items.
                        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
                        JSONArray jsonArray = object.getJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonimg = jsonArray.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            try {
                                map.put("id", jsonimg.getString("id"));
                            } catch (Exception e) {
                            }
                            // When idlist has entries, isshow is set to 1 for a matching id and
                            // left unset otherwise; with an empty idlist every item gets 0, and a
                            // missing id also gives 0 through the catch.
                            try {
                                if (idlist.size() > 0) {
                                    for (int j = 0; j < idlist.size(); j++) {
                                        if (jsonimg.getString("id").equals(idlist.get(j))) {
                                            map.put("isshow", 1);
                                        }
                                    }
                                } else {
                                    map.put("isshow", 0);
                                }
                            } catch (Exception e) {
                                map.put("isshow", 0);
                            }
                            // propertyid, like id, has no fallback and is simply absent when
                            // missing.
                            try {
                                map.put("propertyid", jsonimg
                                        .getString("propertyid"));
                            } catch (Exception e) {
                            }
                            // state falls back to the integer 0 and the text fields below fall
                            // back to empty strings, so those keys are always present in the map.
                            try {
                                map.put("state", jsonimg.getInt("state"));
                            } catch (Exception e) {
                                map.put("state", 0);
                            }
                            try {
                                map.put("complaintno", jsonimg
                                        .getString("complaintno"));
                            } catch (Exception e) {
                                map.put("complaintno", "");
                            }
                            try {
                                map.put("propertyname", jsonimg
                                        .getString("propertyname"));
                            } catch (Exception e) {
                                map.put("propertyname", "");
                            }
                            try {
                                map.put("content", jsonimg.getString("content"));
                            } catch (Exception e) {
                                map.put("content", "");
                            }
                            try {
                                map.put("views", jsonimg.getString("views"));
                            } catch (Exception e) {
                                map.put("views", "");
                            }
                            try {
                                map.put("viewsdate", jsonimg
                                        .getString("viewsdate"));
                            } catch (Exception e) {
                                map.put("viewsdate", "");
                            }
                            try {
                                map.put("systime", jsonimg.getString("systime"));
                            } catch (Exception e) {
                                map.put("systime", "");
                            }
                            // imageurl joins the file urls with a trailing comma, so two pictures
                            // give "u1,u2,"; a missing piclist or a bad entry partway through sets
                            // it to "" and drops any urls already collected.
                            StringBuffer sb = new StringBuffer();
                            try {
                                JSONArray piclist = jsonimg
                                        .getJSONArray("piclist");
                                for (int j = 0; j < piclist.length(); j++) {
                                    JSONObject json = piclist.getJSONObject(j);
                                    sb.append(json.getString("fileurl") + ",");
                                }
                                map.put("imageurl", sb.toString());
                            } catch (Exception e) {
                                map.put("imageurl", "");
                            }
                            data.add(map);
                        }

                        ComplaintPresenters.this.dismissdialog();
                        Message mseage = new Message();
                        mseage.what = 1;
                        mseage.obj = data;
                        ifViewUpdate.setViewHide(mseage);

                    } else if (object.getInt("errcode") == 99999) {
                        Message mseage = new Message();
                        mseage.what = 2;
                        ifViewUpdate.setViewHide(mseage);
                        ComplaintPresenters.this.dismissdialog();
                    } else {
                        Message mseage = new Message();
                        mseage.what = 0;
                        ifViewUpdate.setViewHide(mseage);
                        ComplaintPresenters.this.dismissdialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                    Message mseage = new Message();
                    mseage.what = 0;
                    ifViewUpdate.setViewHide(mseage);
                    ComplaintPresenters.this.dismissdialog();
                    ifViewUpdate.setToastShow("获得我的物业投诉失败");
                }
            }

            @Override
            public void onError(int errorCode, String msg, Throwable throwable) {
                super.onError(errorCode, msg, throwable);
                Message mseage = new Message();
                mseage.what = 0;
                ifViewUpdate.setViewHide(mseage);
                ComplaintPresenters.this.dismissdialog();
                ifViewUpdate.setToastShow("获得我的物业投诉失败");
            }
        });
    }
}

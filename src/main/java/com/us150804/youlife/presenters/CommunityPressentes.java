/*
 * Loads the user's current community and certification list, and submits a community certification
 * request, reporting to the view through setViewHide messages. getUsercommunity writes its results
 * into public fields (name, address, iscert, certstate, mycommList, intstate) before it signals,
 * so the view can read them when the Message arrives. Both requests show a loading dialog held in
 * mypDialog and close it through dismissdialog on every path. Message.what follows one scheme: 1
 * for success, 0 for failure, and 9 in getUsercommunity for errcode 99999.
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
 * 类功能:我的小区
 */
public class CommunityPressentes extends TPresenter {


    private Context context;
    private DialogLoading mypDialog = null;

    public CommunityPressentes(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }

    /**
     * Cleared at the start of each getUsercommunity call, so it is empty while a request is in
     * flight and afterwards holds only the latest response's entries.
     */
    public List<HashMap<String, Object>> mycommList = new ArrayList<HashMap<String, Object>>();//我的小区列表
    /**
     * Set by getUsercommunity: 1 once a response parses, 2 if certlist has at least one entry, 9
     * for errcode 99999, and 0 for any other failure.
     */
    public int intstate;// 1 正常
    public int iscert;// 认证状态
    public int certstate;// 认证状态
    public String name = "";
    public String address = "";

    /**
     * Swallowing exceptions lets each callback path go on to its view calls even if the dialog
     * cannot be closed.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }

    public void getUsercommunity() {
        mycommList.clear();
        mypDialog = DialogLoading.show(context, "请稍候...",
                false, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        HttpUtil.post("https://api.community.example/commcertification/getusercommunity", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    // Set before errcode is checked, so a successful response with an empty or
                    // missing certlist leaves intstate at 1.
                    intstate = 1;
                    if (object.getInt("errcode") == 0) {
                        JSONObject jsonObject1;
                        // All four reads share one try, so a missing key stops the rest: if
                        // "iscert" is absent, name and address are updated but iscert and
                        // certstate keep their earlier values.
                        try {
                            jsonObject1 = object.getJSONObject("current");
                            name = jsonObject1.getString("name");
                            address = jsonObject1.getString("address");
                            iscert = jsonObject1.getInt("iscert");
                            certstate = jsonObject1.getInt("certstate");
                        } catch (Exception e) {
                        }
                        JSONArray jsonArray;
                        // A malformed element ends the loop but keeps the entries already added; a
                        // missing certlist leaves mycommList empty.
                        try {
                            jsonArray = object.getJSONArray("certlist");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object2 = jsonArray.getJSONObject(i);
                                intstate = 2;
                                HashMap<String, Object> map = new HashMap<String, Object>();
                                // A missing id leaves the map without an "id" key, while name and
                                // address fall back to empty strings.
                                try {
                                    map.put("id", object2.getString("id"));
                                } catch (Exception e) {
                                }
                                try {
                                    map.put("name", object2.getString("name"));
                                } catch (Exception e) {
                                    map.put("name", "");
                                }
                                try {
                                    map.put("address", object2.getString("address"));
                                } catch (Exception e) {
                                    map.put("address", "");
                                }
                                mycommList.add(map);
                            }
                        } catch (Exception e) {
                        }
                        // Signals what 1 only after the fields above are filled, so the view sees
                        // the parsed data.
                        try {
                            CommunityPressentes.this.dismissdialog();
                            Message mseage = new Message();
                            mseage.what = 1;
                            ifViewUpdate.setViewHide(mseage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (object.getInt("errcode") == 99999) {
                        Message mseage = new Message();
                        mseage.what = 9;
                        intstate = 9;
                        ifViewUpdate.setViewHide(mseage);
                        CommunityPressentes.this.dismissdialog();
                    } else {
                        Message mseage = new Message();
                        mseage.what = 0;
                        intstate = 0;
                        ifViewUpdate.setViewHide(mseage);
                        CommunityPressentes.this.dismissdialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                    Message mseage = new Message();
                    mseage.what = 0;
                    intstate = 0;
                    ifViewUpdate.setViewHide(mseage);
                    CommunityPressentes.this.dismissdialog();
                    ifViewUpdate.setToastShow("获得我的小区失败");
                }
            }

            @Override
            public void onError(int errorCode, String msg, Throwable throwable) {
                super.onError(errorCode, msg, throwable);
                Message mseage = new Message();
                mseage.what = 0;
                intstate = 0;
                ifViewUpdate.setViewHide(mseage);
                CommunityPressentes.this.dismissdialog();
                ifViewUpdate.setToastShow("获得我的小区失败");
            }
        });
    }

    /**
     * Posts the entered name, building and number, with the building sent under the key "buiding";
     * success gives what 1 plus a toast, and every failure path gives what 0 plus a toast.
     */
    public void addCommcertification(String name, String buiding, String number) {
        mypDialog = DialogLoading.show(context, "请稍候...",
                false, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("name", name);
        params.put("buiding", buiding);
        params.put("softtype", 0);
        params.put("number", number);
        HttpUtil.post("https://api.community.example/commcertification/addcommcertification", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    if (object.getInt("errcode") == 0) {
                        CommunityPressentes.this.dismissdialog();

                        Message mseage = new Message();
                        mseage.what = 1;
                        ifViewUpdate.setViewHide(mseage);
                        ifViewUpdate.setToastShow("提交成功");
                    } else {
                        Message mseage = new Message();
                        mseage.what = 0;
                        ifViewUpdate.setViewHide(mseage);
                        CommunityPressentes.this.dismissdialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }


                } catch (Exception e) {

                    e.printStackTrace();
                    Message mseage = new Message();
                    mseage.what = 0;
                    ifViewUpdate.setViewHide(mseage);
                    CommunityPressentes.this.dismissdialog();
                    ifViewUpdate.setToastShow("提交失败");
                }
            }

            @Override
            public void onError(int i, String s, Throwable throwable) {
                super.onError(i, s, throwable);
                Message mseage = new Message();
                mseage.what = 0;
                ifViewUpdate.setViewHide(mseage);
                CommunityPressentes.this.dismissdialog();
                ifViewUpdate.setToastShow("提交失败");
            }
        });
    }
}

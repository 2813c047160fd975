/*
 * Builds the menu rows for a community section and submits user feedback, reporting results to the
 * view through the TViewUpdate callbacks inherited from TPresenter. getCommunityList runs
 * synchronously: it rebuilds data_mycommunity from the login entity's flags and sets isMaintain
 * and isComplaint along the way, so callers should read those fields only after the call.
 * addFeedback runs asynchronously: it shows a loading dialog kept in mypDialog, posts the text,
 * and on each outcome closes the dialog through dismissdialog and shows a toast.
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

import org.json.JSONObject;

public class ChipPresenters extends TPresenter {


    private Context context;
    /**
     * Holds the dialog from the latest addFeedback call; each call overwrites it, so dismissdialog
     * closes only the most recent one.
     */
    private DialogLoading mypDialog = null;
    public ChipPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }

    public List<HashMap<String, ArrayList<ArrayList<Object>>>> data = new ArrayList<HashMap<String, ArrayList<ArrayList<Object>>>>();

    private ArrayList<ArrayList<Object>> list_info_mycommunity = new ArrayList<ArrayList<Object>>();
    private ArrayList<ArrayList<Object>> push_info_mycommunity = new ArrayList<ArrayList<Object>>();
    public List<HashMap<String, ArrayList<ArrayList<Object>>>> data_mycommunity = new ArrayList<HashMap<String, ArrayList<ArrayList<Object>>>>();
    public boolean isMaintain = false;
    public boolean isComplaint = false;
    public ArrayList<String> area_data = new ArrayList<String>();
    public List<String> rule_data = new ArrayList<String>();
    public List<String> singlog_data = new ArrayList<String>();

    /**
     * Names and push flags are built as two parallel lists, so flag i belongs to name i. Example:
     * proreserve 1, procomplaint 0 and a non-empty retAirconditioningRepair give names [社区认证,
     * 访客通行, 我的维修] and flags [0, 0, 1]. retAirconditioningRepair is read only when proreserve is 1,
     * and usercomplaint only when procomplaint is 1; an empty string yields flag 0.
     */
    public void getCommunityList(String retAirconditioningRepair, String usercomplaint) {
        // Clearing all three lists first keeps repeated calls from stacking a second map into
        // data_mycommunity.
        list_info_mycommunity.clear();
        push_info_mycommunity.clear();
        data_mycommunity.clear();
        ArrayList<Object> name_list_object = new ArrayList<Object>();
        ArrayList<Object> push_list_object = new ArrayList<Object>();
        HashMap<String, ArrayList<ArrayList<Object>>> map = null;
        push_list_object.add(0);//此处具体看得到的推送是几
        name_list_object.add("社区认证");
        push_list_object.add(0);//此处具体看得到的推送是几
        name_list_object.add("访客通行");
        if (LoginInfoManager.INSTANCE.getLoginEntity().getProreserve() == 1) {
            isMaintain = true;
            name_list_object.add("我的维修");
            if (retAirconditioningRepair.length() > 0) {
                push_list_object.add(1);
            } else {
                push_list_object.add(0);
            }
        } else {
            isMaintain = false;
        }
        if (LoginInfoManager.INSTANCE.getLoginEntity().getProcomplaint() == 1) {
            isComplaint = true;
            name_list_object.add("我的投诉");
            if (usercomplaint.length() > 0) {
                push_list_object.add(1);
            } else {
                push_list_object.add(0);
            }
        } else {
            isComplaint = false;
        }
        // Each list is wrapped once more, so data_mycommunity ends up with one map whose "name"
        // and "push" values each hold a single inner list.
        list_info_mycommunity.add(name_list_object);
        push_info_mycommunity.add(push_list_object);
        map = new HashMap<String, ArrayList<ArrayList<Object>>>();

        map.put("name", list_info_mycommunity);
        map.put("push", push_info_mycommunity);
        data_mycommunity.add(map);

    }


    public void addFeedback(String content) {
        mypDialog = DialogLoading.show(context, "请稍候...",
                true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("content", content);
        params.put("softtype", 0);
        HttpUtil.post("http://api.community.example/feedback/addfeedback", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    // Only errcode 0 counts as success; any other code shows the server's errmsg,
                    // and a body that is not JSON or lacks errcode goes to the catch below.
                    if (object.getInt("errcode") == 0) {
                        ifViewUpdate.setToastShow("提交成功");

                        Message mseage = new Message();
                        mseage.what = 0;
                        ifViewUpdate.viewGoNext(mseage);
                        ChipPresenters.this.dismissdialog();
                    } else {
                        ChipPresenters.this.dismissdialog();
                        ifViewUpdate.setToastShow(object.getString("errmsg"));
                    }
                } catch (Exception e) {
                    ChipPresenters.this.dismissdialog();
                    ifViewUpdate.setToastShow("提交失败");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int i, String s, Throwable throwable) {
                super.onError(i, s, throwable);
                ChipPresenters.this.dismissdialog();
                ifViewUpdate.setToastShow("提交失败");
            }
        });
    }

    /**
     * Exceptions from closing the dialog are swallowed, so the callback still goes on to its toast
     * and view calls.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }
}

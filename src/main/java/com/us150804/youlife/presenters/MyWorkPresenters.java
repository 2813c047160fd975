/*
 * Requests two paged activity lists from a remote HTTP API, turns each JSON entry into a
 * string-keyed map and keeps the rows in two public lists the view reads: myowrk_data, reported
 * through setViewHide, and work_data, reported through setViewContent. Each list has three entry
 * points: an initial load that empties the list at once and shows a loading dialog, a refresh that
 * replaces the list only after a successful reply, and a load-more that appends. Every outcome
 * reaches the view as a Message whose what code pairs the operation (single digits for initial
 * load, tens for refresh, twenties for load-more) with the result.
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

/**
 * Relies on TPresenter for ifViewUpdate, the view target every callback below reports to.
 */
public class MyWorkPresenters extends TPresenter {
    /**
     * Dialog from the most recent initial load; only getUserActivity and getActivitingList assign
     * it, and each assignment replaces the previous reference, so dismissdialog acts on the latest
     * one.
     */
    private DialogLoading mypDialog = null;
    /**
     * Rows filled by getUserActivity, refreshMyWork and LoadMoreMyWork, public so the view can
     * bind it. A row may hold communityid, communityname, title, remarks, begindate, enddate,
     * systime, picurl and gotourl, and always holds endtype; a failed initial load adds a
     * placeholder row whose only key is title.
     */
    public List<Map<String, Object>> myowrk_data = new ArrayList<>();
    /**
     * Rows filled by getActivitingList, refreshWork and LoadMoreWork, with the same keys as
     * myowrk_data except systime.
     */
    public List<Map<String, Object>> work_data = new ArrayList<>();

    /**
     * Used only to show the loading dialog in the two initial-load methods.
     */
    private Context context;

    /**
     * The view target goes to TPresenter, which exposes it to the callbacks below as ifViewUpdate.
     */
    public MyWorkPresenters(TViewUpdate ViewUpdate, Context context) {
        super(ViewUpdate);
        this.context = context;
    }

    /**
     * Swallows any exception from the dismissal, so a dialog problem can never abort a response
     * handler halfway through its branch.
     */
    private void dismissdialog() {
        try {
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {

        }
    }

    /**
     * 获取我的活动
     */
    public void getUserActivity(int pagenum) {
        // Emptied before the request is sent, so the list stays empty while waiting and rows from
        // earlier pages never mix with page pagenum.
        myowrk_data.clear();
        // The dialog reference is stored so every branch of the callback can close it through
        // dismissdialog.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        // Same three parameters as every other request here: the login token, softtype fixed at 0
        // and the page number passed through unchanged.
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        params.put("page", pagenum);
        // Rows are built inside the callback, so myowrk_data stays empty until the reply is
        // handled.
        HttpUtil.post("https://api.service.example/activity/getuseractivity", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObjectcontent = new JSONObject(content);
                    // errcode 0 is the success branch; if errcode is missing, getInt throws and
                    // control lands in the outer catch.
                    if (0 == jsonObjectcontent.getInt("errcode")) {
                        // If list is absent, getJSONArray throws and the outer catch closes the
                        // dialog without sending any Message to the view.
                        JSONArray list = (JSONArray) jsonObjectcontent.getJSONArray("list");
                        // An empty array skips the loop: the list stays empty and the view still
                        // gets what 1, with no placeholder row.
                        for(int i=0;i<list.length();i++){
                            JSONObject info = (JSONObject) list.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            // Each field is read in its own try, so a missing or mistyped field
                            // only drops that key and the rest of the row is still filled.
                            try{
                                map.put("communityid", info.getInt("communityid"));
                            }catch(Exception exp){
                            }
                            try{
                                // Prefixing an empty string makes sure the stored value is a
                                // String.
                                map.put("communityname", ""+info.getString("communityname"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("title", info.getString("title"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("remarks", info.getString("remarks"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("begindate", info.getString("begindate"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("enddate", info.getString("enddate"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("systime", info.getString("systime"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("picurl", info.getString("picurl"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("gotourl", info.getString("gotourl"));
                            }catch(Exception exp){
                            }
                            // endtype is the only field with a fallback, so every row has it; an
                            // entry {"title":"A"} becomes {title=A, endtype=0}.
                            try{
                                map.put("endtype", info.getInt("endtype"));
                            }catch(Exception exp){
                                map.put("endtype", 0);
                            }
                            // Rows are appended in array order, so row i matches list entry i.
                            myowrk_data.add(map);
                        }
                        // The dialog is closed before the view is told, here and on the two
                        // failure branches below.
                        dismissdialog();
                        Message msg = new Message();
                        // what 1 is sent only here, after all rows are in place.
                        msg.what = 1;
                        ifViewUpdate.setViewHide(msg);
                    } else if (99999 == jsonObjectcontent.getInt("errcode")) {
                        // The placeholder has only title set to the literal "title", so the list
                        // the view reads is not empty.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "title");
                        myowrk_data.add(map);
                        Message msg = new Message();
                        msg.what = 9;
                        ifViewUpdate.setViewHide(msg);
                        dismissdialog();
                    } else {
                        // Any other errcode: placeholder row, what 0, then the server's errmsg as
                        // a toast; if errmsg is missing, getString throws after the dialog is
                        // already closed and the outer catch only logs.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "title");
                        myowrk_data.add(map);
                        Message msg = new Message();
                        msg.what = 0;
                        ifViewUpdate.setViewHide(msg);
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObjectcontent.getString("errmsg"));
                    }
                } catch (Exception e) {
                    // A malformed body ends here: the dialog closes but no Message is sent, and
                    // rows added before the failure stay in the list.
                    e.printStackTrace();
                    dismissdialog();
                }
            }
            @Override
            public void onError(int errno, String strMsg, Throwable error) {
                // Base handling runs first, then the same placeholder-and-code-0 path as a server
                // error, with a fixed toast.
                super.onError(errno, strMsg, error);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("title", "title");
                if(myowrk_data!=null)myowrk_data.add(map);
                Message msg = new Message();
                msg.what = 0;
                ifViewUpdate.setViewHide(msg);
                dismissdialog();
                ifViewUpdate.setToastShow("获得活动列表失败");
            }
        });
    }

    /**
     * Re-fetches page pagenum into myowrk_data without a dialog; the list is replaced only when
     * the reply succeeds, so a failed refresh keeps the rows already shown.
     */
    public void refreshMyWork(int pagenum) {
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        params.put("page", pagenum);
        HttpUtil.post("https://api.service.example/activity/getuseractivity", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObjectcontent = new JSONObject(content);
                    if (0 == jsonObjectcontent.getInt("errcode")) {
                        // Clearing after errcode is checked means server errors leave old rows
                        // intact; a missing or bad list after this point still leaves the list
                        // empty or partial.
                        myowrk_data.clear();
                        JSONArray list = (JSONArray) jsonObjectcontent.getJSONArray("list");
                        for(int i=0;i<list.length();i++){
                            JSONObject info = (JSONObject) list.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            try{
                                map.put("communityid", info.getInt("communityid"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("communityname", ""+info.getString("communityname"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("title", info.getString("title"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("remarks", info.getString("remarks"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("begindate", info.getString("begindate"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("enddate", info.getString("enddate"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("systime", info.getString("systime"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("picurl", info.getString("picurl"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("gotourl", info.getString("gotourl"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("endtype", info.getInt("endtype"));
                            }catch(Exception exp){
                                map.put("endtype", 0);
                            }
                            myowrk_data.add(map);
                        }
                        Message msg = new Message();
                        // what 11 is refresh success; codes 19 and 10 below are the initial load's
                        // 9 and 0 plus ten.
                        msg.what = 11;
                        ifViewUpdate.setViewHide(msg);
                    } else if (99999 == jsonObjectcontent.getInt("errcode")) {
                        Message msg = new Message();
                        msg.what = 19;
                        ifViewUpdate.setViewHide(msg);
                    } else {
                        // Any other errcode sends what 10 and shows the server's errmsg as a
                        // toast.
                        Message msg = new Message();
                        msg.what = 10;
                        ifViewUpdate.setViewHide(msg);
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObjectcontent.getString("errmsg"));
                    }
                } catch (Exception e) {
                    // Unlike getUserActivity, a parse failure still reports what 10 to the view.
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 10;
                    ifViewUpdate.setViewHide(msg);
                }
            }
            @Override
            public void onError(int errno, String strMsg, Throwable error) {
                // Network or HTTP failure: what 10 with a fixed toast, and the list is untouched.
                super.onError(errno, strMsg, error);
                Message msg = new Message();
                msg.what = 10;
                ifViewUpdate.setViewHide(msg);
                ifViewUpdate.setToastShow("刷新失败");
            }
        });
    }

    /**
     * Appends page pagenum to myowrk_data; the caller must pass the next page number, as nothing
     * here tracks it. With 10 rows from page 1, LoadMoreMyWork(2) returning 10 entries leaves 20
     * rows; calling it again with 2 adds whatever page 2 returns a second time.
     */
    public void LoadMoreMyWork(int pagenum) {
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", pagenum);
        params.put("softtype", 0);
        HttpUtil.post("https://api.service.example/activity/getuseractivity", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObjectcontent = new JSONObject(content);
                    // No clear on success: new rows go after the existing ones, and an empty array
                    // adds nothing but still sends what 21.
                    if (0 == jsonObjectcontent.getInt("errcode")) {
                        JSONArray list = (JSONArray) jsonObjectcontent.getJSONArray("list");
                        for(int i=0;i<list.length();i++){
                            JSONObject info = (JSONObject) list.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            try{
                                map.put("communityid", info.getInt("communityid"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("communityname", ""+info.getString("communityname"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("title", info.getString("title"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("remarks", info.getString("remarks"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("begindate", info.getString("begindate"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("enddate", info.getString("enddate"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("systime", info.getString("systime"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("picurl", info.getString("picurl"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("gotourl", info.getString("gotourl"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("endtype", info.getInt("endtype"));
                            }catch(Exception exp){
                                map.put("endtype", 0);
                            }
                            myowrk_data.add(map);
                        }
                        Message msg = new Message();
                        // what 21 marks load-more success; 29 and 20 below mirror 9 and 0.
                        msg.what = 21;
                        ifViewUpdate.setViewHide(msg);
                    } else if (99999 == jsonObjectcontent.getInt("errcode")) {
                        Message msg = new Message();
                        msg.what = 29;
                        ifViewUpdate.setViewHide(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 20;
                        ifViewUpdate.setViewHide(msg);
                        ifViewUpdate.setToastShow(jsonObjectcontent.getString("errmsg"));
                    }
                } catch (Exception e) {
                    // A parse failure reports what 20; entries already appended from this page
                    // stay in the list.
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 20;
                    ifViewUpdate.setViewHide(msg);
                }
            }
            @Override
            public void onError(int errno, String strMsg, Throwable error) {
                // Network or HTTP failure: what 20 with a fixed toast, list unchanged.
                super.onError(errno, strMsg, error);
                Message msg = new Message();
                msg.what = 20;
                ifViewUpdate.setViewHide(msg);
                ifViewUpdate.setToastShow("加载失败");
            }
        });
    }

    /**
     * 获取活动列表
     */
    public void getActivitingList(int pagenum) {
        // Same flow as getUserActivity but for work_data, reporting through setViewContent instead
        // of setViewHide; emptied first so the list is blank while the dialog shows.
        work_data.clear();
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", pagenum);
        params.put("softtype", 0);
        // A different endpoint from the three myowrk_data methods, with the same parameters.
        HttpUtil.post("https://api.service.example/activity/getactivitinglist", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObjectcontent = new JSONObject(content);
                    if (0 == jsonObjectcontent.getInt("errcode")) {
                        JSONArray list = (JSONArray) jsonObjectcontent.getJSONArray("list");
                        for(int i=0;i<list.length();i++){
                            JSONObject info = (JSONObject) list.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            try{
                                map.put("communityid", info.getInt("communityid"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("communityname", ""+info.getString("communityname"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("title", info.getString("title"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("remarks", info.getString("remarks"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("begindate", info.getString("begindate"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("enddate", info.getString("enddate"));
                            }catch(Exception exp){
                            }
                            // systime is not read here, so work_data rows never carry that key.
                            try{
                                map.put("picurl", info.getString("picurl"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("gotourl", info.getString("gotourl"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("endtype", info.getInt("endtype"));
                            }catch(Exception exp){
                                map.put("endtype", 0);
                            }
                            work_data.add(map);
                        }
                        // The dialog closes before setViewContent is called with what 1.
                        dismissdialog();
                        Message msg = new Message();
                        msg.what = 1;
                        ifViewUpdate.setViewContent(msg);
                    } else if (99999 == jsonObjectcontent.getInt("errcode")) {
                        // 99999 and other errcodes each leave one placeholder row with title
                        // "title" and send 9 or 0 respectively.
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "title");
                        work_data.add(map);
                        Message msg = new Message();
                        msg.what = 9;
                        ifViewUpdate.setViewContent(msg);
                        dismissdialog();
                    } else {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("title", "title");
                        work_data.add(map);
                        Message msg = new Message();
                        msg.what = 0;
                        ifViewUpdate.setViewContent(msg);
                        dismissdialog();
                        ifViewUpdate.setToastShow(jsonObjectcontent.getString("errmsg"));
                    }
                } catch (Exception e) {
                    // A malformed body only closes the dialog; no Message reaches the view.
                    e.printStackTrace();
                    dismissdialog();
                }
            }
            @Override
            public void onError(int errno, String strMsg, Throwable error) {
                // Failure adds the placeholder row, sends what 0, closes the dialog and shows a
                // fixed toast.
                super.onError(errno, strMsg, error);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("title", "title");
                work_data.add(map);
                Message msg = new Message();
                msg.what = 0;
                ifViewUpdate.setViewContent(msg);
                dismissdialog();
                ifViewUpdate.setToastShow("获得活动列表失败");
            }
        });
    }

    /**
     * Replaces work_data with page pagenum without a dialog, clearing only after errcode 0 so
     * failures keep the shown rows.
     */
    public void refreshWork(int pagenum) {
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        params.put("page", pagenum);
        HttpUtil.post("https://api.service.example/activity/getactivitinglist", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    // Wrapping content in a new String yields an equal string, so parsing matches
                    // the other methods.
                    String jsonData = new String(content);
                    JSONObject jsonObjectcontent = new JSONObject(jsonData);
                    if (0 == jsonObjectcontent.getInt("errcode")) {
                        // Cleared only here, once errcode is 0; earlier exits leave work_data as
                        // it was.
                        work_data.clear();
                        JSONArray list = (JSONArray) jsonObjectcontent.getJSONArray("list");
                        for(int i=0;i<list.length();i++){
                            JSONObject info = (JSONObject) list.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            try{
                                map.put("communityid", info.getInt("communityid"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("communityname", ""+info.getString("communityname"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("title", info.getString("title"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("remarks", info.getString("remarks"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("begindate", info.getString("begindate"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("enddate", info.getString("enddate"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("picurl", info.getString("picurl"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("gotourl", info.getString("gotourl"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("endtype", info.getInt("endtype"));
                            }catch(Exception exp){
                                map.put("endtype", 0);
                            }
                            work_data.add(map);
                        }
                        Message msg = new Message();
                        // what 11, 19 and 10 go to setViewContent, the same codes refreshMyWork
                        // sends to setViewHide.
                        msg.what = 11;
                        ifViewUpdate.setViewContent(msg);
                    } else if (99999 == jsonObjectcontent.getInt("errcode")) {
                        Message msg = new Message();
                        msg.what = 19;
                        ifViewUpdate.setViewContent(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 10;
                        ifViewUpdate.setViewContent(msg);
                        ifViewUpdate.setToastShow(jsonObjectcontent.getString("errmsg"));
                    }
                } catch (Exception e) {
                    // Parse failure reports what 10; rows already cleared are not restored.
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 10;
                    ifViewUpdate.setViewContent(msg);
                }
            }
            @Override
            public void onError(int errno, String strMsg, Throwable error) {
                // Network or HTTP failure: what 10, fixed toast, work_data untouched.
                super.onError(errno, strMsg, error);
                Message msg = new Message();
                msg.what = 10;
                ifViewUpdate.setViewContent(msg);
                ifViewUpdate.setToastShow("刷新失败");
            }
        });
    }

    /**
     * Appends the next page to work_data; the caller tracks pagenum, and requesting the same page
     * twice adds its entries twice.
     */
    public void LoadMoreWork(int pagenum) {
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        params.put("page", pagenum);
        HttpUtil.post("https://api.service.example/activity/getactivitinglist", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObjectcontent = new JSONObject(content);
                    // Success appends without clearing; an empty list array adds nothing but still
                    // sends what 21.
                    if (0 == jsonObjectcontent.getInt("errcode")) {
                        JSONArray list = (JSONArray) jsonObjectcontent.getJSONArray("list");
                        for(int i=0;i<list.length();i++){
                            JSONObject info = (JSONObject) list.getJSONObject(i);
                            Map<String, Object> map = new HashMap<String, Object>();
                            try{
                                map.put("communityid", info.getInt("communityid"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("communityname", ""+info.getString("communityname"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("title", info.getString("title"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("remarks", info.getString("remarks"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("begindate", info.getString("begindate"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("enddate", info.getString("enddate"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("picurl", info.getString("picurl"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("gotourl", info.getString("gotourl"));
                            }catch(Exception exp){
                            }
                            try{
                                map.put("endtype", info.getInt("endtype"));
                            }catch(Exception exp){
                                map.put("endtype", 0);
                            }
                            work_data.add(map);
                        }
                        Message msg = new Message();
                        // what 21, like 29 and 20 below, goes to setViewContent rather than
                        // setViewHide.
                        msg.what = 21;
                        ifViewUpdate.setViewContent(msg);
                    } else if (99999 == jsonObjectcontent.getInt("errcode")) {
                        Message msg = new Message();
                        msg.what = 29;
                        ifViewUpdate.setViewContent(msg);
                    } else {
                        Message msg = new Message();
                        msg.what = 20;
                        ifViewUpdate.setViewContent(msg);
                        ifViewUpdate.setToastShow(jsonObjectcontent.getString("errmsg"));
                    }
                } catch (Exception e) {
                    // Parse failure reports what 20; rows appended before it stay.
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = 20;
                    ifViewUpdate.setViewContent(msg);
                }
            }
            @Override
            public void onError(int errno, String strMsg, Throwable error) {
                // Network or HTTP failure: what 20, fixed toast, work_data unchanged.
                super.onError(errno, strMsg, error);
                Message msg = new Message();
                msg.what = 20;
                ifViewUpdate.setViewContent(msg);
                ifViewUpdate.setToastShow("加载失败");
            }
        });
    }
}

/*
 * Loads the user's followed list page by page and gifts a certificate to a followed user, both by
 * posting the login token to the backend. Each method shows a "please wait" dialog stored in the
 * shared mypDialog field, then parses the reply and routes it to the view by errcode. The list
 * call parses the reply into a bean, while the gift call reads errcode and errmsg straight from
 * the JSON object.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.MyAttentionBean;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取我的关注
 */

public class GetMyAttentionPresenter extends TPresenter {
    /**
     * Shared by both requests; each call replaces it, and the callbacks dismiss the current
     * reference.
     */
    private DialogLoading mypDialog = null;
    private Context context;

    public GetMyAttentionPresenter(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }

    public void getMyAttentionData(int page, String internetType) {
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        // internetType is forwarded unchanged, and appsofttype is fixed at 0.
        params.put("internettype", internetType);
        params.put("appsofttype",0);
        HttpUtil.post("http://gamapi.example-service.example/userfollow/getfollow", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                Message msg = new Message();
                MyAttentionBean bean = GsonTools.toObject(content, MyAttentionBean.class);
                if (bean.getErrcode() == 0) {
                    msg.what = 0;
                    msg.obj = bean;
                    ifViewUpdate.setViewDataChange(msg);
                    DialogLoading.dismissDialog(mypDialog);
                } else if (bean.getErrcode() == 99999) {
                    msg.what = 99999;
                    ifViewUpdate.setViewContent(msg);
                    ifViewUpdate.setToastShow("暂无数据");
                    DialogLoading.dismissDialog(mypDialog);
                }else {
                    DialogLoading.dismissDialog(mypDialog);
                }
            }

            @Override
            public void onError(int code, String error, Throwable throwable) {
                super.onError(code, error, throwable);
                DialogLoading.dismissDialog(mypDialog);
            }
        });
    }

    /**
     * 赠送给我的关注
     */
    public void sendToMyAttention(String merchantgood, String message, String recipientId) {
        // The dialog is shown before the params are built; merchantgood is sent as id and
        // recipientId as userid.
        mypDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams presentParams = new RequestParams();
        presentParams.put("token", LoginInfoManager.INSTANCE.getToken());
        presentParams.put("userid", recipientId);
        presentParams.put("message", message);
        presentParams.put("id", merchantgood);
        HttpUtil.post("http://api.example-service.example/merchantgoodslog/presentcertificate", presentParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject object = new JSONObject(content);
                    // optInt yields 0 for a missing or non-numeric errcode, the same value that
                    // means success here.
                    int errcode = object.optInt("errcode");
                    String errmsg = object.optString("errmsg");
                    Message msg = new Message();
                    if (errcode == 0) {
                        ifViewUpdate.setToastShow("赠送成功");
                        // Success shows a toast and sends what 1 to setViewDataChange, which
                        // differs from the what 0 used by the list load, so the view can tell the
                        // two apart.
                        msg.what = 1;
                        ifViewUpdate.setViewDataChange(msg);
                        DialogLoading.dismissDialog(mypDialog);
                    } else {
                        // On failure the server's errmsg is shown as a toast.
                        ifViewUpdate.setToastShow(errmsg);
                        DialogLoading.dismissDialog(mypDialog);
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON is only printed as a stack trace; the view gets no
                    // toast or message.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String error, Throwable throwable) {
                super.onError(code, error, throwable);
                DialogLoading.dismissDialog(mypDialog);
            }
        });
    }
}

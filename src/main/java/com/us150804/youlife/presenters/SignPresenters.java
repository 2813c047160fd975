/*
 * Saves the two sign-in settings while a loading dialog is shown. saveUserSignSet opens the
 * dialog, then posts the logged-in token and both flags. Every path of the callback closes the
 * dialog through dismissdialog. On success the view gets setViewShow with what 0 and a toast of
 * errmsg. A server error toasts errmsg, and a transport error toasts a network message. mypDialog
 * is the state shared between the call and its callback.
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

import org.json.JSONObject;

public class SignPresenters extends TPresenter {


    /**
     * Holds the dialog shown by the most recent saveUserSignSet call. A callback dismisses
     * whatever this field holds at the time it runs.
     */
    private DialogLoading mypDialog = null;

    private Context context;

    public SignPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }


    // 消除加载框
    private void dismissdialog() {
        try {
            // Exceptions from dismissal are swallowed, so a dialog that fails to close never stops
            // the view updates that follow.
            DialogLoading.dismissDialog(mypDialog);
        } catch (Exception e) {
        }
    }


    /**
     * 保存签到设置接口
     *
     */
    public void saveUserSignSet(final int isDailyPopups, final int isSuspendRemind  ) {

        try {

            // 显示加载框
            mypDialog = DialogLoading.show(context, "请稍候...", false,
                    null);

            RequestParams params = new RequestParams();
            params.put("token", LoginInfoManager.INSTANCE.getToken());
            // Both flags are sent exactly as the caller gives them; there is no range check here.
            params.put("isdailypopups", isDailyPopups);
            params.put("issuspendremind", isSuspendRemind);
            params.put("appsofttype", 0);
            HttpUtil.post("http://api.service.example/signset/saveusersignset", params, new AsyncHttpCallBack() {

                @Override
                public void onError(int errorNo, String strMsg, Throwable t) {
                    super.onError(errorNo, strMsg, t);
                    dismissdialog();
                    ifViewUpdate.setToastShow("您的网络不太给力，请检查网络");
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        JSONObject mJsonObj = new JSONObject(t);
                        int statue = mJsonObj.getInt("errcode");

                        if (statue == 0) {
                            //请求返回才成功必须先关闭加载框
                            dismissdialog();
                            //通知view保存成功
                            Message message = new Message();
                            message.what = 0;
                            ifViewUpdate.setViewShow(message);
                            // Even on success, the toast text comes from the server's errmsg
                            // rather than a fixed string.
                            ifViewUpdate.setToastShow(mJsonObj.getString("errmsg"));
                        } else {
                            dismissdialog();
                            ifViewUpdate.setToastShow(mJsonObj.getString("errmsg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissdialog();
                    }
                }
            });

        } catch (Exception e) {
            dismissdialog();
        }
    }

}

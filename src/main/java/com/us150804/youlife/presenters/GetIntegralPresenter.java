/*
 * Loads the user's points balance and a paged points log, and reports actions that earn points,
 * all through HTTP posts carrying the login token. The two loading methods show a loading dialog
 * held in the shared mDialog field. They parse the JSON reply into a bean, route it to the view by
 * errcode and dismiss the dialog on each path. The update call shows no dialog and does not notify
 * the view.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.GetIntegralBean;
import com.us150804.youlife.entity.IntegralDetailsBean;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

/**
 * 获取个人中心我的积分 presenter
 */

public class GetIntegralPresenter extends TPresenter {
    /**
     * Shared by getIntegral and getIntegralDetails; each call overwrites it with the newest
     * dialog, and that is the one the callbacks dismiss.
     */
    private DialogLoading mDialog = null;
    private Context context;

    public GetIntegralPresenter(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }

     /**
      * internetType is passed through unchanged as internettype, and appsofttype is fixed at 0.
      */
     public void getIntegral(String internetType) {
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("internettype", internetType);
        params.put("appsofttype",0);
        mDialog = DialogLoading.show(context, "正在加载...", false, null);
         HttpUtil.post("http://gamapi.example-service.example/balance/getbalance", params, new AsyncHttpCallBack() {
             @Override
             public void onSuccess(String content) {
                 Message msg = new Message();
                 GetIntegralBean bean = GsonTools.toObject(content, GetIntegralBean.class);
                 // errcode 0 sends what 0 with the bean to setViewDataChange.
                 if (bean.getErrcode() == 0) {
                     msg.what = 0;
                     msg.obj = bean;
                     ifViewUpdate.setViewDataChange(msg);
                     DialogLoading.dismissDialog(mDialog);
                 }  else if (bean.getErrcode()==99999){
                     msg.what = 0;
                     ifViewUpdate.setViewDataChange(msg);
                     DialogLoading.dismissDialog(mDialog);
                 }else {
                     // Any other errcode only closes the dialog, and the view is not told.
                     DialogLoading.dismissDialog(mDialog);
                 }
             }

             @Override
             public void onError(int code, String error, Throwable throwable) {
                 super.onError(code, error, throwable);
                 DialogLoading.dismissDialog(mDialog);
             }
         });
    }
    /**
     * Fetches one page of the points log; page is forwarded as-is, with softtype fixed at 0.
     */
    public void getIntegralDetails(int page) {
        RequestParams params=new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("page", page);
        params.put("softtype",0);
        mDialog = DialogLoading.show(context, "正在加载...", false, null);
        HttpUtil.post("http://api.example-service.example/integral/getintegrallog", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                Message msg = new Message();
                IntegralDetailsBean integralDetailsBean = GsonTools.toObject(content, IntegralDetailsBean.class);
                if (integralDetailsBean.getErrcode() == 0) {
                    msg.what = 0;
                    msg.obj = integralDetailsBean;
                    ifViewUpdate.setViewDataChange(msg);
                    DialogLoading.dismissDialog(mDialog);
                } else if(integralDetailsBean.getErrcode()==99999) {
                    msg.what = 99999;
                    ifViewUpdate.setViewHide(msg);
                    DialogLoading.dismissDialog(mDialog);
                }else{
                    DialogLoading.dismissDialog(mDialog);
                }
            }

            @Override
            public void onError(int code, String error, Throwable throwable) {
                super.onError(code, error, throwable);
                DialogLoading.dismissDialog(mDialog);
            }
        });
    }
    /**
     * Reports a points-earning action of the given type and content, with costinte always 0; the
     * response is only logged.
     */
    public void getUserUpdataIntegral(String type,String content){
        RequestParams updaParams=new RequestParams();
        updaParams.put("token",LoginInfoManager.INSTANCE.getToken());
        updaParams.put("type",type);
        updaParams.put("content",content);
        updaParams.put("costinte",0);
        HttpUtil.post("http://api.example-service.example/integral/upduserintebytype", updaParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                LogUtils.i("用户更新积分成功");
            }

            // Failures are ignored: nothing is logged and the view is not updated.
            @Override
            public void onError(int code, String error, Throwable throwable) {
            }
        });
    }
}

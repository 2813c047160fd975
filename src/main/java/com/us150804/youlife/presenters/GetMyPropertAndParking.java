/*
 * Fetches the user's property list and parking-space list for the view, each request keeping its
 * own dialog field. Both post the token with softtype 0, parse the reply only to read errcode, and
 * signal the view with fixed what codes instead of passing the parsed bean. Success is what 6 on
 * setViewContent for both lists, with no obj attached. Empty or failed replies use what 10 for
 * property and 9 for parking on setViewShow.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.MyParkingSpace;
import com.us150804.youlife.entity.MyProperty;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

public class GetMyPropertAndParking extends TPresenter {
    public GetMyPropertAndParking(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        // The fields are declared below, but their initializers run before this body, so both
        // dialogs start as null and context is set here.
        this.context=context;
    }

    private DialogLoading mDialog = null;
    /**
     * Dialog for the parking request, kept apart from mDialog so that both requests can be open at
     * once.
     */
    private DialogLoading myDialog=null;
    private Context context;

    /**
     * 获取我的物业列表
     */
    public void getMyPropertList() {
        mDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        HttpUtil.post("http://api.example-service.example/residence/getuserresidence", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                Message msg = new Message();
                MyProperty bean = GsonTools.toObject(content, MyProperty.class);
                int errcode = bean.getErrcode();
                switch (errcode) {
                    case 0:
                        // what 6 signals success; msg.obj is left null, so the parsed list does
                        // not reach the view through this message.
                        msg.what = 6;
                        LogUtils.i("case 0 ");
                        ifViewUpdate.setViewContent(msg);
                        break;
                    case 99999:
                        LogUtils.i("case 99999");
                        msg.what = 10;
                        ifViewUpdate.setViewShow(msg);
                        break;
                    // The default case has no break, but it is the last case, so nothing falls
                    // through.
                    default:
                        msg.what = 10;
                        ifViewUpdate.setViewShow(msg);
                        ifViewUpdate.setToastShow(bean.getErrmsg());
                }
                DialogLoading.dismissDialog(mDialog);
            }

            @Override
            public void onError(int code, String error, Throwable throwable) {
                super.onError(code, error, throwable);
                DialogLoading.dismissDialog(mDialog);
                // A network failure sends what 99999 after closing the dialog, not the 10 used for
                // an empty reply.
                Message msg=new Message();
                msg.what=99999;
                ifViewUpdate.setViewShow(msg);
            }
        });
    }

    /**
     * 获取我的车位列表
     */
    public void getMyParkingList() {
        myDialog = DialogLoading.show(context, "请稍候...", true, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("softtype", 0);
        HttpUtil.post("http://api.example-service.example/parkingarea/getuserparkingarea", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                Message msg = new Message();
                MyParkingSpace myParkingSpace = GsonTools.toObject(content, MyParkingSpace.class);
                int errcode = myParkingSpace.getErrcode();
                switch (errcode) {
                    case 0:
                        msg.what = 6;
                        LogUtils.i("case 0 ");
                        ifViewUpdate.setViewContent(msg);
                        break;
                    case 99999:
                        LogUtils.i("case 99999");
                        msg.what=9;
                        ifViewUpdate.setViewShow(msg);
                        break;
                    default:
                       // The view gets what 9 either way, while the errmsg toast is skipped in
                       // free-login mode.
                       msg.what=9;
                       ifViewUpdate.setViewShow(msg);
                       //免登录状态下不提示错误信息
                       if (LoginInfoManager.INSTANCE.isFreeLogin()) {
                       }else {
                           ifViewUpdate.setToastShow(myParkingSpace.getErrmsg());
                       }
                }
                DialogLoading.dismissDialog(myDialog);
            }

            @Override
            public void onError(int code, String error, Throwable throwable) {
                super.onError(code, error, throwable);
                DialogLoading.dismissDialog(myDialog);
                // A network failure shows a fixed "failed to get parking list" toast but sends no
                // view message, unlike the property request.
                ifViewUpdate.setToastShow("获得车位列表失败");
            }
        });
    }
    }

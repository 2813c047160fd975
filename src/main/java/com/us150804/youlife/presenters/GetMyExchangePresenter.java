/*
 * Loads four user lists for a personal-center screen: exchanged goods, goods-log records with
 * state -1, lottery coupons and lottery win records. Each method shows a loading dialog, posts a
 * request and parses the JSON into a matching bean. On success, errcode 0 becomes a data message
 * and any other code becomes a what 99999 message on a hide or show callback, with errmsg shown as
 * a toast for codes other than 0 and 99999. The two goods-log calls share one URL, and the lottery
 * calls take the token from the caller.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.MyExchange;
import com.us150804.youlife.entity.MyUseExchange;
import com.us150804.youlife.entity.UserCouponBean;
import com.us150804.youlife.entity.UserRecordBean;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

/**
 * 获取个人中心 我的兑换
 */

public class GetMyExchangePresenter extends TPresenter {
    /**
     * Used only by getMyExchange, so it stays apart from the dialog that getMyUseExchange stores
     * in mDialog.
     */
    private DialogLoading mDialog1 = null;
    /**
     * Shared by getMyUseExchange, getUserCoupon and getUserRecord; a later call replaces the
     * reference that earlier callbacks will dismiss.
     */
    private DialogLoading mDialog = null;
    private Context context;

    public GetMyExchangePresenter(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }

    /**
     * Identifies the user by user id rather than token and fixes state at 0; isexchange is
     * forwarded unchanged.
     */
    public void getMyExchange(int isexchange) {
        RequestParams myParams = new RequestParams();
        myParams.put("userid", LoginInfoManager.INSTANCE.getUser_id());
        myParams.put("state", 0);
        myParams.put("isexchange", isexchange);
        mDialog1 = DialogLoading.show(context, "正在加载...", false, null);
        HttpUtil.post("http://api.example-service.example/merchantgoodslog/getgoodsloglist", myParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                Message msg = new Message();
                MyExchange bean = GsonTools.toObject(content, MyExchange.class);
                if (bean.getErrcode() == 0) {
                    msg.what = 0;
                    msg.obj = bean;
                    ifViewUpdate.setViewDataChange(msg);
                    DialogLoading.dismissDialog(mDialog1);
                } else if (bean.getErrcode() == 99999) {
                    msg.what = 99999;
                    ifViewUpdate.setViewHide(msg);
                    DialogLoading.dismissDialog(mDialog1);
                } else {
                    msg.what = 99999;
                    ifViewUpdate.setViewHide(msg);
                    ifViewUpdate.setToastShow(bean.getErrmsg());
                    DialogLoading.dismissDialog(mDialog1);
                }

            }

            @Override
            public void onError(int code, String error, Throwable throwable) {
                // A network failure here closes the dialog but sends no view message, unlike
                // getMyUseExchange.
                super.onError(code, error, throwable);
                DialogLoading.dismissDialog(mDialog1);
            }
        });
    }

    /**
     * Same endpoint as getMyExchange but with state -1. Replies are parsed as MyUseExchange and
     * success uses what 1, so a view handling both can tell them apart in setViewDataChange.
     */
    public void getMyUseExchange(int isExchange) {
        RequestParams useParams = new RequestParams();
        useParams.put("userid", LoginInfoManager.INSTANCE.getUser_id());
        useParams.put("state", -1);
        useParams.put("isexchange", isExchange);
        mDialog = DialogLoading.show(context, "正在加载...", false, null);
        HttpUtil.post("http://api.example-service.example/merchantgoodslog/getgoodsloglist", useParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                Message msg = new Message();
                MyUseExchange bean = GsonTools.toObject(content, MyUseExchange.class);
                if (bean.getErrcode() == 0) {
                    msg.what = 1;
                    msg.obj = bean;
                    ifViewUpdate.setViewDataChange(msg);
                    DialogLoading.dismissDialog(mDialog);
                } else if (bean.getErrcode() == 99999) {
                    // Empty or failed replies use setViewShow rather than setViewHide, the reverse
                    // of getMyExchange.
                    msg.what = 99999;
                    ifViewUpdate.setViewShow(msg);
                    DialogLoading.dismissDialog(mDialog);
                } else {
                    msg.what = 99999;
                    ifViewUpdate.setViewShow(msg);
                    ifViewUpdate.setToastShow(bean.getErrmsg());
                    DialogLoading.dismissDialog(mDialog);
                }
            }

            @Override
            public void onError(int code, String error, Throwable throwable) {
                super.onError(code, error, throwable);
                // A network failure also sends what 99999 to setViewShow, so the view reacts the
                // same way as to an empty reply.
                Message msg = new Message();
                msg.what = 99999;
                ifViewUpdate.setViewShow(msg);
                DialogLoading.dismissDialog(mDialog);
            }
        });
    }

    /**
     * 获取用户的抽奖优惠券列表
     */
    public void getUserCoupon(String token) {
        // The dialog is shown before the params are built, and the token comes from the caller
        // instead of LoginInfoManager.
        mDialog = DialogLoading.show(context, "正在加载...", false, null);
        RequestParams userParams=new RequestParams();
        userParams.put("token",token);
        HttpUtil.post("http://api.example-service.example/drawrecord/getusercouponlist", userParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                Message msg = new Message();
                UserCouponBean userCouponBean = GsonTools.toObject(content, UserCouponBean.class);
                int errcode = userCouponBean.getErrcode();
                switch (errcode) {
                    case 0:
                        msg.what = 0;
                        msg.obj =userCouponBean;
                        // Success goes to setViewContent, not setViewDataChange as in the
                        // goods-log calls.
                        ifViewUpdate.setViewContent(msg);
                        break;
                    case 99999:
                        msg.what = 99999;
                        ifViewUpdate.setViewHide(msg);
                        break;
                    default:
                        msg.what = 99999;
                        ifViewUpdate.setViewHide(msg);
                        ifViewUpdate.setToastShow(userCouponBean.getErrmsg());
                        break;
                }
                // Dismissed once after the switch, so each errcode closes the dialog.
                DialogLoading.dismissDialog(mDialog);
            }

            @Override
            public void onError(int code, String error, Throwable throwable) {
                super.onError(code, error, throwable);
                Message msg = new Message();
                msg.what = 99999;
                ifViewUpdate.setViewHide(msg);
                DialogLoading.dismissDialog(mDialog);
            }
        });
    }
    /**
     * 获取用户的中奖记录
     */
    public void getUserRecord(String token){
        mDialog = DialogLoading.show(context, "正在加载...", false, null);
        RequestParams userParams=new RequestParams();
        userParams.put("token",token);
        HttpUtil.post("http://api.example-service.example/drawrecord/getuserrecordlist", userParams, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                Message msg = new Message();
                UserRecordBean userRecordBean = GsonTools.toObject(content, UserRecordBean.class);
                int errcode = userRecordBean.getErrcode();
                // Same routing as getUserCoupon, but each case dismisses the dialog itself.
                switch(errcode){
                    case 0:
                        msg.obj=userRecordBean;
                        msg.what=0;
                        ifViewUpdate.setViewContent(msg);
                        DialogLoading.dismissDialog(mDialog);
                        break;
                    case 99999:
                        msg.what=99999;
                        ifViewUpdate.setViewHide(msg);
                        DialogLoading.dismissDialog(mDialog);
                        break;
                    default:
                        msg.what=99999;
                        ifViewUpdate.setViewHide(msg);
                        ifViewUpdate.setToastShow(userRecordBean.getErrmsg());
                        DialogLoading.dismissDialog(mDialog);
                        break;
                }
            }

            @Override
            public void onError(int code, String error, Throwable throwable) {
                super.onError(code, error, throwable);
                // A network failure sends what 99999 to setViewHide, matching the empty-result
                // case.
                Message msg = new Message();
                msg.what = 99999;
                ifViewUpdate.setViewHide(msg);
                DialogLoading.dismissDialog(mDialog);
            }
        });
    }
}

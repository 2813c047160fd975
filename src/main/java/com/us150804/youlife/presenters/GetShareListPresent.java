/*
 * Backs a bike-sharing screen with three server calls: fetching the share list, adding a share for
 * a phone number and name, and deleting a share. Each call shows a non-cancelable wait dialog and
 * posts the login token and id. The JSON reply is parsed with GsonTools and reported through the
 * inherited ifViewUpdate as a Message or a toast. All three keep their dialog in the one mypDialog
 * field, so a callback dismisses whichever dialog was shown last.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.entity.BikeShare;
import com.us150804.youlife.entity.DeleteBikeShare;
import com.us150804.youlife.entity.ShareTumbrelList;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

public class GetShareListPresent extends TPresenter {
    private Context context;
    public GetShareListPresent(Context context,TViewUpdate iTViewUpdate) {
        super(iTViewUpdate);
        this.context = context;
    }
    /**
     * Set by each request before posting and read by dismissdialog; a second request started
     * before the first returns replaces it.
     */
    private DialogLoading mypDialog = null;
    /**
     * 关闭显示栏
     */
    private void dismissdialog() {
        // Any exception thrown while dismissing is swallowed, so a failed dismiss never stops the
        // callback's remaining view updates.
        try {
            DialogLoading.dismissDialog(mypDialog);

        } catch (Exception e) {

        }
    }

    public void getShareList(String id) {
        mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id",id);
        HttpUtil.post("http://api.service.example/bike/getsharelist", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Message message = new Message();
                ShareTumbrelList SPM = GsonTools.toObject(result,ShareTumbrelList.class);
                // Both errcode 0 and 99999 count as success here, and the parsed ShareTumbrelList
                // goes to the view in obj with what = 1. Any other code shows the server's errmsg
                // as a toast and sends no Message.
                if (SPM.getErrcode() == 0 || SPM.getErrcode() == 99999) {
                    dismissdialog();
                    message.what = 1;
                    message.obj = SPM;
                    ifViewUpdate.setViewDataChange(message);
                } else {
                    ifViewUpdate.setToastShow(SPM.getErrmsg());
                    dismissdialog();
                }
            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                // Besides super.onError, only the dialog is closed; the view receives no Message
                // for a failed request.
                super.onError(errorNo, strMsg, t);
                dismissdialog();
            }
        });
    }

    /**
     * Posts id, mobilephone and sharename. On errcode 0 the view gets what = 1 with no obj, the
     * same what value a list result uses, followed by a fixed success toast.
     */
    public void setBikeShare(String id,String mobile,String sharename) {
        mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id",id);
        params.put("mobilephone",mobile);
        params.put("sharename",sharename);
        HttpUtil.post("http://api.service.example/bike/bikeshare", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Message message = new Message();
                BikeShare SPM = GsonTools.toObject(result,BikeShare.class);
                if (SPM.getErrcode() == 0) {
                    dismissdialog();
                    message.what = 1;
                    ifViewUpdate.setViewDataChange(message);
                    ifViewUpdate.setToastShow("添加成功");
                } else {
                    dismissdialog();
                    // Non-zero errcodes close the dialog first and then show errmsg; no Message is
                    // sent.
                    ifViewUpdate.setToastShow(SPM.getErrmsg());
                }
            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                dismissdialog();
            }
        });
    }

    /**
     * 删除共享
     * @param id
     */
    public void deleteBikeShare(String id) {
        mypDialog = DialogLoading.show(context, "请稍候...", false, null);
        RequestParams params = new RequestParams();
        params.put("token", LoginInfoManager.INSTANCE.getToken());
        params.put("id",id);
        HttpUtil.post("http://api.service.example/bike/delshare", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Message message = new Message();
                DeleteBikeShare SPM = GsonTools.toObject(result,DeleteBikeShare.class);
                if (SPM.getErrcode() == 0) {
                    dismissdialog();
                    // what = 2 lets the view tell a finished delete apart from the what = 1 used
                    // by getShareList and setBikeShare; the Message carries no obj.
                    message.what = 2;
                    ifViewUpdate.setViewDataChange(message);
                    ifViewUpdate.setToastShow("删除成功");
                } else {
                    dismissdialog();
                    ifViewUpdate.setToastShow(SPM.getErrmsg());
                }
            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                dismissdialog();
            }
        });
    }


}

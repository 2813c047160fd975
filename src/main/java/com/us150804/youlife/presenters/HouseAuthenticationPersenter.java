/*
 * Loads residence-certification data for the signed-in user: a count of pending certifications and
 * the full certification record, both posted with the caller's token and softtype 0. Replies reach
 * the view through setViewDataChange. what = 0 carries the result and what = 99999 carries
 * nothing. For the record request, what = 1 reports any failure. Only getHouseInfo shows a loading
 * dialog, kept in mDialog and reused while it is still showing.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DialogLoading;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.entity.HouseInfoBean;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import org.json.JSONException;
import org.json.JSONObject;

public class HouseAuthenticationPersenter extends TPresenter {
    private Context context;
    private DialogLoading mDialog = null;

    public HouseAuthenticationPersenter(TViewUpdate update, Context context) {
        super(update);
        this.context = context;
    }

    /**
     * 获取待认证的数量
     */
    public void getMyAuthenticationNumber(String token){
        // Takes the token as an argument rather than reading it from LoginInfoManager, and shows
        // no dialog.
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("softtype", 0);
        HttpUtil.post("http://api.service.example/resicert/getwaitcertcount", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject data = new JSONObject(result);
                    Message msg;
                    // The count is read from map.waitcertcount and sent as an Integer obj with
                    // what = 0. errcode 99999 sends what = 99999 with no obj, and any other code
                    // only toasts errmsg.
                    if (data.getInt("errcode")==0){
                        JSONObject jsonObject = data.getJSONObject("map");
                        int number = jsonObject.getInt("waitcertcount");
                        msg = new Message();
                        msg.what = 0;
                        msg.obj = number;
                        ifViewUpdate.setViewDataChange(msg);
                    }else if (data.getInt("errcode")==99999){
                        msg = new Message();
                        msg.what = 99999;
                        ifViewUpdate.setViewDataChange(msg);
                    }else ifViewUpdate.setToastShow(data.getString("errmsg"));
                } catch (JSONException e) {
                    // A malformed reply or missing key is only logged, so the view hears nothing
                    // for that request.
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * 获取认证的详细信息
     * @param token
     */
    public void getHouseInfo(String token){
        RequestParams params = new RequestParams();
        params.put("token",token);
        params.put("softtype", 0);
        // Reuses a dialog that is still showing, so calling again before the previous reply
        // arrives does not open a second one; this dialog is cancelable.
        if (mDialog==null || !mDialog.isShowing()){
            mDialog = DialogLoading.show(context,"正在加载...",true,null);
        }
        HttpUtil.post("http://api.service.example/resicert/getownercertresi", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String result) {
                Message msg = new Message();
                HouseInfoBean data = GsonTools.toObject(result, HouseInfoBean.class);
                // what = 0 carries the HouseInfoBean. The default branch sends what = 1 before
                // toasting errmsg, so a server error still reaches the view as a Message.
                switch (data.getErrcode()){
                    case 0:
                        msg.what = 0;
                        msg.obj = data;
                        ifViewUpdate.setViewDataChange(msg);
                        break;
                    case 99999:
                        msg = new Message();
                        msg.what = 99999;
                        ifViewUpdate.setViewDataChange(msg);
                        break;
                    default:
                        msg.what = 1;
                        ifViewUpdate.setViewDataChange(msg);

                        ifViewUpdate.setToastShow(data.getErrmsg());
                        break;
                }
                // Runs after the switch, so the dialog closes on every errcode.
                DialogLoading.dismissDialog(mDialog);
            }

            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                // Network failures also map to what = 1, so the view handles a server error and a
                // failed request the same way.
                super.onError(errorNo, strMsg, t);
                DialogLoading.dismissDialog(mDialog);
                Message msg = new Message();
                msg.what = 1;
                ifViewUpdate.setViewDataChange(msg);
            }
        });
    }

}

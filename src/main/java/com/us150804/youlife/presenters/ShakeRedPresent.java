/*
 * Loads the details of one red envelope and reports a share of it. getRedenvelopeinfo posts the
 * token, client type, current network type and envelope id. On errcode 0 the parsed reply map goes
 * to setViewContent with what 0. A server error, a null parse result or a transport error each end
 * in setViewHide with what 0, and only the server-error case also toasts errmsg. getFromMap sends
 * an already held map down the same setViewContent path, so the view treats both sources alike.
 * shareredenvelope posts advid and ticketid and does nothing with the reply.
 */
package com.us150804.youlife.presenters;

import android.app.Activity;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.Map;

public class ShakeRedPresent extends TPresenter{


    public Activity mContext;


    public ShakeRedPresent(TViewUpdate ifViewUpdate, Activity ctx) {
        super(ifViewUpdate);
        this.mContext = ctx;
    }


    /**
     * 查看红包详情接口
     *
     * @param token
     * @param id
     */
    public  void getRedenvelopeinfo(String token,String id){
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("appsofttype", 0);
        // The network type is read from the stored Activity at the moment of the call, not when
        // the presenter is built.
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        params.put("id", id);
        LogUtils.i("查看红包详情params",params.toString());
        HttpUtil.post("http://advert.service.example/getredenvelopeinfo", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {
                Map<String, Object> jsonObj = GsonTools.fromJson(t, new TypeToken<Map<String, Object>>() {
                });
                if (jsonObj != null) {
                    //返回码
                    int returncode =Integer.parseInt(jsonObj.get("errcode").toString());
                    Message handlerMessage=new Message();
                    if (returncode == 0) {
                        // what is 0 in every outcome, so the view tells success from failure by
                        // which method is called (setViewContent or setViewHide), not by the code.
                        handlerMessage.what = 0;
                        handlerMessage.obj = jsonObj;
                        ifViewUpdate.setViewContent(handlerMessage);
                    } else {
                        String errmsg = jsonObj.get("errmsg").toString();
                        ifViewUpdate.setToastShow(errmsg);
                        handlerMessage.what = 0;
                        ifViewUpdate.setViewHide(handlerMessage);
                    }
                } else {
                    Message handlerMessage=new Message();
                    handlerMessage.what = 0;
                    ifViewUpdate.setViewHide(handlerMessage);
                }
            }


            @Override
            public void onError(int errorNo, String strMsg, Throwable t) {
                super.onError(errorNo, strMsg, t);
                Message handlerMessage=new Message();
                handlerMessage.what = 0;
                ifViewUpdate.setViewHide(handlerMessage);
            }
        });
    }


    /**
     * 把传入的数据map交给view显示
     */
    public  void getFromMap( Map<String, Object> jsonObj){
        // The message is built exactly like the success case of getRedenvelopeinfo, with what 0
        // and the map as obj.
        Message handlerMessage=new Message();
        handlerMessage.what = 0;
        handlerMessage.obj = jsonObj;
        ifViewUpdate.setViewContent(handlerMessage);
    }


    /**
     * 分享红包接口
     *
     * @param token
     */
    public  void shareredenvelope(String token,String advid,String ticketid){
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        params.put("advid", advid);
        params.put("ticketid", ticketid);
        HttpUtil.post("http://advert.service.example/shareredEnvelope", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String t) {

            }
        });
    }


}

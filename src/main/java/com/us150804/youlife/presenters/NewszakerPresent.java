/*
 * Calls the trending-news and channel endpoints: a top-news list, the user's chosen channels, a
 * channel's paged articles, saving the channel selection and recording a channel visit. Each
 * method posts a token the caller supplies, plus its own parameters, and reports back only through
 * ifViewUpdate: setViewContent carries data and setViewHide reports failures. Message.what codes
 * repeat across methods, so the view must know which request it made. Responses are parsed with
 * GsonTools, either into PopularNewsBean or into a generic map whose errcode chooses the branch,
 * and no result is stored on the presenter.
 */
package com.us150804.youlife.presenters;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.entity.PopularNewsBean;
import com.us150804.youlife.mine_old.GsonTools;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.List;
import java.util.Map;

/**
 * 热门资讯 Presenters;
 */
public class NewszakerPresent extends TPresenter {
    
    private Context context;

    /**
     * As in NewsPresenters, TPresenter stores the view interface, which the callbacks use as
     * ifViewUpdate.
     */
    public NewszakerPresent(TViewUpdate iTViewUpdate,  Context context) {
        super(iTViewUpdate);
        this.context = context;
    }

    // 获取热门资讯列表
    public void getTop3news(String userToken) {
        // The token comes from the caller rather than from the login manager.
        RequestParams params = new RequestParams();
        params.put("token", userToken);
        HttpUtil.post("https://api.newsapp.example/newszaker/getnewstop9", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String content) {
                        // The whole body is mapped onto PopularNewsBean; this callback has no
                        // catch, so an exception from parsing or from reading mData is not turned
                        // into code 5 here.
                        PopularNewsBean mData = GsonTools.toObject(content, PopularNewsBean.class);
                        Message msg = new Message();
                        if(mData.getErrcode() == 0){
                            // Code 8 carries the bean's list in msg.obj to setViewContent; any
                            // nonzero errcode sends 5 to setViewHide with no toast.
                            msg.what = 8;
                            msg.obj = mData.getList();
                            ifViewUpdate.setViewContent(msg);
                        }else{
                            msg.what = 5;
                            ifViewUpdate.setViewHide(msg);
                        }
                    }

                    @Override
                    public void onError(int statusCode, String content, Throwable error) {
                        super.onError(statusCode, content, error);
                        Message msg = new Message();
                        msg.what = 5;
                        ifViewUpdate.setViewHide(msg);

                    }
                });
    }

    //获取用户自选频道list
    public void getuserchannellist(String userToken) {
        RequestParams params = new RequestParams();
        params.put("token", userToken);
        HttpUtil.post("https://api.newsapp.example/newszaker/getuserchannellist2", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String content) {
                        try {
                            Message msg = new Message();
                            // Parsed into a generic map rather than a bean, and on success the
                            // view receives that whole map as msg.obj.
                            Map<String, Object> map = GsonTools.fromJson(content, new TypeToken<Map<String, Object>>() {});
                            // String.valueOf accepts whatever type the parser produced for
                            // errcode; a missing key gives "null", and any string that is not a
                            // plain integer, such as "0.0", makes parseInt throw and go to the
                            // catch.
                            if (Integer.parseInt(String.valueOf(map.get("errcode"))) == 0) {
                                // Success and failure both use what 0; the view tells them apart
                                // by whether setViewContent or setViewHide is called.
                                msg.what = 0;
                                msg.obj = map;
                                ifViewUpdate.setViewContent(msg);
                            } else {
                                msg.what = 0;
                                ifViewUpdate.setViewHide(msg);
                                // A non-string errmsg throws ClassCastException here, after
                                // setViewHide has already run, and the catch then calls
                                // setViewHide a second time.
                                String errmsg = (String) map.get("errmsg");
                                ifViewUpdate.setToastShow(errmsg);
                            }
                        } catch (Exception e) {
                            // Parse failures send what 0 to setViewHide without a toast.
                            e.printStackTrace();
                            Message msg = new Message();
                            msg.what = 0;
                            ifViewUpdate.setViewHide(msg);
                        }
                    }

                    @Override
                    public void onError(int statusCode, String content, Throwable error) {
                        super.onError(statusCode, content, error);
                        Message msg = new Message();
                        msg.what = 0;
                        ifViewUpdate.setViewHide(msg);

                    }
                });
    }

    // 获取频道对应新闻列表
    public void getchannelinfo(String userToken, String channel, final int page) {
        // page is final so the callback can read it when choosing the message code.
        RequestParams params = new RequestParams();
        params.put("token", userToken);
        params.put("channel", channel);
        params.put("page", page);
        HttpUtil.post("https://api.newsapp.example/newszaker/getchannelinfo2", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String content) {
                        try {
                            Message msg = new Message();
                            Map<String, Object> map = GsonTools.fromJson(content, new TypeToken<Map<String, Object>>() {});
                            if (Integer.parseInt(String.valueOf(map.get("errcode"))) == 0) {
                                List list = (List) map.get("list");
                                // Page 1 maps to what 0 and every later page to 1; for example,
                                // page 3 sends 1, on success and failure alike.
                                if (page == 1) {
                                    msg.what = 0;
                                } else {
                                    msg.what = 1;
                                }
                                msg.obj = list;
                                ifViewUpdate.setViewContent(msg);
                            } else {
                                if (page == 1) {
                                    msg.what = 0;
                                } else {
                                    msg.what = 1;
                                }
                                // msg.obj true marks an error the server reported, which also
                                // shows errmsg; the catch and onError send false for parse and
                                // transport failures.
                                msg.obj = true;
                                ifViewUpdate.setViewHide(msg);
                                String errmsg = (String) map.get("errmsg");
                                ifViewUpdate.setToastShow(errmsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Message msg = new Message();
                            if (page == 1) {
                                msg.what = 0;
                            } else {
                                msg.what = 1;
                            }
                            // false here, like in onError, tells the view no server message was
                            // shown.
                            msg.obj = false;
                            ifViewUpdate.setViewHide(msg);
                        }
                    }
                    @Override
                    public void onError(int statusCode, String content, Throwable error) {
                        super.onError(statusCode, content, error);
                        Message msg = new Message();
                        if (page == 1) {
                            msg.what = 0;
                        } else {
                            msg.what = 1;
                        }
                        msg.obj = false;
                        ifViewUpdate.setViewHide(msg);
                    }
                });
    }

    //用户自选频道更新接口
    public void savechannels(String userToken, String channels) {
        RequestParams params = new RequestParams();
        params.put("token", userToken);
        params.put("channels", channels);
        // channels is sent exactly as the caller formatted it.
        HttpUtil.post("https://api.newsapp.example/newszaker/savechannels", params,
                new AsyncHttpCallBack() {

                    @Override
                    public void onSuccess(String content) {
                        try {
                            Message msg = new Message();
                            Map<String, Object> map = GsonTools.fromJson(content, new TypeToken<Map<String, Object>>() {});
                            if (Integer.parseInt(String.valueOf(map.get("errcode"))) == 0) {
                                //更新成功
                                msg.what = 0;
                                // A successful save sends what 0 with no obj to setViewContent.
                                ifViewUpdate.setViewContent(msg);
                            } else {
                                // As in getchannelinfo, true marks a server-reported error with a
                                // toast, and false marks a parse or transport failure.
                                msg.obj = true;
                                msg.what = 0;
                                ifViewUpdate.setViewHide(msg);
                                String errmsg = (String) map.get("errmsg");
                                ifViewUpdate.setToastShow(errmsg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Message msg = new Message();
                            msg.what = 0;
                            msg.obj = false;
                            ifViewUpdate.setViewHide(msg);
                        }
                    }

                    @Override
                    public void onError(int statusCode, String content, Throwable error) {
                        super.onError(statusCode, content, error);
                        Message msg = new Message();
                        msg.what = 0;
                        msg.obj = false;
                        ifViewUpdate.setViewHide(msg);
                        // Picks the toast by checking connectivity; the cast requires the view's
                        // getContext to return an Activity, and otherwise it throws here after
                        // setViewHide has run.
                        if (NetTypeUtils.isNetworkAvailable((Activity) ifViewUpdate.getContext())) {
                            ifViewUpdate.setToastShow("服务器压力过大，请稍后重试");
                        } else {
                            ifViewUpdate.setToastShow("网络不可用，请检查网络");
                        }
                    }
                });
    }

    //访问接口
    public void visitchannel(String userToken, String channel) {
        RequestParams params = new RequestParams();
        params.put("token", userToken);
        params.put("channel", channel);
        // Besides the token and channel, the request carries an IP address from
        // NetTypeUtils.getPsdnIp.
        params.put("ip", NetTypeUtils.getPsdnIp());
        HttpUtil.post("https://api.newsapp.example/newszaker/visitchannel", params,
                new AsyncHttpCallBack() {

                    // The reply is ignored and no onError override is given, so failures get only
                    // the base AsyncHttpCallBack handling and the view is never notified.
                    @Override
                    public void onSuccess(String content) {
                    }
                });
    }

}

/*
 * Fetches the neighbourhood head data in one request and parses its map object with Gson into
 * NeighborTopInfo. The presenter then swaps that object's banner, tag and top-user lists into its
 * three public fields and only afterwards notifies the view, so the view should read the fields
 * after its setViewContent callback.
 */
package com.us150804.youlife.presenters;

import android.app.Activity;
import android.os.Message;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.DBHelper_Neigh;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.index.mvp.model.entity.Banner;
import com.us150804.youlife.index.mvp.model.entity.HotPerson;
import com.us150804.youlife.index.mvp.model.entity.Label;
import com.us150804.youlife.index.mvp.model.entity.NeighborTopInfo;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.utils.NetTypeUtils;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Presenter of the neighbourhood tab's head: loads the banners, the tags and the popular users into
 * the public lists, then tells the view setViewContent what=0. A failed answer shows its errmsg.
 */
public class NewNeighPresent extends TPresenter {

    /**
     * Starts as an empty list so the view can read it before any answer arrives. gettopinfo
     * replaces the list object rather than filling it, so a reference taken earlier keeps the old
     * contents; the same holds for the two lists below.
     */
    public List<Banner> bannerList = new ArrayList<>();
    public List<Label> labels = new ArrayList<>();
    public List<HotPerson> hotPersonList = new ArrayList<>();
    private Activity mContext;
    private DBHelper_Neigh dBHelper_Neigh;

    public NewNeighPresent(TViewUpdate ifViewUpdate, Activity mContext, DBHelper_Neigh dBHelper_Neigh) {
        super(ifViewUpdate);
        this.mContext = mContext;
        this.dBHelper_Neigh = dBHelper_Neigh;
    }

    /**
     * Sends the token, a fixed appsofttype of 0 and the activity's current network type. The
     * answer is handled in onSuccess; errcode 0 means success, and any other code is shown to the
     * user as its errmsg.
     */
    public void gettopinfo(String token) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("appsofttype", 0);
        params.put("internettype", NetTypeUtils.GetNetworkType(mContext));
        HttpUtil.post("http://gamapi.community.example/index/getindex", params, new AsyncHttpCallBack() {
            @Override
            public void onSuccess(String content) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    if (jsonObject.getInt("errcode") == 0) {
                        NeighborTopInfo topInfo = new Gson().fromJson(jsonObject.getJSONObject("map").toString(), NeighborTopInfo.class);
                        // All three fields are assigned before the message is sent, so the view
                        // finds the new lists when it handles what=0.
                        bannerList = topInfo.getBannerlist();
                        labels = topInfo.getTagslist();
                        hotPersonList = topInfo.getTopuserlist();
                        Message msg = new Message();
                        msg.what = 0;
                        ifViewUpdate.setViewContent(msg);
                    } else {
                        ifViewUpdate.setToastShow(jsonObject.getString("errmsg"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

/*
 * Keeps a list of picture entries that mirrors the paths in Bimp.drr, uploads each picture over
 * HTTP and reports progress and results to the view through numbered messages. RefreshPic adds
 * entries for new paths and starts their uploads. The upload callbacks find their entry by tag and
 * update its "progress", "isSuccess" and "url" fields, and they write the same status into
 * Bimp.drr_success at that index. OnItemClick either opens the add-picture action, reports an
 * uploaded picture, or retries a failed one.
 */
package com.us150804.youlife.presenters;

import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.us150804.youlife.base.callback.AsyncHttpCallBack;
import com.us150804.youlife.model.Bimp;
import com.us150804.youlife.utils.HttpUtil;
import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PublishedDynamicPresenters extends TPresenter {
    /**
     * Each picture entry holds pos, progress, isSuccess ("0" pending, "1" uploaded, "2" failed,
     * "3" for errcode 91001), url and tag. The last entry is a trailing add-picture item holding
     * only item_image, so picture entries run from index 0 to size-2.
     */
    public List<HashMap<String, Object>> dataSourceList = new ArrayList<HashMap<String, Object>>();

    public PublishedDynamicPresenters(TViewUpdate viewUpdate) {
        super(viewUpdate);
    }

    /**
     * Sends what=0 to the view once the list has been rebuilt.
     */
    public void RefreshPic() {
        Message message = new Message();
        message.what = 0;
        // Drops the trailing item so new picture entries can be appended before a fresh one is
        // added.
        dataSourceList.remove(dataSourceList.size() - 1);
        // Starts at the current number of picture entries, so only new paths are added. For
        // example, with 2 entries and 4 paths, entries 2 and 3 are created and uploaded.
        for (int i = dataSourceList.size() == 0 ? 0 : dataSourceList.size(); i < Bimp.drr.size(); i++) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("pos", i);
            map.put("progress", "0");
            map.put("isSuccess", "0");
            map.put("url", "");
            // A tag is the path followed by its index, such as "a.jpg" + 2 giving "a.jpg2". This
            // keeps entries distinct even when the same path appears twice.
            map.put("tag", Bimp.drr.get(i) + i);
            dataSourceList.add(map);
            pictureUpload(Bimp.drr.get(i), Bimp.drr.get(i) + i);
        }
        // Re-adds the trailing item with the picture count.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("item_image", Bimp.drr.size());
        dataSourceList.add(map);
        ifViewUpdate.setViewDataChange(message);
    }

    /**
     * Sends what=0 to the view's show handler. Successful uploads send the same message.
     */
    public void CheckPub() {
        Message msg = new Message();
        msg.what = 0;
        ifViewUpdate.setViewShow(msg);
    }


    /**
     * List positions are assumed to match indices in Bimp.drr, Bimp.drr_success and Bimp.pic_id.
     */
    public void OnItemClick(int position) {
        Message message = new Message();
        // When the trailing item is clicked, Bimp.tag is reset and the view gets what=2.
        if (position == dataSourceList.size() - 1) {
            Bimp.tag = 0;
            message.what = 2;
            ifViewUpdate.setViewDataChange(message);
        } else {
            HashMap<String, Object> map = dataSourceList.get(position);
            // For an uploaded picture, the view gets what=3 with the position in obj.
            if (Integer.parseInt(map.get("isSuccess").toString()) == 1) {
                message.what = 3;
                message.obj = position;
                ifViewUpdate.setViewDataChange(message);
            } else if (Integer.parseInt(map.get("isSuccess").toString()) == 2) {
                map.put("isSuccess", "0");
                map.put("progress", "0");
                dataSourceList.set(position, map);
                message.what = 1;
                ifViewUpdate.setViewDataChange(message);
                pictureUpload(Bimp.drr.get(position), map.get("tag").toString());
            }
        }
    }

    /**
     * The callbacks locate their entry by tag rather than by index, so they stay tied to the right
     * entry.
     */
    public void pictureUpload(final String filepath, final String tag) {
        try {
            File response_file = new File(filepath);
            RequestParams requestParams = new RequestParams();
            requestParams.put("file", response_file);
            HttpUtil.post("https://res.example/resources/uploadpic", requestParams, new AsyncHttpCallBack() {
                @Override
                public void onError(int statusCode, String error_msg, Throwable error) {
                    super.onError(statusCode, error_msg, error);
                    Message message = new Message();
                    message.what = 1;
                    int position = -1;
                    // The search stops before the trailing item, which has no tag. If several
                    // entries match, the last one wins.
                    for (int i = 0; i < dataSourceList.size() - 1; i++) {
                        if (dataSourceList.get(i).get("tag").toString().equals(tag)) {
                            position = i;
                        }
                    }
                    HashMap<String, Object> temp_map = dataSourceList.get(position);
                    temp_map.put("isSuccess", "2");
                    // Bimp.drr_success is kept at the same index as the list entry.
                    Bimp.drr_success.set(position, "2");
                    dataSourceList.set(position, temp_map);
                    ifViewUpdate.setViewDataChange(message);
                }

                @Override
                public void onSuccess(String content) {
                    Message message = new Message();
                    Message msg = new Message();
                    msg.what = 0;
                    message.what = 1;
                    int pos = -1;
                    for (int i = 0; i < dataSourceList.size() - 1; i++) {
                        if (dataSourceList.get(i).get("tag").toString().equals(tag)) {
                            pos = i;
                        }
                    }
                    HashMap<String, Object> d_map = dataSourceList.get(pos);
                    try {
                        JSONObject json = new JSONObject(content);
                        // Compares errcode as a string here, while the later branches read it as
                        // an int.
                        if (json.get("errcode").toString().equals("91001")) {
                            d_map.put("isSuccess", "3");
                            Bimp.drr_success.set(pos, "3");
                            dataSourceList.set(pos, d_map);
                            ifViewUpdate.setViewDataChange(message);
                        } else if (json.getInt("errcode") == 0) {
                            d_map.put("url", json.get("id"));
                            d_map.put("isSuccess", "1");
                            Bimp.drr_success.set(pos, "1");
                            Bimp.pic_id.set(pos, json.get("id").toString());
                            dataSourceList.set(pos, d_map);
                            ifViewUpdate.setViewDataChange(message);
                            ifViewUpdate.setViewShow(msg);
                        } else if (json.getInt("errcode") == 10000) {
                            message.what = 0;
                            ifViewUpdate.viewToBack(message);
                        } else {
                            d_map.put("isSuccess", "2");
                            Bimp.drr_success.set(pos, "2");
                            dataSourceList.set(pos, d_map);
                            ifViewUpdate.setViewDataChange(message);
                        }
                    } catch (Exception e) {
                        d_map.put("isSuccess", "2");
                        Bimp.drr_success.set(pos, "2");
                        dataSourceList.set(pos, d_map);
                        ifViewUpdate.setViewDataChange(message);
                        e.printStackTrace();
                    }

                }


                // Progress is stored as a whole-percent string. For example, 512 of 2048 bytes
                // gives 25.0, which is stored as "25".
                public void onProgress(int bytesWritten, int totalSize) {
                    super.onProgress(bytesWritten, totalSize);
                    Message message = new Message();
                    message.what = 1;
                    double percent = bytesWritten * 1.0 / totalSize * 100.00;
                    int pos = -1;
                    for (int i = 0; i < dataSourceList.size() - 1; i++) {
                        if (dataSourceList.get(i).get("tag").toString().equals(tag)) {
                            pos = i;
                        }
                    }
                    HashMap<String, Object> HMap = dataSourceList.get(pos);
                    HMap.put("progress", (int) percent + "");
                    dataSourceList.set(pos, HMap);
                    ifViewUpdate.setViewDataChange(message);
                }
            });


        } catch (Exception e) {
            // Runs if building the request throws, such as for an unreadable file. Every entry
            // with this tag is marked failed, and each match sends what=1.
            for (int i = 0; i < dataSourceList.size(); i++) {
                if (tag.equals(dataSourceList.get(i).get("tag"))) {
                    dataSourceList.get(i).put("isSuccess", "2");
                    Bimp.drr_success.set(i, "2");
                    Message message = new Message();
                    message.what = 1;
                    ifViewUpdate.setViewDataChange(message);
                }
            }
            e.printStackTrace();
        }
    }

}

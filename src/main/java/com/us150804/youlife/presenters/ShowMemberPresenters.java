/*
 * Builds a fixed list of three member entries in memory, with no network call. Each entry is a map
 * with one key, quickName, whose value ends in 0, 1 or 2. getMembers hands the list to the view
 * through setViewContent with what 1.
 */
package com.us150804.youlife.presenters;

import android.content.Context;
import android.os.Message;

import com.us150804.youlife.views.TPresenter;
import com.us150804.youlife.views.TViewUpdate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowMemberPresenters extends TPresenter {


    private Context context;

    public ShowMemberPresenters() {
    }

    public ShowMemberPresenters(TViewUpdate ifViewUpdate, Context context) {
        super(ifViewUpdate);
        this.context = context;
    }

    public void getMembers(){

        List<Map<String,String>> username = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Map<String,String> map = new HashMap<>();
            map.put("quickName", "才子爱美美" + i);
            username.add(map);
        }

        Message message = new Message();
        message.what = 1;
        message.obj = username;
        ifViewUpdate.setViewContent(message);

    }

}

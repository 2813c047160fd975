/*
 * Opens PersonalPageActivity for a listing's author and sends the map's userid as the userid
 * extra, or an empty string when it is absent.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.view.View;

import com.us150804.youlife.newNeighbor.PersonalPageActivity;

import java.util.Map;

// 个人主页
class  PersonalPageClickListener implements View.OnClickListener {
    final House_ParkingAdapter adapter;
    final Map map;

    PersonalPageClickListener(House_ParkingAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }

    public void onClick(View v) {
        // Building and starting the intent happens inside a try, so a failed launch is only
        // printed and the tap does nothing.
        try {
            Intent intent=new Intent(adapter.mContext,PersonalPageActivity.class);
            intent.putExtra("userid",map.get("userid")==null?"":map.get("userid").toString());
            adapter.mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

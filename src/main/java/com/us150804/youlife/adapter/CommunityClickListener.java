/*
 * Opens CommunitySortsActivity through the adapter's mContext for a tapped listing. It passes the
 * map's communityid and communityname as the extras communityid and communityName, and sends an
 * empty string for either key when it is absent.
 */
package com.us150804.youlife.adapter;

import android.content.Intent;
import android.view.View;

import com.us150804.youlife.newNeighbor.CommunitySortsActivity;

import java.util.Map;

// 小区
class CommunityClickListener implements View.OnClickListener {
    final House_ParkingAdapter adapter;
    /**
     * The entry map is read when the click happens, so the extras reflect its contents at tap
     * time.
     */
    final Map map;

    CommunityClickListener(House_ParkingAdapter adapter, Map map) {
        this.adapter = adapter;
        this.map = map;
    }

    public void onClick(View v) {
        adapter.mContext.startActivity(new Intent(adapter.mContext, CommunitySortsActivity.class)
                .putExtra("communityid",
                        map.get("communityid")==null?"":map.get("communityid").toString())
                .putExtra("communityName", map.get("communityname")==null?"":map.get("communityname").toString()));
    }
}

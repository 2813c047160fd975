/*
 * Handles the "map" button: it marks that button as selected (white border), greys the satellite
 * button, and switches the activity's map to the normal map type.
 */
package com.us150804.youlife.neighbor;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.us150804.youlife.R;

class MapTypeNormalClickListener implements View.OnClickListener {
    final GroupLocationActivity activity;

    MapTypeNormalClickListener(GroupLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.Btn_Weixing.setBackgroundResource(R.drawable.gray_map_border);
        activity.Btn_Ditu.setBackgroundResource(R.drawable.white_map_border);
        activity.mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }

}

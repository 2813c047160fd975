/*
 * Click handler for the normal-map button: it gives that button the white border, greys the
 * satellite button and switches the activity's BaiduMap to the normal map type.
 */
package com.us150804.youlife.lifeservices;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.us150804.youlife.R;

class DituClickListener implements View.OnClickListener {

    /**
     * Uses the activity's package-visible button and map fields directly.
     */
    final ShowLocationActivity activity;

    DituClickListener(ShowLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Switches the map to the normal view.
     */
    @Override
    public void onClick(View v) {
        activity.Btn_Weixing.setBackgroundResource(R.drawable.gray_map_border);
        activity.Btn_Ditu.setBackgroundResource(R.drawable.white_map_border);
        activity.mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    }
}

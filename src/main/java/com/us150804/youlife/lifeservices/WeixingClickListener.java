package com.us150804.youlife.lifeservices;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.us150804.youlife.R;

/**
 * Click handler for the satellite button: it gives that button the white border, greys the
 * normal-map button and switches the activity's BaiduMap to the satellite map type.
 */
class WeixingClickListener implements View.OnClickListener {

    /**
     * Uses the activity's package-visible button and map fields directly.
     */
    final ShowLocationActivity activity;

    WeixingClickListener(ShowLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * Switches the map to the satellite view.
     */
    @Override
    public void onClick(View v) {
        activity.Btn_Weixing.setBackgroundResource(R.drawable.white_map_border);
        activity.Btn_Ditu.setBackgroundResource(R.drawable.gray_map_border);
        activity.mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
    }
}

/*
 * Handles taps on the coupon page's ad image. It ignores a tap that follows another too quickly,
 * and it ignores a page with no coupons. Otherwise it joins every coupon's userticketid into one
 * comma-separated string and passes that string, with the login token, to the page's presenter.
 */
package com.us150804.youlife.mine_old.discount;

import android.view.View;

import com.us150804.youlife.app.utils.ListUtils;
import com.us150804.youlife.base.RepeatClick;
import com.us150804.youlife.base.usermanager.LoginInfoManager;

class AdClickListener implements View.OnClickListener {


    final CouponsActivity activity;

    AdClickListener(CouponsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {

        //避免频发点击
        boolean fastClick = RepeatClick.isFastClick();
        if (fastClick) return;

        if (ListUtils.isEmpty(activity.data)) {
            return;
        }
        // Commas go only between items, so ids 12 and 15 give "12,15".
        StringBuffer stringBuffer = new StringBuffer();
        int size = activity.data.size();
        for (int i = 0; i < size; i++) {
            stringBuffer.append(String.valueOf(activity.data.get(i).get("userticketid")));
            if (i != size - 1) {
                stringBuffer.append(",");
            }
        }
        activity.myCouponPresent.clickRed(LoginInfoManager.INSTANCE.getToken(), stringBuffer.toString());


    }
}

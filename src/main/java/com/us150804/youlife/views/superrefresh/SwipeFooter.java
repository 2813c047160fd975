/*
 * Builds and drives a load-more footer. initView inflates the layout and caches the status text
 * and spinner animation. The other methods change that text and start or stop the frame animation.
 * Call initView first, because each later method checks a field it sets and does nothing while
 * that field is still null.
 */
package com.us150804.youlife.views.superrefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.us150804.youlife.R;

public class SwipeFooter {
    public Context mContxt;
    public ImageView iv_normal_refresh_footer_chrysanthemum;
    public AnimationDrawable mHeaderChrysanthemumAd;
    public TextView tv_normal_refresh_footer_status;

    public SwipeFooter(Context context) {
        this.mContxt = context;
    }

    public View initView() {
        View inflate = LayoutInflater.from(mContxt).inflate(R.layout.view_normal_refresh_footer, null);
        iv_normal_refresh_footer_chrysanthemum = inflate.findViewById(R.id.iv_normal_refresh_footer_chrysanthemum);
        tv_normal_refresh_footer_status = inflate.findViewById(R.id.tv_normal_refresh_footer_status);
        // The footer image must hold an AnimationDrawable, otherwise this cast throws
        // ClassCastException.
        mHeaderChrysanthemumAd = (AnimationDrawable) iv_normal_refresh_footer_chrysanthemum.getDrawable();
        return inflate;
    }

    public void startAnim() {
        if (tv_normal_refresh_footer_status != null) {
            tv_normal_refresh_footer_status.setText("加载中...");
            mHeaderChrysanthemumAd.start();
        }
    }

    public void stopAnim() {
        if (mHeaderChrysanthemumAd != null && mHeaderChrysanthemumAd.isRunning()) {
            mHeaderChrysanthemumAd.stop();
        }
    }

    /**
     * true shows the release-to-load text "松开加载", false the pull-up text "上拉加载".
     */
    public void PullEnable(boolean enable) {
        if (tv_normal_refresh_footer_status != null) {
            tv_normal_refresh_footer_status.setText(enable ? "松开加载" : "上拉加载");
        }
    }
}

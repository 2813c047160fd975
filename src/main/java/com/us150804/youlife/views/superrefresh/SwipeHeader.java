/*
 * Builds a pull-to-refresh header and animates it through the pull, release and refresh states.
 * getView inflates the layout, shows the spinner image, hides the arrow and caches the views.
 * PullEnable, onRefresh and overRef then rotate the spinner, set the status text and run its frame
 * animation. Call getView before those three, because they use the cached views without null
 * checks.
 */
package com.us150804.youlife.views.superrefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.us150804.youlife.R;

public class SwipeHeader {
    public ImageView iv_normal_refresh_header_arrow;
    public ImageView iv_normal_refresh_header_chrysanthemum;
    private AnimationDrawable mHeaderChrysanthemumAd;
    public TextView tv_normal_refresh_header_status;
    private RotateAnimation mUpAnim;
    private RotateAnimation mDownAnim;
    public Context mContxt;

    public SwipeHeader(Context context) {
        this.mContxt = context;
        initAnimation();
    }


    /**
     * Both animations turn a full circle around the image centre and keep their end state;
     * mDownAnim's duration is set each time it is started.
     */
    private void initAnimation() {
        // 向上转
        mUpAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mUpAnim.setDuration(150);
        mUpAnim.setFillAfter(true);

        // 向下转
        mDownAnim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mDownAnim.setFillAfter(true);// 设置保持动画最后的状态
    }

    public View getView() {
        View inflate = LayoutInflater.from(mContxt).inflate(R.layout.view_refresh_header_normal, null);
        iv_normal_refresh_header_arrow = inflate.findViewById(R.id.iv_normal_refresh_header_arrow);
        iv_normal_refresh_header_chrysanthemum = inflate.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
        tv_normal_refresh_header_status = inflate.findViewById(R.id.tv_normal_refresh_header_status);

        iv_normal_refresh_header_chrysanthemum.setVisibility(View.VISIBLE);
        iv_normal_refresh_header_arrow.setVisibility(View.GONE);
        mHeaderChrysanthemumAd = (AnimationDrawable) iv_normal_refresh_header_chrysanthemum.getDrawable();
        return inflate;
    }

    public void PullEnable(boolean pullEnable) {
        // Reset to 150 ms because onRefresh sets the shared animation's duration to 0.
        mDownAnim.setDuration(150);
        iv_normal_refresh_header_chrysanthemum.startAnimation(pullEnable ? mDownAnim : mUpAnim);
        tv_normal_refresh_header_status.setText(pullEnable ? "别报警，放开我" : "下拉刷新");
    }

    public void onRefresh() {
        // A zero-length full turn ends at the starting angle, so the spinner settles at once while
        // the frame animation runs.
        mDownAnim.setDuration(0);
        iv_normal_refresh_header_chrysanthemum.startAnimation(mDownAnim);
        tv_normal_refresh_header_status.setText("我们正在赶来...");
        mHeaderChrysanthemumAd.start();
    }
    public void overRef() {
        // Stops the frames and removes any rotation still applied through fillAfter.
        mHeaderChrysanthemumAd.stop();
        iv_normal_refresh_header_chrysanthemum.clearAnimation();
    }
}

/*
 * Switches the parking publish form to the sale option. onClick wraps the call in an AspectJ join
 * point for onClickAdvice. onClickAdvice runs performOnClick only when the view's aspect tag is
 * empty or JumpRightManager's check returns false. performOnClick updates the owning
 * Publish_ParkingActivity directly. It swaps the selection icons between the two option views,
 * stores 30 in ischuZ and relabels the price field as a total in yuan.
 */
package com.us150804.youlife.newNeighbor;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublishParkingSaleClickListener implements View.OnClickListener {
    /**
     * Built once in the static block and shared by every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final Publish_ParkingActivity activity;

    static {
        initJoinPoints();
    }

    PublishParkingSaleClickListener(Publish_ParkingActivity publish_ParkingActivity) {
        this.activity = publish_ParkingActivity;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click unless the view carries a jump-right tag that passes verification
    private static void onClickAdvice(PublishParkingSaleClickListener target, View v, JoinPoint joinPoint, AspectT aspectT, ProceedingJoinPoint joinPoint1){
        Timber.e("Aspect-onClick %s","拦截 onClick");
        View view = (View) joinPoint1.getArgs()[0];
        // A missing tag is rendered as "null" and is therefore sent to verifyJumpRight rather than
        // treated as empty.
        String targetString = String.valueOf(view.getTag(com.us150804.youlife.R.id.tag_for_aspect));
        if(TextUtils.isEmpty(targetString))
            performOnClick(target, v, joinPoint1);
        else if(!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), targetString))
            performOnClick(target, v, joinPoint1);
    }

    private static void performOnClick(PublishParkingSaleClickListener listener, View view, JoinPoint joinPoint) {
        Drawable selectDrawable = listener.activity.getResources().getDrawable(R.drawable.house_post_select);
        Drawable unselectDrawable = listener.activity.getResources().getDrawable(R.drawable.house_post_unselect);
        // The intrinsic-bounds setter sizes each icon itself, so no setBounds step is needed; chuZ
        // gets the unselected mark and chuS the selected one.
        listener.activity.chuZ.setCompoundDrawablesWithIntrinsicBounds(unselectDrawable, null, null, null);
        listener.activity.chuS.setCompoundDrawablesWithIntrinsicBounds(selectDrawable, null, null, null);
        // ischuZ is set in the same step as the icons and labels, so the stored choice matches
        // what the screen shows.
        listener.activity.ischuZ = 30;
        // Title and unit are rewritten together so the field reads as a total price in yuan.
        listener.activity.pric_title.setText("总        价");
        listener.activity.danw.setText("元");
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Publish_ParkingActivity.java", PublishParkingSaleClickListener.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublishParkingSaleClickListener", "android.view.View", "v", "", "void"), 179);
    }

}

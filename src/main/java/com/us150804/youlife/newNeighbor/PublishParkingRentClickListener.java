/*
 * Switches the parking post form to rent mode when the rent option is clicked. The class prepares
 * one AspectJ onClick descriptor when it loads, and each click passes through onClickAdvice for
 * the jump right check. onClickBody then marks chuZ as selected and chuS as unselected, sets
 * ischuZ on the activity and changes the price label and unit to a monthly rent.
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

/**
 * 出租
 */
class PublishParkingRentClickListener implements View.OnClickListener {
    /**
     * Created in the static initializer, before the constructor can run. Shared by all instances.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    final  Publish_ParkingActivity activity;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Publish_ParkingActivity.java", PublishParkingRentClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublishParkingRentClickListener",
                        "android.view.View", "v", "", "void"), 166);
    }

    PublishParkingRentClickListener(Publish_ParkingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick( View v) {
        JoinPoint point = Factory.makeJP(onClickPart, this, this, v);
        onClickAdvice(v, AspectT.aspectOf(), (ProceedingJoinPoint) point);
    }

    // Runs the click only if the view has no jump right tag or the jump right check lets it through
    private void onClickAdvice(View v, AspectT aspect, ProceedingJoinPoint point) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View target = (View) point.getArgs()[0];
        // A tag of any type is turned into text with String.valueOf. No tag means the click is
        // handled at once.
        String right = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(right)) {
            onClickBody(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), right)) {
            onClickBody(v);
        }
    }

    private void onClickBody( View v) {
        // Both drawables are loaded on every click. The deprecated single-argument getDrawable
        // ignores any theme.
        Drawable drawable1 = this.activity.getResources().getDrawable(R.drawable.house_post_select);
        Drawable drawable2 = this.activity.getResources().getDrawable(R.drawable.house_post_unselect);
        // setCompoundDrawablesWithIntrinsicBounds sizes each icon from its own dimensions, so no
        // setBounds call is needed, unlike the red packet icon, which is set with
        // setCompoundDrawables.
        this.activity.chuZ.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
        this.activity.chuS.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
        // The mode flag is stored on the activity rather than in this listener, so it is kept
        // after the click handler returns.
        this.activity.ischuZ = 31;
        // The label and the unit are changed together, so the price field reads as a monthly
        // amount, with the unit "元/月" meaning yuan per month.
        this.activity.pric_title.setText("租        金");
        this.activity.danw.setText("元/月");
    }
}

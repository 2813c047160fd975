package com.us150804.youlife.newNeighbor;

import android.content.Intent;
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
 * Opens BuildingsActivity for a result, passing the current houseareaid.
 */
class PublicHouseChooseHouseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final PublicHouseActivity activity;

    static {
        PublicHouseChooseHouseClickListener.ajc$preClinit();
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("PublicHouseActivity.java", PublicHouseChooseHouseClickListener.class);
        PublicHouseChooseHouseClickListener.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicHouseChooseHouseClickListener", "android.view.View", "v", "", "void"), 192);
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint joinPoint = Factory.makeJP(PublicHouseChooseHouseClickListener.ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    PublicHouseChooseHouseClickListener(final PublicHouseActivity activity) {
        this.activity = activity;
    }

    private static final void onClick_aroundBody0(final PublicHouseChooseHouseClickListener listener, final View view, final JoinPoint joinPoint) {
        final Intent intent = new Intent();
        intent.setClass(listener.activity, BuildingsActivity.class);
        // "parking_house" is always 0 from this listener.
        intent.putExtra("parking_house", 0);
        // Passed as is, null included. PublicHousePublishClickListener refuses to post while
        // houseareaid is null or empty.
        intent.putExtra("houseareaid", listener.activity.houseareaid);
        // The result is delivered to the activity under its requestCode field.
        listener.activity.startActivityForResultAnim(intent, listener.activity.requestCode);
    }

    // Runs the click unless the view's jump-right tag is handled by JumpRightManager.
    private static final void onClick_aroundBody1$advice(final PublicHouseChooseHouseClickListener listener, final View view, final JoinPoint joinPoint, final AspectT aspectT, final ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        final View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        final String rightTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(rightTag)) {
            // A true result here means BuildingsActivity is not opened.
            if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), rightTag)) {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
                return;
            }
            return;
        }
        onClick_aroundBody0(listener, view, proceedingJoinPoint);
    }
}

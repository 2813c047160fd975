/*
 * Opens BuildingsActivity for a result so the user can pick a property, passing the activity's
 * current houseareaid and a parking_house value of 0. Each click goes to onClickAdvice first,
 * which checks the view's R.id.tag_for_aspect tag with JumpRightManager before it calls
 * onClickBody. The PublicHouseActivity given at construction is the only state the two share.
 */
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

class PublicHouseChooseHouseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicHouseActivity activity;

    static {
        PublicHouseChooseHouseClickListener.preClinit();
    }

    private static void preClinit() {
        final Factory factory = new Factory("PublicHouseActivity.java", PublicHouseChooseHouseClickListener.class);
        // Built once in the static initializer and reused by every onClick call to make the join
        // point that is handed to onClickAdvice.
        PublicHouseChooseHouseClickListener.joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicHouseChooseHouseClickListener", "android.view.View", "v", "", "void"), 192);
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint joinPoint = Factory.makeJP(PublicHouseChooseHouseClickListener.joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    PublicHouseChooseHouseClickListener(final PublicHouseActivity activity) {
        this.activity = activity;
    }

    private static final void onClickBody(final PublicHouseChooseHouseClickListener listener, final View view, final JoinPoint joinPoint) {
        final Intent intent = new Intent();
        intent.setClass(listener.activity, BuildingsActivity.class);
        intent.putExtra("parking_house", 0);
        // Passed as is, null included. PublicHousePublishClickListener refuses to post while
        // houseareaid is null or empty.
        intent.putExtra("houseareaid", listener.activity.houseareaid);
        // The request code is the activity's own requestCode field, not a constant set in this
        // class.
        listener.activity.startActivityForResultAnim(intent, listener.activity.requestCode);
    }

    // Runs the click unless the view's jump-right tag is handled by JumpRightManager.
    private static final void onClickAdvice(final PublicHouseChooseHouseClickListener listener, final View view, final JoinPoint joinPoint, final AspectT aspectT, final ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        final View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // A tag of any type is turned into text with String.valueOf. A missing tag gives null,
        // which TextUtils.isEmpty treats like an empty string, so a view with no tag always runs
        // the body.
        final String rightTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(rightTag)) {
            // When verifyJumpRight returns true the click is dropped and nothing opens. A false
            // result lets the normal navigation run.
            if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), rightTag)) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            return;
        }
        onClickBody(listener, view, proceedingJoinPoint);
    }
}

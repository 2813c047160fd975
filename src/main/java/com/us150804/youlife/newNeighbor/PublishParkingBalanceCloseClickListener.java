/*
 * Closes the balance payment dialog when its close view is clicked. The static initializer builds
 * one AspectJ join-point descriptor for onClick. Each click wraps the view in a join point, and
 * onClickAdvice checks the view's aspect tag with JumpRightManager before onClickBody dismisses
 * the dialog.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class PublishParkingBalanceCloseClickListener implements View.OnClickListener {
    /**
     * Set once when the class loads, before any instance exists. Every onClick reuses it to build
     * a new join point for that call.
     */
    private static JoinPoint.StaticPart onClickPart = null;
    final  Publish_ParkingActivity activity;
    final Dialog dialog;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("Publish_ParkingActivity.java", PublishParkingBalanceCloseClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublishParkingBalanceCloseClickListener",
                        "android.view.View", "v", "", "void"), 1184);
    }

    PublishParkingBalanceCloseClickListener(Publish_ParkingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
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
        // The tag is read twice and turned into text with String.valueOf, so a non-string tag such
        // as an Integer becomes its string form. A missing tag gives null.
        String right = target.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(target.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(right)) {
            onClickBody(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(target.getContext(), right)) {
            onClickBody(v);
        }
    }

    private void onClickBody( View v) {
        this.dialog.dismiss();
    }
}

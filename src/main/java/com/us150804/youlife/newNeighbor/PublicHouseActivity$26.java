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

/**
 * Listener that only closes the given dialog. Nothing is posted and no activity state changes.
 */
class PublicHouseActivity$26 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final PublicHouseActivity activity;
    final Dialog val$dialog;

    static {
        PublicHouseActivity$26.ajc$preClinit();
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("PublicHouseActivity.java", PublicHouseActivity$26.class);
        PublicHouseActivity$26.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicHouseActivity$26", "android.view.View", "v", "", "void"), 1308);
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint joinPoint = Factory.makeJP(PublicHouseActivity$26.ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    PublicHouseActivity$26(final PublicHouseActivity activity, final Dialog val$dialog) {
        this.activity = activity;
        this.val$dialog = val$dialog;
    }

    private static final void onClick_aroundBody0(final PublicHouseActivity$26 listener, final View view, final JoinPoint joinPoint) {
        listener.val$dialog.dismiss();
    }

    // Runs the click unless the view's jump-right tag is handled by JumpRightManager.
    private static final void onClick_aroundBody1$advice(final PublicHouseActivity$26 listener, final View view, final JoinPoint joinPoint, final AspectT aspectT, final ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        final View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        final String rightTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(rightTag)) {
            // When verifyJumpRight returns true, the click is swallowed and the dialog stays open.
            if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), rightTag)) {
                onClick_aroundBody0(listener, view, proceedingJoinPoint);
                return;
            }
            return;
        }
        onClick_aroundBody0(listener, view, proceedingJoinPoint);
    }
}

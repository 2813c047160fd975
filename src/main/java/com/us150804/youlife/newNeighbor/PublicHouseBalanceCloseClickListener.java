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
class PublicHouseBalanceCloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final PublicHouseActivity activity;
    final Dialog dialog;

    static {
        PublicHouseBalanceCloseClickListener.ajc$preClinit();
    }

    private static void ajc$preClinit() {
        final Factory factory = new Factory("PublicHouseActivity.java", PublicHouseBalanceCloseClickListener.class);
        PublicHouseBalanceCloseClickListener.ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicHouseBalanceCloseClickListener", "android.view.View", "v", "", "void"), 1308);
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint joinPoint = Factory.makeJP(PublicHouseBalanceCloseClickListener.ajc$tjp_0, this, this, view);
        onClick_aroundBody1$advice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    PublicHouseBalanceCloseClickListener(final PublicHouseActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private static final void onClick_aroundBody0(final PublicHouseBalanceCloseClickListener listener, final View view, final JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // Runs the click unless the view's jump-right tag is handled by JumpRightManager.
    private static final void onClick_aroundBody1$advice(final PublicHouseBalanceCloseClickListener listener, final View view, final JoinPoint joinPoint, final AspectT aspectT, final ProceedingJoinPoint proceedingJoinPoint) {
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

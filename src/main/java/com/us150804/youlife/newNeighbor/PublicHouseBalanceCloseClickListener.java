/*
 * Closes a dialog on click, after routing the click through an aspect check. onClick builds a join
 * point from the static part that preClinit fills when the class loads, then hands it to
 * onClickAdvice. onClickAdvice reads the view's tag_for_aspect and decides whether onClickBody
 * runs.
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

/**
 * Listener that only closes the given dialog. Nothing is posted and no activity state changes.
 */
class PublicHouseBalanceCloseClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and shared by every instance. onClick reads it, so it
     * must exist before the first click.
     */
    private static JoinPoint.StaticPart joinPointStatic;
    final PublicHouseActivity activity;
    final Dialog dialog;

    static {
        PublicHouseBalanceCloseClickListener.preClinit();
    }

    private static void preClinit() {
        final Factory factory = new Factory("PublicHouseActivity.java", PublicHouseBalanceCloseClickListener.class);
        // Describes onClick as a method execution taking one View named v and returning void.
        // makeJP reuses this description on every click.
        PublicHouseBalanceCloseClickListener.joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.PublicHouseBalanceCloseClickListener", "android.view.View", "v", "", "void"), 1308);
    }

    @Override
    public void onClick(final View view) {
        final JoinPoint joinPoint = Factory.makeJP(PublicHouseBalanceCloseClickListener.joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    PublicHouseBalanceCloseClickListener(final PublicHouseActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    private static final void onClickBody(final PublicHouseBalanceCloseClickListener listener, final View view, final JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }

    // Runs the click unless the view's jump-right tag is handled by JumpRightManager.
    private static final void onClickAdvice(final PublicHouseBalanceCloseClickListener listener, final View view, final JoinPoint joinPoint, final AspectT aspectT, final ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // getArgs holds only the view given to makeJP, so clickedView is the same view that
        // onClick received.
        final View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // A missing tag gives null, and any other tag object becomes its string form. Null and an
        // empty string both count as no tag, so the dialog closes without a right check.
        final String rightTag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (!TextUtils.isEmpty(rightTag)) {
            // When verifyJumpRight returns true, the click is swallowed and the dialog stays open.
            if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), rightTag)) {
                onClickBody(listener, view, proceedingJoinPoint);
                return;
            }
            return;
        }
        onClickBody(listener, view, proceedingJoinPoint);
    }
}

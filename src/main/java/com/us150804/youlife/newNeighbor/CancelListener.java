/*
 * Closes a cancel dialog through a jump-right check. onClick wraps each click in an AspectJ join
 * point and passes it to onClickAdvice. That method reads a string tag from the clicked view and
 * runs onClickBody only when the tag is empty or verifyJumpRight returns false. The static
 * join-point description is built once, when the class loads, so it exists before any click.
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

class CancelListener implements View.OnClickListener {
    private void onClickBody(View v) {
        dialog.dismiss();
    }

    // Checks the clicked view's jump-right tag before running the click body.
    private static void onClickAdvice(CancelListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) proceedingJoinPoint.getArgs()[0];
        // A missing tag becomes null here rather than the text "null". That way an untagged view
        // counts as empty, the same as one tagged with an empty string.
        String jumpRight = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            listener.onClickBody(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumpRight)) {
            listener.onClickBody(v);
        }
    }

    final Dialog dialog;

    CancelListener(CommonDetailDeleteOrReportClickListener outer, final Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    private final CommonDetailDeleteOrReportClickListener outer;

    private static JoinPoint.StaticPart onClickJoinPoint;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        factory = new Factory("Neigh_CommonDetail.java", CancelListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.Neigh_CommonDetail$18$2", "android.view.View", "v", "", "void"), 853);
    }

    @Override
    public void onClick(View p0) {
        // The clicked view is the join point's only argument, and onClickAdvice reads it back
        // through getArgs()[0].
        JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, p0);

        onClickAdvice(this, p0, makeJP, AspectT.aspectOf(), ((ProceedingJoinPoint) makeJP));
    }

}

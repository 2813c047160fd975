/*
 * Dismisses an AlertDialog through a jump-right check. onClick wraps the click in an AspectJ join
 * point and hands it to onClickAdvice. onClickAdvice runs onClickBody only when the view's tag is
 * empty or verifyJumpRight returns false. A static initializer prepares the join-point description
 * once per class load.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class DismissListener implements View.OnClickListener {
    /**
     * Dismissing the dialog is the only effect of a click that passes the check.
     */
    private void onClickBody(View v) {
        dialog.dismiss();
    }

    // Checks the clicked view's jump-right tag before running the click body.
    private static void onClickAdvice(DismissListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) proceedingJoinPoint.getArgs()[0];
        // Null is kept as null instead of becoming "null", so an untagged view passes the isEmpty
        // test.
        String jumpRight = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            listener.onClickBody(v);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), jumpRight)) {
            listener.onClickBody(v);
        }
    }

    final AlertDialog dialog;

    DismissListener(CommonDetailDeleteOrReportClickListener outer, final AlertDialog dialog) {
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
        factory = new Factory("Neigh_CommonDetail.java", DismissListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.Neigh_CommonDetail$18$3", "android.view.View", "v", "", "void"), 890);
    }

    @Override
    public void onClick(View p0) {
        // Each click creates a fresh join point with this listener as both this and target and the
        // view as its only argument.
        JoinPoint makeJP = Factory.makeJP(onClickJoinPoint, this, this, p0);

        onClickAdvice(this, p0, makeJP, AspectT.aspectOf(), ((ProceedingJoinPoint) makeJP));
    }

}

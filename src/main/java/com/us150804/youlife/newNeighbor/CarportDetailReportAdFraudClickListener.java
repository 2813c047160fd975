/*
 * Handles the ad-fraud button of the report sheet built by
 * CarportDetailReportOrDeleteClickListener. onClick wraps the click in an AspectJ join point and
 * gives it to onClickAdvice, which checks the button's aspect tag before onClickBody runs. The
 * body closes the sheet, then reads the activity and post id through the outer listener and sends
 * the report through the activity's me_presentersLi together with the current network type.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Listener for btn_ggqz in the report sheet of CarportDetailReportOrDeleteClickListener. It reports
 * the post captured by the outer listener with code 2.
 */
class CarportDetailReportAdFraudClickListener implements View.OnClickListener {
    /**
     * The listener that built the sheet; both the activity and postId are reached through it.
     */
    final CarportDetailReportOrDeleteClickListener outer;
    /**
     * The outer listener's reportDialog, so dismissing it closes the whole report sheet.
     */
    final AlertDialog dialog;
    private static JoinPoint.StaticPart joinPointStatic = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CarportDetail.java", CarportDetailReportAdFraudClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailReportAdFraudClickListener", "android.view.View", "v", "", "void"), 966);
    }

    CarportDetailReportAdFraudClickListener(CarportDetailReportOrDeleteClickListener outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view's jump-right tag is verified by the manager.
    private static final void onClickAdvice(CarportDetailReportAdFraudClickListener listener, View v, JoinPoint joinPoint, AspectT inst, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) proceedingJoinPoint.getArgs()[0];
        // Without a tag, or with an empty one, the report goes out unchecked; with a tag it goes
        // out only if verifyJumpRight returns false.
        String allow = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(allow)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), allow)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(CarportDetailReportAdFraudClickListener listener, View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // The network type is read from the activity at click time, not when the sheet was built.
        String NETWORK = NetTypeUtils.GetNetworkType(listener.outer.activity);
        // The third argument is always empty for this report code.
        listener.outer.activity.me_presentersLi.reportPost(listener.outer.postId, 2, "", NETWORK);
    }
}

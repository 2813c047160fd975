/*
 * Dismisses the given report dialog when clicked, gated by a jump-right check. onClick wraps the
 * click in an AspectJ join point built from the static part that preClinit prepares at class load.
 * onClickAdvice reads the clicked view's R.id.tag_for_aspect tag. onClickBody, which only calls
 * dismiss, runs when that tag is empty or verifyJumpRight returns false.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.content.Context;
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
 * Only dismisses the AlertDialog passed in; it sends no request.
 */
class CarportDetailReportCancelClickListener implements View.OnClickListener {
    final     CarportDetailReportOrDeleteClickListener outer;
    private final AlertDialog dialog;

    static {
        // Runs at class load, so joinPointStatic is set before any instance can reach makeJP in
        // onClick.
        preClinit();
    }

    CarportDetailReportCancelClickListener(CarportDetailReportOrDeleteClickListener outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog=dialog;
    }

    /**
     * Each click becomes a join point with v as the single argument, checked in onClickAdvice
     * before any effect.
     */
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,v);
        AspectT aspectT = AspectT.aspectOf();
        ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
        onClickAdvice(this, v, joinPoint,aspectT,pjp);
    }

    private static final void onClickAdvice(CarportDetailReportCancelClickListener listener, View clickedView , JoinPoint joinPoint,
                                            AspectT aspectT, ProceedingJoinPoint joinPoint1) {
        // 用来插入事件处理
        Timber.e("Aspect-onClick %s","拦截 onClick");

        View view = (View) joinPoint1.getArgs()[0]; // 对应的参数
        // Any tag object is turned into text, so an Integer tag 5 becomes "5"; a view with no tag
        // gives null.
        String mTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // TextUtils.isEmpty treats null and "" alike, so an untagged view always closes the
        // dialog.
        if (TextUtils.isEmpty(mTag)){
            onClickBody(listener, clickedView , joinPoint1);
        }else {
            Context context = view.getContext();
            boolean canJump = JumpRightManager.INSTANCE.verifyJumpRight(context,mTag);
            // When verifyJumpRight returns true the dialog is left open.
            if (!canJump){
                onClickBody(listener, clickedView , joinPoint1);
            }
        }

    }

    /**
     * No initializer here: static initializers run in textual order, so an "= null" added here
     * would run after the static block and reset the value preClinit set.
     */
    private static JoinPoint.StaticPart joinPointStatic;

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CarportDetail.java", CarportDetailReportCancelClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailReportCancelClickListener", "android.view.View", "v", "", "void"), 933);
    }

    private static final void onClickBody(CarportDetailReportCancelClickListener listener, View clickedView, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }
}

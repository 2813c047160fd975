/*
 * Closes a dialog when its cancel view is tapped, after the same jump-right check used by the
 * other click listeners. The report-or-delete listener passes in the dialog through the
 * constructor. onClick wraps the view in a join point built from the shared static part.
 * onClickAdvice then dismisses the dialog unless the view carries a jump-right tag for which
 * verifyJumpRight returns true.
 */
package com.us150804.youlife.newNeighbor;

import android.app.Dialog;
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
 * Closes its dialog and does nothing else; no request about the post is sent.
 */
class CarportDetailDeleteCancelClickListener implements View.OnClickListener {
    final Dialog dialog;

    final     CarportDetailReportOrDeleteClickListener outer;
    static {
        // Runs preClinit when the class loads, before any click can pass joinPointStatic to
        // makeJP.
        preClinit();
    }

    CarportDetailDeleteCancelClickListener(CarportDetailReportOrDeleteClickListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    /**
     * Builds the join point for this click, with v as its only argument, and routes it through
     * onClickAdvice.
     */
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this,v);
        AspectT aspectT = AspectT.aspectOf();
        ProceedingJoinPoint pjp = (ProceedingJoinPoint) joinPoint;
        onClickAdvice(this, v, joinPoint,aspectT,pjp);
    }

    private static final void onClickAdvice(CarportDetailDeleteCancelClickListener listener, View clickedView , JoinPoint joinPoint,
                                            AspectT aspectT, ProceedingJoinPoint joinPoint1) {
        // 用来插入事件处理
        Timber.e("Aspect-onClick %s","拦截 onClick");

        // The view is read back from the join point's first argument, which is the object onClick
        // received.
        View view = (View) joinPoint1.getArgs()[0]; // 对应的参数
        String mTag = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        // A null tag and an empty tag both skip the rights check and dismiss the dialog at once.
        if (TextUtils.isEmpty(mTag)){
            onClickBody(listener, clickedView , joinPoint1);
        }else {
            Context context = view.getContext();
            boolean canJump = JumpRightManager.INSTANCE.verifyJumpRight(context,mTag);
            // The dialog stays open when verifyJumpRight returns true.
            if (!canJump){
                onClickBody(listener, clickedView , joinPoint1);
            }
        }

    }

    /**
     * This field is declared below the static block but still keeps the value preClinit assigns,
     * because the declaration has no initializer to overwrite it.
     */
    private static JoinPoint.StaticPart joinPointStatic;

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CarportDetail.java", CarportDetailDeleteCancelClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailDeleteCancelClickListener", "android.view.View", "v", "", "void"), 896);
    }

    private static final void onClickBody(CarportDetailDeleteCancelClickListener listener, View clickedView, JoinPoint joinPoint) {
        // Only dismisses the dialog that was passed to the constructor.
        listener.dialog.dismiss();
    }
}

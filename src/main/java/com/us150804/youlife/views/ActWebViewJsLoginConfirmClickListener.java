/*
 * Confirms a dialog opened from ActWebView's JavaScript interface by calling the interface's
 * GetUser and then dismissing the dialog. onClick builds a join point for the tapped view from the
 * static part that preClinit sets. It hands that join point to onClickAdvice, which runs
 * onClickBody only when the view has no jump-right tag or verifyJumpRight returns false.
 */
package com.us150804.youlife.views;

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

class ActWebViewJsLoginConfirmClickListener implements View.OnClickListener {
    /**
     * Set once when the class loads, and combined on each onClick with this instance and the
     * tapped view.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Dialog dialog;
    final ActWebView.JsInterface jsInterface ;

    ActWebViewJsLoginConfirmClickListener(ActWebView.JsInterface jsInterface, Dialog dialog) {
        this.jsInterface = jsInterface;
        this.dialog = dialog;
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ActWebView.java", ActWebViewJsLoginConfirmClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.ActWebViewJsLoginConfirmClickListener", "android.view.View", "v", "", "void"), 1742);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view carries no jump right or the jump right check does not take over.
    private static final void onClickAdvice(ActWebViewJsLoginConfirmClickListener listener, View v, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // Null stays null and any other tag becomes text, so an absent or empty tag counts as no
        // jump right.
        String jumpRight = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final  void onClickBody(ActWebViewJsLoginConfirmClickListener listener, View v , JoinPoint joinPoint) {
        // GetUser runs before dismiss, so the dialog stays up for the length of that call, and if
        // GetUser throws, dismiss is not reached.
        listener.jsInterface.GetUser();
        listener.dialog.dismiss();
    }
}

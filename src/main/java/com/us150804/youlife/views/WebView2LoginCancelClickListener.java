/*
 * Handles the cancel tap of a login dialog in ActWebView2_2. onClick wraps the view in an AspectJ
 * join point built from the static part prepared at class load and hands it to onClickAdvice,
 * which checks the view's tag before running onClickBody. The body turns auto-login off,
 * broadcasts a finish action, finishes the activity and dismisses the dialog.
 */
package com.us150804.youlife.views;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class WebView2LoginCancelClickListener implements View.OnClickListener {
    /**
     * Set once by preClinit from the static block, so it exists before any onClick reads it.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    final ActWebView2_2 activity;
    final Dialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {

        Factory factory = new Factory("ActWebView2_2.java", WebView2LoginCancelClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.WebView2LoginCancelClickListener", "android.view.View", "v", "", "void"), 545);

    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    WebView2LoginCancelClickListener(ActWebView2_2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // Runs the click body unless verifyJumpRight accepts the view's jump-right tag
    private static final void onClickAdvice(WebView2LoginCancelClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // No tag gives null, and any other tag gives its string form, so null and an empty string
        // both fall into the first branch.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            // A non-empty tag lets the body run only when verifyJumpRight returns false; if it
            // returns true the click does nothing and the dialog stays open.
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(WebView2LoginCancelClickListener listener, View view, JoinPoint joinPoint) {
        LoginInfoManager.INSTANCE.setImg_AutoLogin(false);
        Intent localIntent = new Intent();
        localIntent.setAction("com.us150804.youlife.finishactivity");
        listener.activity.localBroadcastManager.sendBroadcast(localIntent);
        listener.activity.finish();
        listener.dialog.dismiss();
    }
}

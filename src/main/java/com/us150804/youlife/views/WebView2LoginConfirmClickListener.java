/*
 * Handles the confirm tap of a login dialog in ActWebView2_2. As in the cancel listener, onClick
 * builds a join point from the static part made at class load and passes it to onClickAdvice,
 * which runs onClickBody only if the view's tag allows it. The body asks the activity to fetch the
 * user through GetUser and then closes the dialog.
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

class WebView2LoginConfirmClickListener implements View.OnClickListener {
    /**
     * Filled by preClinit in the static block before the class can be used, and shared by every
     * click.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    final ActWebView2_2 activity;
    final Dialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {

        Factory factory = new Factory("ActWebView2_2.java", WebView2LoginConfirmClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.WebView2LoginConfirmClickListener", "android.view.View", "v", "", "void"), 537);

    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    WebView2LoginConfirmClickListener(ActWebView2_2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // Runs the click body unless verifyJumpRight accepts the view's jump-right tag
    private static final void onClickAdvice(WebView2LoginConfirmClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // For example, a view with no tag gives null and goes straight to the body, while a tag
        // with a value is first passed to verifyJumpRight.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(WebView2LoginConfirmClickListener listener, View view, JoinPoint joinPoint) {
        // GetUser is called while the dialog is still showing, because the dismiss comes after it.
        listener.activity.GetUser();
        listener.dialog.dismiss();
    }
}

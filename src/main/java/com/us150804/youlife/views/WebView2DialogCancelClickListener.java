package com.us150804.youlife.views;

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

/**
 * Dialog button listener that only closes the AlertDialog. It sends no request and changes no
 * state.
 */
class WebView2DialogCancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;

    final ActWebView2_2 activity;
    final AlertDialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {

        // The static part is built once when the class loads. Each click then creates only its own
        // join point.
        Factory factory = new Factory("ActWebView2_2.java", WebView2DialogCancelClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.WebView2DialogCancelClickListener", "android.view.View", "v", "", "void"), 591);

    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    WebView2DialogCancelClickListener(ActWebView2_2 activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    // Runs the click body unless verifyJumpRight accepts the view's jump-right tag
    private static final void onClickAdvice(WebView2DialogCancelClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Logs at error level on every click, whether or not the body runs afterwards.
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The first join point argument is the view passed to onClick. Its context is what
        // verifyJumpRight receives.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(WebView2DialogCancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
    }
}

/*
 * Sends a post report from a dialog opened by the post options listener. onClick builds a join
 * point from the static part made at class load and hands it to onClickAdvice. That method runs
 * onClickBody only when the view's tag is empty or verifyJumpRight returns false for it. The body
 * reaches the presenter and the post id through the options listener's activity and postId fields,
 * and attaches the network type read at tap time.
 */
package com.us150804.youlife.views;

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
 * Report button opened from WebView2PostOptionsClickListener. It closes the dialog and reports the post with 1 as
 * the second argument.
 */
class WebView2ReportFakeIdentityClickListener implements View.OnClickListener {
    /**
     * Assigned in preClinit during class initialization; every click's join point is made from it.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    /**
     * The enclosing options listener. The activity and the post id are both reached through it.
     */
    final WebView2PostOptionsClickListener optionsListener;
    final AlertDialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {

        Factory factory = new Factory("ActWebView2_2.java", WebView2ReportFakeIdentityClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.WebView2ReportFakeIdentityClickListener", "android.view.View", "v", "", "void"), 737);

    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    WebView2ReportFakeIdentityClickListener(WebView2PostOptionsClickListener optionsListener, AlertDialog dialog) {
        this.optionsListener = optionsListener;
        this.dialog = dialog;
    }

    // Runs the click body unless verifyJumpRight accepts the view's jump-right tag
    private static final void onClickAdvice(WebView2ReportFakeIdentityClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // Example: a tag of 7 becomes the string "7", which is not empty, so the report is sent
        // only if verifyJumpRight returns false for "7".
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(WebView2ReportFakeIdentityClickListener listener, View view, JoinPoint joinPoint) {
        // The dialog is dismissed before the network lookup and the report call.
        listener.dialog.dismiss();
        // The network type is looked up on each tap through the options listener's activity and
        // sent along with the report.
        String networkType = NetTypeUtils.GetNetworkType(listener.optionsListener.activity);
        // The only difference from WebView2ReportHarassmentClickListener is the 1 in place of 0.
        listener.optionsListener.activity.me_presentersLi.reportPost(listener.optionsListener.postId, 1, "", networkType);
    }
}

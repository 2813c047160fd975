/*
 * Sends a post report from a dialog opened by the post options listener. A tap becomes a join
 * point built from the static part set at class load. onClickAdvice checks the view's tag and runs
 * onClickBody when the tag is empty or verifyJumpRight returns false. The body reaches the
 * presenter and the post id through the options listener's activity and postId fields.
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
 * Report button opened from WebView2PostOptionsClickListener. It closes the dialog and reports the enclosing
 * listener's post through the presenter.
 */
class WebView2ReportHarassmentClickListener implements View.OnClickListener {
    /**
     * Made once by preClinit from the static block and reused for every click.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    /**
     * Source of the activity, its presenter and the post id that the body reads.
     */
    final WebView2PostOptionsClickListener optionsListener;
    /**
     * Dismissed by the body before the report is sent.
     */
    final AlertDialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {

        Factory factory = new Factory("ActWebView2_2.java", WebView2ReportHarassmentClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.WebView2ReportHarassmentClickListener", "android.view.View", "v", "", "void"), 728);

    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    WebView2ReportHarassmentClickListener(WebView2PostOptionsClickListener optionsListener, AlertDialog dialog) {
        this.optionsListener = optionsListener;
        this.dialog = dialog;
    }

    // Runs the click body unless verifyJumpRight accepts the view's jump-right tag
    private static final void onClickAdvice(WebView2ReportHarassmentClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // getTag is called twice with the same key; a null result gives null and anything else
        // gives its string form, which decides the branch below.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(WebView2ReportHarassmentClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // Read fresh on each tap from the options listener's activity.
        String networkType = NetTypeUtils.GetNetworkType(listener.optionsListener.activity);
        // This differs from the report in WebView2ReportFakeIdentityClickListener only in the second argument: 0 here, 1
        // there. The empty string is passed as is.
        listener.optionsListener.activity.me_presentersLi.reportPost(listener.optionsListener.postId, 0, "", networkType);
    }
}

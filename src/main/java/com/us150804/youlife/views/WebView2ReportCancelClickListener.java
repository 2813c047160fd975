/*
 * Cancels a report dialog opened by the post options listener. onClick turns the tap into a join
 * point built from the static part made at class load. onClickAdvice decides from the view's tag
 * whether onClickBody runs, and that body only dismisses the AlertDialog.
 */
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
 * Listener opened from WebView2PostOptionsClickListener that only dismisses its AlertDialog. Nothing is reported or
 * deleted.
 */
class WebView2ReportCancelClickListener implements View.OnClickListener {
    /**
     * Built once in preClinit from the static block and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    /**
     * The enclosing options listener. The body here reads only the dialog.
     */
    final WebView2PostOptionsClickListener optionsListener;
    final AlertDialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {

        Factory factory = new Factory("ActWebView2_2.java", WebView2ReportCancelClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.WebView2ReportCancelClickListener", "android.view.View", "v", "", "void"), 713);

    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        // The same join point is passed both as a plain JoinPoint and cast to ProceedingJoinPoint;
        // the cast throws ClassCastException if the object is not a ProceedingJoinPoint.
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    WebView2ReportCancelClickListener(WebView2PostOptionsClickListener optionsListener, AlertDialog dialog) {
        this.optionsListener = optionsListener;
        this.dialog = dialog;
    }

    // Runs the click body unless verifyJumpRight accepts the view's jump-right tag
    private static final void onClickAdvice(WebView2ReportCancelClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // getArgs()[0] is the view that onClick placed in the join point, so it is the same view
        // as the view parameter.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(WebView2ReportCancelClickListener listener, View view, JoinPoint joinPoint) {
        // Reached when the tag is empty, or when verifyJumpRight returns false for a non-empty
        // tag; otherwise the dialog stays showing.
        listener.dialog.dismiss();
    }
}

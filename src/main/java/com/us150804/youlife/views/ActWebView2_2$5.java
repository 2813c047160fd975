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
 * Listener for the share option. It closes the dialog, then opens the H5 share dialog with the
 * url, text, title, image and source id captured at construction.
 */
class ActWebView2_2$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final /* synthetic */ ActWebView2_2 activity;
    final /* synthetic */ AlertDialog val$dialog;
    final /* synthetic */ String val$sourceId;
    final /* synthetic */ String val$context;
    final /* synthetic */ String val$picUrl;
    final /* synthetic */ String val$title;
    final /* synthetic */ String val$url;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {

        Factory factory = new Factory("ActWebView2_2.java", ActWebView2_2$5.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.ActWebView2_2$5", "android.view.View", "v", "", "void"), 603);

    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The parameter order differs from the field order: url, context, title, picUrl, sourceId.
     * Callers must pass the strings in this order, because swapping two would go unnoticed.
     */
    ActWebView2_2$5(ActWebView2_2 actWebView22, AlertDialog alertDialog, String url, String context, String title, String picUrl, String sourceId) {
        this.activity = actWebView22;
        this.val$dialog = alertDialog;
        this.val$url = url;
        this.val$context = context;
        this.val$title = title;
        this.val$picUrl = picUrl;
        this.val$sourceId = sourceId;
    }

    // Runs the click body unless verifyJumpRight accepts the view's jump-right tag
    private static final void onClickAdvice(ActWebView2_2$5 listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(ActWebView2_2$5 listener, View view, JoinPoint joinPoint) {
        // The current dialog is dismissed before the share dialog is shown, so only the new one
        // stays on screen.
        listener.val$dialog.dismiss();
        // "4" and both false flags are fixed. Only the captured strings vary between listeners.
        listener.activity.showShareH5Dialog(listener.val$url, listener.val$context, listener.val$title, "4", listener.val$picUrl, listener.val$sourceId,false,false);
    }
}

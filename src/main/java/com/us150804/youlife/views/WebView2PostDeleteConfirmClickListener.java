/*
 * Deletes a post after the user confirms in a dialog opened by the post options listener. A tap
 * becomes a join point built from the static part made at class load. onClickAdvice lets
 * onClickBody run when the view's tag is empty or verifyJumpRight returns false. The body closes
 * the dialog, reads the current network type and passes it, with the options listener's post id,
 * to the presenter's deletePost.
 */
package com.us150804.youlife.views;

import android.app.Dialog;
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
 * Confirm button of a dialog opened from WebView2PostOptionsClickListener. It closes the dialog and asks the
 * presenter to delete the post.
 */
class WebView2PostDeleteConfirmClickListener implements View.OnClickListener {
    /**
     * Set by preClinit in the static block, before any instance can receive a click.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    /**
     * The enclosing options listener. The activity is reached through its activity field.
     */
    final WebView2PostOptionsClickListener optionsListener;
    final Dialog dialog;

    static {
        preClinit();
    }

    private static void preClinit() {

        Factory factory = new Factory("ActWebView2_2.java", WebView2PostDeleteConfirmClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.WebView2PostDeleteConfirmClickListener", "android.view.View", "v", "", "void"), 668);

    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);

    }

    WebView2PostDeleteConfirmClickListener(WebView2PostOptionsClickListener optionsListener, Dialog dialog) {
        this.optionsListener = optionsListener;
        this.dialog = dialog;
    }

    // Runs the click body unless verifyJumpRight accepts the view's jump-right tag
    private static final void onClickAdvice(WebView2PostDeleteConfirmClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // Example: for a view with no tag the result is null, TextUtils.isEmpty is true, and the
        // post is deleted at once without calling verifyJumpRight.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(WebView2PostDeleteConfirmClickListener listener, View view, JoinPoint joinPoint) {
        // The dialog closes first, whatever deletePost does afterwards.
        listener.dialog.dismiss();
        // The network type is read on each tap, so it matches the connection at the moment of
        // deletion.
        String networkType = NetTypeUtils.GetNetworkType(listener.optionsListener.activity);
        listener.optionsListener.activity.me_presentersLi.deletePost(listener.optionsListener.postId, networkType);
    }
}

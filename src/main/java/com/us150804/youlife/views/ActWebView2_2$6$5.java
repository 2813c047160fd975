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
 * Report button opened from ActWebView2_2$6. It closes the dialog and reports the post with 1 as
 * the second argument.
 */
class ActWebView2_2$6$5 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Despite its name, this holds the enclosing listener. The activity and the post id are both
     * reached through it.
     */
    final /* synthetic */ ActWebView2_2$6 activity;
    final /* synthetic */ AlertDialog val$dialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {

        Factory factory = new Factory("ActWebView2_2.java", ActWebView2_2$6$5.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.ActWebView2_2$6$5", "android.view.View", "v", "", "void"), 737);

    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    ActWebView2_2$6$5(ActWebView2_2$6 actWebView226, AlertDialog alertDialog) {
        this.activity = actWebView226;
        this.val$dialog = alertDialog;
    }

    // Runs the click body unless verifyJumpRight accepts the view's jump-right tag
    private static final void onClickAdvice(ActWebView2_2$6$5 listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(ActWebView2_2$6$5 listener, View view, JoinPoint joinPoint) {
        // The dialog is closed before the request, so it is gone even if the report call throws.
        listener.val$dialog.dismiss();
        String networkType = NetTypeUtils.GetNetworkType(listener.activity.activity);
        // The only difference from ActWebView2_2$6$4 is the 1 in place of 0.
        listener.activity.activity.me_presentersLi.reportPost(listener.activity.postId, 1, "", networkType);
    }
}

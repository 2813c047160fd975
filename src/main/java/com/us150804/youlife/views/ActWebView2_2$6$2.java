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

/**
 * Cancel button of a dialog opened from ActWebView2_2$6. It only closes the dialog and sends no
 * request to the presenter.
 */
class ActWebView2_2$6$2 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Despite the field name, this holds the enclosing listener, not the activity. The body never
     * uses it.
     */
    final /* synthetic */ ActWebView2_2$6 activity;
    final /* synthetic */ Dialog val$dialog;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {

        Factory factory = new Factory("ActWebView2_2.java", ActWebView2_2$6$2.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.ActWebView2_2$6$2", "android.view.View", "v", "", "void"), 676);

    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    ActWebView2_2$6$2(ActWebView2_2$6 actWebView226, Dialog dialog) {
        this.activity = actWebView226;
        this.val$dialog = dialog;
    }

    // Runs the click body unless verifyJumpRight accepts the view's jump-right tag
    private static final void onClickAdvice(ActWebView2_2$6$2 listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The view comes from the join point arguments, which hold the same view onClick received.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(ActWebView2_2$6$2 listener, View view, JoinPoint joinPoint) {
        listener.val$dialog.dismiss();
    }
}

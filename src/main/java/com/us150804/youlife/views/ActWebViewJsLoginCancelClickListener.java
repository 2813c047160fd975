/*
 * Cancels a dialog opened from ActWebView's JavaScript interface by turning off auto login and
 * closing the page. onClick builds a join point for the tapped view and hands it to onClickAdvice.
 * onClickAdvice runs onClickBody only when the view has no jump-right tag or verifyJumpRight
 * returns false. onClickBody clears the auto-login flag in LoginInfoManager and broadcasts the
 * finish-activity action through the activity's localBroadcastManager. It then finishes the
 * ActWebView reached through jsInterface.activity and dismisses the dialog.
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

class ActWebViewJsLoginCancelClickListener implements View.OnClickListener {
    /**
     * Built once in preClinit and reused by every onClick of every instance.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final Dialog dialog;
    final ActWebView.JsInterface jsInterface ;

    ActWebViewJsLoginCancelClickListener(ActWebView.JsInterface jsInterface, Dialog dialog) {
        this.jsInterface = jsInterface;
        this.dialog = dialog;
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ActWebView.java", ActWebViewJsLoginCancelClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.ActWebViewJsLoginCancelClickListener", "android.view.View", "v", "", "void"), 1750);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view carries no jump right or the jump right check does not take over.
    private static final void onClickAdvice(ActWebViewJsLoginCancelClickListener listener, View v, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // A missing tag gives null and any other tag gives its text, so an absent or empty tag
        // both run the body directly.
        String jumpRight = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final  void onClickBody(ActWebViewJsLoginCancelClickListener listener, View v , JoinPoint joinPoint) {
        // The flag is cleared before the broadcast is sent and before the activity is finished.
        LoginInfoManager.INSTANCE.setImg_AutoLogin(false);

        Intent intent = new Intent();
        // Only receivers registered for this exact action string with the same broadcast manager
        // receive it.
        intent.setAction("com.us150804.youlife.finishactivity");
        listener.jsInterface.activity.localBroadcastManager.sendBroadcast(intent);

        // The activity is finished first and the dialog dismissed after, both within this one
        // call.
        listener.jsInterface.activity.finish();
        listener.dialog.dismiss();
    }
}

/*
 * Closes an ActWebView dialog when a view in it is tapped, as long as the jump-right check lets
 * the tap through. onClick builds an AspectJ join point from the shared static part and the tapped
 * view, then passes it to onClickAdvice. onClickAdvice runs onClickBody, which only dismisses the
 * dialog, when the view has no jump-right tag or verifyJumpRight returns false.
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

class ActWebViewDialogCancelClickListener implements View.OnClickListener {
    /**
     * One value for the whole class; each onClick combines it with this instance and the tapped
     * view.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final AlertDialog dialog;
    final ActWebView activity ;

    ActWebViewDialogCancelClickListener(ActWebView activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    static {
        preClinit();
    }

    /**
     * Called once from the static block, so joinPointStatic is set before any onClick builds a join
     * point from it.
     */
    private static void preClinit() {
        Factory factory = new Factory("ActWebView.java", ActWebViewDialogCancelClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.ActWebViewDialogCancelClickListener", "android.view.View", "v", "", "void"), 2373);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view carries no jump right or the jump right check does not take over.
    private static final void onClickAdvice(ActWebViewDialogCancelClickListener listener, View v, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // Argument 0 is the view passed to onClick, read back from the join point.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // Null stays null and any other tag becomes its String.valueOf text, so isEmpty below
        // catches both a missing tag and an empty one.
        String jumpRight = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final  void onClickBody(ActWebViewDialogCancelClickListener listener, View v , JoinPoint joinPoint) {
        // Dismissing is the whole effect of this tap; the activity is left as it is.
        listener.dialog.dismiss();
    }
}

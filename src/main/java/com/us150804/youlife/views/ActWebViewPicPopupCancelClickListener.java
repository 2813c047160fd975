/*
 * A click on the cancel option passes through a jump-right check before it closes the dialog.
 * onClick wraps its View argument in a join point built from the static part that preClinit made,
 * then hands it to onClickAdvice with the AspectT instance. The advice reads the clicked view back
 * from the join point and calls onClickBody only when the view's aspect tag is empty or
 * JumpRightManager.verifyJumpRight returns false.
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
 * Cancel option of the picture popup: the only effect is dismissing the dialog.
 */
class ActWebViewPicPopupCancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStatic = null;
    final AlertDialog dialog;
    final ActWebView webView ;
    final ActWebView.Pic_PopupWindows popup ;

    ActWebViewPicPopupCancelClickListener(ActWebView.Pic_PopupWindows popup, ActWebView webView, AlertDialog dialog) {
        this.popup = popup;
        this.webView = webView;
        this.dialog = dialog;
    }

    static {
        preClinit();
    }

    /**
     * Runs once in the static block, so joinPointStatic exists before the first onClick uses it.
     */
    private static void preClinit() {
        Factory factory = new Factory("ActWebView.java", ActWebViewPicPopupCancelClickListener.class);
        // The signature strings describe onClick as public (modifier "1"), taking one View named v
        // and returning void.
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.ActWebViewPicPopupCancelClickListener", "android.view.View", "v", "", "void"), 900);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view carries no jump right or the jump right check does not take over.
    private static final void onClickAdvice(ActWebViewPicPopupCancelClickListener listener, View v, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // Any tag object becomes its String.valueOf text; a missing tag gives null, which
        // TextUtils.isEmpty treats like an empty string.
        String jumpRight = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        // When verifyJumpRight returns true the body is skipped, so the dialog stays open.
        if (TextUtils.isEmpty(jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final  void onClickBody(ActWebViewPicPopupCancelClickListener listener, View v , JoinPoint joinPoint) {
        // Unlike the album and camera options, no intent or permission request is started here.
        listener.dialog.dismiss();
    }
}

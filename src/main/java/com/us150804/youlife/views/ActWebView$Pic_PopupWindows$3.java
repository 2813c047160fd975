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
class ActWebView$Pic_PopupWindows$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final AlertDialog val$dialog;
    final ActWebView val$webView ;
    final ActWebView.Pic_PopupWindows this$1 ;

    ActWebView$Pic_PopupWindows$3(ActWebView.Pic_PopupWindows this$1, ActWebView webView, AlertDialog dialog) {
        this.this$1 = this$1;
        this.val$webView = webView;
        this.val$dialog = dialog;
    }

    static {
        ajc$preClinit();
    }

    /**
     * Runs once in the static block, so ajc$tjp_0 exists before the first onClick uses it.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ActWebView.java", ActWebView$Pic_PopupWindows$3.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.ActWebView$Pic_PopupWindows$3", "android.view.View", "v", "", "void"), 900);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view carries no jump right or the jump right check does not take over.
    private static final void onClickAdvice(ActWebView$Pic_PopupWindows$3 ajc$this, View v, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String jumpRight = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            onClickBody(ajc$this, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), jumpRight)) {
            onClickBody(ajc$this, v, proceedingJoinPoint);
        }
    }

    private static final  void onClickBody(ActWebView$Pic_PopupWindows$3 ajc$this, View v , JoinPoint ajc$tjp_0) {
        ajc$this.val$dialog.dismiss();
    }
}

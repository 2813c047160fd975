package com.us150804.youlife.views;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class ActWebViewPicPopupAlbumClickListener implements View.OnClickListener {
    /**
     * Created once by preClinit at class load, so every onClick builds its join point from the
     * same value.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final AlertDialog dialog;
    /**
     * The activity that startActivityForResult is called on, so its onActivityResult receives the
     * picked image.
     */
    final ActWebView webView ;
    final ActWebView.Pic_PopupWindows popup ;

    ActWebViewPicPopupAlbumClickListener(ActWebView.Pic_PopupWindows popup, ActWebView webView, AlertDialog dialog) {
        this.popup = popup;
        this.webView = webView;
        this.dialog = dialog;
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ActWebView.java", ActWebViewPicPopupAlbumClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.ActWebViewPicPopupAlbumClickListener", "android.view.View", "v", "", "void"), 891);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view carries no jump right or the jump right check does not take over.
    private static final void onClickAdvice(ActWebViewPicPopupAlbumClickListener listener, View v, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // Argument 0 of the join point is the view handed to onClick.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // A missing tag yields null and any other tag yields its text, so isEmpty below treats
        // null and an empty string alike.
        String jumpRight = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final  void onClickBody(ActWebViewPicPopupAlbumClickListener listener, View v , JoinPoint joinPoint) {
        Intent intent = new Intent();
        // With only a MIME type and the pick action set, the user can choose any image, and the
        // choice comes back as the result's data.
        intent.setType("image/*");
        intent.setAction("android.intent.action.PICK");
        // Code 4 separates this result from the popup camera (3) and from the dialog pick (0) and
        // capture (1) in ActWebViewAlbumClickListener and ActWebViewCameraClickListener.
        listener.webView.startActivityForResult(intent, 4);
        // Dismissed after the picker launch call returns, on the same tap.
        listener.dialog.dismiss();
    }
}

/*
 * Handles a tap on a view in an ActWebView dialog by opening the system image picker and closing
 * that dialog. onClick wraps the tapped view in an AspectJ join point built from the class-wide
 * static part and hands it to onClickAdvice. onClickAdvice reads the view's tag to decide whether
 * onClickBody runs. onClickBody starts the pick on the stored activity with request code 0, so the
 * chosen image comes back to that activity's onActivityResult, and then dismisses the stored
 * dialog.
 */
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

class ActWebViewAlbumClickListener implements View.OnClickListener {
    /**
     * Set once by preClinit when the class loads, and shared by every instance; each onClick pairs
     * it with that instance and the tapped view.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final AlertDialog dialog;
    final ActWebView activity ;

    ActWebViewAlbumClickListener(ActWebView activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ActWebView.java", ActWebViewAlbumClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.ActWebViewAlbumClickListener", "android.view.View", "v", "", "void"), 2342);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view carries no jump right or the jump right check does not take over.
    private static final void onClickAdvice(ActWebViewAlbumClickListener listener, View v, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // Argument 0 of the join point is the v handed to onClick, so clickedView and v are the
        // same view.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // A missing tag gives null and any other tag object becomes text through String.valueOf,
        // so TextUtils.isEmpty below treats both null and an empty string as no jump right.
        String jumpRight = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final  void onClickBody(ActWebViewAlbumClickListener listener, View v , JoinPoint joinPoint) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.PICK");
        // The picker is started before the dialog is dismissed, and both happen on the same tap.
        listener.activity.startActivityForResult(intent, 0);
        listener.dialog.dismiss();
    }
}

/*
 * Handles a tap in an ActWebView dialog by launching the camera capture action and closing the
 * dialog. onClick builds a join point for the tapped view and passes it to onClickAdvice.
 * onClickAdvice runs onClickBody only when the view has no jump-right tag or verifyJumpRight
 * returns false. onClickBody requests a result from the stored activity with code 1, which keeps
 * the capture apart from the album listener's code 0. When the activity reports external storage,
 * onClickBody also names an output file.
 */
package com.us150804.youlife.views;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.FileAccessApi24;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class ActWebViewCameraClickListener implements View.OnClickListener {
    /**
     * Filled once by preClinit at class load; every onClick reuses it together with this instance
     * and the tapped view.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final AlertDialog dialog;
    final ActWebView activity ;

    ActWebViewCameraClickListener(ActWebView activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ActWebView.java", ActWebViewCameraClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.ActWebViewCameraClickListener", "android.view.View", "v", "", "void"), 2355);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view carries no jump right or the jump right check does not take over.
    private static final void onClickAdvice(ActWebViewCameraClickListener listener, View v, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // A null tag stays null, and any other tag is turned into text, so both a missing tag and
        // an empty string count as no jump right.
        String jumpRight = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final  void onClickBody(ActWebViewCameraClickListener listener, View v , JoinPoint joinPoint) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // When hasSdcard is false, the capture intent is started without an output extra.
        if(listener.activity.hasSdcard()) {
            // File(parent, child) joins the child onto the external storage root, giving
            // root/YouLife/competitionpic.jpg; the leading slash does not make the child absolute.
            Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/YouLife/competitionpic.jpg"));
            intent.putExtra("output", FileAccessApi24.INSTANCE.fromUri(listener.activity,intent,imageUri,"_data"));
        }
        // Runs whether or not the output extra was set, and the dialog is dismissed only after the
        // launch call returns.
        listener.activity.startActivityForResult(intent, 1);
        listener.dialog.dismiss();
    }
}

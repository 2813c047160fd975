/*
 * Takes a photo for ActWebView's picture popup after making sure the camera permission is held.
 * onClick wraps the tapped view in a join point, and onClickAdvice runs onClickBody only when the
 * view has no jump-right tag or verifyJumpRight returns false. onClickBody either asks for the
 * camera permission, or removes the old competitionpic.jpg and, with external storage present,
 * starts the capture for result code 3 with an output file under YouLife. The dialog is dismissed
 * whichever branch runs, and also when an Exception is caught.
 */
package com.us150804.youlife.views;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.FileAccessApi24;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class ActWebViewPicPopupCameraClickListener implements View.OnClickListener {
    /**
     * Set once by preClinit when the class loads and shared by every instance's onClick.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    final AlertDialog dialog;
    final ActWebView webView ;
    final ActWebView.Pic_PopupWindows popup ;

    ActWebViewPicPopupCameraClickListener(ActWebView.Pic_PopupWindows popup, ActWebView webView, AlertDialog dialog) {
        this.popup = popup;
        this.webView = webView;
        this.dialog = dialog;
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("ActWebView.java", ActWebViewPicPopupCameraClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.ActWebViewPicPopupCameraClickListener", "android.view.View", "v", "", "void"), 861);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view carries no jump right or the jump right check does not take over.
    private static final void onClickAdvice(ActWebViewPicPopupCameraClickListener listener, View v, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // Argument 0 of the join point is the view passed to onClick.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // Null stays null and any other tag becomes its text, so an absent or empty tag sends the
        // tap straight to the body.
        String jumpRight = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), jumpRight)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final  void onClickBody(ActWebViewPicPopupCameraClickListener listener, View v , JoinPoint joinPoint) {
        try {
            // Any result other than PERMISSION_GRANTED requests the permission with code 2, and
            // this click does not open the camera.
            if (ContextCompat.checkSelfPermission(listener.webView, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                // requestPermissions returns at once, and the user's answer comes later through
                // the activity's permission-result callback under code 2.
                ActivityCompat.requestPermissions(listener.webView, new String[]{"android.permission.CAMERA"}, 2);
            } else {
                // The old file at ALBUM_PATH is removed before the camera is launched, and this
                // happens even when hasSdcard turns out false below.
                File file = new File(ActWebView.ALBUM_PATH + "competitionpic.jpg");
                if (file.exists()) {
                    file.delete();
                }
                // Without external storage, no capture starts, but the dialog is still dismissed
                // after the try block.
                if (listener.webView.hasSdcard()) {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // File(parent, child) joins the child onto the external storage root, giving
                    // root/YouLife/competitionpic.jpg.
                    Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/YouLife/competitionpic.jpg"));
                    intent.putExtra("output", FileAccessApi24.INSTANCE.fromUri(listener.webView,intent,imageUri,"_data"));
                    // Code 3 keeps this result apart from the popup album pick (4); the permission
                    // request's code 2 arrives through a different callback.
                    listener.webView.startActivityForResult(intent, 3);
                }
            }
        } catch (Exception e) {
            // Any Exception from the permission check, the delete or the launch ends up here; the
            // user gets a short toast and the dismiss below still runs.
            e.printStackTrace();
            ToastUtils.showShort("应用相机权限受限,请在设置中启用");
        }
        // Placed after the try/catch so that the permission request, the capture launch and a
        // caught Exception all close the dialog.
        listener.dialog.dismiss();
    }
}

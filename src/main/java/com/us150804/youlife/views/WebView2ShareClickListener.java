/*
 * Closes an AlertDialog and opens the activity's share dialog with values stored at construction.
 * onClick wraps the tap in a join point built from the static part made at class load.
 * onClickAdvice runs onClickBody when the view's tag is empty or verifyJumpRight returns false.
 * The body dismisses the dialog and then passes the stored values on to showShareH5Dialog.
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

class WebView2ShareClickListener implements View.OnClickListener {
    /**
     * Set by preClinit in the static block before any click.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;

    final ActWebView2_2 activity;
    final AlertDialog dialog;
    final String sourceId;
    /**
     * A plain String passed as the second share argument; it is not an Android Context.
     */
    final String context;
    final String picUrl;
    final String title;
    final String url;

    static {
        preClinit();
    }

    private static void preClinit() {

        Factory factory = new Factory("ActWebView2_2.java", WebView2ShareClickListener.class);
        joinPointStatic = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.us150804.youlife.views.WebView2ShareClickListener", "android.view.View", "v", "", "void"), 603);

    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, view);
        onClickAdvice(this, view, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Parameters come in the order url, context, title, picUrl, sourceId, which differs from the
     * field order, so callers must be matched by name.
     */
    WebView2ShareClickListener(ActWebView2_2 activity, AlertDialog dialog, String url, String context, String title, String picUrl, String sourceId) {
        this.activity = activity;
        this.dialog = dialog;
        this.url = url;
        this.context = context;
        this.title = title;
        this.picUrl = picUrl;
        this.sourceId = sourceId;
    }

    // Runs the click body unless verifyJumpRight accepts the view's jump-right tag
    private static final void onClickAdvice(WebView2ShareClickListener listener, View view, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, view, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(WebView2ShareClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // The arguments follow the stored values, except for the fixed "4" between title and
        // picUrl and the two trailing false flags.
        listener.activity.showShareH5Dialog(listener.url, listener.context, listener.title, "4", listener.picUrl, listener.sourceId,false,false);
    }
}

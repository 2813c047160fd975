/*
 * Click handler for the post options dialog of ActWebView2_2. A click first passes through
 * onClickAdvice, which looks for a tag under tag_for_aspect on the clicked view. It runs
 * onClickBody only when there is no tag or when JumpRightManager.verifyJumpRight returns false.
 * onClickBody closes the options dialog, then offers the post's author a delete confirmation and
 * any other user a bottom report sheet, whose listeners receive this object.
 */
package com.us150804.youlife.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.jumpRight.AspectT;
import com.us150804.youlife.jumpRight.JumpRightManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class WebView2PostOptionsClickListener implements View.OnClickListener {
    /**
     * Shared with the delete and report listeners, which reach the activity, its presenter and
     * postId through these fields.
     */
    final ActWebView2_2 activity;
    final AlertDialog dialog;
    final String h5UserId;
    final String postId;

    WebView2PostOptionsClickListener(ActWebView2_2 activity, AlertDialog dialog, String h5UserId, String postId) {
        this.activity = activity;
        this.dialog = dialog;
        this.h5UserId = h5UserId;
        this.postId = postId;
    }

    private static final void onClickBody(WebView2PostOptionsClickListener listener,View v, JoinPoint joinPoint) {
        listener.dialog.dismiss();
        // The delete path is taken only when the post author's id equals the logged-in user's id;
        // any other value leads to the report sheet.
        if (listener.h5UserId.equals(LoginInfoManager.INSTANCE.getUser_id())) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(listener.activity).inflate(R.layout.ask_dialog,
                    null);
            // The confirmation dialog is shown first and only then widened to the display width
            // and given its content layout.
            Dialog diaLog1 = new AlertDialog.Builder(listener.activity).create();
            diaLog1.show();
            Display display = listener.activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = diaLog1.getWindow().getAttributes();
            lp.width = display.getWidth(); // 设置宽度
            diaLog1.getWindow().setAttributes(lp);
            diaLog1.getWindow().setContentView(layout);
            TextView almost_add = (TextView) layout.findViewById(R.id.almost_add);
            TextView txtcancel = (TextView) layout.findViewById(R.id.Txtcancel);
            TextView txtok = (TextView) layout.findViewById(R.id.Txtok);
            // The prompt is wrapped in a span that colours the whole string black.
            SpannableStringBuilder builder = new SpannableStringBuilder("确认删除该帖子?");
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);
            builder.setSpan(blackSpan, 0, "确认删除该帖子?".length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            almost_add.setText(builder);
            txtcancel.setText("取 消");
            txtok.setText("确  定");
            LinearLayout yeslayout = (LinearLayout) layout.findViewById(R.id.exit_my_frame_yes);
            LinearLayout nolayout = (LinearLayout) layout.findViewById(R.id.exit_my_frame_no);
            // Confirm and cancel both receive this listener and the confirmation dialog, so either
            // one can close that dialog.
            yeslayout.setOnClickListener(new WebView2PostDeleteConfirmClickListener(listener,diaLog1));
            nolayout.setOnClickListener(new WebView2PostDeleteCancelClickListener(listener,diaLog1));
        } else {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(listener.activity).inflate(
                    R.layout.report_dialog, null);
            AlertDialog dialog = new AlertDialog.Builder(listener.activity).create();
            Window dialogWindow = dialog.getWindow();
            // Gravity and window animation are set before show(), so the sheet appears at the
            // bottom with that animation. As with the confirmation dialog, width and content are
            // set after showing.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.mypopwindow_anim_style);
            dialog.show();
            Display display = listener.activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.width = display.getWidth(); // 设置宽度
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setContentView(layout);
            TextView btn_cancel = (TextView) layout.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(new WebView2ReportCancelClickListener(listener,dialog));
            TextView btn_srxx = (TextView) layout.findViewById(R.id.btn_srxx);
            TextView btn_xjsf = (TextView) layout.findViewById(R.id.btn_xjsf);
            TextView btn_ggqz = (TextView) layout.findViewById(R.id.btn_ggqz);
            TextView btn_bdyl = (TextView) layout.findViewById(R.id.btn_bdyl);
            // Each reason button has its own listener, reporting with codes 0 to 3 in this order.
            btn_srxx.setOnClickListener(new WebView2ReportHarassmentClickListener(listener,dialog));
            btn_xjsf.setOnClickListener(new WebView2ReportFakeIdentityClickListener(listener,dialog));
            btn_ggqz.setOnClickListener(new WebView2ReportAdFraudClickListener(listener,dialog));
            btn_bdyl.setOnClickListener(new WebView2ReportImproperSpeechClickListener(listener,dialog));
        }
    }
    @Override
    public void onClick(View v) {
        // Each click builds a join point from the static descriptor, carrying this listener and
        // the clicked view as its only argument, and hands it to onClickAdvice.
        JoinPoint joinpoint=Factory.makeJP(onClickJoinPoint,this,this,v);
        onClickAdvice(this,v,joinpoint, AspectT.aspectOf(),(ProceedingJoinPoint) joinpoint);
    }

    private static final void onClickAdvice(WebView2PostOptionsClickListener listener, View beforeView, JoinPoint joinPoint, AspectT aspect, ProceedingJoinPoint pjp) {
        Timber.e("Aspect-onClick %s","拦截 onClick");
        // The view is read back from the join point's arguments, so it is the same v that onClick
        // received.
        View view= (View) pjp.getArgs()[0];
        // The tag under tag_for_aspect is turned into a string; a missing tag gives null, which
        // counts as empty below.
        String tag= view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener,beforeView,pjp);
        } else {
            // For a tagged view, the body runs only when verifyJumpRight returns false; when it
            // returns true, the click does nothing more here.
            boolean hasJumpRight= JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(),tag);
            if(!hasJumpRight){
                onClickBody(listener,beforeView,pjp);
            }
        }

    }
    /*****拦截注解以下作用*********/
    private static JoinPoint.StaticPart onClickJoinPoint= null;
    static {
        // The descriptor is built once when the class loads, so it exists before any click.
        initJoinPoint();
    }
    private static void initJoinPoint(){
        Factory factory=new Factory("ActWebView2_2.java",WebView2PostOptionsClickListener.class);
        // Describes onClick as a public method that takes one View v and returns void; the
        // descriptor is attached to every join point built in onClick.
        onClickJoinPoint=factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.us150804.youlife.views.WebView2PostOptionsClickListener","android.view.View","v","","void"),621);
    }

}

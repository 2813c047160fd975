/*
 * On a click of the carport detail's report-or-delete control, chooses between a delete
 * confirmation and a report sheet. onClick routes through onClickAdvice, which checks the view's
 * aspect tag, and onClickBody dismisses the held dialog, then compares the post author's id with
 * the logged-in user id. If they match, a full-width dialog asks for confirmation and hands its
 * yes row to CarportDetailDeleteConfirmClickListener; otherwise a bottom sheet offers four report
 * reasons plus cancel. The report and delete listeners receive this listener itself and read its
 * activity and postId.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class CarportDetailReportOrDeleteClickListener implements View.OnClickListener {
    final Neigh_CarportDetail activity;
    final AlertDialog dialog;
    /**
     * Compared with LoginInfoManager's user id to pick between the delete and report branches.
     */
    final String h5UserId;
    /**
     * Passed unchanged to every reportPost call and reachable by the delete confirmation through
     * this listener.
     */
    final String postId;
    private static JoinPoint.StaticPart joinPointStatic = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CarportDetail.java", CarportDetailReportOrDeleteClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CarportDetailReportOrDeleteClickListener", "android.view.View", "v", "", "void"), 842);
    }

    CarportDetailReportOrDeleteClickListener(Neigh_CarportDetail detail, AlertDialog diaLog, String h5UserId, String postId) {
        activity = detail;
        dialog = diaLog;
        this.h5UserId = h5UserId;
        this.postId = postId;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view's jump-right tag is verified by the manager.
    private static final void onClickAdvice(CarportDetailReportOrDeleteClickListener listener, View v, JoinPoint joinPoint, AspectT inst, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) proceedingJoinPoint.getArgs()[0];
        // A null or empty tag runs the body without asking JumpRightManager; a non-empty one runs
        // it only when verification fails.
        String allow = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(allow)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), allow)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(CarportDetailReportOrDeleteClickListener listener, View v, JoinPoint joinPoint) {
        // The dialog given at construction is closed before either new dialog is built.
        listener.dialog.dismiss();
        String user_id = LoginInfoManager.INSTANCE.getUser_id();
        // h5UserId must be non-null because equals is called on it. A null current user id
        // simply leads to the report branch.
        if (listener.h5UserId.equals(user_id)) {
            LinearLayout ask = (LinearLayout) LayoutInflater.from(listener.activity).inflate(R.layout.ask_dialog, null);
            // The dialog is shown first, then widened and given the inflated ask_dialog view as
            // its window content.
            AlertDialog message = new AlertDialog.Builder(listener.activity).create();
            message.show();
            Display d = listener.activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = message.getWindow().getAttributes();
            // The width comes from the default display in pixels, so on a 1080-pixel-wide screen
            // the dialog is 1080 wide.
            p.width = d.getWidth();
            message.getWindow().setAttributes(p);
            message.getWindow().setContentView(ask);
            TextView almost_add = (TextView) ask.findViewById(R.id.almost_add);
            TextView cancel = (TextView) ask.findViewById(R.id.Txtcancel);
            TextView sure = (TextView) ask.findViewById(R.id.Txtok);
            String str = "确认删除该帖子?";
            SpannableStringBuilder tv = new SpannableStringBuilder(str);
            // The span covers the whole prompt.
            tv.setSpan(new ForegroundColorSpan(Color.BLACK), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            almost_add.setText(tv);
            cancel.setText("取 消");
            sure.setText("确  定");
            LinearLayout exit_my_frame_yes = (LinearLayout) ask.findViewById(R.id.exit_my_frame_yes);
            LinearLayout exit_my_frame_no = (LinearLayout) ask.findViewById(R.id.exit_my_frame_no);
            // The yes row gets this listener and the confirmation dialog, so the delete step can
            // reach the post and close the prompt.
            exit_my_frame_yes.setOnClickListener(new CarportDetailDeleteConfirmClickListener(listener, message));
            exit_my_frame_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes only the confirmation; the original dialog was already dismissed at
                    // the start of the body.
                    message.dismiss();
                }
            });
        } else {
            // The report_dialog layout is inflated with no parent and becomes the window's content
            // after show().
            LinearLayout dialog = (LinearLayout) LayoutInflater.from(listener.activity).inflate(R.layout.report_dialog, null);
            AlertDialog reportDialog = new AlertDialog.Builder(listener.activity).create();
            Window window = reportDialog.getWindow();
            // Gravity.BOTTOM anchors the report sheet to the screen bottom. The animation style is
            // set before show().
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.mypopwindow_anim_style);
            reportDialog.show();
            Display d = listener.activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = reportDialog.getWindow().getAttributes();
            // As in the delete branch, the sheet spans the full display width.
            p.width = d.getWidth();
            reportDialog.getWindow().setAttributes(p);
            reportDialog.getWindow().setContentView(dialog);
            // Used only by btn_cancel; it closes the sheet without reporting.
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportDialog.dismiss();
                }
            };
            TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            btn_cancel.setOnClickListener(onClickListener);
            TextView btn_srxx = (TextView) dialog.findViewById(R.id.btn_srxx);
            TextView btn_ggqz = (TextView) dialog.findViewById(R.id.btn_ggqz);
            TextView btn_xjsf = (TextView) dialog.findViewById(R.id.btn_xjsf);
            TextView btn_bdyl = (TextView) dialog.findViewById(R.id.btn_bdyl);
            // Each report button closes the sheet and calls reportPost with its own code: 0 here,
            // 1 for btn_xjsf, and 2 and 3 in CarportDetailReportAdFraudClickListener and
            // CarportDetailReportImproperSpeechClickListener. The network type is read at click time.
            btn_srxx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportDialog.dismiss();
                    String NETWORK = NetTypeUtils.GetNetworkType(listener.activity);
                    // btn_srxx sends report code 0 with an empty third argument.
                    listener.activity.me_presentersLi.reportPost(listener.postId, 0, "", NETWORK);
                }
            });
            btn_xjsf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportDialog.dismiss();
                    String NETWORK = NetTypeUtils.GetNetworkType(listener.activity);
                    // btn_xjsf sends report code 1 the same way.
                    listener.activity.me_presentersLi.reportPost(listener.postId, 1, "", NETWORK);
                }
            });
            // These two buttons use listener classes, whose clicks pass through the aspect check.
            // The anonymous listeners above do not.
            btn_ggqz.setOnClickListener(new CarportDetailReportAdFraudClickListener(listener, reportDialog));
            // Both class-based listeners share reportDialog, so either one closes the same sheet.
            btn_bdyl.setOnClickListener(new CarportDetailReportImproperSpeechClickListener(listener, reportDialog));
        }
    }
}

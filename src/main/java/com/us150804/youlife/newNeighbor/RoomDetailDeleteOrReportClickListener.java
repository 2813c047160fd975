/*
 * Handles the menu click on a post in the room detail screen. It closes the menu dialog, then
 * compares the post's user id with the logged-in user's id. A match opens a full-width delete
 * confirmation dialog whose buttons get their own listeners. Otherwise a bottom sheet offers four
 * report reasons and a cancel button. Each click passes from onClick to onClickAdvice, which may
 * stop it, and then to onClickBody, which does the work. The report listeners keep this object as
 * parent so they can still reach detail and postId after this click returns.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.app.Dialog;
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

class RoomDetailDeleteOrReportClickListener implements View.OnClickListener {
    /**
     * Shared by every instance. preClinit fills it once when the class loads, and onClick reuses
     * it to build a join point for each click.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    /**
     * The activity that hosts the dialogs; it serves as their context and supplies the display
     * width.
     */
    final Neigh_RoomDetail detail;
    /**
     * The menu dialog this click comes from; it is dismissed before either branch opens its own
     * dialog.
     */
    final AlertDialog dialog;
    /**
     * Author id of the post, compared with the logged-in id to choose between the delete and
     * report branches.
     */
    final String userId;
    /**
     * Passed on to the report listeners, which read it through parent.
     */
    final String postId;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", RoomDetailDeleteOrReportClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.RoomDetailDeleteOrReportClickListener",
                "android.view.View", "v", "", "void"), 833);
    }

    RoomDetailDeleteOrReportClickListener(Neigh_RoomDetail detail, AlertDialog dialog, String userId, String postId) {
        this.detail = detail;
        this.dialog = dialog;
        this.userId = userId;
        this.postId = postId;
    }

    @Override
    public void onClick(View v) {
        // The join point wraps this listener and the clicked view, so onClickAdvice can read the
        // view back from its arguments.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view carries an aspect tag that the jump-right check handles
    private static final void onClickAdvice(RoomDetailDeleteOrReportClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clicked = (View) proceedingJoinPoint.getArgs()[0];
        // A tag that is present is turned into text with String.valueOf; a missing tag stays null,
        // which TextUtils.isEmpty treats as empty.
        String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
            // A false result from the jump-right check also lets the body run; only a true result
            // stops the click here.
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(RoomDetailDeleteOrReportClickListener listener, View v, JoinPoint joinPoint) {
        // Closing the menu first means only one dialog is on screen when the next one opens.
        listener.dialog.dismiss();
        String user = LoginInfoManager.INSTANCE.getUser_id();
        // equals is called on userId, so it must be non-null. A null logged-in id just
        // fails the match and leads to the report sheet.
        if (listener.userId.equals(user)) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(listener.detail).inflate(R.layout.ask_dialog, null);
            Dialog dialog = new AlertDialog.Builder(listener.detail).create();
            // The dialog is shown before its window content is replaced, because an AlertDialog
            // builds its own content when first shown and would otherwise cover this layout.
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            Display display = listener.detail.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // Stretches the dialog to the full width of the default display, for example 1080
            // pixels on a screen 1080 pixels wide.
            p.width = display.getWidth();
            dialog.getWindow().setAttributes(p);
            dialog.getWindow().setContentView(layout);
            TextView almost_add = (TextView) layout.findViewById(R.id.almost_add);
            TextView cancel = (TextView) layout.findViewById(R.id.Txtcancel);
            TextView sure = (TextView) layout.findViewById(R.id.Txtok);
            SpannableStringBuilder builder1 = new SpannableStringBuilder("确认删除该帖子?");
            // The span runs from 0 to the full text length, so the whole prompt is drawn in black.
            builder1.setSpan(new ForegroundColorSpan(Color.BLACK), 0, "确认删除该帖子?".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            almost_add.setText(builder1);
            cancel.setText("取 消");
            sure.setText("确  定");
            LinearLayout exit_yes = (LinearLayout) layout.findViewById(R.id.exit_my_frame_yes);
            LinearLayout exit_no = (LinearLayout) layout.findViewById(R.id.exit_my_frame_no);
            // The confirm and cancel listeners receive the confirmation dialog so they can dismiss it.
            exit_yes.setOnClickListener(new RoomDetailDeleteConfirmClickListener(listener, dialog));
            exit_no.setOnClickListener(new RoomDetailDeleteCancelClickListener(listener, dialog));
            // Returning here keeps the author from also getting the report sheet.
            return;
        }
        LinearLayout layout2 = (LinearLayout) LayoutInflater.from(listener.detail).inflate(R.layout.report_dialog, null);
        AlertDialog dialog2 = new AlertDialog.Builder(listener.detail).create();
        Window window2 = dialog2.getWindow();
        window2.setBackgroundDrawableResource(android.R.color.transparent);
        // Gravity and animation are set before show, so the sheet opens at the bottom of the
        // screen with its animation.
        window2.setGravity(Gravity.BOTTOM);
        window2.setWindowAnimations(R.style.mypopwindow_anim_style);
        dialog2.show();
        Display display2 = listener.detail.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p2 = dialog2.getWindow().getAttributes();
        p2.width = display2.getWidth();
        dialog2.getWindow().setAttributes(p2);
        // As in the delete branch, the content is set after show so it replaces the AlertDialog's
        // own content.
        dialog2.getWindow().setContentView(layout2);
        ((TextView) layout2.findViewById(R.id.btn_cancel)).setOnClickListener(new RoomDetailReportCancelClickListener(listener, dialog2));
        TextView btn_srxx = (TextView) layout2.findViewById(R.id.btn_srxx);
        TextView btn_xjsf = (TextView) layout2.findViewById(R.id.btn_xjsf);
        TextView btn_ggqz = (TextView) layout2.findViewById(R.id.btn_ggqz);
        TextView btn_bdyl = (TextView) layout2.findViewById(R.id.btn_bdyl);
        // Each report choice gets dialog2 so it can dismiss the sheet. The ad fraud and improper
        // speech choices send codes 2 and 3.
        btn_srxx.setOnClickListener(new RoomDetailReportHarassmentClickListener(listener, dialog2));
        btn_xjsf.setOnClickListener(new RoomDetailReportFakeIdentityClickListener(listener, dialog2));
        btn_ggqz.setOnClickListener(new RoomDetailReportAdFraudClickListener(listener, dialog2));
        btn_bdyl.setOnClickListener(new RoomDetailReportImproperSpeechClickListener(listener, dialog2));
    }
}

package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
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

class Neigh_RoomDetail$12 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ Neigh_RoomDetail this$0;
    final /* synthetic */ AlertDialog val$diaLog;
    final /* synthetic */ String val$h5_userid;
    /**
     * Passed on to the report listeners, which read it through this$1.
     */
    final /* synthetic */ String val$postid;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("Neigh_RoomDetail.java", Neigh_RoomDetail$12.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.Neigh_RoomDetail$12",
                "android.view.View", "v", "", "void"), 833);
    }

    Neigh_RoomDetail$12(Neigh_RoomDetail this$0, AlertDialog alertDialog, String userId, String postId) {
        this.this$0 = this$0;
        this.val$diaLog = alertDialog;
        this.val$h5_userid = userId;
        this.val$postid = postId;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view carries an aspect tag that the jump-right check handles
    private static final void onClick_aroundBody1$advice(Neigh_RoomDetail$12 listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clicked = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clicked.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clicked.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClick_aroundBody0(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clicked.getContext(), tag)) {
            onClick_aroundBody0(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClick_aroundBody0(Neigh_RoomDetail$12 listener, View v, JoinPoint joinPoint) {
        // The action sheet is closed first in both branches, so the next dialog never stacks on
        // top of it.
        listener.val$diaLog.dismiss();
        String user = LoginInfoManager.INSTANCE.getUser_id();
        // equals is called on val$h5_userid, so it must be non-null. A null logged-in id just
        // fails the match and leads to the report sheet.
        if (listener.val$h5_userid.equals(user)) {
            // For the user's own post, this asks to confirm deletion instead of offering a report.
            LinearLayout layout = (LinearLayout) LayoutInflater.from(listener.this$0).inflate(R.layout.ask_dialog, null);
            Dialog dialog = new AlertDialog.Builder(listener.this$0).create();
            // show() runs before setContentView below because AlertDialog installs its own layout
            // when first shown and would replace content set earlier.
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(17170445);
            Display display = listener.this$0.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
            // Stretches the dialog to the full display width.
            p.width = display.getWidth();
            dialog.getWindow().setAttributes(p);
            dialog.getWindow().setContentView(layout);
            TextView almost_add = (TextView) layout.findViewById(R.id.almost_add);
            TextView cancel = (TextView) layout.findViewById(R.id.Txtcancel);
            TextView sure = (TextView) layout.findViewById(R.id.Txtok);
            SpannableStringBuilder builder1 = new SpannableStringBuilder("确认删除该帖子?");
            // The span runs from 0 to the length of the same literal, so the whole prompt takes
            // the color.
            builder1.setSpan(new ForegroundColorSpan(-16777216), 0, "确认删除该帖子?".toString().length(), 33);
            almost_add.setText(builder1);
            cancel.setText("取 消");
            sure.setText("确  定");
            LinearLayout exit_yes = (LinearLayout) layout.findViewById(R.id.exit_my_frame_yes);
            LinearLayout exit_no = (LinearLayout) layout.findViewById(R.id.exit_my_frame_no);
            // $12$1 and $12$2 receive the confirmation dialog so they can dismiss it.
            exit_yes.setOnClickListener(new Neigh_RoomDetail$12$1(listener, dialog));
            exit_no.setOnClickListener(new Neigh_RoomDetail$12$2(listener, dialog));
            // Stops here, so the user is never offered a report on their own post.
            return;
        }
        LinearLayout layout2 = (LinearLayout) LayoutInflater.from(listener.this$0).inflate(R.layout.report_dialog, null);
        AlertDialog dialog2 = new AlertDialog.Builder(listener.this$0).create();
        // Background, gravity and animation are set before show(), so the sheet's first appearance
        // already uses them.
        Window window2 = dialog2.getWindow();
        window2.setBackgroundDrawableResource(17170445);
        window2.setGravity(80);
        window2.setWindowAnimations(R.style.mypopwindow_anim_style);
        dialog2.show();
        Display display2 = listener.this$0.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p2 = dialog2.getWindow().getAttributes();
        p2.width = display2.getWidth();
        dialog2.getWindow().setAttributes(p2);
        // The content is set after show() for the same reason as in the delete branch.
        dialog2.getWindow().setContentView(layout2);
        ((TextView) layout2.findViewById(R.id.btn_cancel)).setOnClickListener(new Neigh_RoomDetail$12$3(listener, dialog2));
        TextView btn_srxx = (TextView) layout2.findViewById(R.id.btn_srxx);
        TextView btn_xjsf = (TextView) layout2.findViewById(R.id.btn_xjsf);
        TextView btn_ggqz = (TextView) layout2.findViewById(R.id.btn_ggqz);
        TextView btn_bdyl = (TextView) layout2.findViewById(R.id.btn_bdyl);
        // Each report choice gets dialog2 so it can dismiss the sheet. $12$6 and $12$7 send codes
        // 2 and 3.
        btn_srxx.setOnClickListener(new Neigh_RoomDetail$12$4(listener, dialog2));
        btn_xjsf.setOnClickListener(new Neigh_RoomDetail$12$5(listener, dialog2));
        btn_ggqz.setOnClickListener(new Neigh_RoomDetail$12$6(listener, dialog2));
        btn_bdyl.setOnClickListener(new Neigh_RoomDetail$12$7(listener, dialog2));
    }
}

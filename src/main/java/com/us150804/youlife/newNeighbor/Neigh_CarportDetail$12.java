package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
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
import com.us150804.youlife.utils.NetTypeUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import timber.log.Timber;

/**
 * Click listener for the post's action dialog. If the post author's id matches the logged-in user,
 * it opens a delete confirmation; otherwise it opens a report sheet. It holds the activity, the
 * dialog to close, the author id and the post id.
 */
class Neigh_CarportDetail$12 implements View.OnClickListener {
    final Neigh_CarportDetail this$0;
    final AlertDialog val$diaLog;
    final String val$h5_userid;
    final String val$postid;
    /**
     * Static description of onClick, filled once in the static block and reused to build the join
     * point on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("Neigh_CarportDetail.java", Neigh_CarportDetail$12.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.Neigh_CarportDetail$12", "android.view.View", "v", "", "void"), 842);
    }

    Neigh_CarportDetail$12(Neigh_CarportDetail detail, AlertDialog diaLog, String h5UserId, String postId) {
        this$0 = detail;
        val$diaLog = diaLog;
        val$h5_userid = h5UserId;
        val$postid = postId;
    }

    @Override
    public void onClick(View v) {
        // Every click goes through the aspect advice below rather than calling the body directly.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click body unless the view's jump-right tag is verified by the manager.
    private static final void onClick_aroundBody1$advice(Neigh_CarportDetail$12 listener, View v, JoinPoint joinPoint, AspectT inst, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View view = (View) proceedingJoinPoint.getArgs()[0];
        String allow = view.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(view.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(allow)) {
            onClick_aroundBody0(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(view.getContext(), allow)) {
            onClick_aroundBody0(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClick_aroundBody0(Neigh_CarportDetail$12 listener, View v, JoinPoint joinPoint) {
        // The first dialog is closed before either follow-up dialog opens, so the two are never
        // shown together.
        listener.val$diaLog.dismiss();
        String user_id = LoginInfoManager.INSTANCE.getUser_id();
        // val$h5_userid must be non-null because equals is called on it. A null current user id
        // simply leads to the report branch.
        if (listener.val$h5_userid.equals(user_id)) {
            LinearLayout ask = (LinearLayout) LayoutInflater.from(listener.this$0).inflate(R.layout.ask_dialog, null);
            AlertDialog message = new AlertDialog.Builder(listener.this$0).create();
            // show() runs before the window attributes and content are changed, so those changes
            // apply to the shown dialog.
            message.show();
            Display d = listener.this$0.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = message.getWindow().getAttributes();
            // Stretches the dialog to the full display width.
            p.width = d.getWidth();
            message.getWindow().setAttributes(p);
            message.getWindow().setContentView(ask);
            TextView almost_add = (TextView) ask.findViewById(R.id.almost_add);
            TextView cancel = (TextView) ask.findViewById(R.id.Txtcancel);
            TextView sure = (TextView) ask.findViewById(R.id.Txtok);
            String str = "确认删除该帖子?";
            SpannableStringBuilder tv = new SpannableStringBuilder(str);
            // -16777216 is 0xFF000000, opaque black. Flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            // and the span covers the whole prompt.
            tv.setSpan(new ForegroundColorSpan(-16777216), 0, str.toString().length(), 33);
            almost_add.setText(tv);
            cancel.setText("取 消");
            sure.setText("确  定");
            LinearLayout exit_my_frame_yes = (LinearLayout) ask.findViewById(R.id.exit_my_frame_yes);
            LinearLayout exit_my_frame_no = (LinearLayout) ask.findViewById(R.id.exit_my_frame_no);
            exit_my_frame_yes.setOnClickListener(new Neigh_CarportDetail$12$1(listener, message));
            exit_my_frame_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    message.dismiss();
                }
            });
        } else {
            LinearLayout dialog = (LinearLayout) LayoutInflater.from(listener.this$0).inflate(R.layout.report_dialog, null);
            AlertDialog reportDialog = new AlertDialog.Builder(listener.this$0).create();
            Window window = reportDialog.getWindow();
            // 80 is Gravity.BOTTOM, which anchors the report sheet to the screen bottom. The
            // animation style is set before show().
            window.setGravity(80);
            window.setWindowAnimations(R.style.mypopwindow_anim_style);
            reportDialog.show();
            Display d = listener.this$0.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = reportDialog.getWindow().getAttributes();
            p.width = d.getWidth();
            reportDialog.getWindow().setAttributes(p);
            reportDialog.getWindow().setContentView(dialog);
            // Shared by the cancel button only; it just closes the sheet.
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
            // 1 for btn_xjsf, and 2 and 3 in the $6 and $7 listeners. The network type is read at
            // click time.
            btn_srxx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportDialog.dismiss();
                    String NETWORK = NetTypeUtils.GetNetworkType(listener.this$0);
                    listener.this$0.me_presentersLi.reportPost(listener.val$postid, 0, "", NETWORK);
                }
            });
            btn_xjsf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportDialog.dismiss();
                    String NETWORK = NetTypeUtils.GetNetworkType(listener.this$0);
                    listener.this$0.me_presentersLi.reportPost(listener.val$postid, 1, "", NETWORK);
                }
            });
            // These two buttons use the listener classes $6 and $7, whose clicks pass through the
            // aspect check. The anonymous listeners above do not.
            btn_ggqz.setOnClickListener(new Neigh_CarportDetail$12$6(listener, reportDialog));
            btn_bdyl.setOnClickListener(new Neigh_CarportDetail$12$7(listener, reportDialog));
        }
    }
}

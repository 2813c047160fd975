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

/**
 * Click handler for the post menu. The post's owner gets a delete confirmation dialog; anyone else
 * gets a bottom report sheet.
 */
class Neigh_CommonDetail$18 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ Neigh_CommonDetail this$0;
    final /* synthetic */ AlertDialog val$diaLog;
    final /* synthetic */ String val$h5_userid;
    final /* synthetic */ String val$postid;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("Neigh_CommonDetail.java", Neigh_CommonDetail$18.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.Neigh_CommonDetail$18",
                        "android.view.View", "v", "", "void"), 797);
    }

    /**
     * val$h5_userid must not be null, because onClick calls equals on it.
     */
    Neigh_CommonDetail$18(Neigh_CommonDetail this$0, AlertDialog alertDialog, String h5_userid, String postid) {
        this.this$0 = this$0;
        this.val$diaLog = alertDialog;
        this.val$h5_userid = h5_userid;
        this.val$postid = postid;
    }

    @Override
    public void onClick(View v) {
        // The join point holds v as its only argument, and the advice reads the clicked view back
        // from it.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        onClick_aroundBody1$advice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view has no jump right tag or the jump right check lets it through
    private static final void onClick_aroundBody1$advice(Neigh_CommonDetail$18 ajc$this, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        // Logged at error level on every click that passes through this handler.
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            // The original click runs only on this branch or the next one. verifyJumpRight
            // returning true swallows the click.
            onClick_aroundBody0(ajc$this, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClick_aroundBody0(ajc$this, v, proceedingJoinPoint);
        }
    }

    private static final void onClick_aroundBody0(Neigh_CommonDetail$18 ajc$this, View v, JoinPoint joinPoint) {
        // Dismisses the menu dialog before either follow-up dialog opens, so the two are never
        // shown together.
        ajc$this.val$diaLog.dismiss();
        // Compares the post author against the logged-in user. A match means the post is the
        // user's own, and only then is deletion offered.
        if (ajc$this.val$h5_userid.equals(LoginInfoManager.INSTANCE.getUser_id())) {
            LinearLayout settingView = (LinearLayout) LayoutInflater.from(ajc$this.this$0).inflate(R.layout.ask_dialog, null);
            Dialog dialog = new AlertDialog.Builder(ajc$this.this$0).create();
            // The dialog is shown before its window is sized or given content. AlertDialog builds
            // its own layout when first shown, which would replace content set earlier.
            dialog.show();
            Display display = ajc$this.this$0.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Stretches the dialog to the full display width.
            lp.width = display.getWidth();
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setContentView(settingView);
            TextView almost_add = (TextView) settingView.findViewById(R.id.almost_add);
            TextView Txtcancel = (TextView) settingView.findViewById(R.id.Txtcancel);
            TextView Txtok = (TextView) settingView.findViewById(R.id.Txtok);
            SpannableStringBuilder style = new SpannableStringBuilder("确认删除该帖子?");
            // -16777216 is 0xFF000000, opaque black. 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and
            // the span covers the whole prompt text.
            style.setSpan(new ForegroundColorSpan(-16777216), 0, "确认删除该帖子?".toString().length(), 33);
            almost_add.setText(style);
            Txtcancel.setText("取 消");
            Txtok.setText("确  定");
            LinearLayout butTn_access = (LinearLayout) settingView.findViewById(R.id.exit_my_frame_yes);
            LinearLayout butTn_cancel = (LinearLayout) settingView.findViewById(R.id.exit_my_frame_no);
            butTn_access.setOnClickListener(new DeletePostListener(ajc$this, dialog));
            butTn_cancel.setOnClickListener(new CancelListener(ajc$this, dialog));
            // Returns so that the report sheet below is never built for the post's owner.
            return;
        }
        LinearLayout loginView = (LinearLayout) LayoutInflater.from(ajc$this.this$0).inflate(R.layout.report_dialog, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(ajc$this.this$0).create();
        Window window = alertDialog.getWindow();
        // 80 is Gravity.BOTTOM, so the sheet is anchored to the bottom edge.
        window.setGravity(80);
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        // Shown before setContentView for the same reason as the delete dialog.
        alertDialog.show();
        Display display1 = ajc$this.this$0.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams param = alertDialog.getWindow().getAttributes();
        param.width = display1.getWidth();
        alertDialog.getWindow().setAttributes(param);
        alertDialog.getWindow().setContentView(loginView);
        TextView btn_cancel = (TextView) loginView.findViewById(R.id.btn_cancel);
        // Each option listener gets the sheet so that it can dismiss it.
        btn_cancel.setOnClickListener(new DismissListener(ajc$this, alertDialog));
        TextView btn_srxx = (TextView) loginView.findViewById(R.id.btn_srxx);
        TextView btn_xjsf = (TextView) loginView.findViewById(R.id.btn_xjsf);
        TextView btn_ggqz = (TextView) loginView.findViewById(R.id.btn_ggqz);
        TextView btn_bdyl = (TextView) loginView.findViewById(R.id.btn_bdyl);
        btn_srxx.setOnClickListener(new ReportPost0Listener(ajc$this, alertDialog));
        btn_xjsf.setOnClickListener(new ReportPost1Listener(ajc$this, alertDialog));
        btn_ggqz.setOnClickListener(new ReportPost2Listener(ajc$this, alertDialog));
        btn_bdyl.setOnClickListener(new ReportPost3Listener(ajc$this, alertDialog));
    }
}

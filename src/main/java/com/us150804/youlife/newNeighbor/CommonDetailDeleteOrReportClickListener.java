/*
 * Handles the delete-or-report menu click on a post detail screen. It first dismisses the menu
 * dialog, then compares the post's author id with the logged-in user's id. On a match it opens a
 * full-width confirmation dialog whose yes and no rows get DeletePostListener and CancelListener.
 * Otherwise it opens a bottom sheet with a cancel row and four report rows, each wired to its own
 * ReportPost listener. Every click passes from onClick through onClickAdvice, which checks the
 * view's aspect tag, before onClickBody does this work, with the detail activity supplying
 * context, window manager and layouts for both dialogs.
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

class CommonDetailDeleteOrReportClickListener implements View.OnClickListener {
    /**
     * Static join point describing onClick, built once by preClinit in the static initializer and
     * reused by every click, so it is set before any onClick can run.
     */
    private static JoinPoint.StaticPart joinPointStatic = null;
    /**
     * Activity that owns the menu; it is the context for inflating layouts and building both
     * dialogs, and it is reachable by the child listeners through this listener.
     */
    final Neigh_CommonDetail detail;
    /**
     * The menu dialog this click came from; it is dismissed before either branch opens its own
     * dialog.
     */
    final AlertDialog dialog;
    final String authorId;
    /**
     * Not read in onClickBody; it stays on this listener, which every child listener receives.
     */
    final String postId;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("Neigh_CommonDetail.java", CommonDetailDeleteOrReportClickListener.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.us150804.youlife.newNeighbor.CommonDetailDeleteOrReportClickListener",
                        "android.view.View", "v", "", "void"), 797);
    }

    /**
     * authorId must not be null, because onClick calls equals on it.
     */
    CommonDetailDeleteOrReportClickListener(Neigh_CommonDetail detail, AlertDialog dialog, String authorId, String postId) {
        this.detail = detail;
        this.dialog = dialog;
        this.authorId = authorId;
        this.postId = postId;
    }

    @Override
    public void onClick(View v) {
        // Packs this listener and the clicked view into a join point so the advice can read the
        // view back out of its args.
        JoinPoint joinPoint = Factory.makeJP(joinPointStatic, this, this, v);
        onClickAdvice(this, v, joinPoint, AspectT.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Runs the click only when the view has no jump right tag or the jump right check lets it through
    private static final void onClickAdvice(CommonDetailDeleteOrReportClickListener listener, View v, JoinPoint joinPoint,
            AspectT aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Timber.e("Aspect-onClick %s", "拦截 onClick");
        // The view taken from the join point args is the same object passed to onClick as v.
        View clickedView = (View) proceedingJoinPoint.getArgs()[0];
        // Tag stored under R.id.tag_for_aspect, turned into text with String.valueOf; a missing
        // tag stays null, which isEmpty treats like an empty string.
        String tag = clickedView.getTag(R.id.tag_for_aspect) == null ? null : String.valueOf(clickedView.getTag(R.id.tag_for_aspect));
        if (TextUtils.isEmpty(tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        } else if (!JumpRightManager.INSTANCE.verifyJumpRight(clickedView.getContext(), tag)) {
            onClickBody(listener, v, proceedingJoinPoint);
        }
    }

    private static final void onClickBody(CommonDetailDeleteOrReportClickListener listener, View v, JoinPoint joinPoint) {
        // Dismissed first in both branches so the menu never stays open under the next dialog.
        listener.dialog.dismiss();
        // The author matching the logged-in user gets the delete prompt; any other user falls
        // through to the report sheet.
        if (listener.authorId.equals(LoginInfoManager.INSTANCE.getUser_id())) {
            LinearLayout settingView = (LinearLayout) LayoutInflater.from(listener.detail).inflate(R.layout.ask_dialog, null);
            Dialog dialog = new AlertDialog.Builder(listener.detail).create();
            // The dialog is shown first, and its window width and content are then changed in
            // place.
            dialog.show();
            Display display = listener.detail.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Display.getWidth gives the full display width in pixels, so the prompt spans the
            // screen edge to edge.
            lp.width = display.getWidth();
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().setContentView(settingView);
            TextView almost_add = (TextView) settingView.findViewById(R.id.almost_add);
            TextView Txtcancel = (TextView) settingView.findViewById(R.id.Txtcancel);
            TextView Txtok = (TextView) settingView.findViewById(R.id.Txtok);
            SpannableStringBuilder style = new SpannableStringBuilder("确认删除该帖子?");
            // The span covers the whole prompt text.
            style.setSpan(new ForegroundColorSpan(Color.BLACK), 0, "确认删除该帖子?".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            almost_add.setText(style);
            Txtcancel.setText("取 消");
            Txtok.setText("确  定");
            LinearLayout butTn_access = (LinearLayout) settingView.findViewById(R.id.exit_my_frame_yes);
            LinearLayout butTn_cancel = (LinearLayout) settingView.findViewById(R.id.exit_my_frame_no);
            // Confirm and cancel listeners both get this listener and the new dialog, so they can
            // reach the detail screen and close the prompt.
            butTn_access.setOnClickListener(new DeletePostListener(listener, dialog));
            butTn_cancel.setOnClickListener(new CancelListener(listener, dialog));
            // Returning here keeps the author from also getting the report sheet.
            return;
        }
        LinearLayout loginView = (LinearLayout) LayoutInflater.from(listener.detail).inflate(R.layout.report_dialog, null);
        final AlertDialog alertDialog = new AlertDialog.Builder(listener.detail).create();
        Window window = alertDialog.getWindow();
        // The sheet is anchored to the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        // The window animation style is set before show so it applies when the sheet opens.
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        alertDialog.show();
        Display display1 = listener.detail.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams param = alertDialog.getWindow().getAttributes();
        // Same full-width rule as the delete prompt, applied after show.
        param.width = display1.getWidth();
        alertDialog.getWindow().setAttributes(param);
        alertDialog.getWindow().setContentView(loginView);
        TextView btn_cancel = (TextView) loginView.findViewById(R.id.btn_cancel);
        // Cancel only closes the report sheet.
        btn_cancel.setOnClickListener(new DismissListener(listener, alertDialog));
        TextView btn_srxx = (TextView) loginView.findViewById(R.id.btn_srxx);
        TextView btn_xjsf = (TextView) loginView.findViewById(R.id.btn_xjsf);
        TextView btn_ggqz = (TextView) loginView.findViewById(R.id.btn_ggqz);
        TextView btn_bdyl = (TextView) loginView.findViewById(R.id.btn_bdyl);
        // Each of the four report rows gets its own listener class, all sharing this listener and
        // the sheet to close.
        btn_srxx.setOnClickListener(new ReportPost0Listener(listener, alertDialog));
        btn_xjsf.setOnClickListener(new ReportPost1Listener(listener, alertDialog));
        btn_ggqz.setOnClickListener(new ReportPost2Listener(listener, alertDialog));
        btn_bdyl.setOnClickListener(new ReportPost3Listener(listener, alertDialog));
    }
}

/*
 * Handles the report or delete entry of the post's more-actions sheet. It closes that sheet, then
 * compares the post author's id with the logged-in user. The author gets a full-width confirmation
 * dialog wired to DeleteConfirmClickListener and DeleteCancelClickListener. Anyone else gets a
 * bottom sheet of four report reasons wired to ReportOption0 to ReportOption3 and
 * ReportCancelClickListener. Those listeners reach back through this object's activity and postId
 * fields to make the presenter call.
 */
package com.us150804.youlife.newNeighbor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

class ReportOrDeleteClickListener implements View.OnClickListener {

    final Neigh_QuestionDetail activity;
    final AlertDialog dialog;
    final String userId;
    final String postId;

    ReportOrDeleteClickListener(Neigh_QuestionDetail activity, AlertDialog dialog, String userId, String postId) {
        this.activity = activity;
        this.dialog = dialog;
        this.userId = userId;
        this.postId = postId;
    }

    @Override  //帖子详情页，举报 or 删除 监听
    public void onClick(View v) {
        dialog.dismiss();

        // This is the same test reportAndShare uses to label the button as delete or report, so
        // the label and the dialog chosen follow one rule.
        if (userId.equals(LoginInfoManager.INSTANCE.getUser_id())) {

            LinearLayout flAsk = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.ask_dialog, null);
            final Dialog myDialog = new AlertDialog.Builder(activity).create();
            // The dialog is shown before its window is sized and given content; setContentView
            // then replaces the default AlertDialog body with ask_dialog.
            myDialog.show();
            WindowManager.LayoutParams params;
            Window window = myDialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            Display display = activity.getWindowManager().getDefaultDisplay();
            params = window.getAttributes();
            // The width is set to the full display width so the dialog spans the screen.
            params.width = display.getWidth();
            window.setAttributes(params);
            window.setContentView(flAsk);
            TextView tv = (TextView) flAsk.findViewById(R.id.almost_add);
            TextView Txtcancel = (TextView) flAsk.findViewById(R.id.Txtcancel);
            TextView Txtok = (TextView) flAsk.findViewById(R.id.Txtok);
            SpannableStringBuilder builder = new SpannableStringBuilder("确认删除该帖子?");
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.BLACK);
            // The black span covers the whole prompt, from index 0 to its length.
            builder.setSpan(redSpan, 0, "确认删除该帖子?".toString().length(), Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(builder);
            Txtcancel.setText("取 消");
            Txtok.setText("确  定");

            LinearLayout flowhight = (LinearLayout) flAsk.findViewById(R.id.exit_my_frame_yes);
            LinearLayout flowlow = (LinearLayout) flAsk.findViewById(R.id.exit_my_frame_no);
            // The clickable areas are the LinearLayouts exit_my_frame_yes and exit_my_frame_no,
            // not the Txtok and Txtcancel text views. Both listeners get myDialog so they can
            // dismiss it.
            flowhight.setOnClickListener(new DeleteConfirmClickListener(this, myDialog));
            flowlow.setOnClickListener(new DeleteCancelClickListener(this, myDialog));
        } else {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout
                    .report_dialog, null);
            // This local dialog shadows the field, so the report listeners receive this new sheet
            // while the field still refers to the dismissed more-actions sheet.
            final AlertDialog dialog = new AlertDialog.Builder(activity)
                    .create();
            Window window = dialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Bottom gravity with the popup animation style makes the reasons appear as a bottom
            // sheet, like the more-actions sheet in reportAndShare.
            window.setGravity(Gravity.BOTTOM);
            // 添加动画
            window.setWindowAnimations(R.style.mypopwindow_anim_style);

            dialog.show();
            Display display = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = display.getWidth();
            window.setAttributes(lp);
            window.setContentView(layout); // 关键代码

            TextView txt_cancel = (TextView) layout.findViewById(R.id.btn_cancel);
            txt_cancel
                    .setOnClickListener(new ReportCancelClickListener(this, dialog));
            TextView btn1 = (TextView) layout.findViewById(R.id.btn_srxx);
            TextView btn2 = (TextView) layout.findViewById(R.id.btn_xjsf);
            TextView btn3 = (TextView) layout.findViewById(R.id.btn_ggqz);
            TextView btn4 = (TextView) layout.findViewById(R.id.btn_bdyl);
            // Each reason button maps to a fixed report code: btn_srxx 0, btn_xjsf 1, btn_ggqz 2,
            // btn_bdyl 3.
            btn1
                    .setOnClickListener(new ReportOption0ClickListener(this, dialog));
            btn2
                    .setOnClickListener(new ReportOption1ClickListener(this, dialog));
            btn3
                    .setOnClickListener(new ReportOption2ClickListener(this, dialog));
            btn4
                    .setOnClickListener(new ReportOption3ClickListener(this, dialog));
        }
    }
}

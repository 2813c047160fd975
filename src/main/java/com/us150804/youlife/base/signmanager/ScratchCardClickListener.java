/*
 * Handles taps on the dialog's main button, choosing the action from the label that SignDialog
 * last wrote on it.
 */
package com.us150804.youlife.base.signmanager;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.us150804.youlife.ScratchCardActivity;

class ScratchCardClickListener implements View.OnClickListener {
    @Override
    public void onClick(android.view.View view) {
        //已签到状态 跳转刮卡页面 并关闭弹窗 签到
        if (dialog.tvSignDialogSign.getText().toString().equals("去抽奖")) {
            LogUtils.i("已签到1, 已签到");
            Intent intent = new Intent(dialog.context, ScratchCardActivity.class);
            intent.putExtra("readytime", dialog.readytime);
            intent.putExtra("frequency", dialog.frequency);
            dialog.context.startActivity(intent);
            dialog.saftyDismissDialog();
        } else if (dialog.tvSignDialogSign.getText().toString().equals("今日已签到")) {
            LogUtils.i("已签到2, 已签到");
        } else {
            LogUtils.i("已签到3, 已签到");
            dialog.isSign = true;
            dialog.addSign();
        }
    }

    final SignDialog dialog;

    ScratchCardClickListener(SignDialog signDialog) {
        this.dialog = signDialog;
    }
}

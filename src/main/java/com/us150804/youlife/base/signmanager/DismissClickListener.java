/*
 * Handles the close icon of the sign-in dialog by dismissing it, then choosing whether the
 * floating sign-in image stays visible and whether to remind the user they have not signed today.
 */
package com.us150804.youlife.base.signmanager;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.us150804.youlife.base.settingmanager.SettingManager;

class DismissClickListener implements View.OnClickListener {
    @Override
    public void onClick(android.view.View view) {
        dialog.saftyDismissDialog();
        if (SettingManager.INSTANCE.getIsSuspendRemind() == 1) {
            // The image is hidden only if the user tapped sign and the request succeeded; a failed
            // or untried sign-in leaves it showing.
            if(!dialog.fairSign && dialog.isSign) {
                SignImage.INSTANCE.setImageGone();
            } else {
                SignImage.INSTANCE.setImageVisible();
            }
        } else {
            SignImage.INSTANCE.setImageGone();
        }
        if (dialog.issign == 0 && !dialog.isSign && dialog.isdayfirst == (1)) {
            ToastUtils.showShort("您今日还没有签到，您可以点击“我的”模块中继续签到");
        }
    }

    final SignDialog dialog;

    DismissClickListener(SignDialog signDialog) {
        this.dialog = signDialog;
    }
}

/*
 * Shows a QMUI message dialog after sign-in and keeps it in signDialog so it can be dismissed
 * later. Showing a new dialog first dismisses any dialog still held, so at most one is kept.
 */
package com.us150804.youlife.globalsigndialog.mvp.view.widget;

import android.app.Activity;
import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;
import com.us150804.youlife.globalsigndialog.GlobalSignChecker;
import com.us150804.youlife.globalsigndialog.GlobalSignDialogHelper;
import com.us150804.youlife.globalsigndialog.mvp.model.entity.GlobalSignEntity;

/**
 * 签到成功的提示框
 */
public class GlobalSignDialog implements GlobalSignDialogHelper {
    private QMUIDialog signDialog;

    @Override
    public void safetyShowGlobalSignDialog(GlobalSignChecker globalSignChecker, GlobalSignEntity globalSignEntity,
                                           Context currentActivity) {
        // Nothing is shown for a null context or for an Activity that is finishing. A context that
        // is not an Activity passes this check.
        if (currentActivity == null || (currentActivity instanceof Activity && ((Activity) currentActivity).isFinishing())) {
            return;
        }
        safetyHideGlobalSignDialog();
        // Falls back to a plain message when the entity is null. For example, integral 5 and 3
        // days give 签到成功！积分加5, a line break, then 已连续签到3天.
        String message = globalSignEntity == null ? "签到成功！"
                : "签到成功！积分加" + globalSignEntity.getIntegral() + "\n已连续签到" + globalSignEntity.getContinuitydays() + "天";
        signDialog = new QMUIDialog.MessageDialogBuilder(currentActivity)
                .setTitle("签到")
                .setMessage(message)
                .addAction(0, "知道了", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> globalSignChecker.safetyHideSignDialog())
                .create(R.style.DialogTheme2);
        signDialog.show();
    }

    @Override
    public void safetyHideGlobalSignDialog() {
        if (signDialog != null && signDialog.isShowing()) {
            signDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so the next show starts fresh.
        signDialog = null;
    }
}

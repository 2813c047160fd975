/*
 * Message dialog builder that can report whether the dialog it built is currently on screen.
 */
package com.us150804.youlife.app.qmui;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * 基于QMUIDialogBuilder 增加获取Dialog当前状态的方法
 */

public class QMUIDialogBuilderShow extends QMUIDialog.MessageDialogBuilder {
    public QMUIDialogBuilderShow(Context context) {
        super(context);
    }

    public boolean isQMUIShowing() {
        // With no inherited dialog yet, the answer is false rather than a null dereference.
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }
}

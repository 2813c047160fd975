/*
 * Builds preset CustomDialog variants for tip messages, a login prompt and adapter-backed lists.
 * It is an enum with a single constant used as a singleton. Every show method replaces the one
 * customDialog field with a new dialog, so hiddenDialog hides the most recently created dialog.
 * Each method creates the dialog, calls safetyShowDialog, then fills or hides views by id and
 * attaches a click listener. The login prompt's confirm button leads to taskLogin, which decides
 * from stored login data whether to open LoginActivity.
 */
package com.us150804.youlife.app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.ArmsUtils;
import com.us150804.youlife.R;
import com.us150804.youlife.base.usermanager.LoginInfoManager;
import com.us150804.youlife.loginRegister.mvp.view.activity.LoginActivity;

/**
 * 显示自定义dialog 的类
 */

public enum ShowCustomDialog {

    /**
     * The sole constant; callers reach the shared instance and its single dialog field through it.
     */
    INNSTANCE;

    /**
     * Dialog from the latest show call by any caller; it stays null until the first one, which
     * hiddenDialog checks.
     */
    private CustomDialog customDialog;

    public void showTipOkAndCancelDialog(Context context, String text, String ok_str, String cancel_str,
                                         CustomDialog.OnCustomDialogItemClickListener callback) {

        // Both ok and cancel are registered as clickable items, so the callback receives whichever
        // was tapped and can tell them apart by view id.
        customDialog = new CustomDialog(context, R.layout.dialog_tip_okandcancel, new int[]{R.id.ok, R.id.cancel},
                true, true, true);
        customDialog.safetyShowDialog();

        ((TextView) customDialog.findViewById(R.id.tip)).setText(text);
        ((TextView) customDialog.findViewById(R.id.ok)).setText(ok_str);
        ((TextView) customDialog.findViewById(R.id.cancel)).setText(cancel_str);
        customDialog.setOnDialogItemClickListener(callback);
    }

    /**
     * Only the tip text is set here, so the buttons keep the layout's own labels.
     */
    public void showTipOkAndCancelDialog(Context context, String text,
                                         CustomDialog.OnCustomDialogItemClickListener callback) {

        customDialog = new CustomDialog(context, R.layout.dialog_tip_okandcancel, new int[]{R.id.ok, R.id.cancel},
                true, true, true);
        customDialog.safetyShowDialog();

        ((TextView) customDialog.findViewById(R.id.tip)).setText(text);
        customDialog.setOnDialogItemClickListener(callback);
    }

    /**
     * 只有一个确定按钮
     */
    public void showTipOnlyOkDialog(Context context, String text, CustomDialog.OnCustomDialogItemClickListener callback) {
        customDialog = new CustomDialog(context, R.layout.dialog_tip_okandcancel, new int[]{R.id.ok, R.id.cancel},
                true, true, true);
        customDialog.safetyShowDialog();

        ((TextView) customDialog.findViewById(R.id.tip)).setText(text);
        // The shared two-button layout is reused, with cancel set GONE so it is hidden and takes
        // no space.
        customDialog.findViewById(R.id.cancel).setVisibility(View.GONE);
        customDialog.setOnDialogItemClickListener(callback);
    }

    /**
     * No listener is attached here, so what a tap on ok does is left to CustomDialog itself.
     */
    public void showTipOnlyOkDialog(Context context, String text) {
        customDialog = new CustomDialog(context, R.layout.dialog_tip_okandcancel, new int[]{R.id.ok, R.id.cancel},
                true, true, true);
        customDialog.safetyShowDialog();

        ((TextView) customDialog.findViewById(R.id.tip)).setText(text);
        customDialog.findViewById(R.id.cancel).setVisibility(View.GONE);
    }

    /**
     * 登录需求的弹框
     */
    public void showLoginDialog(Context context) {

        customDialog = new CustomDialog(context, R.layout.dialog_tip_okandcancel, new int[]{R.id.ok, R.id.cancel},
                true, true, true);
        customDialog.safetyShowDialog();
        ((TextView) customDialog.findViewById(R.id.title)).setText("是否进行登录？");
        ((TextView) customDialog.findViewById(R.id.tip)).setVisibility(View.GONE);
        // With the tip line hidden, only the title question shows; either button then hides the
        // dialog, and only ok goes on to taskLogin.
        customDialog.setOnDialogItemClickListener((dialog, customDialogItemView) -> {
            if (customDialogItemView.getId() == R.id.ok) {

                taskLogin(context);
            }
            hiddenDialog();

        });
    }

    /**
     * 任务登录
     *
     */
    private void taskLogin(Context context) {
        // The login screen is started from the app manager's current activity rather than from the
        // passed context.
        Activity mActivity = ArmsUtils.obtainAppComponentFromContext(context).appManager().getCurrentActivity();
        // With the auto-login flag set, LoginActivity opens only when a stored username or
        // password is empty; without the flag it always opens.
        if (LoginInfoManager.INSTANCE.isImg_AutoLogin()) {

            String username = LoginInfoManager.INSTANCE.getUserName();
            String password = LoginInfoManager.INSTANCE.getPassWord();
            // The condition is true when either value is empty: username "u" with password ""
            // gives !(true & false) = true, so login opens, while two non-empty values give false
            // and nothing happens.
            if (!(!username.equals("") & !password.equals(""))) {
                mActivity.startActivity(new Intent(context, LoginActivity.class));
            }
        } else {
            mActivity.startActivity(new Intent(context, LoginActivity.class));

        }

    }

    public void showListOkDialog(Context context, BaseQuickAdapter adapter) {
        // Only ok is clickable, and tapping it simply closes the list.
        customDialog = new CustomDialog(context, R.layout.dialog_list_ok, new int[]{R.id.ok}, true, true, true);
        customDialog.safetyShowDialog();

        RecyclerView view = customDialog.findViewById(R.id.recyclerView);
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setAdapter(adapter);
        // 确定 closes the list
        customDialog.setOnDialogItemClickListener((dialog, okView) -> hiddenDialog());
    }

    public void showListDialog(Context context, BaseQuickAdapter adapter,
                               CustomDialog.OnCustomDialogItemClickListener callback) {
        // Shown at the bottom of the screen, with tvCancel as the only registered clickable item.
        customDialog = new CustomDialog(context, R.layout.dialog_list, new int[]{R.id.tvCancel}, -1, true, true,
                Gravity.BOTTOM, true);
        customDialog.safetyShowDialog();


        RecyclerView view = customDialog.findViewById(R.id.recyclerView);
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setAdapter(adapter);

        // This class does not close the sheet on tvCancel; the caller's callback decides, and taps
        // on rows go to the adapter.
        customDialog.setOnDialogItemClickListener(callback);

    }


    /**
     * Hides without clearing the field and does nothing before any dialog has been created.
     */
    public void hiddenDialog() {
        if (customDialog != null) {
            customDialog.safetyHideDialog();
        }
    }

}

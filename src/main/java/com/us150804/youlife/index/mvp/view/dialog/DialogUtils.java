/*
 * Static helpers that show QMUI message dialogs for the home screens. Each dialog has a negative
 * action that only dismisses and a positive action that dismisses first, then leaves: to this
 * app's system settings page for notifications, or through ARouter to the add-house screen for
 * owner verification.
 */
package com.us150804.youlife.index.mvp.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.us150804.youlife.R;

/**
 * 首页用到的提示框
 */
public class DialogUtils {

    /**
     * 通知未开启：提示去系统设置里打开
     *
     * @param cancelable 是否可取消
     */
    public static void showNewsDia(Activity activity, boolean cancelable) {
        // The builder is kept in a variable so cancelability can be set before showing.
        QMUIDialog dialog = new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("提示")
                .setMessage("您还没有开启消息通知，开启后才能及时收到物业公告和邻居消息。")
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (d, index) -> d.dismiss())
                .addAction(0, "去开启", QMUIDialogAction.ACTION_PROP_POSITIVE,
                        (d, index) -> {
                            d.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A "package" scheme URI with this app's package name opens its
                            // application details settings page.
                            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                            activity.startActivity(intent);
                        }).create(R.style.DialogTheme2);
        // cancelable controls both back-key dismissal and dismissal by tapping outside.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    /**
     * 需要业主身份：提示去认证房屋
     */
    public static void toAuthentication(Activity activity) {
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("提示")
                .setMessage("请先认证为本小区的业主，您才可以使用此功能。")
                .addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> dialog.dismiss())
                .addAction(0, "去认证", QMUIDialogAction.ACTION_PROP_POSITIVE,
                        (dialog, index) -> {
                            dialog.dismiss();
                            // Routes to the add-house screen by path once the dialog is dismissed.
                            ARouter.getInstance().build("/mine/addhouse").navigation();
                        }).create(R.style.DialogTheme2).show();
    }
}

/*
 * Debug-panel kit that asks for confirmation when clicked. On confirm it stores 0 under the
 * preference key url_env_changed and shows a toast asking the user to restart. It does no startup
 * work, and its category, icon and name are fixed values.
 */
package com.us150804.youlife.app.doraemonkit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.blankj.utilcode.util.ToastUtils;
import com.didichuxing.doraemonkit.kit.IKit;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.R;
import com.us150804.youlife.app.utils.USSPUtil;

/**
 * 环境切换
 */
public class EnvSwitchKit implements IKit {

    @Override
    public void onAppInit(Context context) {

    }

    @Override
    public void onClick(Context context) {
        // The dialog is built on the activity that AppManager reports as current, not on the
        // Context passed in.
        AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.getAppManager().getCurrentActivity());
        builder.setMessage("是否切换入测试环境？")
                .setPositiveButton("确认切换", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Nothing else is changed here; the toast text asks the user to restart
                        // the app.
                        USSPUtil.putInt("url_env_changed", 0);
                        ToastUtils.showShort("已切换请重启");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
        builder.show();

    }

    @Override
    public int getCategory() {
        return 0;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_launcher;
    }

    @Override
    public int getName() {
        return R.string.app_url_env_changed;
    }
}

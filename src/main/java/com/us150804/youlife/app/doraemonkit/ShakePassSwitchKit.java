/*
 * Debug-panel kit that toggles the boolean preference shake_pass_key through a confirmation
 * dialog. On click it asks ShakeManager whether the new shake mode is active and offers the
 * opposite choice. Confirming writes false when the new mode is active and true otherwise, then
 * shows a toast; cancelling changes nothing. It does no startup work, and its category, icon and
 * name are fixed values.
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
import com.us150804.youlife.shakepass.mvp.manager.ShakeManager;

/**
 * 摇一摇切换
 */
public class ShakePassSwitchKit implements IKit {

    @Override
    public void onAppInit(Context context) {

    }

    @Override
    public void onClick(Context context) {
        // The branch uses ShakeManager's answer at click time, and the value written on confirm is
        // always the opposite of that answer.
        if (ShakeManager.INSTANCE.isNewShake()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.getAppManager().getCurrentActivity());
            builder.setMessage("是否切换到旧版？")
                    .setPositiveButton("确认切换", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Writing false here goes with the prompt about switching to the old
                            // version.
                            USSPUtil.putBoolean("shake_pass_key", false);
                            ToastUtils.showShort("已切换");
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });
            builder.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(AppManager.getAppManager().getCurrentActivity());
            builder.setMessage("是否切换到新版？")
                    .setPositiveButton("确认切换", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Writing true here goes with the prompt about switching to the new
                            // version.
                            USSPUtil.putBoolean("shake_pass_key", true);
                            ToastUtils.showShort("已切换");
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
            builder.show();
        }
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
        return R.string.app_shake_pass_changed;
    }
}

/*
 * Shows an app-update prompt from an update response and sends the two button choices back to the
 * update checker and to stored preferences. safetyShowUpdate builds the dialog once and reuses it,
 * then replaces the click listener on every call so it acts on the latest response. A response
 * with updstate 1 hides the skip button and makes back or search close every activity. Otherwise
 * the key listener is cleared. The "update now" button starts the APK download, and "not now"
 * stores a time three days ahead. Both buttons hide the dialog.
 */
package com.us150804.youlife.versionmanager.mvp.view.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.jess.arms.integration.AppManager;
import com.us150804.youlife.R;
import com.us150804.youlife.app.entity.UpdateBaseResponse;
import com.us150804.youlife.app.utils.USSPUtil;
import com.us150804.youlife.app.widget.CustomDialog;
import com.us150804.youlife.versionmanager.UpdateChecker;
import com.us150804.youlife.versionmanager.UpdateDialogHelper;

/**
 * 弹出更新窗口
 */
public class UpdateDialog implements UpdateDialogHelper {

    private CustomDialog updateDialog;
    //监听返回键和搜索键
    private DialogInterface.OnKeyListener mOnKeyListener = (dialog, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_BACK) { //返回键或者搜索键
            AppManager.getAppManager().killAll();
        }
        return false;
    };

    @Override
    public void safetyShowUpdate(UpdateChecker updateChecker,
                                 UpdateBaseResponse updateBaseResponse, Context context) {
        // The dialog is created only once; later calls reuse it with the context from the first
        // call.
        if (updateDialog == null) {
            updateDialog = new CustomDialog(context, R.layout.update_dialog_new,
                    new int[]{R.id.nowUpdate, R.id.noUpdate, R.id.appContent, R.id.updateVer}, -1,
                    false, false, 0);
        }

        updateDialog.setOnDialogItemClickListener((dialog, view) -> {
            switch (view.getId()) {
                case R.id.nowUpdate://立即更新
                    {
                        updateChecker.updateDownload(updateBaseResponse.getApkurl());
                        safetyHideUpdateDialog();
                    }
                    break;
                case R.id.noUpdate://暂不更新
                    {
                        // Stores now plus 3 × 86,400,000 = 259,200,000 ms, meaning three days.
                        USSPUtil.putLong("str_next_show_milli",  //三天后再提示
                                TimeUtils.getMillis(TimeUtils.getNowMills(),
                                        3, TimeConstants.DAY));
                        safetyHideUpdateDialog();
                    }
                    break;
                default:
                    break;
            }
        });

        updateDialog.safetyShowDialog();
        // The casts assume indexes 1 to 3 match noUpdate, appContent and updateVer in the id array
        // given at construction.
        TextView noUpdate = (TextView) updateDialog.getViews().get(1);
        TextView mContent = (TextView) updateDialog.getViews().get(2);
        TextView version = (TextView) updateDialog.getViews().get(3);
        // The skip button and the key listener are set on each call, so a reused dialog does not
        // keep the state from an earlier response.
        if (updateBaseResponse.getUpdstate() == 1) {
            noUpdate.setVisibility(View.GONE);
            updateDialog.setOnKeyListener(mOnKeyListener);
        } else {
            noUpdate.setVisibility(View.VISIBLE);
            updateDialog.setOnKeyListener(null);
        }
        mContent.setText(Html.fromHtml(updateBaseResponse.getAppcontent()));
        // The %s format turns a null version into the text "null" instead of throwing.
        version.setText(String.format("%s", updateBaseResponse.getVersion()));


    }

    @Override
    public void safetyHideUpdateDialog() {
        if (updateDialog != null) {
            updateDialog.safetyHideDialog();
        }
    }
}

/*
 * Contract for showing and hiding the update dialog; UpdateChecker passes in itself, the response
 * and the activity.
 */
package com.us150804.youlife.versionmanager;

import android.content.Context;

import com.us150804.youlife.app.entity.UpdateBaseResponse;

/**
 * 升级对话框助手
 *
 */
public interface UpdateDialogHelper {


    void safetyShowUpdate(UpdateChecker su, UpdateBaseResponse updateEntity, Context context);

    void safetyHideUpdateDialog();


}

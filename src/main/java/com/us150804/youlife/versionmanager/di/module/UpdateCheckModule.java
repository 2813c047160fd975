/*
 * Wires the update feature. provideUpdateDialogHelper returns a new UpdateDialog, and
 * provideUpdateChecker attaches that helper to a new UpdateChecker. Neither method has a scope, so
 * each request builds fresh objects.
 */
package com.us150804.youlife.versionmanager.di.module;

import com.us150804.youlife.versionmanager.UpdateChecker;
import com.us150804.youlife.versionmanager.UpdateDialogHelper;
import com.us150804.youlife.versionmanager.mvp.view.widget.UpdateDialog;

import dagger.Module;
import dagger.Provides;

/**
 * 版本升级Module
 *
 */
@Module

public class UpdateCheckModule

{

    @Provides
    UpdateChecker provideUpdateChecker(UpdateDialogHelper updateDialogHelper) {
        // setUpdateDialog returns the same checker, so the helper is attached before anyone
        // receives it.
        return new UpdateChecker().setUpdateDialog(updateDialogHelper);
    }

    @Provides
    UpdateDialogHelper provideUpdateDialogHelper() {
        return new UpdateDialog();
    }


}

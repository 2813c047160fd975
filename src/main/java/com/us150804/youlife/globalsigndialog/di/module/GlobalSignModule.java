/*
 * Dagger module that wires up sign-in checking: a new GlobalSignDialog serves as the dialog
 * helper, and that helper is passed into a new GlobalSignChecker through its fluent setter.
 */
package com.us150804.youlife.globalsigndialog.di.module;

import com.us150804.youlife.globalsigndialog.GlobalSignChecker;
import com.us150804.youlife.globalsigndialog.GlobalSignDialogHelper;
import com.us150804.youlife.globalsigndialog.mvp.view.widget.GlobalSignDialog;

import dagger.Provides;

@dagger.Module
public class GlobalSignModule {

    @Provides
    GlobalSignChecker provideGlobalSignDialog(GlobalSignDialogHelper signDialogHelper) {
        // Unscoped, so each injection builds a new checker.
        return new GlobalSignChecker()
                .setGlobalSignDialog(signDialogHelper);
    }

    @Provides
    GlobalSignDialogHelper provideGlobalSignDialogHelper() {
        return new GlobalSignDialog();
    }
}

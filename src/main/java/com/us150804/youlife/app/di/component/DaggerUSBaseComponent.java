/*
 * Dagger implementation of USBaseComponent. The Builder collects the update-check and global-sign
 * modules, supplying a new instance of any module that was not set. The component keeps both
 * modules for its getters, which call each module's provider methods on every request, so it
 * caches no checker. Callers obtain it through builder().build() or create().
 */
package com.us150804.youlife.app.di.component;

import com.us150804.youlife.app.base.USBaseApplication;
import com.us150804.youlife.app.di.module.USBaseModule;
import com.us150804.youlife.globalsigndialog.GlobalSignChecker;
import com.us150804.youlife.globalsigndialog.di.module.GlobalSignModule;
import com.us150804.youlife.globalsigndialog.di.module.GlobalSignModule_ProvideGlobalSignDialogFactory;
import com.us150804.youlife.globalsigndialog.di.module.GlobalSignModule_ProvideGlobalSignDialogHelperFactory;
import com.us150804.youlife.versionmanager.UpdateChecker;
import com.us150804.youlife.versionmanager.di.module.UpdateCheckModule;
import com.us150804.youlife.versionmanager.di.module.UpdateCheckModule_ProvideUpdateCheckerFactory;
import com.us150804.youlife.versionmanager.di.module.UpdateCheckModule_ProvideUpdateDialogHelperFactory;

import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class DaggerUSBaseComponent implements USBaseComponent {
  private UpdateCheckModule updateCheckModule;

  private GlobalSignModule globalSignModule;

  private DaggerUSBaseComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static USBaseComponent create() {
    return new Builder().build();
  }

  private void initialize(final Builder builder) {

    this.updateCheckModule = builder.updateCheckModule;
    this.globalSignModule = builder.globalSignModule;
  }

  @Override
  public UpdateChecker getUpdateChecker() {
    // The dialog helper is built first and handed to the checker provider; both run again on each
    // call.
    return UpdateCheckModule_ProvideUpdateCheckerFactory.proxyProvideUpdateChecker(updateCheckModule, UpdateCheckModule_ProvideUpdateDialogHelperFactory.proxyProvideUpdateDialogHelper(updateCheckModule));
  }

  @Override
  public GlobalSignChecker getGlobalSignChecker() {
    return GlobalSignModule_ProvideGlobalSignDialogFactory.proxyProvideGlobalSignDialog(globalSignModule, GlobalSignModule_ProvideGlobalSignDialogHelperFactory.proxyProvideGlobalSignDialogHelper(globalSignModule));
  }

  @Override
  public void inject(USBaseApplication userApplication) {
  }

  public static final class Builder {
    private UpdateCheckModule updateCheckModule;

    private GlobalSignModule globalSignModule;

    private Builder() {
    }

    /**
     * Missing modules default to new no-argument instances, which is what lets create() work with
     * no setup.
     */
    public USBaseComponent build() {
      if (updateCheckModule == null) {
        this.updateCheckModule = new UpdateCheckModule();
      }
      if (globalSignModule == null) {
        this.globalSignModule = new GlobalSignModule();
      }
      return new DaggerUSBaseComponent(this);
    }

    @Deprecated
    public Builder uSBaseModule(USBaseModule uSBaseModule) {
      Preconditions.checkNotNull(uSBaseModule);
      return this;
    }

    public Builder updateCheckModule(UpdateCheckModule updateCheckModule) {
      this.updateCheckModule = Preconditions.checkNotNull(updateCheckModule);
      return this;
    }

    public Builder globalSignModule(GlobalSignModule globalSignModule) {
      this.globalSignModule = Preconditions.checkNotNull(globalSignModule);
      return this;
    }
  }
}

/*
 * Dagger factory that supplies the dialog helper by calling the module's
 * provideGlobalSignDialogHelper on each get. It caches nothing, so every call returns whatever new
 * object the module builds.
 */
package com.us150804.youlife.globalsigndialog.di.module;

import com.us150804.youlife.globalsigndialog.GlobalSignDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalSignModule_ProvideGlobalSignDialogHelperFactory
    implements Factory<GlobalSignDialogHelper> {
  private final GlobalSignModule module;

  public GlobalSignModule_ProvideGlobalSignDialogHelperFactory(GlobalSignModule module) {
    this.module = module;
  }

  @Override
  public GlobalSignDialogHelper get() {
    return provideInstance(module);
  }

  public static GlobalSignDialogHelper provideInstance(GlobalSignModule module) {
    return proxyProvideGlobalSignDialogHelper(module);
  }

  public static GlobalSignModule_ProvideGlobalSignDialogHelperFactory create(
      GlobalSignModule module) {
    return new GlobalSignModule_ProvideGlobalSignDialogHelperFactory(module);
  }

  public static GlobalSignDialogHelper proxyProvideGlobalSignDialogHelper(
      GlobalSignModule instance) {
    // A null from the module method becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideGlobalSignDialogHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that supplies an UpdateChecker by calling UpdateCheckModule.provideUpdateChecker.
 * Each get() asks the helper provider for a dialog helper and calls the module method again, so no
 * checker is cached here. The static provideInstance and proxyProvideUpdateChecker let other
 * wiring code build a checker without creating a factory instance.
 */
package com.us150804.youlife.versionmanager.di.module;

import com.us150804.youlife.versionmanager.UpdateChecker;
import com.us150804.youlife.versionmanager.UpdateDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateCheckModule_ProvideUpdateCheckerFactory implements Factory<UpdateChecker> {
  private final UpdateCheckModule module;

  private final Provider<UpdateDialogHelper> updateDialogHelperProvider;

  public UpdateCheckModule_ProvideUpdateCheckerFactory(UpdateCheckModule module,
      Provider<UpdateDialogHelper> updateDialogHelperProvider) {
    this.module = module;
    this.updateDialogHelperProvider = updateDialogHelperProvider;
  }

  @Override
  public UpdateChecker get() {
    return provideInstance(module, updateDialogHelperProvider);
  }

  public static UpdateChecker provideInstance(UpdateCheckModule module,
      Provider<UpdateDialogHelper> updateDialogHelperProvider) {
    // The helper is fetched at the moment of the call, not when the factory is built.
    return proxyProvideUpdateChecker(module, updateDialogHelperProvider.get());
  }

  public static UpdateCheckModule_ProvideUpdateCheckerFactory create(UpdateCheckModule module,
      Provider<UpdateDialogHelper> updateDialogHelperProvider) {
    return new UpdateCheckModule_ProvideUpdateCheckerFactory(module, updateDialogHelperProvider);
  }

  public static UpdateChecker proxyProvideUpdateChecker(UpdateCheckModule instance,
      UpdateDialogHelper updateDialogHelper) {
    // A null return from the module becomes a NullPointerException with this message, because the
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideUpdateChecker(updateDialogHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that supplies the UpdateDialogHelper by calling
 * UpdateCheckModule.provideUpdateDialogHelper on each get(), with no caching.
 */
package com.us150804.youlife.versionmanager.di.module;

import com.us150804.youlife.versionmanager.UpdateDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateCheckModule_ProvideUpdateDialogHelperFactory implements Factory<UpdateDialogHelper> {
  private final UpdateCheckModule module;

  public UpdateCheckModule_ProvideUpdateDialogHelperFactory(UpdateCheckModule module) {
    this.module = module;
  }

  @Override
  public UpdateDialogHelper get() {
    return provideInstance(module);
  }

  public static UpdateDialogHelper provideInstance(UpdateCheckModule module) {
    return proxyProvideUpdateDialogHelper(module);
  }

  public static UpdateCheckModule_ProvideUpdateDialogHelperFactory create(
      UpdateCheckModule module) {
    return new UpdateCheckModule_ProvideUpdateDialogHelperFactory(module);
  }

  public static UpdateDialogHelper proxyProvideUpdateDialogHelper(UpdateCheckModule instance) {
    // Turns a null helper into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideUpdateDialogHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

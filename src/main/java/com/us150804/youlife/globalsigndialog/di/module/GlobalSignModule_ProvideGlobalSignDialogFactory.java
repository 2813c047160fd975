/*
 * Dagger factory that supplies a GlobalSignChecker. Its get pulls a helper from the provider and
 * passes it to the module's provideGlobalSignDialog. A null result is rejected with a
 * NullPointerException, so callers always receive a checker.
 */
package com.us150804.youlife.globalsigndialog.di.module;

import com.us150804.youlife.globalsigndialog.GlobalSignChecker;
import com.us150804.youlife.globalsigndialog.GlobalSignDialogHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GlobalSignModule_ProvideGlobalSignDialogFactory
    implements Factory<GlobalSignChecker> {
  private final GlobalSignModule module;

  private final Provider<GlobalSignDialogHelper> signDialogHelperProvider;

  public GlobalSignModule_ProvideGlobalSignDialogFactory(
      GlobalSignModule module, Provider<GlobalSignDialogHelper> signDialogHelperProvider) {
    this.module = module;
    this.signDialogHelperProvider = signDialogHelperProvider;
  }

  @Override
  public GlobalSignChecker get() {
    return provideInstance(module, signDialogHelperProvider);
  }

  public static GlobalSignChecker provideInstance(
      GlobalSignModule module, Provider<GlobalSignDialogHelper> signDialogHelperProvider) {
    // The provider is asked for a helper on every get, so an unscoped helper provider yields a
    // fresh helper for each checker.
    return proxyProvideGlobalSignDialog(module, signDialogHelperProvider.get());
  }

  public static GlobalSignModule_ProvideGlobalSignDialogFactory create(
      GlobalSignModule module, Provider<GlobalSignDialogHelper> signDialogHelperProvider) {
    return new GlobalSignModule_ProvideGlobalSignDialogFactory(module, signDialogHelperProvider);
  }

  public static GlobalSignChecker proxyProvideGlobalSignDialog(
      GlobalSignModule instance, GlobalSignDialogHelper signDialogHelper) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(
        instance.provideGlobalSignDialog(signDialogHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces PasswdResetContract.View by asking the held module for its stored view on each get; a
 * null view, such as from a module built with null, ends in a NullPointerException from
 * Preconditions.
 */
package com.us150804.youlife.loginRegister.di.module;

import com.us150804.youlife.loginRegister.mvp.contract.PasswdResetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswdResetModule_ProvidePasswdResetViewFactory implements Factory<PasswdResetContract.View> {
  private final PasswdResetModule module;

  public PasswdResetModule_ProvidePasswdResetViewFactory(PasswdResetModule module) {
    this.module = module;
  }

  @Override
  public PasswdResetContract.View get() {
    return provideInstance(module);
  }

  public static PasswdResetContract.View provideInstance(PasswdResetModule module) {
    return proxyProvidePasswdResetView(module);
  }

  // Same as calling the constructor; module is not checked here, so a null one fails only when get
  // later calls into it.
  public static PasswdResetModule_ProvidePasswdResetViewFactory create(PasswdResetModule module) {
    return new PasswdResetModule_ProvidePasswdResetViewFactory(module);
  }

  public static PasswdResetContract.View proxyProvidePasswdResetView(PasswdResetModule instance) {
    return Preconditions.checkNotNull(instance.providePasswdResetView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

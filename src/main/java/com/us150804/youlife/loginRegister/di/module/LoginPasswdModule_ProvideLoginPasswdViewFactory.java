/*
 * Produces LoginPasswdContract.View by asking the held module for its stored view on each get; a
 * null view, for example from a module built with null, ends in a NullPointerException from
 * Preconditions.
 */
package com.us150804.youlife.loginRegister.di.module;

import com.us150804.youlife.loginRegister.mvp.contract.LoginPasswdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPasswdModule_ProvideLoginPasswdViewFactory implements Factory<LoginPasswdContract.View> {
  private final LoginPasswdModule module;

  public LoginPasswdModule_ProvideLoginPasswdViewFactory(LoginPasswdModule module) {
    this.module = module;
  }

  @Override
  public LoginPasswdContract.View get() {
    return provideInstance(module);
  }

  public static LoginPasswdContract.View provideInstance(LoginPasswdModule module) {
    return proxyProvideLoginPasswdView(module);
  }

  // Equivalent to the constructor; module is not checked here, so a null one fails only later when
  // get calls into it.
  public static LoginPasswdModule_ProvideLoginPasswdViewFactory create(LoginPasswdModule module) {
    return new LoginPasswdModule_ProvideLoginPasswdViewFactory(module);
  }

  public static LoginPasswdContract.View proxyProvideLoginPasswdView(LoginPasswdModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginPasswdView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

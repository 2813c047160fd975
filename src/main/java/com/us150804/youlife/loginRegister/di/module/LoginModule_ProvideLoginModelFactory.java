/*
 * Supplies LoginContract.Model: each get fetches a LoginModel from modelProvider, hands it to
 * LoginModule.provideLoginModel, and throws a NullPointerException via Preconditions if the module
 * returns null.
 */
package com.us150804.youlife.loginRegister.di.module;

import com.us150804.youlife.loginRegister.mvp.contract.LoginContract;
import com.us150804.youlife.loginRegister.mvp.model.LoginModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginModule_ProvideLoginModelFactory implements Factory<LoginContract.Model> {
  private final LoginModule module;

  // Called anew on every get, so whether the same LoginModel instance comes back each time is
  // decided by this provider.
  private final Provider<LoginModel> modelProvider;

  public LoginModule_ProvideLoginModelFactory(LoginModule module,
      Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LoginContract.Model provideInstance(LoginModule module,
      Provider<LoginModel> modelProvider) {
    return proxyProvideLoginModel(module, modelProvider.get());
  }

  public static LoginModule_ProvideLoginModelFactory create(LoginModule module,
      Provider<LoginModel> modelProvider) {
    return new LoginModule_ProvideLoginModelFactory(module, modelProvider);
  }

  // Usable without a factory instance when the caller already has a module and a LoginModel; it
  // runs the provide step and the null check.
  public static LoginContract.Model proxyProvideLoginModel(LoginModule instance, LoginModel model) {
    return Preconditions.checkNotNull(instance.provideLoginModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

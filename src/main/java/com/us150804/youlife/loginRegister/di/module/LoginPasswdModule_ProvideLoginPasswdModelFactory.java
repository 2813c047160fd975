/*
 * Produces LoginPasswdContract.Model: get takes a LoginPasswdModel from modelProvider, passes it
 * through the module's provideLoginPasswdModel, and lets Preconditions throw a
 * NullPointerException if that returns null.
 */
package com.us150804.youlife.loginRegister.di.module;

import com.us150804.youlife.loginRegister.mvp.contract.LoginPasswdContract;
import com.us150804.youlife.loginRegister.mvp.model.LoginPasswdModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginPasswdModule_ProvideLoginPasswdModelFactory implements Factory<LoginPasswdContract.Model> {
  private final LoginPasswdModule module;

  // Queried on every get; whether repeated calls yield one model or fresh ones depends on the
  // provider given to create or the constructor.
  private final Provider<LoginPasswdModel> modelProvider;

  public LoginPasswdModule_ProvideLoginPasswdModelFactory(LoginPasswdModule module,
      Provider<LoginPasswdModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LoginPasswdContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static LoginPasswdContract.Model provideInstance(LoginPasswdModule module,
      Provider<LoginPasswdModel> modelProvider) {
    return proxyProvideLoginPasswdModel(module, modelProvider.get());
  }

  public static LoginPasswdModule_ProvideLoginPasswdModelFactory create(LoginPasswdModule module,
      Provider<LoginPasswdModel> modelProvider) {
    return new LoginPasswdModule_ProvideLoginPasswdModelFactory(module, modelProvider);
  }

  // Static so that callers holding a module and a model can run the provide step and the null
  // check without building a factory.
  public static LoginPasswdContract.Model proxyProvideLoginPasswdModel(LoginPasswdModule instance,
      LoginPasswdModel model) {
    return Preconditions.checkNotNull(instance.provideLoginPasswdModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

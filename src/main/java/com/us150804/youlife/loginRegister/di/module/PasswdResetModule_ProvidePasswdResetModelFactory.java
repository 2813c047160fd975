/*
 * Produces PasswdResetContract.Model: get draws a PasswdResetModel from modelProvider, passes it
 * to the module's providePasswdResetModel, and lets Preconditions throw a NullPointerException
 * when that result is null.
 */
package com.us150804.youlife.loginRegister.di.module;

import com.us150804.youlife.loginRegister.mvp.contract.PasswdResetContract;
import com.us150804.youlife.loginRegister.mvp.model.PasswdResetModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswdResetModule_ProvidePasswdResetModelFactory implements Factory<PasswdResetContract.Model> {
  private final PasswdResetModule module;

  // Queried on every get, so whether one model is shared or a new one is returned per call depends
  // on the provider handed to create or the constructor.
  private final Provider<PasswdResetModel> modelProvider;

  public PasswdResetModule_ProvidePasswdResetModelFactory(PasswdResetModule module,
      Provider<PasswdResetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PasswdResetContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static PasswdResetContract.Model provideInstance(PasswdResetModule module,
      Provider<PasswdResetModel> modelProvider) {
    return proxyProvidePasswdResetModel(module, modelProvider.get());
  }

  public static PasswdResetModule_ProvidePasswdResetModelFactory create(PasswdResetModule module,
      Provider<PasswdResetModel> modelProvider) {
    return new PasswdResetModule_ProvidePasswdResetModelFactory(module, modelProvider);
  }

  // Static so that a caller holding a module and a model can apply the provide step and its null
  // check without a factory instance.
  public static PasswdResetContract.Model proxyProvidePasswdResetModel(PasswdResetModule instance,
      PasswdResetModel model) {
    return Preconditions.checkNotNull(instance.providePasswdResetModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

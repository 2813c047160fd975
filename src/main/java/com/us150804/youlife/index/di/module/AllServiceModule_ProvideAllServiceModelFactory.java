/*
 * Supplies the Model binding of AllServiceModule on demand. get() asks the held Provider for an
 * AllServiceModel, passes it to the module's provide method and returns the result. The static
 * create and proxy methods let other code build the factory, or run one lookup without a factory
 * instance.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.AllServiceContract;
import com.us150804.youlife.index.mvp.model.AllServiceModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 此类由Dagger2自动生成
 */
public final class AllServiceModule_ProvideAllServiceModelFactory implements Factory<AllServiceContract.Model> {
  private final AllServiceModule module;

  private final Provider<AllServiceModel> modelProvider;

  public AllServiceModule_ProvideAllServiceModelFactory(
      AllServiceModule module, Provider<AllServiceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AllServiceContract.Model get() {
    // Delegates to the static path, so the instance and static routes behave the same.
    return provideInstance(module, modelProvider);
  }

  public static AllServiceContract.Model provideInstance(
      AllServiceModule module, Provider<AllServiceModel> modelProvider) {
    // Each call asks the provider anew and nothing is cached here, so any reuse of one model
    // across calls depends on the provider passed in.
    return proxyProvideAllServiceModel(module, modelProvider.get());
  }

  public static AllServiceModule_ProvideAllServiceModelFactory create(
      AllServiceModule module, Provider<AllServiceModel> modelProvider) {
    return new AllServiceModule_ProvideAllServiceModelFactory(module, modelProvider);
  }

  public static AllServiceContract.Model proxyProvideAllServiceModel(
      AllServiceModule module, AllServiceModel model) {
    // A null from the module method throws NullPointerException with this message instead of
    // passing null on to the injectee.
    return Preconditions.checkNotNull(
        module.provideAllServiceModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

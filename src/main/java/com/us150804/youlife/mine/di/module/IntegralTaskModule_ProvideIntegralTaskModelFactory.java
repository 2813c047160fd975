/*
 * Wraps a Provider of IntegralTaskModel so it can serve the IntegralTaskContract.Model binding.
 * Each get() calls provideInstance, which pulls a model from the provider and runs it through
 * IntegralTaskModule.provideIntegralTaskModel in the static proxy. The module returns the model as
 * given, so on each call the contract binding and the concrete model are the same object.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.IntegralTaskContract;
import com.us150804.youlife.mine.mvp.model.IntegralTaskModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegralTaskModule_ProvideIntegralTaskModelFactory implements Factory<IntegralTaskContract.Model> {
  private final IntegralTaskModule module;

  private final Provider<IntegralTaskModel> modelProvider;

  public IntegralTaskModule_ProvideIntegralTaskModelFactory(IntegralTaskModule module,
      Provider<IntegralTaskModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IntegralTaskContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static IntegralTaskContract.Model provideInstance(IntegralTaskModule module,
      Provider<IntegralTaskModel> modelProvider) {
    return proxyProvideIntegralTaskModel(module, modelProvider.get());
  }

  public static IntegralTaskModule_ProvideIntegralTaskModelFactory create(
      IntegralTaskModule module, Provider<IntegralTaskModel> modelProvider) {
    return new IntegralTaskModule_ProvideIntegralTaskModelFactory(module, modelProvider);
  }

  public static IntegralTaskContract.Model proxyProvideIntegralTaskModel(
      IntegralTaskModule instance, IntegralTaskModel model) {
    // A null here means the model provider gave null, since the module only passes the model
    // through; Preconditions then throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideIntegralTaskModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

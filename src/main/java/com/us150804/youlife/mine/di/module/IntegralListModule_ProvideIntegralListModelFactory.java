/*
 * Produces IntegralListContract.Model by asking its Provider for an IntegralListModel and handing
 * it to IntegralListModule.provideIntegralListModel through the static proxy. get() delegates to
 * provideInstance with the stored fields. create builds a factory from a module and a provider so
 * the component can keep it as the Provider for the model binding.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.IntegralListContract;
import com.us150804.youlife.mine.mvp.model.IntegralListModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntegralListModule_ProvideIntegralListModelFactory implements Factory<IntegralListContract.Model> {
  private final IntegralListModule module;

  private final Provider<IntegralListModel> modelProvider;

  public IntegralListModule_ProvideIntegralListModelFactory(
      IntegralListModule module, Provider<IntegralListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IntegralListContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static IntegralListContract.Model provideInstance(
      IntegralListModule module, Provider<IntegralListModel> modelProvider) {
    return proxyProvideIntegralListModel(module, modelProvider.get());
  }

  public static IntegralListModule_ProvideIntegralListModelFactory create(
      IntegralListModule module, Provider<IntegralListModel> modelProvider) {
    return new IntegralListModule_ProvideIntegralListModelFactory(module, modelProvider);
  }

  public static IntegralListContract.Model proxyProvideIntegralListModel(
      IntegralListModule instance, IntegralListModel model) {
    // The module returns the model unchanged, so this check trips only on a null from the model
    // provider. In that case it throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideIntegralListModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies NeighberContract.Model by resolving a NeighberModel from modelProvider and handing it
 * to NeighberModule.provideNeighberModel, which returns the same object typed as the contract.
 * get() goes through provideInstance and then proxyProvideNeighberModel.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.NeighberContract;
import com.us150804.youlife.index.mvp.model.NeighberModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NeighberModule_ProvideNeighberModelFactory implements Factory<NeighberContract.Model> {
  private final NeighberModule module;

  private final Provider<NeighberModel> modelProvider;

  public NeighberModule_ProvideNeighberModelFactory(
      NeighberModule module, Provider<NeighberModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NeighberContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NeighberContract.Model provideInstance(
      NeighberModule module, Provider<NeighberModel> modelProvider) {
    // The provider is queried on each call, so reuse of one NeighberModel depends on how that
    // provider was built.
    return proxyProvideNeighberModel(module, modelProvider.get());
  }

  public static NeighberModule_ProvideNeighberModelFactory create(
      NeighberModule module, Provider<NeighberModel> modelProvider) {
    return new NeighberModule_ProvideNeighberModelFactory(module, modelProvider);
  }

  public static NeighberContract.Model proxyProvideNeighberModel(
      NeighberModule instance, NeighberModel model) {
    // Throws NullPointerException with this message if the module method returns null, which here
    // happens when the provider yields null.
    return Preconditions.checkNotNull(
        instance.provideNeighberModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies NeighborContract.Model by resolving a NeighborModel from modelProvider and handing it
 * to NeighborModule.provideNeighborModel, which returns the same object typed as the contract.
 * get() goes through provideInstance and then proxyProvideNeighborModel.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.NeighborContract;
import com.us150804.youlife.index.mvp.model.NeighborModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NeighborModule_ProvideNeighborModelFactory
    implements Factory<NeighborContract.Model> {
  private final NeighborModule module;

  private final Provider<NeighborModel> modelProvider;

  public NeighborModule_ProvideNeighborModelFactory(
      NeighborModule module, Provider<NeighborModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NeighborContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NeighborContract.Model provideInstance(
      NeighborModule module, Provider<NeighborModel> modelProvider) {
    // The provider is queried on each call, so reuse of one NeighborModel depends on how that
    // provider was built.
    return proxyProvideNeighborModel(module, modelProvider.get());
  }

  public static NeighborModule_ProvideNeighborModelFactory create(
      NeighborModule module, Provider<NeighborModel> modelProvider) {
    return new NeighborModule_ProvideNeighborModelFactory(module, modelProvider);
  }

  public static NeighborContract.Model proxyProvideNeighborModel(
      NeighborModule instance, NeighborModel model) {
    // Throws NullPointerException with this message if the module method returns null, which here
    // happens when the provider yields null.
    return Preconditions.checkNotNull(
        instance.provideNeighborModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

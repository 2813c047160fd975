/*
 * Supplies NeighborPostContract.Model by resolving a NeighborPostModel from modelProvider and
 * passing it to NeighborPostModule.provideNeighborTabModel, which returns it unchanged as the
 * contract type. get() runs provideInstance, which runs proxyProvideNeighborTabModel, and the
 * result is checked for null.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.NeighborPostContract;
import com.us150804.youlife.index.mvp.model.NeighborPostModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NeighborPostModule_ProvideNeighborTabModelFactory
    implements Factory<NeighborPostContract.Model> {
  private final NeighborPostModule module;

  /**
   * Held as a provider, not a model, so a model is resolved only when get() or provideInstance
   * runs.
   */
  private final Provider<NeighborPostModel> modelProvider;

  public NeighborPostModule_ProvideNeighborTabModelFactory(
      NeighborPostModule module, Provider<NeighborPostModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public NeighborPostContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static NeighborPostContract.Model provideInstance(
      NeighborPostModule module, Provider<NeighborPostModel> modelProvider) {
    // The model is obtained before the module method runs, so a failure building it stops the call
    // before the null check.
    return proxyProvideNeighborTabModel(module, modelProvider.get());
  }

  public static NeighborPostModule_ProvideNeighborTabModelFactory create(
      NeighborPostModule module, Provider<NeighborPostModel> modelProvider) {
    return new NeighborPostModule_ProvideNeighborTabModelFactory(module, modelProvider);
  }

  public static NeighborPostContract.Model proxyProvideNeighborTabModel(
      NeighborPostModule instance, NeighborPostModel model) {
    // A null result, as when the provider yields null, throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        instance.provideNeighborTabModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

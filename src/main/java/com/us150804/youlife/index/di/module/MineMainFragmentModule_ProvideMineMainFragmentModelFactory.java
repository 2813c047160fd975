/*
 * Supplies MineMainFragmentContract.Model by resolving a MineMainFragmentModel from modelProvider
 * and passing it to MineMainFragmentModule.provideMineMainFragmentModel, which returns it
 * unchanged under the contract type. The path is get, then provideInstance, then
 * proxyProvideMineMainFragmentModel, with a null check at the end.
 */
package com.us150804.youlife.index.di.module;

import com.us150804.youlife.index.mvp.contract.MineMainFragmentContract;
import com.us150804.youlife.index.mvp.model.MineMainFragmentModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineMainFragmentModule_ProvideMineMainFragmentModelFactory
    implements Factory<MineMainFragmentContract.Model> {
  private final MineMainFragmentModule module;

  /**
   * Resolved again inside each provideInstance call; the factory itself never holds a model.
   */
  private final Provider<MineMainFragmentModel> modelProvider;

  public MineMainFragmentModule_ProvideMineMainFragmentModelFactory(
      MineMainFragmentModule module, Provider<MineMainFragmentModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MineMainFragmentContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MineMainFragmentContract.Model provideInstance(
      MineMainFragmentModule module, Provider<MineMainFragmentModel> modelProvider) {
    // The model is obtained before the module method runs, so a failure while building it stops
    // the call before any null check.
    return proxyProvideMineMainFragmentModel(module, modelProvider.get());
  }

  public static MineMainFragmentModule_ProvideMineMainFragmentModelFactory create(
      MineMainFragmentModule module, Provider<MineMainFragmentModel> modelProvider) {
    return new MineMainFragmentModule_ProvideMineMainFragmentModelFactory(module, modelProvider);
  }

  public static MineMainFragmentContract.Model proxyProvideMineMainFragmentModel(
      MineMainFragmentModule instance, MineMainFragmentModel model) {
    // A null result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideMineMainFragmentModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Turns a MeBalanceModel into the MeBalanceContract.Model binding: get() pulls a model from
 * modelProvider and passes it to the module's provideMeBalanceModel, whose result must not be
 * null. The provider is asked first, so anything it fails on stops the chain before the module
 * runs.
 */
package com.us150804.youlife.mine.di.module;

import com.us150804.youlife.mine.mvp.contract.MeBalanceContract;
import com.us150804.youlife.mine.mvp.model.MeBalanceModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MeBalanceModule_ProvideMeBalanceModelFactory implements Factory<MeBalanceContract.Model> {
  private final MeBalanceModule module;

  /**
   * Source of the concrete model, queried once per get(), so whether the same object comes back
   * each time depends on this provider.
   */
  private final Provider<MeBalanceModel> modelProvider;

  public MeBalanceModule_ProvideMeBalanceModelFactory(MeBalanceModule module, Provider<MeBalanceModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MeBalanceContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static MeBalanceContract.Model provideInstance(MeBalanceModule module, Provider<MeBalanceModel> modelProvider) {
    return proxyProvideMeBalanceModel(module, modelProvider.get());
  }

  public static MeBalanceModule_ProvideMeBalanceModelFactory create(MeBalanceModule module, Provider<MeBalanceModel> modelProvider) {
    return new MeBalanceModule_ProvideMeBalanceModelFactory(module, modelProvider);
  }

  public static MeBalanceContract.Model proxyProvideMeBalanceModel(MeBalanceModule instance, MeBalanceModel model) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMeBalanceModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

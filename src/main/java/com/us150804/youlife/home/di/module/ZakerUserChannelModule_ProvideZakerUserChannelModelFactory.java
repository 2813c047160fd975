/*
 * Supplies the channel contract's Model by resolving a ZakerUserChannelModel from modelProvider
 * and handing it to the module's provideZakerUserChannelModel. Each get() calls
 * modelProvider.get() once. Whether callers share one model or get a fresh one therefore depends
 * on how that provider is scoped. A null result from the module fails with a NullPointerException.
 */
package com.us150804.youlife.home.di.module;

import com.us150804.youlife.home.mvp.contract.ZakerUserChannelContract;
import com.us150804.youlife.home.mvp.model.ZakerUserChannelModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ZakerUserChannelModule_ProvideZakerUserChannelModelFactory implements Factory<ZakerUserChannelContract.Model> {
  private final ZakerUserChannelModule module;

  /**
   * Held as a Provider rather than a model, so creating this factory does not build the model; the
   * model is resolved only when get() runs.
   */
  private final Provider<ZakerUserChannelModel> modelProvider;

  public ZakerUserChannelModule_ProvideZakerUserChannelModelFactory(ZakerUserChannelModule module,
      Provider<ZakerUserChannelModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ZakerUserChannelContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ZakerUserChannelContract.Model provideInstance(ZakerUserChannelModule module,
      Provider<ZakerUserChannelModel> modelProvider) {
    // The concrete model is resolved first and then passed in, so any failure while building it
    // surfaces before the module method is entered.
    return proxyProvideZakerUserChannelModel(module, modelProvider.get());
  }

  public static ZakerUserChannelModule_ProvideZakerUserChannelModelFactory create(
      ZakerUserChannelModule module, Provider<ZakerUserChannelModel> modelProvider) {
    return new ZakerUserChannelModule_ProvideZakerUserChannelModelFactory(module, modelProvider);
  }

  public static ZakerUserChannelContract.Model proxyProvideZakerUserChannelModel(
      ZakerUserChannelModule instance, ZakerUserChannelModel model) {
    return Preconditions.checkNotNull(instance.provideZakerUserChannelModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}

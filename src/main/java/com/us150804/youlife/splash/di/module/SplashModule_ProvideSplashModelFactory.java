/*
 * Supplies the contract's Model by taking a SplashModel from its provider and passing it through
 * SplashModule.provideSplashModel. The get, provideInstance and proxy methods form one chain, and
 * a null result is rejected at its end.
 */
package com.us150804.youlife.splash.di.module;

import com.us150804.youlife.splash.mvp.contract.SplashContract;
import com.us150804.youlife.splash.mvp.model.SplashModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashModelFactory implements Factory<SplashContract.Model> {
  private final SplashModule module;

  private final Provider<SplashModel> modelProvider;

  public SplashModule_ProvideSplashModelFactory(
      SplashModule module, Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static SplashContract.Model provideInstance(
      SplashModule module, Provider<SplashModel> modelProvider) {
    // A SplashModel is pulled from the provider on each call, and the module decides what is
    // returned for it.
    return proxyProvideSplashModel(module, modelProvider.get());
  }

  public static SplashModule_ProvideSplashModelFactory create(
      SplashModule module, Provider<SplashModel> modelProvider) {
    return new SplashModule_ProvideSplashModelFactory(module, modelProvider);
  }

  public static SplashContract.Model proxyProvideSplashModel(
      SplashModule instance, SplashModel model) {
    // Throws with this message instead of returning null, so callers can rely on a non-null Model.
    return Preconditions.checkNotNull(
        instance.provideSplashModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

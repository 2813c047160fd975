package com.us150804.youlife.youzan.di.module;

import com.us150804.youlife.youzan.mvp.contract.YouZanContract;
import com.us150804.youlife.youzan.mvp.model.YouZanModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns YouZanModule.provideYouZanModel into a Provider. Nothing is cached here, so each get()
 * pulls a fresh YouZanModel from modelProvider.
 */
public final class YouZanModule_ProvideYouZanModelFactory implements Factory<YouZanContract.Model> {
  private final YouZanModule module;

  private final Provider<YouZanModel> modelProvider;

  public YouZanModule_ProvideYouZanModelFactory(
      YouZanModule module, Provider<YouZanModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public YouZanContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static YouZanContract.Model provideInstance(
      YouZanModule module, Provider<YouZanModel> modelProvider) {
    return proxyProvideYouZanModel(module, modelProvider.get());
  }

  /**
   * Providers are only stored here; nothing is built until get() is called.
   */
  public static YouZanModule_ProvideYouZanModelFactory create(
      YouZanModule module, Provider<YouZanModel> modelProvider) {
    return new YouZanModule_ProvideYouZanModelFactory(module, modelProvider);
  }

  public static YouZanContract.Model proxyProvideYouZanModel(
      YouZanModule instance, YouZanModel model) {
    // If provideYouZanModel returns null, this throws NullPointerException here instead of passing
    // null on to the presenter.
    return Preconditions.checkNotNull(
        instance.provideYouZanModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Creates TakeWaterOrderDetailModel instances for dependency injection in two steps: construct
 * with the repository manager, then fill mGson and mApplication. get forwards its three stored
 * providers to the static provideInstance. create builds a factory from providers, and
 * newTakeWaterOrderDetailModel only runs the constructor. Each provider's get is called once per
 * instance produced, so each provider's own scoping decides whether values are shared.
 */
package com.us150804.youlife.ordermanager.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TakeWaterOrderDetailModel_Factory
    implements Factory<TakeWaterOrderDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TakeWaterOrderDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TakeWaterOrderDetailModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TakeWaterOrderDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Order matters: the constructor runs before either field is set, so nothing in it can use
    // mGson or mApplication.
    TakeWaterOrderDetailModel instance =
        new TakeWaterOrderDetailModel(repositoryManagerProvider.get());
    TakeWaterOrderDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TakeWaterOrderDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TakeWaterOrderDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TakeWaterOrderDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose two injected fields are still null.
   */
  public static TakeWaterOrderDetailModel newTakeWaterOrderDetailModel(
      IRepositoryManager repositoryManager) {
    return new TakeWaterOrderDetailModel(repositoryManager);
  }
}

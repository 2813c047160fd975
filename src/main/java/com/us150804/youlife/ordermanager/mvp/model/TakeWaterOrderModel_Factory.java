/*
 * Creates TakeWaterOrderModel instances for dependency injection by constructing with a repository
 * manager and then filling mGson and mApplication. get forwards the three stored providers to the
 * static provideInstance. create wraps providers in a new factory, and newTakeWaterOrderModel runs
 * only the constructor. Every instance produced pulls one value from each provider.
 */
package com.us150804.youlife.ordermanager.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TakeWaterOrderModel_Factory implements Factory<TakeWaterOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TakeWaterOrderModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public TakeWaterOrderModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static TakeWaterOrderModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Both fields are assigned only after the constructor returns, so the constructor sees them as
    // null.
    TakeWaterOrderModel instance = new TakeWaterOrderModel(repositoryManagerProvider.get());
    TakeWaterOrderModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TakeWaterOrderModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TakeWaterOrderModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TakeWaterOrderModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has mGson and mApplication unset.
   */
  public static TakeWaterOrderModel newTakeWaterOrderModel(IRepositoryManager repositoryManager) {
    return new TakeWaterOrderModel(repositoryManager);
  }
}

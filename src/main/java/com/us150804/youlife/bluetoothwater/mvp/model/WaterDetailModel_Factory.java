/*
 * Dagger factory for WaterDetailModel. provideInstance constructs the model with the repository
 * manager, then sets mGson and mApplication through WaterDetailModel_MembersInjector. get calls
 * provideInstance with the stored providers, create wraps providers into a factory, and
 * newWaterDetailModel builds an instance by constructor only.
 */
package com.us150804.youlife.bluetoothwater.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterDetailModel_Factory implements Factory<WaterDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WaterDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WaterDetailModel get() {
    // Every get yields a new model and asks each provider again.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WaterDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    WaterDetailModel instance =
        new WaterDetailModel(repositoryManagerProvider.get());
    // Fields are set after construction, so the constructor must not touch mGson or mApplication.
    WaterDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WaterDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WaterDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WaterDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * mGson and mApplication stay null here until they are injected separately.
   */
  public static WaterDetailModel newWaterDetailModel(IRepositoryManager repositoryManager) {
    return new WaterDetailModel(repositoryManager);
  }
}

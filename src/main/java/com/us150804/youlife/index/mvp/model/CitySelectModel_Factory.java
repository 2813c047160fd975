/*
 * Makes CitySelectModel instances for Dagger. get() hands the stored providers to provideInstance,
 * which constructs the model with the repository manager and then injects mGson and mApplication
 * via CitySelectModel_MembersInjector's static setters. Each call returns a fresh model built from
 * new provider values. newCitySelectModel gives construction without injection.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CitySelectModel_Factory implements Factory<CitySelectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CitySelectModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CitySelectModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CitySelectModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model has to be constructed before the setters run, because they assign fields on this
    // very object.
    CitySelectModel instance = new CitySelectModel(repositoryManagerProvider.get());
    CitySelectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CitySelectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CitySelectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CitySelectModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model returned here has mGson and mApplication still null.
   */
  public static CitySelectModel newCitySelectModel(IRepositoryManager repositoryManager) {
    return new CitySelectModel(repositoryManager);
  }
}

/*
 * Builds tenant residence models from providers of the repository manager, Gson and Application.
 * get() calls provideInstance, which constructs the model and then injects its two fields via the
 * members injector. create wraps providers in a factory, and newHouseInfoTenantModel returns a
 * model built by the constructor alone.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseInfoTenantModel_Factory implements Factory<HouseInfoTenantModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseInfoTenantModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HouseInfoTenantModel get() {
    // Each call yields a distinct model because nothing is cached and every provider is asked
    // again.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HouseInfoTenantModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager must come first, as the base constructor takes it.
    HouseInfoTenantModel instance = new HouseInfoTenantModel(repositoryManagerProvider.get());
    HouseInfoTenantModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HouseInfoTenantModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HouseInfoTenantModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HouseInfoTenantModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HouseInfoTenantModel newHouseInfoTenantModel(
      IRepositoryManager repositoryManager) {
    // The model returned here has null mGson and mApplication until a members injector runs on it.
    return new HouseInfoTenantModel(repositoryManager);
  }
}

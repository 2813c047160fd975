/*
 * Produces owner residence models from three providers. get() forwards them to provideInstance,
 * which builds the model with the repository manager and then injects Gson and Application through
 * the members injector. The static create and newHouseInfoOwnerModel give a factory over given
 * providers or an uninjected model.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseInfoOwnerModel_Factory implements Factory<HouseInfoOwnerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public HouseInfoOwnerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public HouseInfoOwnerModel get() {
    // A fresh model per call, with all three providers read again each time.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HouseInfoOwnerModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    HouseInfoOwnerModel instance = new HouseInfoOwnerModel(repositoryManagerProvider.get());
    // Injection runs after the constructor returns, Gson first and then Application.
    HouseInfoOwnerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    HouseInfoOwnerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static HouseInfoOwnerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new HouseInfoOwnerModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static HouseInfoOwnerModel newHouseInfoOwnerModel(
      IRepositoryManager repositoryManager) {
    // Skips field injection, so mGson and mApplication are null on the returned model.
    return new HouseInfoOwnerModel(repositoryManager);
  }
}

/*
 * Supplies RentCarportModel instances to Dagger. get builds a model from the repository manager,
 * then sets Gson and Application through RentCarportModel_MembersInjector, so those fields are
 * filled only after the constructor has finished. Each get call asks all three providers again and
 * returns a new instance.
 */
package com.us150804.youlife.rentcarport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentCarportModel_Factory implements Factory<RentCarportModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RentCarportModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RentCarportModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RentCarportModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection runs before the two field injections, so code in the constructor that
    // reads mGson or mApplication would see null.
    RentCarportModel instance = new RentCarportModel(repositoryManagerProvider.get());
    RentCarportModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RentCarportModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the three providers; no provider is asked for a value until get or provideInstance
   * runs.
   */
  public static RentCarportModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RentCarportModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds a model from the repository manager alone; mGson and mApplication stay null unless they
   * are injected afterwards.
   */
  public static RentCarportModel newRentCarportModel(IRepositoryManager repositoryManager) {
    return new RentCarportModel(repositoryManager);
  }
}

/*
 * Supplies ParkingSpaceRenewalModel instances. get creates a new model from the repository manager
 * provider, then fills its Gson and Application fields through the members injector, giving a
 * separate object each time. create bundles three providers into a factory.
 * newParkingSpaceRenewalModel runs only the constructor, so its result has both fields null until
 * something injects them.
 */
package com.us150804.youlife.pacarspacemanage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkingSpaceRenewalModel_Factory implements Factory<ParkingSpaceRenewalModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ParkingSpaceRenewalModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ParkingSpaceRenewalModel get() {
    // Nothing is cached between calls; every call pulls one value from each provider and returns a
    // new model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ParkingSpaceRenewalModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first, and the fields are set afterwards, so the constructor cannot rely
    // on mGson or mApplication.
    ParkingSpaceRenewalModel instance =
        new ParkingSpaceRenewalModel(repositoryManagerProvider.get());
    ParkingSpaceRenewalModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ParkingSpaceRenewalModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ParkingSpaceRenewalModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ParkingSpaceRenewalModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ParkingSpaceRenewalModel newParkingSpaceRenewalModel(
      IRepositoryManager repositoryManager) {
    return new ParkingSpaceRenewalModel(repositoryManager);
  }
}

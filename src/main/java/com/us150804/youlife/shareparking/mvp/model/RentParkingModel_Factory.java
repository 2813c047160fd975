/*
 * Builds RentParkingModel in two steps: constructor injection with the repository manager, then
 * field injection of Gson and Application through RentParkingModel_MembersInjector's static
 * setters. get delegates to provideInstance with the stored providers. newRentParkingModel skips
 * the field step.
 */
package com.us150804.youlife.shareparking.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentParkingModel_Factory implements Factory<RentParkingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RentParkingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RentParkingModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RentParkingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // No caching here: each call constructs a new model and pulls one value from every provider.
    RentParkingModel instance = new RentParkingModel(repositoryManagerProvider.get());
    RentParkingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    // The fields are set only after construction, which is why the constructor cannot use them.
    RentParkingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static RentParkingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RentParkingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs the model without field injection, so mGson and mApplication stay null on the
   * returned instance.
   */
  public static RentParkingModel newRentParkingModel(IRepositoryManager repositoryManager) {
    return new RentParkingModel(repositoryManager);
  }
}

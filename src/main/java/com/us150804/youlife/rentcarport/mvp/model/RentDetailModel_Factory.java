/*
 * Supplies RentDetailModel instances to Dagger. Each get call builds a new model from the
 * repository manager, then sets Gson and Application through RentDetailModel_MembersInjector. As a
 * result, those fields are never available while the constructor is running.
 */
package com.us150804.youlife.rentcarport.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RentDetailModel_Factory implements Factory<RentDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public RentDetailModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public RentDetailModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static RentDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Field injection follows construction, so mGson and mApplication are null until the two
    // setters below have run.
    RentDetailModel instance = new RentDetailModel(repositoryManagerProvider.get());
    RentDetailModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    RentDetailModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only keeps the providers; values are taken from them later, once per get call.
   */
  public static RentDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new RentDetailModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model with only the repository manager set; its injected fields remain null.
   */
  public static RentDetailModel newRentDetailModel(IRepositoryManager repositoryManager) {
    return new RentDetailModel(repositoryManager);
  }
}

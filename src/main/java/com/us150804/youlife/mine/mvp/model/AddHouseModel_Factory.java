/*
 * Creates AddHouseModel instances for Dagger by passing the IRepositoryManager to the constructor
 * and then setting Gson and Application through AddHouseModel_MembersInjector. Because those
 * fields are set after construction, the constructor cannot rely on them. Each get call yields a
 * new model and asks each provider for one value.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddHouseModel_Factory implements Factory<AddHouseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AddHouseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AddHouseModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AddHouseModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before the static injectors run, since they assign its fields
    // directly.
    AddHouseModel instance = new AddHouseModel(repositoryManagerProvider.get());
    AddHouseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AddHouseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AddHouseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AddHouseModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so a model built here has null mGson and mApplication until something
   * injects them.
   */
  public static AddHouseModel newAddHouseModel(IRepositoryManager repositoryManager) {
    return new AddHouseModel(repositoryManager);
  }
}

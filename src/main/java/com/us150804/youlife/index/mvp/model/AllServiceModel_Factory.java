/*
 * Builds AllServiceModel instances for Dagger. get() delegates to provideInstance, which
 * constructs the model with the repository manager and then sets the Gson and Application fields
 * through the static setters of AllServiceModel_MembersInjector. Each call pulls fresh values from
 * the three providers and returns a new model. create only wraps the providers. newAllServiceModel
 * skips field injection entirely.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllServiceModel_Factory implements Factory<AllServiceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllServiceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AllServiceModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AllServiceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor has to run first, because the injector setters write into an existing
    // object. Only after that can the two fields be filled.
    AllServiceModel instance = new AllServiceModel(repositoryManagerProvider.get());
    AllServiceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AllServiceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AllServiceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AllServiceModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has only its repository manager, so mGson and mApplication stay null until
   * something injects them.
   */
  public static AllServiceModel newAllServiceModel(IRepositoryManager repositoryManager) {
    return new AllServiceModel(repositoryManager);
  }
}

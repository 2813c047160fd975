/*
 * Produces WaterCardManagerModel instances for Dagger. It first calls the constructor with the
 * repository manager, then fills the Gson and Application fields through the static setters of
 * WaterCardManagerModel_MembersInjector. The providers are kept unchanged and queried again on
 * each get(), so sharing follows their scoping. create() only wraps the constructor.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterCardManagerModel_Factory implements Factory<WaterCardManagerModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WaterCardManagerModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Delegates to the static provideInstance so that all routes construct the model and inject its
   * fields in the same way.
   */
  @Override
  public WaterCardManagerModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WaterCardManagerModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before field injection because the setters need an instance to write
    // to.
    WaterCardManagerModel instance = new WaterCardManagerModel(repositoryManagerProvider.get());
    WaterCardManagerModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WaterCardManagerModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WaterCardManagerModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WaterCardManagerModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This path skips field injection, so mGson and mApplication stay null on the returned model.
   */
  public static WaterCardManagerModel newWaterCardManagerModel(
      IRepositoryManager repositoryManager) {
    return new WaterCardManagerModel(repositoryManager);
  }
}

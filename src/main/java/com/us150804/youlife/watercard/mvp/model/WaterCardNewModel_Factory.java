/*
 * Builds WaterCardNewModel instances for Dagger by constructing the model with the repository
 * manager and then setting its Gson and Application fields through
 * WaterCardNewModel_MembersInjector's static setters. The providers are stored as given, and every
 * get() asks them for new values, so whether instances are shared is decided by their scoping.
 * create() only wraps the constructor.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaterCardNewModel_Factory implements Factory<WaterCardNewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WaterCardNewModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Delegates to provideInstance so that construction and field injection always happen in the
   * same order.
   */
  @Override
  public WaterCardNewModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static WaterCardNewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come before field injection, since the setters write into this instance.
    WaterCardNewModel instance = new WaterCardNewModel(repositoryManagerProvider.get());
    WaterCardNewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WaterCardNewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WaterCardNewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WaterCardNewModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has no Gson or Application until one is injected.
   */
  public static WaterCardNewModel newWaterCardNewModel(IRepositoryManager repositoryManager) {
    return new WaterCardNewModel(repositoryManager);
  }
}

/*
 * Builds SelectCityModel instances for Dagger in two steps: construct the model with the
 * repository manager, then set its Gson and Application fields through the static setters of
 * SelectCityModel_MembersInjector. The three providers are stored unchanged, and each get() pulls
 * values from them again, so whether instances are shared depends on how those providers are
 * scoped. create() and the public constructor are interchangeable ways to obtain the factory.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectCityModel_Factory implements Factory<SelectCityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SelectCityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Delegates to the static provideInstance so that this path and any direct static call build and
   * inject the model identically.
   */
  @Override
  public SelectCityModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SelectCityModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor has to run first because the field setters need an existing instance to
    // write into.
    SelectCityModel instance = new SelectCityModel(repositoryManagerProvider.get());
    SelectCityModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SelectCityModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SelectCityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SelectCityModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The model returned here has mGson and mApplication still unset until something injects them.
   */
  public static SelectCityModel newSelectCityModel(IRepositoryManager repositoryManager) {
    return new SelectCityModel(repositoryManager);
  }
}

/*
 * Produces CarReportingModel objects for Dagger. get() forwards to provideInstance, which calls
 * the constructor with the repository manager and then writes mGson and mApplication through the
 * static setters of CarReportingModel_MembersInjector. A new model is built on every call from
 * fresh provider values. newCarReportingModel performs only the construction step.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarReportingModel_Factory implements Factory<CarReportingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CarReportingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CarReportingModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CarReportingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The order matters: the setters write into this instance, so it must exist before either
    // field is injected.
    CarReportingModel instance = new CarReportingModel(repositoryManagerProvider.get());
    CarReportingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CarReportingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CarReportingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CarReportingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Here the model receives only its repository manager, and its mGson and mApplication stay null.
   */
  public static CarReportingModel newCarReportingModel(IRepositoryManager repositoryManager) {
    return new CarReportingModel(repositoryManager);
  }
}

/*
 * Creates CarReportListModel objects on demand for Dagger. get() passes the stored providers to
 * provideInstance, which first calls the constructor with the repository manager and then fills
 * mGson and mApplication through CarReportListModel_MembersInjector. Every get() yields a distinct
 * model built from fresh provider values. newCarReportListModel offers construction alone, without
 * the field step.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarReportListModel_Factory implements Factory<CarReportListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CarReportListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CarReportListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CarReportListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The field setters need a live instance, so construction must come before injection.
    CarReportListModel instance = new CarReportListModel(repositoryManagerProvider.get());
    CarReportListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CarReportListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CarReportListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CarReportListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The two injected fields remain null on this path, so onDestroy is the only member shown that
   * works without them.
   */
  public static CarReportListModel newCarReportListModel(IRepositoryManager repositoryManager) {
    return new CarReportListModel(repositoryManager);
  }
}

/*
 * Dagger factory for ScanModel. provideInstance constructs the model with the repository manager,
 * then sets mGson and mApplication through ScanModel_MembersInjector. get calls provideInstance
 * with the providers stored here, create builds the factory, and newScanModel constructs without
 * setting any fields.
 */
package com.us150804.youlife.bluetoothwater.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScanModel_Factory implements Factory<ScanModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ScanModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ScanModel get() {
    // Each get builds a new ScanModel and asks every provider again. ActivityScope sharing, if
    // any, is handled outside this class.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ScanModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    ScanModel instance =
        new ScanModel(repositoryManagerProvider.get());
    // Injection follows construction, so mGson and mApplication are still null while the
    // constructor runs.
    ScanModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ScanModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ScanModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ScanModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * The returned model has null mGson and mApplication until they are injected separately.
   */
  public static ScanModel newScanModel(IRepositoryManager repositoryManager) {
    return new ScanModel(repositoryManager);
  }
}

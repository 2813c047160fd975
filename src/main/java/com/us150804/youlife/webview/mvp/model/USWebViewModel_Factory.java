/*
 * Supplies USWebViewModel for injection. get() forwards the three stored providers to
 * provideInstance, which calls the constructor with the repository manager and then fills mGson
 * and mApplication through USWebViewModel_MembersInjector. Nothing is cached, so every get()
 * yields a new model and a new pull from each provider.
 */
package com.us150804.youlife.webview.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class USWebViewModel_Factory implements Factory<USWebViewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public USWebViewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public USWebViewModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static USWebViewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor receives only the repository manager, and the two fields are written
    // afterward, so they are null while the constructors run.
    USWebViewModel instance = new USWebViewModel(repositoryManagerProvider.get());
    USWebViewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    USWebViewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static USWebViewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new USWebViewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Plain construction without field injection, which leaves mGson and mApplication null.
   */
  public static USWebViewModel newUSWebViewModel(IRepositoryManager repositoryManager) {
    return new USWebViewModel(repositoryManager);
  }
}

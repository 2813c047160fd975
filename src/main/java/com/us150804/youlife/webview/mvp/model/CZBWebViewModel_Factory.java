/*
 * Builds CZBWebViewModel objects in two steps. The repository manager goes through the
 * constructor, then Gson and the Application are written into fields through
 * CZBWebViewModel_MembersInjector. The factory only stores the three providers. get forwards to
 * the static provideInstance, which takes one value from each provider per call.
 */
package com.us150804.youlife.webview.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get call builds a fresh CZBWebViewModel. Sharing one per activity has to come from whoever
 * holds this factory.
 */
public final class CZBWebViewModel_Factory implements Factory<CZBWebViewModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CZBWebViewModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CZBWebViewModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CZBWebViewModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before either field is written, so code inside the constructor cannot
    // rely on mGson or mApplication having been filled by this factory.
    CZBWebViewModel instance = new CZBWebViewModel(repositoryManagerProvider.get());
    CZBWebViewModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CZBWebViewModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is fetched from them until get is called.
   */
  public static CZBWebViewModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CZBWebViewModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses the constructor alone and skips both field writes. mGson and mApplication stay as the
   * constructor leaves them unless the caller injects them.
   */
  public static CZBWebViewModel newCZBWebViewModel(IRepositoryManager repositoryManager) {
    return new CZBWebViewModel(repositoryManager);
  }
}

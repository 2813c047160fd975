/*
 * Builds ZakerNewsListModel in two steps. It constructs the model with the repository manager,
 * then fills the Gson and Application fields using ZakerNewsListModel_MembersInjector's static
 * setters. A get() call takes one value from each provider and yields a new model each time. Any
 * one-per-activity reuse has to come from the scope that wraps this factory.
 */
package com.us150804.youlife.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZakerNewsListModel_Factory implements Factory<ZakerNewsListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZakerNewsListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ZakerNewsListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ZakerNewsListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model must exist before its fields can be set; between this line and the next two, mGson
    // and mApplication are null.
    ZakerNewsListModel instance = new ZakerNewsListModel(repositoryManagerProvider.get());
    ZakerNewsListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ZakerNewsListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ZakerNewsListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ZakerNewsListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Uses only the constructor, so the injected fields remain null until something injects them.
   */
  public static ZakerNewsListModel newZakerNewsListModel(IRepositoryManager repositoryManager) {
    return new ZakerNewsListModel(repositoryManager);
  }
}

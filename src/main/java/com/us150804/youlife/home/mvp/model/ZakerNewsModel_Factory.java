/*
 * Creates ZakerNewsModel by calling its constructor with the repository manager and then assigning
 * Gson and Application through the members injector. Each get() draws once from all three
 * providers and returns a separate instance. Sharing one model per activity depends on the scoping
 * applied around this factory.
 */
package com.us150804.youlife.home.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZakerNewsModel_Factory implements Factory<ZakerNewsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ZakerNewsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ZakerNewsModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ZakerNewsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The setters below need a built object, so the fields are unset until those two calls finish.
    ZakerNewsModel instance = new ZakerNewsModel(repositoryManagerProvider.get());
    ZakerNewsModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ZakerNewsModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ZakerNewsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ZakerNewsModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructor-only creation; mGson and mApplication stay null here.
   */
  public static ZakerNewsModel newZakerNewsModel(IRepositoryManager repositoryManager) {
    return new ZakerNewsModel(repositoryManager);
  }
}

/*
 * Builds NewsPrivateLettersModel instances for Dagger. get delegates to provideInstance, which
 * constructs the model from the repository manager and then sets its Gson and Application fields
 * through the members injector's static setters. Each get pulls new values from all three
 * providers, so whether one Gson or Application is shared depends on how those providers are
 * scoped. create wraps the providers into a factory. newNewsPrivateLettersModel runs only the
 * constructor and does no field injection.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPrivateLettersModel_Factory implements Factory<NewsPrivateLettersModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsPrivateLettersModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewsPrivateLettersModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NewsPrivateLettersModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model must exist before its fields can be assigned, so mGson and mApplication are still
    // unset while the constructor runs and cannot be used there.
    NewsPrivateLettersModel instance = new NewsPrivateLettersModel(repositoryManagerProvider.get());
    NewsPrivateLettersModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewsPrivateLettersModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NewsPrivateLettersModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewsPrivateLettersModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NewsPrivateLettersModel newNewsPrivateLettersModel(
      IRepositoryManager repositoryManager) {
    return new NewsPrivateLettersModel(repositoryManager);
  }
}

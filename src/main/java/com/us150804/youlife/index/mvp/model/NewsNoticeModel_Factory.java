/*
 * Creates NewsNoticeModel for Dagger. get() calls provideInstance(), which builds the model with
 * the provided repository manager and then fills mGson and mApplication through
 * NewsNoticeModel_MembersInjector. The three providers are held unresolved, so each get() resolves
 * them again and returns a separate instance. create() only wraps the providers, and
 * newNewsNoticeModel() runs the constructor without injecting the fields.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsNoticeModel_Factory implements Factory<NewsNoticeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsNoticeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewsNoticeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NewsNoticeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run before the setters, because they need the instance it creates.
    NewsNoticeModel instance = new NewsNoticeModel(repositoryManagerProvider.get());
    NewsNoticeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewsNoticeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NewsNoticeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewsNoticeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so both mGson and mApplication start out null.
   */
  public static NewsNoticeModel newNewsNoticeModel(IRepositoryManager repositoryManager) {
    return new NewsNoticeModel(repositoryManager);
  }
}

/*
 * Dagger factory that builds NewsNoticeInfoModel in two steps: it constructs the model with the
 * repository manager, then sets its Gson and Application fields through the members injector. Each
 * get() creates a new instance, and any scoping is left to whatever wraps this factory.
 */
package com.us150804.youlife.newsnotice.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsNoticeInfoModel_Factory implements Factory<NewsNoticeInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NewsNoticeInfoModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NewsNoticeInfoModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NewsNoticeInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before field injection, so mGson and mApplication are still null inside
    // the constructor and in anything it calls.
    NewsNoticeInfoModel instance = new NewsNoticeInfoModel(repositoryManagerProvider.get());
    NewsNoticeInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NewsNoticeInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NewsNoticeInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NewsNoticeInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs a model without filling its injected fields; a caller using this must set mGson and
   * mApplication itself or leave them null.
   */
  public static NewsNoticeInfoModel newNewsNoticeInfoModel(IRepositoryManager repositoryManager) {
    return new NewsNoticeInfoModel(repositoryManager);
  }
}

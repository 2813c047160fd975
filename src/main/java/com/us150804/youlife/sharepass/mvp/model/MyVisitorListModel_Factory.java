/*
 * Builds MyVisitorListModel in two steps. The constructor receives the repository manager, and
 * then Gson and Application are set through the members injector's static setters. get delegates
 * to provideInstance, which calls each of the three providers once per build, so every get yields
 * a new instance; this factory caches nothing. newMyVisitorListModel skips the field step.
 */
package com.us150804.youlife.sharepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyVisitorListModel_Factory implements Factory<MyVisitorListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyVisitorListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyVisitorListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyVisitorListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    MyVisitorListModel instance = new MyVisitorListModel(repositoryManagerProvider.get());
    // The fields are set only after the constructor returns, so the constructor must not rely on
    // mGson or mApplication.
    MyVisitorListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyVisitorListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyVisitorListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyVisitorListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // The returned model has mGson and mApplication still null until something injects them.
  public static MyVisitorListModel newMyVisitorListModel(IRepositoryManager repositoryManager) {
    return new MyVisitorListModel(repositoryManager);
  }
}

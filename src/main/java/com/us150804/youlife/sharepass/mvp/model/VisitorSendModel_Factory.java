/*
 * Builds VisitorSendModel objects for Dagger. get() constructs one with the repository manager,
 * then sets mGson and mApplication through the static methods of VisitorSendModel_MembersInjector.
 * Every get() or provideInstance call makes a fresh model and queries each provider again.
 * create() just stores the providers, and newVisitorSendModel skips the field assignment.
 */
package com.us150804.youlife.sharepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitorSendModel_Factory implements Factory<VisitorSendModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VisitorSendModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VisitorSendModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VisitorSendModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first because the injector calls below write into this instance; until
    // they run, mGson and mApplication are still null.
    VisitorSendModel instance = new VisitorSendModel(repositoryManagerProvider.get());
    VisitorSendModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VisitorSendModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VisitorSendModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VisitorSendModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so a model made here keeps null mGson and mApplication until
   * something else assigns them.
   */
  public static VisitorSendModel newVisitorSendModel(IRepositoryManager repositoryManager) {
    return new VisitorSendModel(repositoryManager);
  }
}

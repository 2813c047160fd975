/*
 * Supplies LongtermSharingModel instances. get builds a new model from the repository manager
 * provider, then sets its Gson and Application fields through the members injector, so each call
 * yields a fresh object with every field filled. create wraps three providers into a factory.
 * newLongtermSharingModel builds a model from the constructor argument alone, leaving both fields
 * null.
 */
package com.us150804.youlife.pacarspacemanage.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LongtermSharingModel_Factory implements Factory<LongtermSharingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LongtermSharingModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LongtermSharingModel get() {
    // No instance is cached; each call reads every provider once and returns a new model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LongtermSharingModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor runs before the fields are set, so mGson and mApplication are still null
    // inside it; only after the two inject calls is the instance complete.
    LongtermSharingModel instance = new LongtermSharingModel(repositoryManagerProvider.get());
    LongtermSharingModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LongtermSharingModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LongtermSharingModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LongtermSharingModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static LongtermSharingModel newLongtermSharingModel(
      IRepositoryManager repositoryManager) {
    return new LongtermSharingModel(repositoryManager);
  }
}

/*
 * Builds YouZanModel objects. The repository manager goes to the constructor, then Gson and the
 * Application are written into fields through YouZanModel_MembersInjector. get forwards to the
 * static provideInstance, which reads each of the three providers once per call.
 */
package com.us150804.youlife.youzan.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get call builds a fresh YouZanModel. Sharing one per activity has to come from whoever
 * holds this factory.
 */
public final class YouZanModel_Factory implements Factory<YouZanModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public YouZanModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public YouZanModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static YouZanModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes before the two field writes, so inside the constructor mGson and
    // mApplication are not yet set by this factory.
    YouZanModel instance = new YouZanModel(repositoryManagerProvider.get());
    YouZanModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    YouZanModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; they are read on get, not here.
   */
  public static YouZanModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new YouZanModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds without the field writes, leaving mGson and mApplication as the constructor leaves them
   * unless the caller injects them.
   */
  public static YouZanModel newYouZanModel(IRepositoryManager repositoryManager) {
    return new YouZanModel(repositoryManager);
  }
}

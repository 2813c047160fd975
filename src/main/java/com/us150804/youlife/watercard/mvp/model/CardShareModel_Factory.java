/*
 * Builds CardShareModel for Dagger: the constructor receives the repository manager, then
 * CardShareModel_MembersInjector sets the Gson and Application fields. get delegates to
 * provideInstance, which reads each provider anew, so every call yields a new model and this
 * factory holds no instance of its own.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardShareModel_Factory implements Factory<CardShareModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CardShareModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CardShareModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CardShareModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Fields can only be injected once the instance exists, so the constructor runs before both
    // setters.
    CardShareModel instance = new CardShareModel(repositoryManagerProvider.get());
    CardShareModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CardShareModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Stores the providers only; they are first read when get is called.
   */
  public static CardShareModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CardShareModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, leaving mGson and mApplication null.
   */
  public static CardShareModel newCardShareModel(IRepositoryManager repositoryManager) {
    return new CardShareModel(repositoryManager);
  }
}

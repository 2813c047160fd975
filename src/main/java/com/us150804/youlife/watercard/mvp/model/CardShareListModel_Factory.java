/*
 * Creates CardShareListModel for Dagger in two steps: the constructor gets the repository manager,
 * then the members injector sets the Gson and Application fields, so a model from get or
 * provideInstance is fully populated. Each get call reads every provider again and returns a new
 * model; the factory itself keeps no instance.
 */
package com.us150804.youlife.watercard.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardShareListModel_Factory implements Factory<CardShareListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CardShareListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CardShareListModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CardShareListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first because field injection needs an instance to write into.
    CardShareListModel instance =
        new CardShareListModel(repositoryManagerProvider.get());
    CardShareListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CardShareListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static CardShareListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CardShareListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the returned model keeps null mGson and mApplication until they
   * are injected separately.
   */
  public static CardShareListModel newCardShareListModel(IRepositoryManager repositoryManager) {
    return new CardShareListModel(repositoryManager);
  }
}

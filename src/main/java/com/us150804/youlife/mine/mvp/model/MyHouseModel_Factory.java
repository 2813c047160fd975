/*
 * Creates MyHouseModel objects for Dagger. get forwards to provideInstance, which takes an
 * IRepositoryManager from its provider for the constructor and then fills the Gson and Application
 * fields through MyHouseModel_MembersInjector's static setters. Every get call constructs a new
 * model and asks each provider again, so any single-instance behavior for a scope has to come from
 * outside this class.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyHouseModel_Factory implements Factory<MyHouseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyHouseModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MyHouseModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyHouseModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run first because field injection needs an instance; until the two
    // setter calls below, both fields are null.
    MyHouseModel instance = new MyHouseModel(repositoryManagerProvider.get());
    MyHouseModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyHouseModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MyHouseModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyHouseModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Constructs with the repository manager only and sets neither injected field.
   */
  public static MyHouseModel newMyHouseModel(IRepositoryManager repositoryManager) {
    return new MyHouseModel(repositoryManager);
  }
}

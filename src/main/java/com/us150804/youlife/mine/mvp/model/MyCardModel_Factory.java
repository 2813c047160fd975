/*
 * Dagger factory for MyCardModel that keeps three providers. On each get it constructs a new model
 * from the repository manager, then sets its Gson and Application through
 * MyCardModel_MembersInjector.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyCardModel_Factory implements Factory<MyCardModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MyCardModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // No instance is kept here; every call returns a new one.
  @Override
  public MyCardModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MyCardModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The fields are written only after the constructor returns, so they are null throughout
    // construction.
    MyCardModel instance = new MyCardModel(repositoryManagerProvider.get());
    MyCardModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MyCardModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Holds the providers without calling them; resolution waits until get.
  public static MyCardModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MyCardModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Bypasses field injection, so the model comes back with mGson and mApplication null.
  public static MyCardModel newMyCardModel(IRepositoryManager repositoryManager) {
    return new MyCardModel(repositoryManager);
  }
}

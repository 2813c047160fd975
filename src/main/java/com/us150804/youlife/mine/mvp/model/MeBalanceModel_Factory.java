/*
 * Dagger factory for MeBalanceModel that stores three providers. On every get it creates a fresh
 * model from the repository manager, then sets mGson and mApplication through
 * MeBalanceModel_MembersInjector.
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
public final class MeBalanceModel_Factory implements Factory<MeBalanceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MeBalanceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MeBalanceModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MeBalanceModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The repository manager goes into the constructor, while Gson and Application are set
    // afterwards, so the model's fields are unset during construction.
    MeBalanceModel instance = new MeBalanceModel(repositoryManagerProvider.get());
    MeBalanceModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MeBalanceModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Only stores the providers; nothing is resolved until get is called.
  public static MeBalanceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MeBalanceModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Constructor-only path with no field injection, so the returned model has null mGson and
  // mApplication unless something injects them later.
  public static MeBalanceModel newMeBalanceModel(IRepositoryManager repositoryManager) {
    return new MeBalanceModel(repositoryManager);
  }
}

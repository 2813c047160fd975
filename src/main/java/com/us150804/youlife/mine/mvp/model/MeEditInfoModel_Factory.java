/*
 * Dagger factory for MeEditInfoModel that keeps the repository manager, Gson and Application
 * providers. get returns a newly built model with its constructor argument and both injected
 * fields set.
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
public final class MeEditInfoModel_Factory implements Factory<MeEditInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MeEditInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  // Nothing is cached here, so every call returns a distinct instance.
  @Override
  public MeEditInfoModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static MeEditInfoModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The model must exist before MeEditInfoModel_MembersInjector can write its fields, so the
    // constructor cannot rely on mGson or mApplication.
    MeEditInfoModel instance = new MeEditInfoModel(repositoryManagerProvider.get());
    MeEditInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MeEditInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // Stores the providers only; no provider's get runs until the factory's own get.
  public static MeEditInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MeEditInfoModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Skips field injection entirely, leaving mGson and mApplication null on the returned model.
  public static MeEditInfoModel newMeEditInfoModel(IRepositoryManager repositoryManager) {
    return new MeEditInfoModel(repositoryManager);
  }
}

/*
 * Builds SharePeopleModifyDateModel instances for Dagger. The model is constructed with the
 * repository manager, then its Gson and Application fields are filled through
 * SharePeopleModifyDateModel_MembersInjector. The three providers are stored when the factory is
 * built. Each get() asks every provider for a value, so whether instances are shared depends on
 * how those providers are scoped.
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
public final class SharePeopleModifyDateModel_Factory implements Factory<SharePeopleModifyDateModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SharePeopleModifyDateModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SharePeopleModifyDateModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SharePeopleModifyDateModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Constructor injection has to come first, because the two field injections below need an
    // existing instance to write into.
    SharePeopleModifyDateModel instance = new SharePeopleModifyDateModel(repositoryManagerProvider.get());
    SharePeopleModifyDateModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SharePeopleModifyDateModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  // create only stores the providers; nothing is resolved until get() is called.
  public static SharePeopleModifyDateModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SharePeopleModifyDateModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  // Unlike provideInstance, this only runs the constructor, so mGson and mApplication stay unset
  // unless the caller injects them afterwards.
  public static SharePeopleModifyDateModel newSharePeopleModifyDateModel(
      IRepositoryManager repositoryManager) {
    return new SharePeopleModifyDateModel(repositoryManager);
  }
}

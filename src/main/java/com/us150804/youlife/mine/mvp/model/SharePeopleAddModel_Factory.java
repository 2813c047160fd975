/*
 * Provides SharePeopleAddModel instances to Dagger. get calls provideInstance with the three
 * stored providers; it constructs the model from an IRepositoryManager and then assigns Gson and
 * Application via SharePeopleAddModel_MembersInjector. Each get call creates a new model and
 * queries every provider again, so keeping one instance per scope is not handled here.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePeopleAddModel_Factory implements Factory<SharePeopleAddModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public SharePeopleAddModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SharePeopleAddModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static SharePeopleAddModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction precedes the setter calls because they write into the instance; both injected
    // fields are null until those calls finish.
    SharePeopleAddModel instance = new SharePeopleAddModel(repositoryManagerProvider.get());
    SharePeopleAddModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    SharePeopleAddModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SharePeopleAddModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new SharePeopleAddModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds from the repository manager alone and leaves Gson and Application unassigned.
   */
  public static SharePeopleAddModel newSharePeopleAddModel(IRepositoryManager repositoryManager) {
    return new SharePeopleAddModel(repositoryManager);
  }
}

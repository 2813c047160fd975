/*
 * Supplies CommunitySelectModel objects to Dagger. get() forwards to provideInstance, which runs
 * the constructor with the repository manager and then sets mGson and mApplication through the
 * static setters of CommunitySelectModel_MembersInjector. Every call creates a new model and pulls
 * fresh values from all three providers. create only stores the providers, and
 * newCommunitySelectModel constructs without injecting fields.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunitySelectModel_Factory implements Factory<CommunitySelectModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommunitySelectModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommunitySelectModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static CommunitySelectModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first because both setters assign fields on the instance just built;
    // injecting before it exists is not possible.
    CommunitySelectModel instance = new CommunitySelectModel(repositoryManagerProvider.get());
    CommunitySelectModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommunitySelectModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommunitySelectModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CommunitySelectModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the repository manager is supplied on this path, so the model's mGson and mApplication
   * remain null.
   */
  public static CommunitySelectModel newCommunitySelectModel(IRepositoryManager repositoryManager) {
    return new CommunitySelectModel(repositoryManager);
  }
}

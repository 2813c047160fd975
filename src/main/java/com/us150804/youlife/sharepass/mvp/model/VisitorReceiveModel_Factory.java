/*
 * Builds VisitorReceiveModel objects for Dagger. get() constructs one from the repository manager
 * provider, then sets its mGson and mApplication fields through the static setters of
 * VisitorReceiveModel_MembersInjector. Each call to get() or provideInstance creates a new model
 * and asks every provider for a value again. create() only wraps the three providers, and
 * newVisitorReceiveModel builds a model with no field assignment.
 */
package com.us150804.youlife.sharepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisitorReceiveModel_Factory implements Factory<VisitorReceiveModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VisitorReceiveModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VisitorReceiveModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VisitorReceiveModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The constructor must run first, because the two field setters below need an existing
    // instance to write into.
    VisitorReceiveModel instance = new VisitorReceiveModel(repositoryManagerProvider.get());
    VisitorReceiveModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VisitorReceiveModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VisitorReceiveModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VisitorReceiveModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so this call does not assign mGson or mApplication.
   */
  public static VisitorReceiveModel newVisitorReceiveModel(IRepositoryManager repositoryManager) {
    return new VisitorReceiveModel(repositoryManager);
  }
}

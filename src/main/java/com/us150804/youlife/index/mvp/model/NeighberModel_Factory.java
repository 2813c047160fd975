/*
 * Builds NeighberModel instances for Dagger in two stages. get() hands its three providers to
 * provideInstance(), which constructs the model with the repository manager and then sets mGson
 * and mApplication through NeighberModel_MembersInjector. create() only wraps the providers.
 * newNeighberModel() runs the constructor alone and injects no fields.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeighberModel_Factory implements Factory<NeighberModel> {
  /**
   * The providers are kept unresolved, so each get() looks every dependency up again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NeighberModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NeighberModel get() {
    // Nothing is cached here; every call builds a new model from fresh provider lookups.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NeighberModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction comes first because both field setters need the instance it returns.
    NeighberModel instance = new NeighberModel(repositoryManagerProvider.get());
    NeighberModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NeighberModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NeighberModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NeighberModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs, so mGson and mApplication stay null until something injects them.
   */
  public static NeighberModel newNeighberModel(IRepositoryManager repositoryManager) {
    return new NeighberModel(repositoryManager);
  }
}

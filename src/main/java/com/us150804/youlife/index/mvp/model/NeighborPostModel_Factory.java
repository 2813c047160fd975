/*
 * Creates NeighborPostModel for Dagger. get() calls provideInstance(), which builds the model from
 * the provided repository manager and then assigns mGson and mApplication through
 * NeighborPostModel_MembersInjector. Because the three providers are held unresolved, each get()
 * looks them up again and yields a distinct model. create() only stores the providers, and
 * newNeighborPostModel() skips field injection entirely.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeighborPostModel_Factory implements Factory<NeighborPostModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NeighborPostModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NeighborPostModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NeighborPostModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The instance must exist before its fields can be set, which is why the constructor runs
    // first.
    NeighborPostModel instance = new NeighborPostModel(repositoryManagerProvider.get());
    NeighborPostModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NeighborPostModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NeighborPostModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NeighborPostModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This runs the constructor only, so both injected fields are null on the returned model.
   */
  public static NeighborPostModel newNeighborPostModel(IRepositoryManager repositoryManager) {
    return new NeighborPostModel(repositoryManager);
  }
}

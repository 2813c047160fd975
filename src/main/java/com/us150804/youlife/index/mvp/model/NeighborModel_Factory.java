/*
 * Constructs NeighborModel for Dagger. get() delegates to provideInstance(), which calls the
 * constructor with the provided repository manager and then sets mGson and mApplication through
 * NeighborModel_MembersInjector. The providers are stored as they are, so every get() resolves
 * them again and returns a new model. newNeighborModel() builds the model without injecting its
 * fields.
 */
package com.us150804.youlife.index.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeighborModel_Factory implements Factory<NeighborModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public NeighborModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public NeighborModel get() {
    // Scoping is not handled here, because each call produces a separate instance.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static NeighborModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // The setters below need this instance, so the constructor has to run before them.
    NeighborModel instance = new NeighborModel(repositoryManagerProvider.get());
    NeighborModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    NeighborModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static NeighborModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new NeighborModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Callers of this method must set mGson and mApplication themselves, or both stay null.
   */
  public static NeighborModel newNeighborModel(IRepositoryManager repositoryManager) {
    return new NeighborModel(repositoryManager);
  }
}

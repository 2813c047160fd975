/*
 * Creates points-log models from three providers. get() delegates to provideInstance, which
 * constructs the model with the repository manager and then injects Gson and Application through
 * the members injector. create returns a factory for given providers, and newIntegralListModel
 * returns an uninjected model.
 */
package com.us150804.youlife.mine.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntegralListModel_Factory implements Factory<IntegralListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public IntegralListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public IntegralListModel get() {
    // Every call reads the providers again and builds a separate model; this class stores none.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static IntegralListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    IntegralListModel instance = new IntegralListModel(repositoryManagerProvider.get());
    // Field injection can only happen once the instance exists, and Gson is assigned before
    // Application.
    IntegralListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    IntegralListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static IntegralListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new IntegralListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static IntegralListModel newIntegralListModel(
      IRepositoryManager repositoryManager) {
    // The constructor alone runs here, so both injected fields are null on the result.
    return new IntegralListModel(repositoryManager);
  }
}

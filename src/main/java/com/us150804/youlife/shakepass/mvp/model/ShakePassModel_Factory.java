/*
 * Creates ShakePassModel instances as a Dagger Factory. get() reads an IRepositoryManager, a Gson
 * and an Application from its providers, passes the manager to the constructor, and then fills the
 * two fields through ShakePassModel_MembersInjector's static setters. create only stores the three
 * providers in a new factory. newShakePassModel returns a model that has its manager but no
 * injected fields.
 */
package com.us150804.youlife.shakepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShakePassModel_Factory implements Factory<ShakePassModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShakePassModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShakePassModel get() {
    // Every get() builds a new model; only the providers decide whether the objects it receives
    // are shared.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShakePassModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // The manager must be present at construction because BaseModel receives it in super(). The
    // fields can only be set afterwards.
    ShakePassModel instance = new ShakePassModel(repositoryManagerProvider.get());
    ShakePassModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShakePassModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShakePassModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShakePassModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Callers of this method get null mGson and mApplication unless they inject those themselves.
   */
  public static ShakePassModel newShakePassModel(IRepositoryManager repositoryManager) {
    return new ShakePassModel(repositoryManager);
  }
}

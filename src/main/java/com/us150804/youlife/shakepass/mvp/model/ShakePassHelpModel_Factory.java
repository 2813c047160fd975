/*
 * Builds ShakePassHelpModel instances as a Dagger Factory. Each get() pulls an IRepositoryManager,
 * a Gson and an Application from the three providers, constructs the model with the manager, and
 * then sets the two fields through ShakePassHelpModel_MembersInjector. The static create wraps
 * providers in a new factory. newShakePassHelpModel returns a bare model that has no fields set.
 */
package com.us150804.youlife.shakepass.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShakePassHelpModel_Factory implements Factory<ShakePassHelpModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ShakePassHelpModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ShakePassHelpModel get() {
    // Each call asks the providers again, so whether two models share a Gson or manager depends on
    // how those providers are scoped.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static ShakePassHelpModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    // The constructor must run first because the fields can only be written on an existing
    // instance, so the two inject calls follow it.
    ShakePassHelpModel instance = new ShakePassHelpModel(repositoryManagerProvider.get());
    ShakePassHelpModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ShakePassHelpModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ShakePassHelpModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ShakePassHelpModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * No field injection happens here, so mGson and mApplication stay null on the returned model
   * until something else sets them.
   */
  public static ShakePassHelpModel newShakePassHelpModel(IRepositoryManager repositoryManager) {
    return new ShakePassHelpModel(repositoryManager);
  }
}
